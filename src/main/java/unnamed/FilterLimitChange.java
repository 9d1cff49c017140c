package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The number stepper of "Limitar a lista de canais" (kind 17): the chosen number becomes the cut,
 * which stays on. The same lambda as ViewModelAction's default case (every type above 16).
 */
public final class FilterLimitChange implements Function1 {
    public final HomeViewModel channelFilter;
    public final int kind;

    public FilterLimitChange(HomeViewModel channelFilter, int kind) {
        this.channelFilter = channelFilter;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object from) {
        this.channelFilter.applyChannelCut((Integer) from, true);
        return Unit.INSTANCE;
    }
}
