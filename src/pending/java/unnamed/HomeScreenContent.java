package unnamed;

import java.util.List;

/**
 * Composable body for the home screen: it sizes the panes from the available bounds and overlays
 * the settings panel, which is shown while panelVisible is true.
 */
public final class HomeScreenContent implements ComposableContent {
    public final List primaryItems;
    public final List secondaryItems;
    public final SelectedItem secondarySelection;
    public final SelectedItem primarySelection;
    public final PrimaryPane primaryPane;
    public final SecondaryPane secondaryPane;
    public final PagerState pagerState;
    public final List panelItems;
    public final SelectedItem firstItem;
    public final SelectedItem secondItem;
    public final BooleanProvider firstAction;
    public final Timer timer;
    public final SelectedItem thirdItem;
    public final MutableState2 firstState;
    public final MutableState2 panelVisible;
    public final BooleanProvider secondAction;
    public final BooleanProvider thirdAction;
    public final BooleanProvider fourthAction;
    public final ChannelSink firstSink;
    public final PlayerConfig playerConfig;
    public final HostView hostView;
    public final MutableState2 secondState;
    public final MutableState2 thirdState;
    public final BooleanProvider fifthAction;
    public final BooleanProvider sixthAction;
    public final List extraItems;
    public final ValueHolder valueHolder;
    public final SelectedItem fourthItem;
    public final BooleanProvider seventhAction;
    public final MutableState2 fourthState;
    public final MutableState2 fifthState;
    public final MutableState2 sixthState;
    public final MutableState2 seventhState;
    public final MutableState2 eighthState;
    public final Function1 firstCallback;
    public final ChannelSink panelSink;
    public final MutableState2 ninthState;
    public final PagerState secondPagerState;
    public final boolean enabled;
    public final HomeRepository homeRepository;
    public final SelectedItem fifthItem;
    public final MutableState2 tenthState;
    public final MutableState2 eleventhState;
    public final MutableState2 twelfthState;
    public final Function1 panelCallback;
    public final MutableState2 thirteenthState;
    public final MutableState2 fourteenthState;
    public final MutableState2 fifteenthState;

