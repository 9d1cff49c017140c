package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0: "Tentar de novo" of the films strip: loads the film categories again, then runs
 * onRefresh (which loads the films of the first category once the categories are back).
 */
public final class FilmsRetryAction implements Function0 {
    public final int kind;
    public final HomeViewModel viewModel;
    public final Function0 onRefresh;

    public FilmsRetryAction(HomeViewModel viewModel, int kind, Function0 onRefresh) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onRefresh = onRefresh;
    }

    @Override
    public final Object invoke() {
        this.viewModel.retryMovieCategories();
        this.onRefresh.invoke();
        return Unit.INSTANCE;
    }
}
