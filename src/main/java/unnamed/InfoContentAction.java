package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The player's title block for the film or episode of a playback (merged composable lambda, kind
 * 2): PlaybackTitle drawn in the controls' column.
 */
public final class InfoContentAction implements Function3 {
    public final Home home;
    public final int kind;
    public final ChannelAvailability availability;

    public InfoContentAction(Home home, int kind, ChannelAvailability availability) {
        this.home = home;
        this.kind = kind;
        this.availability = availability;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        PlayerOverlayKt.PlaybackTitle((ColumnScope) scope, this.home, this.availability, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
