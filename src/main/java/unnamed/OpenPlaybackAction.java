package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Opens another playback in the player, or closes it with null (merged lambda, kind 27): the
 * previous or next episode, and the end of a film.
 */
public final class OpenPlaybackAction implements Function1 {
    public final int kind;
    public final MutableState playbackState;

    public OpenPlaybackAction(int kind, MutableState playbackState) {
        this.kind = kind;
        this.playbackState = playbackState;
    }

    @Override
    public final Object invoke(Object playback) {
        this.playbackState.setValue((ChannelSettings) playback);
        return Unit.INSTANCE;
    }
}
