// Hands on to androidx.compose.animation.AnimatedVisibility(visible, modifier, enter, exit, label, content) under the minified facade's name (label null = its default "AnimatedVisibility").
package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.Unit

object a {
    @Composable @JvmStatic @JvmName("b") fun b(visible: Boolean, modifier: Modifier, enter: EnterTransition, exit: ExitTransition, label: String? = null, content: @Composable AnimatedVisibilityScope.() -> Unit) = AnimatedVisibility(visible, modifier, enter, exit, label ?: "AnimatedVisibility", content)
}
