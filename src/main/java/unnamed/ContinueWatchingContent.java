/*
 * Composable body of a home-page row, captured with that row's state so it can be drawn later. On
 * each call it either skips, when Compose reports nothing changed, or draws
 * HomeSectionsKt.ContinueWatchingRow. Only part of the captured state reaches the row. The focus
 * target below the row is picked here from hasPopular.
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
 * The body of the home page's "Continuar assistindo" row (CarouselSection): the row of the
 * account's unfinished titles, tileWidth wide each. Up leads to the live list; down to "Populares"
 * while that row is there (hasPopular).
 */
public final class ContinueWatchingContent implements Function2 {
    public final LazyListState listState;
    public final MutableState rowFocused;
    public final List entries;
    public final boolean hasPopular;
    public final HomeViewModel viewModel;
    public final float tileWidth;
    public final HomeRepository history;
    public final FocusRequester requester;
    public final FocusRequester popularRequester;
    public final FocusRequester filmRequester;
    public final MutableState progressState;
    public final FocusRequester liveRequester;
    public final HomeViewModel secondaryViewModel;
    public final MutableState selected;
    public final MutableState hovered;
    public final Function1 onContinue;

    /**
     * popularRequester comes before requester here, the reverse of the field order, so callers
     * must pass them in these positions.
     */
    public ContinueWatchingContent(LazyListState listState, MutableState rowFocused, List entries, boolean hasPopular, HomeViewModel viewModel, float tileWidth, HomeRepository history, FocusRequester popularRequester, FocusRequester requester, FocusRequester filmRequester, MutableState progressState, FocusRequester liveRequester, HomeViewModel secondaryViewModel, MutableState selected, MutableState hovered, Function1 onContinue) {
        this.listState = listState;
        this.rowFocused = rowFocused;
        this.entries = entries;
        this.hasPopular = hasPopular;
        this.viewModel = viewModel;
        this.tileWidth = tileWidth;
        this.history = history;
        this.requester = requester;
        this.popularRequester = popularRequester;
        this.filmRequester = filmRequester;
        this.progressState = progressState;
        this.liveRequester = liveRequester;
        this.secondaryViewModel = secondaryViewModel;
        this.selected = selected;
        this.hovered = hovered;
        this.onContinue = onContinue;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        // The low two bits of changed equal to 2 mean the caller saw no change. While the composer
        // is skipping, the previous output is kept.
        if ((((Integer) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // When there is no "Populares" row, Default lets the focus system choose the target
            // below, instead of popularRequester, whose row is not drawn.
            FocusRequester below = this.hasPopular ? this.popularRequester : FocusRequester.Companion.getDefault();
            // The trailing 0 passes no changed flags, so the row compares its arguments itself.
            HomeSectionsKt.ContinueWatchingRow(this.listState, this.rowFocused, this.entries, this.tileWidth, this.requester, below, this.liveRequester, this.selected, this.onContinue, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
