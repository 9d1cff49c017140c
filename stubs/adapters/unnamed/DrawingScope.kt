// Hands on to androidx.compose.ui.graphics.drawscope.DrawScope (size, toPx, drawRect/drawLine/drawRoundRect/drawPath/drawCircle with their default masks, drawOval, drawArc without useCenter) and the Stroke constructor with its default mask (Color/Offset/Size/Dp inline params and default args, mangled for Java).
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

object DrawingScope {
    @JvmStatic @JvmName("size") fun size(scope: DrawScope): Size = scope.size
    @JvmStatic @JvmName("toPx") fun toPx(scope: DrawScope, dp: Dp): Float = with(scope) { dp.toPx() }
    @JvmStatic @JvmName("stroke") fun stroke(width: Float, miter: Float, cap: StrokeCap, join: StrokeJoin, mask: Int) = Stroke(width, if (mask and 2 != 0) Stroke.DefaultMiter else miter, if (mask and 4 != 0) Stroke.DefaultCap else cap, if (mask and 8 != 0) Stroke.DefaultJoin else join)
    @JvmStatic @JvmName("drawLine") fun drawLine(scope: DrawScope, color: Color, start: Offset, end: Offset, strokeWidth: Float, cap: StrokeCap, mask: Int) = scope.drawLine(color, start, end, strokeWidth, if (mask and 16 != 0) Stroke.DefaultCap else cap)
    @JvmStatic @JvmName("drawRoundRect") fun drawRoundRect(scope: DrawScope, color: Color, topLeft: Offset, size: Size, cornerRadius: CornerRadius, style: DrawStyle?, mask: Int) = scope.drawRoundRect(color, topLeft, size, cornerRadius, if (mask and 16 != 0 || style == null) Fill else style)
    @JvmStatic @JvmName("drawPath") fun drawPath(scope: DrawScope, path: Path, color: Color, style: DrawStyle?, mask: Int) = scope.drawPath(path, color, style = if (mask and 8 != 0 || style == null) Fill else style)
    /**
     * Only the style bit of the mask is read, so the library's defaults for radius (half the
     * smaller side) and center (the area's centre) are never applied.
     */
    @JvmStatic @JvmName("drawCircle") fun drawCircle(scope: DrawScope, color: Color, radius: Float, center: Offset, style: DrawStyle?, mask: Int) = scope.drawCircle(color, radius, center, style = if (mask and 16 != 0 || style == null) Fill else style)
    @JvmStatic @JvmName("drawOval") fun drawOval(scope: DrawScope, color: Color, topLeft: Offset, size: Size, style: DrawStyle) = scope.drawOval(color, topLeft, size, style = style)
    /**
     * useCenter is fixed at false, so the arc is never drawn as a wedge through the centre.
     */
    @JvmStatic @JvmName("drawArc") fun drawArc(scope: DrawScope, color: Color, startAngle: Float, sweepAngle: Float, topLeft: Offset, size: Size, style: DrawStyle) = scope.drawArc(color, startAngle, sweepAngle, false, topLeft, size, style = style)
    @JvmStatic @JvmName("drawRect") fun drawRect(scope: DrawScope, color: Color, topLeft: Offset, size: Size, mask: Int) = scope.drawRect(color, if (mask and 2 != 0) Offset.Zero else topLeft, size)
}
