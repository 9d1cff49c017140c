package unnamed;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

/**
 * Line helper of the category icons (IconDrawer kind 1): the end points are fractions of the
 * icon's width and height, drawn with the icon's stroke width and round caps.
 */
public final class LineDrawing {
    private LineDrawing() {
    }

    public static void drawScaledLine(float strokeWidth, DrawScope drawScope, long color, float width, float height, float startX, float startY, float endX, float endY) {
        // StrokeCap 1 = Round
        DrawingScope.drawLine(drawScope, color, OffsetKt.Offset(startX * width, startY * height), OffsetKt.Offset(endX * width, endY * height), strokeWidth, 1, 0);
    }
}
