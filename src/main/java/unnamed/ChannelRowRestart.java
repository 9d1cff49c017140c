/*
 * Keeps the arguments of one ChannelGuidePanel.ChannelRow call so the runtime can redraw a single
 * row of the channel panel on its own. invoke ignores its int argument and calls the row again
 * with the saved changed bits, with bit 0 set so the row's body runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of ChannelGuidePanel.ChannelRow: recomposes one row of the channel panel with the
 * same arguments.
 */
public final class ChannelRowRestart extends Lambda implements Function2 {
    public final int channelNumber;
    public final ChannelEntry channelEntry;
    public final boolean focused;
    public final boolean playing;
    public final boolean favorite;
    /**
     * The programme on now, or null when the short guide cache had none airing for the channel
     * (see ChannelListContent).
     */
    public final EpgProgram epgItem;
    public final long backgroundColor;
    /**
     * The count of other versions of the channel in the main list; 0 in a channel's version list.
     */
    public final int versionCount;
    public final int changed;

    public ChannelRowRestart(int channelNumber, ChannelEntry channelEntry, boolean focused, boolean playing, boolean favorite, EpgProgram epgItem, long backgroundColor, int versionCount, int changed) {
        super(2);
        this.channelNumber = channelNumber;
        this.channelEntry = channelEntry;
        this.focused = focused;
        this.playing = playing;
        this.favorite = favorite;
        this.epgItem = epgItem;
        this.backgroundColor = backgroundColor;
        this.versionCount = versionCount;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        ChannelGuidePanel.ChannelRow(this.channelNumber, this.channelEntry, this.focused, this.playing, this.favorite, this.epgItem, this.backgroundColor, this.versionCount, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
