// Hands on to androidx.compose.foundation.layout size/padding modifiers (PaddingKt.padding-qDBjuR0 with its default mask, SizeKt.height-3ABfNKs, size-VpY3zN4, width-3ABfNKs: mangled for Java; SizeKt.fillMaxWidth/fillMaxHeight and the private FillWholeMaxSize = fillMaxSize(), under the minified facade's names).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object d {
    @JvmField val c: Modifier = Modifier.fillMaxSize()
    @JvmStatic @JvmName("c") fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic @JvmName("a") fun a(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
    @JvmStatic @JvmName("d") fun d(modifier: Modifier, height: Dp): Modifier = modifier.height(height)
    @JvmStatic @JvmName("i") fun i(modifier: Modifier, width: Dp, height: Dp): Modifier = modifier.size(width, height)
    @JvmStatic @JvmName("k") fun k(modifier: Modifier, width: Dp): Modifier = modifier.width(width)
    @JvmStatic @JvmName("g") fun g(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, mask: Int): Modifier = modifier.padding(if (mask and 1 != 0) 0.dp else start, if (mask and 2 != 0) 0.dp else top, if (mask and 4 != 0) 0.dp else end, if (mask and 8 != 0) 0.dp else bottom)
}
