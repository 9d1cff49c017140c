/*
 * Lays out the home screen inside a box whose bounds decide between compact and regular
 * measurements. invoke works out sizes and focus targets from the box bounds and from which item
 * lists are empty. It hands them, with every captured value, to a remembered ContentPanes lambda
 * that renderSizedContent draws. It then shows a panel built by SettingsPanelLambda at the top-end
 * corner, fading and sliding it in while panelVisible is true. The constructor only stores its
 * arguments; all work happens when Compose calls invoke with the scope, composer and change flags.
 */
package unnamed;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.animation.AnimatedVisibilityKt;

/**
 * Implements Function3 so Compose can call it as a content lambda with a BoxWithConstraintsScope,
 * a Composer and an int of change flags; fields are read only inside invoke.
 */
public final class HomeScreenContent implements Function3 {
    public final List primaryItems;
    public final List secondaryItems;
    /**
     * Focus target used when primaryItems is empty and secondaryItems is not; it is also forwarded
     * to ContentPanes on its own.
     */
    public final FocusRequester secondarySelection;
    /**
     * Focus target chosen first whenever primaryItems has entries.
     */
    public final FocusRequester primarySelection;
    /**
     * Modifier passed straight to renderSizedContent rather than to the inner panes.
     */
    public final Modifier primaryPane;
    public final ScrollState secondaryPane;
    public final LazyListState pagerState;
    public final List panelItems;
    public final FocusRequester firstItem;
    public final FocusRequester secondItem;
    public final Function0 firstAction;
    public final MutableLongState timer;
    public final FocusRequester thirdItem;
    public final MutableState firstState;
    /**
     * Read in invoke to drive the panel's visibility, and also given to ContentPanes and
     * SettingsPanelLambda, so all three work on the same state object.
     */
    public final MutableState panelVisible;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final HomeViewModel firstSink;
    public final ChannelEntry playerConfig;
    public final HostView hostView;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final Function0 fifthAction;
    public final Function0 sixthAction;
    public final List extraItems;
    public final State valueHolder;
    public final FocusRequester fourthItem;
    public final Function0 seventhAction;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;
    public final MutableState seventhState;
    public final MutableState eighthState;
    public final Function1 firstCallback;
    public final HomeViewModel panelSink;
    public final MutableState ninthState;
    public final LazyListState secondPagerState;
    public final boolean enabled;
    public final HomeRepository homeRepository;
    public final FocusRequester fifthItem;
    public final MutableState tenthState;
    public final MutableState eleventhState;
    public final MutableState twelfthState;
    public final Function1 panelCallback;
    public final MutableState thirteenthState;
    public final MutableState fourteenthState;
    public final MutableState fifteenthState;

