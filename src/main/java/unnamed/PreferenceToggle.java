package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The intro and credits switches of the settings screen (merged lambda): flips the switch's state
 * and saves it in the "synapse" preferences the player reads. Kind 0: "skipIntro" (show the skip
 * button), 1: "autoSkipIntro", 2: "skipCredits".
 */
public final class PreferenceToggle implements Function0 {
    public final SharedPreferences preferences;
    public final MutableState state;
    public final int kind;

    public PreferenceToggle(SharedPreferences preferences, MutableState state, int kind) {
        this.preferences = preferences;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        String key;
        switch (this.kind) {
            case 0:
                key = "skipIntro";
                break;
            case 1:
                key = "autoSkipIntro";
                break;
            default:
                key = "skipCredits";
                break;
        }
        boolean enabled = !((Boolean) this.state.getValue()).booleanValue();
        this.state.setValue(Boolean.valueOf(enabled));
        this.preferences.edit().putBoolean(key, enabled).apply();
        return Unit.INSTANCE;
    }
}
