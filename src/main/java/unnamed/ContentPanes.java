package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The panes of the home page inside HomeScreenContent's frame: the column body that runs
 * CarouselSection with the sizes the frame worked out (compact, the main row's expanded and
 * collapsed heights, the page width, the width of its two sides) and the page's states. The
 * captured values are CarouselSection's, in its order.
 */
public final class ContentPanes implements Function3 {
    public final CarouselSection section;

    public ContentPanes(boolean compact, float paneWidth, float railSize, boolean hasPrimary, boolean hasSecondary, List secondaryItems, float extent, LazyListState pagerState, List panelItems, FocusRequester firstItem, FocusRequester secondItem, Function0 firstAction, MutableLongState timer, FocusRequester thirdItem, MutableState firstState, MutableState panelVisible, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, float availableExtent, HomeViewModel firstSink, ChannelEntry playerConfig, HostView hostView, MutableState secondState, MutableState thirdState, Function0 fifthAction, Function0 sixthAction, FocusRequester currentSelection, List extraItems, State valueHolder, FocusRequester fourthItem, Function0 seventhAction, MutableState fourthState, MutableState fifthState, MutableState sixthState, MutableState seventhState, MutableState eighthState, Function1 firstCallback, HomeViewModel panelSink, MutableState ninthState, LazyListState secondPagerState, List primaryItems, boolean enabled, HomeRepository homeRepository, FocusRequester fallbackSelection, FocusRequester primarySelection, FocusRequester fifthItem, MutableState tenthState, MutableState eleventhState, MutableState twelfthState, Function1 panelCallback, MutableState thirteenthState, MutableState fourteenthState, MutableState fifteenthState, FocusRequester secondarySelection) {
        this.section = new CarouselSection(compact, paneWidth, railSize, hasPrimary, hasSecondary, secondaryItems, extent, pagerState, panelItems, firstItem, secondItem, firstAction, timer, thirdItem, firstState, panelVisible, secondAction, thirdAction, fourthAction, availableExtent, firstSink, playerConfig, hostView, secondState, thirdState, fifthAction, sixthAction, currentSelection, extraItems, valueHolder, fourthItem, seventhAction, fourthState, fifthState, sixthState, seventhState, eighthState, firstCallback, panelSink, ninthState, secondPagerState, primaryItems, enabled, homeRepository, fallbackSelection, primarySelection, fifthItem, tenthState, eleventhState, twelfthState, panelCallback, thirteenthState, fourteenthState, fifteenthState, secondarySelection);
    }

    /** Runs the panes in the frame's column (scope), with the flags the column's content got. */
    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        return this.section.invoke(scope, composer, flags);
    }
}
