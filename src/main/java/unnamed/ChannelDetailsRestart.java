/*
 * Keeps every argument of one ChannelComposables.ChannelDetails call so the runtime can replay
 * that call: the channel with its number, favourite mark, programme list, the time now, error
 * text, guide and loading flags, and the modifier. invoke takes the composer from its first
 * argument, ignores the second and relies on the saved changed bits.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of ChannelComposables.ChannelDetails: recomposes the info card with the same
 * arguments.
 */
public final class ChannelDetailsRestart extends Lambda implements Function2 {
    public final ChannelEntry channel;
    public final int number;
    public final boolean favorite;
    public final List programs;
    /**
     * Replayed as given, so a restart alone brings no newer time; only a fresh call from the
     * parent does.
     */
    public final long now;
    public final String error;
    public final boolean guideAvailable;
    public final boolean loading;
    public final Modifier modifier;
    public final int changed;

    public ChannelDetailsRestart(ChannelEntry channel, int number, boolean favorite, List programs, long now, String error, boolean guideAvailable, boolean loading, Modifier modifier, int changed) {
        super(2);
        this.channel = channel;
        this.number = number;
        this.favorite = favorite;
        this.programs = programs;
        this.now = now;
        this.error = error;
        this.guideAvailable = guideAvailable;
        this.loading = loading;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Bit 0 of the flags forces the body to run instead of being skipped.
        ChannelComposables.ChannelDetails(this.channel, this.number, this.favorite, this.programs, this.now, this.error, this.guideAvailable, this.loading, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
