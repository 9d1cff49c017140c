/*
 * Tracks an audio focus state and derives a volume multiplier from it. applyFocusState records a
 * new state and, when the multiplier changes, pushes the engine volume scaled by that multiplier
 * to the player. handleCommand abandons focus, resets the state to 0 and reports 1. abandonFocus
 * reads focusState, so it must run before the reset to see the old state.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import java.io.Serializable;

public final class AudioFocusController {
    public float volumeMultiplier = 1.0f;
    public final AudioManagerSource audioManagerProvider;
    public PlayerHolder listener;
    public final FocusListener focusListener;
    public int focusState;

    public AudioFocusController(Context context, Handler handler, PlayerHolder playerEventListener) {
        AudioManagerFactory audioManagerFactory = new AudioManagerFactory(context, 0);
        // Wraps the factory in a serializable source when the factory is Serializable, and in a
        // plain source otherwise.
        this.audioManagerProvider = (Object) audioManagerFactory instanceof Serializable ? new SerializableSource(audioManagerFactory) : new PlainSource(audioManagerFactory);
        this.listener = playerEventListener;
        this.focusListener = new FocusListener(this, handler);
        this.focusState = 0;
    }

    public final void abandonFocus() {
        int state = this.focusState;
        // Calls the system only when the state is neither 0 nor 1 and the SDK level is below 26.
        if (state != 1 && state != 0 && BuildInfo.sdkInt < 26) {
            ((AudioManager) this.audioManagerProvider.get()).abandonAudioFocus(this.focusListener);
        }
    }

    public final void applyFocusState(int i) {
        // Setting the current state again does nothing.
        if (this.focusState != i) {
            this.focusState = i;
            // State 4 gives 0.2 and every other state gives 1.0. For example, with engine volume
            // 0.5, state 4 yields 0.1.
            float f = i == 4 ? 0.2f : 1.0f;
            // Skips the update when the multiplier stays the same, for example on a change from
            // state 0 to state 2.
            if (this.volumeMultiplier != f) {
                this.volumeMultiplier = f;
                PlayerHolder playerEventListener = this.listener;
                // With no listener attached, only the multiplier is stored.
                if (playerEventListener != null) {
                    PlayerEngine engine = playerEventListener.engine;
                    engine.setRendererValue(1, 2, engine.volume * engine.audioFocus.volumeMultiplier);
                }
            }
        }
    }

    /**
     * Ignores both arguments and returns 1 on every call.
     */
    public final int handleCommand(int playbackCommand, boolean playWhenReady) {
        abandonFocus();
        applyFocusState(0);
        return 1;
    }
}
