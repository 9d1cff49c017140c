/*
 * One Function1 class that serves several callbacks over a single MutableState, with variant
 * choosing the behaviour. Variant 0 stores the argument itself. Variant 2 hands the held value, as
 * a Boolean, to a callback argument. Variant 4 records a newly selected item and may play a move
 * sound through SoundPlayer's shared static fields. Every other variant copies the current value
 * of a State argument into the held state. Each call returns Unit.
 */
package unnamed;

import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.SystemClock;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.calrolin.tv.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdater implements Function1 {
    public final int variant;
    public final MutableState state;

    public StateUpdater(int variant, MutableState state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Object settingsValue = obj;
                float baseSize = Palette.baseSize;
                this.state.setValue(settingsValue);
                return Unit.INSTANCE;
            case 1:
                // The argument must be a State. Only its value at call time is copied, so later
                // changes to it are not followed.
                this.state.setValue(((State) obj).getValue());
                return Unit.INSTANCE;
            case 2:
                ((Function1) obj).invoke((Boolean) this.state.getValue());
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(((State) obj).getValue());
                return Unit.INSTANCE;
            case 4:
                Object selectedItem = obj;
                int flags = MainActivity.STABLE;
                // Null and the same object reference are ignored, so the sound plays only when the
                // selection changes to a different object.
                if (selectedItem != null && selectedItem != this.state.getValue()) {
                    this.state.setValue(selectedItem);
                    // Selection sound, throttled and only shortly after the last start time.
                    if (SoundPlayer.loaded) {
                        SharedPreferences sharedPreferences = SoundPlayer.preferences;
                        // With no preferences loaded, the uiSounds setting counts as on; the
                        // stored value also defaults to true.
                        if (sharedPreferences == null ? true : sharedPreferences.getBoolean("uiSounds", true)) {
                            SoundPool soundPool = SoundPlayer.soundPool;
                            if (soundPool != null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                // For example, with lastMoveTime 1000 ms and the current time 1300
                                // ms, the call falls inside the 400 ms window. With lastPlayedTime
                                // 1250 ms, though, only 50 ms have passed, which is under 60, so
                                // nothing plays.
                                if (uptimeMillis - SoundPlayer.lastMoveTime <= 400 && uptimeMillis - SoundPlayer.lastPlayedTime >= 60) {
                                    SoundPlayer.lastPlayedTime = uptimeMillis;
                                    // Plays with left and right volume 0.55, priority 0, no loop
                                    // and normal rate.
                                    soundPool.play(SoundPlayer.moveSoundId, 0.55f, 0.55f, 0, 0, 1.0f);
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(((State) obj).getValue());
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(((State) obj).getValue());
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(((State) obj).getValue());
                return Unit.INSTANCE;
            default:
                this.state.setValue(((State) obj).getValue());
                return Unit.INSTANCE;
        }
    }
}
