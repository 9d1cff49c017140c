// Hands on to androidx.compose.foundation.layout SizeKt: height(Dp) (height-3ABfNKs), width(Dp) (width-3ABfNKs), size(width, height) (size-VpY3zN4) (Dp inline params, mangled for Java), and fillMaxSize() as a value (its private FillWholeMaxSize).
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object Sizes {
    @JvmField val fillMaxSize: Modifier = Modifier.fillMaxSize()
    @JvmStatic @JvmName("height") fun height(modifier: Modifier, height: Dp): Modifier = modifier.height(height)
    @JvmStatic @JvmName("width") fun width(modifier: Modifier, width: Dp): Modifier = modifier.width(width)
    @JvmStatic @JvmName("size") fun size(modifier: Modifier, width: Dp, height: Dp): Modifier = modifier.size(width, height)
}
