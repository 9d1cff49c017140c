package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Zaps the live playback to the channel at an index of its list (merged lambda, kind 7): ▲▼,
 * CH± and the typed number.
 */
public final class ChannelZapAction implements Function1 {
    public final ChannelSettings playback;
    public final int kind;
    public final MutableState playbackState;

    public ChannelZapAction(ChannelSettings playback, int kind, MutableState playbackState) {
        this.playback = playback;
        this.kind = kind;
        this.playbackState = playbackState;
    }

    @Override
    public final Object invoke(Object index) {
        ChannelSettings playback = this.playback;
        this.playbackState.setValue(playback.copy(playback.channelMode, playback.availability, playback.channels, ((Integer) index).intValue()));
        return Unit.INSTANCE;
    }
}
