package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Leaves the player (merged lambda, kind 3): "Sair" in "Você ainda está assistindo?", the end of a
 * film or of the last episode. Only the playback it was made for is closed, so a late call after
 * the next episode opened does nothing.
 */
public final class LeavePlayerAction implements Function0 {
    public final ChannelSettings playback;
    public final Home home;
    public final MutableState playbackState;
    public final int kind;

    public LeavePlayerAction(ChannelSettings playback, Home home, MutableState playbackState, int kind) {
        this.playback = playback;
        this.home = home;
        this.playbackState = playbackState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.playbackState.getValue() == this.playback) {
            this.playbackState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
