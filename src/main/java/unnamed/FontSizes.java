package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * The app's shared text sizes, as packed TextUnit (sp) values for the Java screens.
 */
public final class FontSizes {
    /** Dialog and card titles. */
    public static final long title = TextUnitKt.getSp(24);
    /** Running text (messages, descriptions). */
    public static final long body = TextUnitKt.getSp(16);

    private FontSizes() {
    }
}
