package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.SizeKt;

/**
 * The settings screen's widgets, in the call shapes SettingsScreen uses (the rows are the
 * composables of SettingsRows.kt; changed flags are not passed on, so the rows always compare
 * their arguments). Text colours are packed Color values.
 */
public final class SettingsWidgets {
    public static final long primaryTextColor = Palette.textPrimary;
    public static final long secondaryTextColor = Palette.textSecondary;

    private SettingsWidgets() {
    }

    /** Default mask: 8 = no modifier, 16 = no summary. */
    public static final void toggleRow(String title, String description, boolean checked, Modifier modifier, String summary, Function0 onToggle, Composer composer, int changed, int defaults) {
        SettingsRows.SettingsToggleRow(title, description, checked, modifier, summary, onToggle, composer, 0, defaults);
    }

    public static final void actionRow(String title, String description, Modifier modifier, Function0 onClick, Composer composer, int changed) {
        SettingsRows.SettingsActionRow(title, description, modifier, onClick, composer, 0);
    }

    public static final void numberStepper(int value, Function1 onChange, Composer composer, int changed) {
        SettingsRows.SettingsNumberStepper(value, onChange, composer, 0);
    }

    /** A full-width 1 dp line in the divider colour. */
    public static final void divider(int changed, Composer composer) {
        SpacerKt.Spacer(androidx.compose.foundation.a.background(Sizes.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 1.0F), Palette.divider, RectangleShapeKt.getRectangleShape()), composer, 0);
    }

    public static final void keyHint(String key, String label, Composer composer, int changed) {
        SettingsRows.SettingsKeyHint(key, label, composer, 0);
    }
}
