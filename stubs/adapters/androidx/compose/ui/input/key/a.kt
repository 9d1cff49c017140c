// Hands on to androidx.compose.ui.input.key onKeyEvent / onPreviewKeyEvent (KeyInputModifierKt), under the minified facade's names a, b.
package androidx.compose.ui.input.key

import androidx.compose.ui.Modifier

object a {
    @JvmStatic @JvmName("a") fun a(modifier: Modifier, onKeyEvent: (KeyEvent) -> Boolean): Modifier = modifier.onKeyEvent(onKeyEvent)
    @JvmStatic @JvmName("b") fun b(modifier: Modifier, onPreviewKeyEvent: (KeyEvent) -> Boolean): Modifier = modifier.onPreviewKeyEvent(onPreviewKeyEvent)
}
