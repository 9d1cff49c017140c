package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/**
 * The app's shared colours, as packed Compose Color values (Java screens read them as fields;
 * Kotlin wraps one with Color(Palette.x.toULong())).
 */
public final class Palette {
    /** Filled part of progress bars (the update download bar): the warm accent. */
    public static final long progressFill = ColorKt.Color(0xFFE8DFC8L);
    /** The warm accent (channel number badge, favourite star, programme progress). */
    public static final long accent = ColorKt.Color(0xFFE8DFC8L);
    /** Text drawn on the accent. */
    public static final long onAccent = ColorKt.Color(0xFF14161CL);
    /** Text drawn on a saturated badge ("AO VIVO" on red). */
    public static final long contrast = ColorKt.Color(0xFFFFFFFFL);
    /** Main text on the dark cards. */
    public static final long textPrimary = ColorKt.Color(0xFFF2F2F5L);
    /** Secondary text (times, hint labels). */
    public static final long textSecondary = ColorKt.Color(0xFFB9BDC8L);
    /** Muted text (group line, "A SEGUIR", guide messages). */
    public static final long textMuted = ColorKt.Color(0xFF8C919EL);
    /** Fill of the focused row in menus (side menu, settings sections): the warm accent. */
    public static final long focused = ColorKt.Color(0xFFE8DFC8L);
    /** Section titles of the side menu ("NAVEGAÇÃO", "CATÁLOGO"). */
    public static final long labelColor = ColorKt.Color(0xFF767B87L);

    /** Fill of the selected settings section's row while another row has the focus: a faint white. */
    public static final long selected = ColorKt.Color(0x26FFFFFFL);
    /** Thin separator lines (settings header and footer). */
    public static final long divider = ColorKt.Color(0x1FFFFFFFL);
    /** The body text size in sp (TextScale.Body), which the scale settings start from. */
    public static final float baseSize = 16.0f;

    private Palette() {
    }
}
