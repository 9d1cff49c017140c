// Hands on to androidx.compose.foundation.layout.padding(horizontal, vertical) (PaddingKt.padding-VpY3zN4, mangled for Java).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object a {
    @JvmStatic @JvmName("d") fun d(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier = modifier.padding(horizontal, vertical)
}
