package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 1: OK on a channel of the home page's live list: the channel (or, for none, the channel
 * the page opened on) becomes the last channel and is handed to onItemClick, which opens the live
 * player on it.
 */
public final class LiveChannelClick implements Function1 {
    public final int kind;
    public final HomeViewModel viewModel;
    public final Function1 onItemClick;
    public final ChannelEntry startChannel;
    public final HomeViewModel secondaryViewModel;

    public LiveChannelClick(HomeViewModel viewModel, Function1 onItemClick, ChannelEntry startChannel, HomeViewModel secondaryViewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onItemClick = onItemClick;
        this.startChannel = startChannel;
        this.secondaryViewModel = secondaryViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ChannelEntry channel = obj != null ? (ChannelEntry) obj : this.startChannel;
        if (channel == null) {
            return Unit.INSTANCE;
        }
        this.viewModel.rememberChannel(channel);
        this.onItemClick.invoke(channel);
        return Unit.INSTANCE;
    }
}
