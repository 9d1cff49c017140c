// Hands on to androidx.compose.ui.graphics.drawscope.DrawScope (size, drawRect(Brush) with its default mask; mangled for Java).
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

object z80 {
    @JvmStatic @JvmName("e") fun e(scope: DrawScope): Size = scope.size
    @JvmStatic @JvmName("s0") fun s0(scope: DrawScope, brush: Brush, topLeft: Offset, size: Size, alpha: Float, style: DrawStyle?, mask: Int) = scope.drawRect(brush, if (mask and 2 != 0) Offset.Zero else topLeft, size, if (mask and 8 != 0) 1.0f else alpha, if (mask and 16 != 0 || style == null) Fill else style)
}
