// Hands on to androidx.compose.foundation.border(width, color, shape) (BorderKt.border-xT4_qwU: Dp/Color inline params, mangled for Java), under the name ChannelGuidePanel calls.
package unnamed

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object Borders {
    @JvmStatic @JvmName("border") fun border(modifier: Modifier, width: Dp, color: Color, shape: Shape): Modifier = modifier.border(width, color, shape)
}