    /**
     * Stores each argument unchanged; no argument is checked or transformed here.
     */
    public HomeScreenContent(final List primaryItems, final List secondaryItems, final FocusRequester secondarySelection, final FocusRequester primarySelection, final Modifier primaryPane, final ScrollState secondaryPane, final LazyListState pagerState, final List panelItems, final FocusRequester firstItem, final FocusRequester secondItem, final Function0 firstAction, final MutableLongState timer, final FocusRequester thirdItem, final MutableState firstState, final MutableState panelVisible, final Function0 secondAction, final Function0 thirdAction, final Function0 fourthAction, final HomeViewModel firstSink, final ChannelEntry playerConfig, final HostView hostView, final MutableState secondState, final MutableState thirdState, final Function0 fifthAction, final Function0 sixthAction, final List extraItems, final State valueHolder, final FocusRequester fourthItem, final Function0 seventhAction, final MutableState fourthState, final MutableState fifthState, final MutableState sixthState, final MutableState seventhState, final MutableState eighthState, final Function1 firstCallback, final HomeViewModel panelSink, final MutableState ninthState, final LazyListState secondPagerState, final boolean enabled, final HomeRepository homeRepository, final FocusRequester fifthItem, final MutableState tenthState, final MutableState eleventhState, final MutableState twelfthState, final Function1 panelCallback, final MutableState thirteenthState, final MutableState fourteenthState, final MutableState fifteenthState) {
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.secondarySelection = secondarySelection;
        this.primarySelection = primarySelection;
        this.primaryPane = primaryPane;
        this.secondaryPane = secondaryPane;
        this.pagerState = pagerState;
        this.panelItems = panelItems;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.firstAction = firstAction;
        this.timer = timer;
        this.thirdItem = thirdItem;
        this.firstState = firstState;
        this.panelVisible = panelVisible;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.firstSink = firstSink;
        this.playerConfig = playerConfig;
        this.hostView = hostView;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.extraItems = extraItems;
        this.valueHolder = valueHolder;
        this.fourthItem = fourthItem;
        this.seventhAction = seventhAction;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
        this.firstCallback = firstCallback;
        this.panelSink = panelSink;
        this.ninthState = ninthState;
        this.secondPagerState = secondPagerState;
        this.enabled = enabled;
        this.homeRepository = homeRepository;
        this.fifthItem = fifthItem;
        this.tenthState = tenthState;
        this.eleventhState = eleventhState;
        this.twelfthState = twelfthState;
        this.panelCallback = panelCallback;
        this.thirteenthState = thirteenthState;
        this.fourteenthState = fourteenthState;
        this.fifteenthState = fifteenthState;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        // The casts follow the order in which Compose passes this lambda's arguments: the scope,
        // the composer, then the changed bitmask.
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) obj;
        final Composer composer = (Composer) obj2;
        final int changed = (Integer) obj3;
        // When bits 2 and 4 of changed are both clear, the composer compares the scope and ORs in
        // 4 for changed or 2 for unchanged. The body is skipped only when the masked flags equal
        // 18, which needs the unchanged flag 2 set and flag 1 clear, and the composer also reports
        // skipping.
        if ((((changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Smaller measurements are used when either bound falls below its threshold.
            final boolean compact = Float.compare(BoxConstraints.maxHeight(scope), 610.0f) < 0 || Float.compare(BoxConstraints.maxWidth(scope), 1050.0f) < 0;
            // extent is the full box width; it is passed on to ContentPanes alongside
            // availableExtent.
            final float extent = BoxConstraints.maxWidth(scope);
            // Subtracts two edge insets and one spacing, using the same numbers as edgeInset and
            // spacing below. For example, a regular 1200-wide box gives 1200 - 112 - 26 = 1062,
            // and a compact 900-wide box gives 900 - 72 - 18 = 810.
            final float availableExtent = extent - (compact ? 36.0f : 56.0f) * 2.0f - (compact ? 18.0f : 26.0f);
            final boolean primaryEmpty = primaryItems.isEmpty();
            final boolean hasPrimary = !primaryEmpty;
            final boolean secondaryEmpty = secondaryItems.isEmpty();
            final boolean hasSecondary = !secondaryEmpty;
            // Focus goes to primarySelection when primaryItems has entries, else to
            // secondarySelection when secondaryItems does, else to the default requester;
            // fallbackSelection is also passed on by itself.
            final FocusRequester fallbackSelection = !secondaryEmpty ? secondarySelection : FocusRequester.Companion.getDefault();
            final FocusRequester currentSelection = !primaryEmpty ? primarySelection : fallbackSelection;
            final float paneWidth;
            // With no primary items the pane takes a fixed width of 190 when compact or 236 when
            // regular.
            if (primaryEmpty) {
                paneWidth = compact ? 190.0f : 236.0f;
            } else {
                // The smaller of the fixed width and 30% of the available width.
                final float limit = compact ? 150.0f : 200.0f;
                // In regular mode, maxHeight 600 gives a fraction of 180, which is below the limit
                // of 200, so paneWidth is 180. With maxHeight 800, the fraction of 240 loses to
                // the limit of 200.
                final float fraction = BoxConstraints.maxHeight(scope) * 0.3f;
                paneWidth = limit > fraction ? fraction : limit;
            }
            // These three sizes switch together on compact; edgeInset and spacing repeat the
            // constants used in availableExtent, so changing one without the other makes
            // availableExtent stop matching them.
            final float railSize = compact ? 84.0f : 104.0f;
            final float edgeInset = compact ? 36.0f : 56.0f;
            final float spacing = compact ? 18.0f : 26.0f;
            // The lambda is remembered under a fixed key, so recompositions reuse one instance and
            // update its captured values instead of building a new one. Every size, flag and focus
            // choice computed above reaches the panes only through this constructor.
            final Function3 content = (Function3) ComposableLambdaKt.rememberComposableLambda(-1557116458, true, new ContentPanes(compact, paneWidth, railSize, hasPrimary, hasSecondary, secondaryItems, extent, pagerState, panelItems, firstItem, secondItem, firstAction, timer, thirdItem, firstState, panelVisible, secondAction, thirdAction, fourthAction, availableExtent, firstSink, playerConfig, hostView, secondState, thirdState, fifthAction, sixthAction, currentSelection, extraItems, valueHolder, fourthItem, seventhAction, fourthState, fifthState, sixthState, seventhState, eighthState, firstCallback, panelSink, ninthState, secondPagerState, primaryItems, enabled, homeRepository, fallbackSelection, primarySelection, fifthItem, tenthState, eleventhState, twelfthState, panelCallback, thirteenthState, fourteenthState, fifteenthState, secondarySelection), composer, 54);
            // Draws the main content before the panel, so the panel is emitted later in the box
            // and sits above it.
            HomeScreenComposables.renderSizedContent(primaryPane, secondaryPane, edgeInset, spacing, content, composer, 24576);
            // Reading the state during composition subscribes this scope to it, so toggling
            // panelVisible recomposes and starts the enter or exit animation.
            final boolean showPanel = (Boolean) panelVisible.getValue();
            final EnterTransition enter = EnterExitTransitionKt.fadeIn(AnimationSpecs.tween(140, 6, null), 0.0f);
            final TweenSpec slideTween = AnimationSpecs.tween(160, 6, null);
            // The offset function is built once and kept in the composition's slot table, so
            // slideInHorizontally receives the same instance on every recomposition.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new PanelSlideOffset(19);
                composer.updateRememberedValue(remembered);
            }
            final Function1 offset = (Function1) remembered;
            final EnterTransition adapter = EnterExitTransitionKt.slideInHorizontally(slideTween, offset);
            // plus merges the fade and the slide into one transition that runs both together on
            // entry; the exit only fades.
            final EnterTransition combined = enter.plus(adapter);
            final ExitTransition exit = EnterExitTransitionKt.fadeOut(AnimationSpecs.tween(120, 6, null), 0.0f);
            // The panel is aligned to the box's top-end corner and padded inward by amounts that
            // depend on compact, one of which equals edgeInset; its contents come from
            // SettingsPanelLambda, which shares panelVisible and panelSink.
            AnimatedVisibilityKt.AnimatedVisibility(showPanel, Insets.padding(scope.align(Modifier.Companion, Alignment.Companion.getTopEnd()), 0.0f, compact ? 70.0f : 82.0f, compact ? 36.0f : 56.0f, 0.0f, 9), combined, exit, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-788784703, true, new SettingsPanelLambda(panelItems, panelCallback, panelVisible, panelSink, 0), composer, 54), composer, 200064, 16);
        }
        // Returned on both paths, whether the group was skipped or composed.
        return Unit.INSTANCE;
    }
}
