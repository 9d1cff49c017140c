package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Shapes, colours and sizes of the side menu's rows (colours as packed Color values, sizes in dp).
 */
public final class MenuTheme {
    /** Rounded corners of a row's highlight. */
    public static final RoundedCornerShape itemShape = RoundedShapes.of(12.0F);
    /** Row background of the current section when it is not focused: a faint white. */
    public static final long selectedColor = ColorKt.Color(0x26FFFFFF);
    /** Row background when neither focused nor selected: transparent. */
    public static final long idleColor = ColorKt.Color(0x00000000);
    /** Gap between a row's icon and its label. */
    public static final float labelInset = 14.0F;

    private MenuTheme() {
    }
}
