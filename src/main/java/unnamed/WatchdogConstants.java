package unnamed;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;

/**
 * Static helpers of the player: the skip glyph of the player's bottom menu (IconDrawer draws it
 * for PlayerMenuAction.Previous, Next and TestSkip).
 */
public final class WatchdogConstants {
    /**
     * The player's inactivity count: milliseconds of playback since the last key press.
     * PlayerWatchdog adds its 100 ms ticks while a video plays and pauses it at two hours;
     * PlayerKeyHandler sets it back to 0 on every press.
     */
    public static long idleSince = 0L;

    private WatchdogConstants() {
    }

    /**
     * A "skip" glyph: a filled triangle pointing at a bar, drawn with fractions of the canvas so it
     * scales with its box. Forward puts the bar on the right (next, test the skip); otherwise the
     * glyph is mirrored (previous).
     */
    public static void drawIndicator(DrawScope drawScope, long color, boolean forward) {
        float width = GeometrySizes.width(DrawingScope.size(drawScope));
        float height = GeometrySizes.height(DrawingScope.size(drawScope));
        float base = forward ? 0.22F : 0.78F;
        float tip = forward ? 0.66F : 0.34F;
        Path triangle = AndroidPath_androidKt.Path();
        triangle.moveTo(base * width, 0.2F * height);
        triangle.lineTo(tip * width, 0.5F * height);
        triangle.lineTo(base * width, 0.8F * height);
        triangle.close();
        DrawingScope.drawPath(drawScope, triangle, color, null, 60);
        float barLeft = forward ? 0.68F : 0.22F;
        DrawingScope.drawRect(drawScope, color, OffsetKt.Offset(barLeft * width, 0.2F * height), SizeKt.Size(0.1F * width, 0.6F * height), 120);
    }
}
