// Hands on to androidx.compose.ui.focus focusProperties (FocusPropertiesKt), focusRequester (FocusRequesterModifierKt) and onFocusChanged (FocusChangedModifierKt), under the minified facade's names a, b, c.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

object a {
    @JvmStatic @JvmName("a") fun a(modifier: Modifier, scope: (FocusProperties) -> Unit): Modifier = modifier.focusProperties(scope)
    @JvmStatic @JvmName("b") fun b(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)
    @JvmStatic @JvmName("c") fun c(modifier: Modifier, onFocusChanged: (FocusState) -> Unit): Modifier = modifier.onFocusChanged(onFocusChanged)
}