    public HomeScreenContent(final List primaryItems, final List secondaryItems, final SelectedItem secondarySelection, final SelectedItem primarySelection, final PrimaryPane primaryPane, final SecondaryPane secondaryPane, final PagerState pagerState, final List panelItems, final SelectedItem firstItem, final SelectedItem secondItem, final BooleanProvider firstAction, final Timer timer, final SelectedItem thirdItem, final MutableState2 firstState, final MutableState2 panelVisible, final BooleanProvider secondAction, final BooleanProvider thirdAction, final BooleanProvider fourthAction, final ChannelSink firstSink, final PlayerConfig playerConfig, final HostView hostView, final MutableState2 secondState, final MutableState2 thirdState, final BooleanProvider fifthAction, final BooleanProvider sixthAction, final List extraItems, final ValueHolder valueHolder, final SelectedItem fourthItem, final BooleanProvider seventhAction, final MutableState2 fourthState, final MutableState2 fifthState, final MutableState2 sixthState, final MutableState2 seventhState, final MutableState2 eighthState, final Function1 firstCallback, final ChannelSink panelSink, final MutableState2 ninthState, final PagerState secondPagerState, final boolean enabled, final HomeRepository homeRepository, final SelectedItem fifthItem, final MutableState2 tenthState, final MutableState2 eleventhState, final MutableState2 twelfthState, final Function1 panelCallback, final MutableState2 thirteenthState, final MutableState2 fourteenthState, final MutableState2 fifteenthState) {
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
        androidx.compose.foundation.layout.c scope = (androidx.compose.foundation.layout.c) obj;
        final Composer composer = (Composer) obj2;
        final int intValue = (Integer) obj3;
        // Skips only when the scope is reported unchanged and the composer allows skipping;
        // otherwise the whole body runs again.
        if ((((intValue & 6) == 0 ? intValue | (composer.changed(scope) ? 4 : 2) : intValue) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Smaller measurements are used when either bound falls below its threshold.
            final boolean compact = Float.compare(scope.b(), 610.0f) < 0 || Float.compare(scope.c(), 1050.0f) < 0;
            final float extent = scope.c();
            // Subtracts the edge inset from both sides, then the spacing; these values must match
            // edgeInset and spacing below. Example: extent 1200, not compact, gives 1200 - 112 -
            // 26 = 1062; extent 900, compact, gives 900 - 72 - 18 = 810.
            final float availableExtent = extent - (compact ? 36.0f : 56.0f) * 2.0f - (compact ? 18.0f : 26.0f);
            final boolean primaryEmpty = primaryItems.isEmpty();
            final boolean hasPrimary = !primaryEmpty;
            final boolean secondaryEmpty = secondaryItems.isEmpty();
            final boolean hasSecondary = !secondaryEmpty;
            // The primary selection is used when there are primary items, otherwise the secondary
            // selection if there are secondary items, otherwise NONE.
            final SelectedItem fallbackSelection = !secondaryEmpty ? secondarySelection : SelectedItem.NONE;
            final SelectedItem currentSelection = !primaryEmpty ? primarySelection : fallbackSelection;
            final float paneWidth;
            // With no primary items the pane gets a fixed width that does not depend on the bound.
            if (primaryEmpty) {
                paneWidth = compact ? 190.0f : 236.0f;
            } else {
                // The smaller of the fixed width and 30% of the available width.
                final DpValue limit = new DpValue(compact ? 150.0f : 200.0f);
                final DpValue fraction = new DpValue(scope.b() * 0.3f);
                // Example: bound 600, not compact, gives 30% = 180, which is below 200, so the
                // width is 180; bound 800 gives 240, so the width is 200.
                paneWidth = (limit.compareTo(fraction) > 0 ? fraction : limit).value;
            }
            final float railSize = compact ? 84.0f : 104.0f;
            final float edgeInset = compact ? 36.0f : 56.0f;
            final float spacing = compact ? 22.0f : 32.0f;
            // Every value is passed into the content lambda, so anything it reads must be computed
            // above this line.
            final ComposableBlock content = ComposeLambdas.lambda(-1557116458, new ContentPanes(compact, paneWidth, railSize, hasPrimary, hasSecondary, secondaryItems, extent, pagerState, panelItems, firstItem, secondItem, firstAction, timer, thirdItem, firstState, panelVisible, secondAction, thirdAction, fourthAction, availableExtent, firstSink, playerConfig, hostView, secondState, thirdState, fifthAction, sixthAction, currentSelection, extraItems, valueHolder, fourthItem, seventhAction, fourthState, fifthState, sixthState, seventhState, eighthState, firstCallback, panelSink, ninthState, secondPagerState, primaryItems, enabled, homeRepository, fallbackSelection, primarySelection, fifthItem, tenthState, eleventhState, twelfthState, panelCallback, thirteenthState, fourteenthState, fifteenthState, secondarySelection), composer);
            HomeScreenComposables.renderSizedContent(primaryPane, secondaryPane, edgeInset, spacing, content, composer, 24576);
            // Reading the state during composition ties the panel's visibility to this
            // recomposition.
            final boolean booleanValue = (Boolean) panelVisible.getValue();
            final Host enter = TransitionFactory.enterTransition(AnimationSpecs.tween(140, 6, null), 2);
            final TweenSpec slideTween = AnimationSpecs.tween(160, 6, null);
            Object remembered = composer.rememberedValue();
            // The sentinel marks a slot with nothing stored yet, so the offset function is created
            // once and reused on later recompositions.
            if (remembered == Fonts.EMPTY) {
                remembered = new KeyedLambda(19);
                composer.updateRememberedValue(remembered);
            }
            final Function1 offset = (Function1) remembered;
            final LambdaAdapter adapter = new LambdaAdapter(offset, 2);
            // The slide is added to the enter transition only; the exit transition stays separate.
            final Host combined = enter.combine(new Host(new TransitionParts(null, new SlideSpec(adapter, slideTween), null, null, null, 61)));
            final Settings exit = TransitionFactory.exitTransition(AnimationSpecs.tween(120, 6, null), 2);
            // The panel is placed on the overlay alignment with the same compact/regular sizes;
            // the 36/56 value matches edgeInset, so the panel lines up with the panes.
            androidx.compose.animation.a.b(booleanValue, androidx.compose.foundation.layout.a.g(scope.a(Modifier.EMPTY, Alignments.OVERLAY), 0.0f, compact ? 70.0f : 82.0f, compact ? 36.0f : 56.0f, 0.0f, 9), combined, exit, null, ComposeLambdas.lambda(-788784703, new SettingsPanelLambda(panelItems, panelCallback, panelVisible, panelSink, 0), composer), composer, 200064, 16);
        }
        return Unit.INSTANCE;
    }
}
