package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/**
 * The app's shared colours, as packed Compose Color values (Java screens read them as fields;
 * Kotlin wraps one with Color(Palette.x.toULong())).
 */
public final class Palette {
    /** Filled part of progress bars (the update download bar): the warm accent. */
    public static final long progressFill = ColorKt.Color(0xFFE8DFC8L);

    private Palette() {
    }
}
