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
    /** Short labels (channel number, next programme, guide messages). */
    public static final long label = TextUnitKt.getSp(15);
    /** Secondary lines (times, key-hint labels, group line). */
    public static final long caption = TextUnitKt.getSp(13);
    /** Small capitals badges ("AO VIVO", quality, key names). */
    public static final long badge = TextUnitKt.getSp(12);
    /** The clock on the player's info card. */
    public static final long clock = TextUnitKt.getSp(22);

    /** Screen titles ("Configurações"). */
    public static final long display = TextUnitKt.getSp(30);
    /** The app name in the settings' about section. */
    public static final long headline = TextUnitKt.getSp(20);

    private FontSizes() {
    }
}
