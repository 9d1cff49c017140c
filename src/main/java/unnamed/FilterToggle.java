package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The channel-list switches of the settings screen (merged lambda). Kind 7: "Somente canais de
 * TV" turns the TV-only list on or off; kind 8: "Limitar a lista de canais" turns the cut on or
 * off at the chosen number.
 */
public final class FilterToggle implements Function0 {
    public final HomeViewModel channelFilter;
    public final int kind;

    public FilterToggle(HomeViewModel channelFilter, int kind) {
        this.channelFilter = channelFilter;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        HomeViewModel channelFilter = this.channelFilter;
        switch (this.kind) {
            case 7:
                channelFilter.applyTvOnly(!channelFilter.getOnlyTvChannels());
                break;
            case 8:
                channelFilter.applyChannelCut(channelFilter.getChannelCutFrom(), !channelFilter.getChannelCutOn());
                break;
        }
        return Unit.INSTANCE;
    }
}
