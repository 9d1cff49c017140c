// Hands on to androidx.compose.ui.graphics.drawscope.DrawScope drawPath/drawRect/drawCircle/drawLine/drawRoundRect with their default masks (Color/Offset/Size inline params and default args, mangled for Java), through z80's mask handling, under the name MenuKt and IconDrawer call.
package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

object DrawingScope {
    @JvmStatic @JvmName("drawPath") fun drawPath(scope: DrawScope, path: Path, color: Color, style: DrawStyle?, mask: Int) = z80.drawPath(scope, path, color, style, mask)
    @JvmStatic @JvmName("drawRect") fun drawRect(scope: DrawScope, color: Color, topLeft: Offset, size: Size, mask: Int) = z80.drawRect(scope, color, topLeft, size, mask)
    @JvmStatic @JvmName("drawCircle") fun drawCircle(scope: DrawScope, color: Color, radius: Float, center: Offset, style: DrawStyle?, mask: Int) = z80.drawCircle(scope, color, radius, center, style, mask)
    @JvmStatic @JvmName("drawLine") fun drawLine(scope: DrawScope, color: Color, start: Offset, end: Offset, strokeWidth: Float, cap: StrokeCap, mask: Int) = z80.drawLine(scope, color, start, end, strokeWidth, cap, mask)
    @JvmStatic @JvmName("drawRoundRect") fun drawRoundRect(scope: DrawScope, color: Color, topLeft: Offset, size: Size, cornerRadius: CornerRadius, style: DrawStyle?, mask: Int) = z80.drawRoundRect(scope, color, topLeft, size, cornerRadius, style, mask)
}
