package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Plays a channel picked in the player's channel panel (merged lambda, kind 1; the byte only
 * tells the constructor apart): (channels, index) becomes the live playback of that list.
 */
public final class PlayChannelAction implements Function2 {
    public final MutableState playbackState;
    public final int kind;

    public PlayChannelAction(MutableState playbackState, int kind, byte marker) {
        this.playbackState = playbackState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object channels, Object index) {
        this.playbackState.setValue(new ChannelSettings(true, null, (List) channels, ((Integer) index).intValue()));
        return Unit.INSTANCE;
    }
}
