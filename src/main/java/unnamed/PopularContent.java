/*
 * Renders the popular row as a Compose lambda: Compose calls invoke with a Composer and change
 * flags, and unless the call can be skipped, the captured layout values and states go to
 * HomeSectionsKt.PopularRow. The focus target above the row is picked from hasContinue each time
 * the body runs. A chosen item goes through HomeScreenKt.openPopular with the captured view model.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The body of the home page's "Populares" row (CarouselSection): the ranked posters, spacing
 * apart, each rank number gap from its poster. Up leads to "Continuar assistindo" when that row is
 * there (aboveRequester), else to the live list. OK opens the title: a series in the series
 * section, a film on its details page.
 */
public final class PopularContent implements Function2 {
    public final float gap;
    public final float spacing;
    public final LazyListState listState;
    public final MutableState rowFocused;
    public final MutableState focusedState;
    public final List items;
    public final LayoutConfig config;
    public final List rankWidths;
    public final boolean hasContinue;
    public final FocusRequester aboveRequester;
    public final FocusRequester filmRequester;
    public final HomeViewModel viewModel;
    public final FocusRequester requester;
    public final FocusRequester liveRequester;
    public final MutableState selected;
    public final HomeViewModel secondaryViewModel;

    /**
     * The parameter order differs from the field order. The tenth argument fills requester and the
     * thirteenth fills aboveRequester, so callers must pass them in that order.
     */
    public PopularContent(float gap, float spacing, LazyListState listState, MutableState rowFocused, MutableState focusedState, List items, LayoutConfig config, List rankWidths, boolean hasContinue, FocusRequester requester, FocusRequester filmRequester, HomeViewModel viewModel, FocusRequester aboveRequester, FocusRequester liveRequester, MutableState selected, HomeViewModel secondaryViewModel) {
        this.gap = gap;
        this.spacing = spacing;
        this.listState = listState;
        this.rowFocused = rowFocused;
        this.focusedState = focusedState;
        this.items = items;
        this.config = config;
        this.rankWidths = rankWidths;
        this.hasContinue = hasContinue;
        this.aboveRequester = aboveRequester;
        this.filmRequester = filmRequester;
        this.viewModel = viewModel;
        this.requester = requester;
        this.liveRequester = liveRequester;
        this.selected = selected;
        this.secondaryViewModel = secondaryViewModel;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        // Under Compose's change flags, low bits equal to 2 together with getSkipping() mean this
        // group can be skipped. The previous output then stays and PopularRow is not called.
        if ((((Integer) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passed to PopularRow as the requester that Up moves focus to.
            FocusRequester above = this.hasContinue ? this.aboveRequester : this.liveRequester;
            // Copied to a local so that the click lambda below captures the view model itself and
            // not this object.
            HomeViewModel model = this.viewModel;
            // The trailing 0, 0 pass empty change and default masks to PopularRow. The click
            // callback returns Unit.INSTANCE, as Kotlin's Function1 expects.
            HomeSectionsKt.PopularRow(this.gap, this.spacing, this.listState, this.rowFocused, this.items, this.config, this.rankWidths, this.requester, above, this.selected, item -> {
                HomeScreenKt.openPopular(model, item);
                return Unit.INSTANCE;
            }, composer, 0, 0);
        }
        // Unit.INSTANCE is returned on both paths because a Kotlin Function2 must yield a value.
        return Unit.INSTANCE;
    }
}
