/*
 * Builds the content of a home-screen column in Compose. It emits a header row holding a loading
 * indicator, an item-count badge, a settings button and a clock line. Below that it emits a
 * two-pane row with the live-channel side and the films section, then an optional "Continue
 * watching" carousel and an optional "Popular" carousel. invoke creates both rows as layout nodes
 * directly and wraps each captured state in a remembered reader lambda, focus-properties object or
 * focus-change handler. It passes these to WarmupManager render calls. A shared set of
 * FocusRequesters links the header controls, the two panes and the carousels to one another. Each
 * optional carousel sits in its own replace group, so the remembered values after it keep the same
 * positions whether it is shown or not.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.LaunchedEffectImpl;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import androidx.compose.ui.focus.FocusPropertiesKt;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.layout.LayoutModifierKt;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Takes (ColumnScope, Composer, Integer change flags) through the Function3 contract and returns
 * Unit, so it can be handed to Compose as the body of a column; every input it reads is captured
 * once as a final field.
 */
public final class CarouselSection implements Function3 {
    public final boolean isCompact;
    public final float spacingStart;
    public final float spacingEnd;
    public final boolean showContinueWatching;
    public final boolean showPopular;
    public final List popularItems;
    public final float availableWidth;
    /**
     * Scroll state of the Popular row; it is passed to PopularContent and is also a key of the
     * placement effect, so swapping it restarts that effect.
     */
    public final LazyListState pagerState;
    public final List items;
    public final FocusRequester firstFocus;
    public final FocusRequester secondFocus;
    public final Function0 onOpenSettings;
    /**
     * Clock shared by the header clock line and the live-channel side; both read the same
     * MutableLongState.
     */
    public final MutableLongState clock;
    public final FocusRequester thirdFocus;
    public final MutableState primaryState;
    public final MutableState secondaryState;
    public final Function0 cardSizeProvider;
    public final Function0 titleProvider;
    public final Function0 subtitleProvider;
    public final float cardPadding;
    public final HomeViewModel viewModel;
    public final ChannelEntry channelInfo;
    public final HostView hostView;
    public final MutableState focusedState;
    public final MutableState pressedState;
    public final Function0 onPlay;
    public final Function0 onDetails;
    public final FocusRequester focusRequester;
    public final List filmItems;
    /**
     * Read for the films section only through a remembered HolderStateFunction that is rebuilt
     * when this State instance changes.
     */
    public final State valueHolder;
    public final FocusRequester nextFocus;
    public final Function0 onRefresh;
    public final MutableState sectionLoading;
    /**
     * Read directly in invoke, so this composition scope is subscribed to it and a new channel
     * list recomposes the whole section.
     */
    public final MutableState itemsState;
    /**
     * Shared by the channel pane's focus handler, the tile reader and both StateConditionFunction
     * instances built from it and focusState.
     */
    public final MutableState tileState;
    public final MutableState focusState;
    /**
     * Written by the focus-change handlers of both panes, so it is the one state the channel and
     * film panes have in common for selection.
     */
    public final MutableState selectionState;
    public final Function1 onItemClick;
    public final HomeViewModel secondaryViewModel;
    public final MutableState continueState;
    public final LazyListState continuePager;
    public final List continueItems;
    public final boolean continueFlag;
    public final HomeRepository repository;
    public final FocusRequester continueRequester;
    public final FocusRequester popularRequester;
    public final FocusRequester filmRequester;
    public final MutableState continueProgress;
    public final MutableState continueSelected;
    public final MutableState continueHovered;
    public final Function1 onContinueClick;
    public final MutableState popularState;
    /**
     * Shared between the placement effect's collector and PopularContent.
     */
    public final MutableState loadingTarget;
    public final MutableState popularFocused;
    public final FocusRequester popularFocusRequester;

    /**
     * Stores each argument as given; lists, states and requesters are held by reference, so the
     * caller and this object see the same instances.
     */
    public CarouselSection(boolean isCompact, float spacingStart, float spacingEnd, boolean showContinueWatching,
                           boolean showPopular, List popularItems, float availableWidth, LazyListState pagerState,
                           List items,
                           FocusRequester firstFocus, FocusRequester secondFocus, Function0 onOpenSettings, MutableLongState clock,
                           FocusRequester thirdFocus, MutableState primaryState, MutableState secondaryState, Function0 cardSizeProvider,
                           Function0 titleProvider,
                           Function0 subtitleProvider, float cardPadding, HomeViewModel viewModel,
                           ChannelEntry channelInfo,
                           HostView hostView, MutableState focusedState,
                           MutableState pressedState, Function0 onPlay, Function0 onDetails,
                           FocusRequester focusRequester, List filmItems, State valueHolder,
                           FocusRequester nextFocus, Function0 onRefresh, MutableState sectionLoading,
                           MutableState itemsState, MutableState tileState,
                           MutableState focusState, MutableState selectionState,
                           Function1 onItemClick, HomeViewModel secondaryViewModel, MutableState continueState, LazyListState continuePager, List continueItems,
                           boolean continueFlag, HomeRepository repository, FocusRequester continueRequester,
                           FocusRequester popularRequester, FocusRequester filmRequester, MutableState continueProgress, MutableState continueSelected, MutableState continueHovered, Function1 onContinueClick,
                           MutableState popularState, MutableState loadingTarget, MutableState popularFocused, FocusRequester popularFocusRequester) {
        this.isCompact = isCompact;
        this.spacingStart = spacingStart;
        this.spacingEnd = spacingEnd;
        this.showContinueWatching = showContinueWatching;
        this.showPopular = showPopular;
        this.popularItems = popularItems;
        this.availableWidth = availableWidth;
        this.pagerState = pagerState;
        this.items = items;
        this.firstFocus = firstFocus;
        this.secondFocus = secondFocus;
        this.onOpenSettings = onOpenSettings;
        this.clock = clock;
        this.thirdFocus = thirdFocus;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.cardSizeProvider = cardSizeProvider;
        this.titleProvider = titleProvider;
        this.subtitleProvider = subtitleProvider;
        this.cardPadding = cardPadding;
        this.viewModel = viewModel;
        this.channelInfo = channelInfo;
        this.hostView = hostView;
        this.focusedState = focusedState;
        this.pressedState = pressedState;
        this.onPlay = onPlay;
        this.onDetails = onDetails;
        this.focusRequester = focusRequester;
        this.filmItems = filmItems;
        this.valueHolder = valueHolder;
        this.nextFocus = nextFocus;
        this.onRefresh = onRefresh;
        this.sectionLoading = sectionLoading;
        this.itemsState = itemsState;
        this.tileState = tileState;
        this.focusState = focusState;
        this.selectionState = selectionState;
        this.onItemClick = onItemClick;
        this.secondaryViewModel = secondaryViewModel;
        this.continueState = continueState;
        this.continuePager = continuePager;
        this.continueItems = continueItems;
        this.continueFlag = continueFlag;
        this.repository = repository;
        this.continueRequester = continueRequester;
        this.popularRequester = popularRequester;
        this.filmRequester = filmRequester;
        this.continueProgress = continueProgress;
        this.continueSelected = continueSelected;
        this.continueHovered = continueHovered;
        this.onContinueClick = onContinueClick;
        this.popularState = popularState;
        this.loadingTarget = loadingTarget;
        this.popularFocused = popularFocused;
        this.popularFocusRequester = popularFocusRequester;
    }

    @Override // unnamed.ComposableContent
    public final Object invoke(Object scope, Object composerValue, Object flags) {
        // The three Function3 arguments arrive untyped and are cast to the receiver scope, the
        // composer and the change-flag bitmask.
        ColumnScope columnScope = (ColumnScope) scope;
        Composer composer = (Composer) composerValue;
        int changedFlags = ((Integer) flags).intValue();
        float rowPadding = WarmupManager.rowPadding;
        float popularGap = WarmupManager.popularGap;
        // Bring-into-view spec later provided to both carousels in place of the inherited one.
        BringIntoViewSpec noAutoScroll = WarmupManager.noAutoScroll;
        // Null check on the receiver: throws NullPointerException if the scope is null.
        columnScope.getClass();
        // When the change flags masked with 17 equal 16 and the composer allows skipping, nothing
        // is emitted and the previous output of this group is kept.
        if ((changedFlags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            Modifier rowModifier = SizeKt.fillMaxWidth(companion, 1.0f);
            Alignment.Vertical headerAlignment = Alignment.Companion.getCenterVertically();
            // Header row: full width, children packed from the start and centered vertically.
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), headerAlignment, composer, 48);
            // Key hash is taken before the node starts so it can be stored on the node below.
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A reusable node is created on first composition and reused afterwards; the measure
            // policy, locals, key hash and modifier are then applied to whichever one is current.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), headerPolicy);
            Updaters.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), headerLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // Writes the key hash only on insertion or when the stored hash differs, so an
            // unchanged node is not updated again.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                Updaters.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updaters.set(composer, ComposeUiNode.Companion.getSetModifier(), headerModifier);
            HomeScreenKt.LoadingIndicator(null, null, composer, 0, 3);
            // Element with weight 1 and fill=true takes all the leftover header width, which
            // pushes the badge, settings button and clock to the row's end.
            UpdateUi.ColumnContent(composer, RowScopeInstance.INSTANCE.weight(companion, 1.0f, true));
            int size = this.items.size();
            FocusRequester firstFocus = this.firstFocus;
            // The count badge owns firstFocus, so other panes can move focus to it by that
            // requester.
            Modifier countModifier = FocusRequesterModifierKt.focusRequester(companion, firstFocus);
            FocusRequester thirdFocus = this.thirdFocus;
            FocusRequester secondFocus = this.secondFocus;
            // Each rememberedValue call reads the next positional slot, and Composer.Empty means that
            // slot was never filled. Remember blocks must run in the same order on every pass.
            // Adding, removing or making one conditional shifts every slot after it.
            Object countFocusAction = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (countFocusAction == empty) {
                // The remembered focus action refers to thirdFocus and secondFocus and has no
                // keys, so it is built once and kept for this slot.
                countFocusAction = new FocusEnterAction(thirdFocus, secondFocus, 1);
                composer.updateRememberedValue(countFocusAction);
            }
            Modifier countFocusModifier = FocusPropertiesKt.focusProperties(countModifier, (Function1) countFocusAction);
            Object countSizeFunction = composer.rememberedValue();
            if (countSizeFunction == empty) {
                // Size callback built from primaryState and secondaryState; like the focus action
                // it has no keys and is built once.
                countSizeFunction = new StateConditionFunction(this.primaryState, this.secondaryState, 2);
                composer.updateRememberedValue(countSizeFunction);
            }
            WarmupManager.renderCountBadge(size, countFocusModifier, (Function0) countSizeFunction, composer, 384);
            UpdateUi.ColumnContent(composer, Sizes.width(companion, 12.0f));
            Modifier buttonModifier = FocusRequesterModifierKt.focusRequester(companion, secondFocus);
            Object buttonFocusAction = composer.rememberedValue();
            if (buttonFocusAction == empty) {
                // The settings button mirrors the badge: it owns secondFocus and its focus action
                // refers to thirdFocus and firstFocus instead.
                buttonFocusAction = new FocusEnterAction(thirdFocus, firstFocus, 0);
                composer.updateRememberedValue(buttonFocusAction);
            }
            Modifier buttonFocusModifier = FocusPropertiesKt.focusProperties(buttonModifier, (Function1) buttonFocusAction);
            WarmupManager.renderSettingsButton(0, composer, this.onOpenSettings, buttonFocusModifier);
            UpdateUi.ColumnContent(composer, Sizes.width(companion, 20.0f));
            WarmupManager.renderClockLine(this.clock, composer, 6);
            // Closes the header row node; the following spacer and content row are siblings of it
            // in the column.
            composer.endNode();
            boolean compact = this.isCompact;
            // Compact mode shrinks the header spacing pair from 30/24 to 18/14.
            float titleHeight = compact ? 18.0f : 30.0f;
            float subtitleHeight = compact ? 14.0f : 24.0f;
            // Uses | rather than || so both changed calls always run; each one reads and stores a
            // slot, and short-circuiting would shift later slots.
            boolean headerChanged = composer.changed(titleHeight) | composer.changed(subtitleHeight);
            Object headerSpacing = composer.rememberedValue();
            Function0 cardSizeProvider = this.cardSizeProvider;
            if (headerChanged || headerSpacing == empty) {
                // Rebuilt when either height changes; the spacer below measures through this
                // provider together with cardSizeProvider.
                headerSpacing = new DpStateFunction(titleHeight, subtitleHeight, cardSizeProvider, 0);
                composer.updateRememberedValue(headerSpacing);
            }
            Function0 headerSpacingProvider = (Function0) headerSpacing;
            // The spacer's size comes from a layout modifier that calls the provider at measure
            // time.
            UpdateUi.ColumnContent(composer, LayoutModifierKt.layout(companion, new LayoutModifierFunction(headerSpacingProvider, 3)));
            Modifier contentModifier = SizeKt.fillMaxWidth(companion, 1.0f);
            boolean spacingChanged = composer.changed(this.spacingStart) | composer.changed(this.spacingEnd);
            Object contentSpacing = composer.rememberedValue();
            if (spacingChanged || contentSpacing == empty) {
                // Content-row spacing is derived the same way from spacingStart and spacingEnd,
                // with variant 1 instead of 0.
                contentSpacing = new DpStateFunction(this.spacingStart, this.spacingEnd, cardSizeProvider, 1);
                composer.updateRememberedValue(contentSpacing);
            }
            Function0 contentSpacingProvider = (Function0) contentSpacing;
            Modifier contentLayoutModifier = LayoutModifierKt.layout(contentModifier, new LayoutModifierFunction(contentSpacingProvider, 3));
            float rowSpacing = compact ? 18.0f : 26.0f;
            // Content row: children top-aligned with 18 dp between them in compact mode, 26 dp
            // otherwise.
            MeasurePolicy contentPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(rowSpacing), Alignment.Companion.getTop(), composer, 0);
            int contentKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentNodeModifier = ComposedModifierKt.materializeModifier(composer, contentLayoutModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), contentPolicy);
            Updaters.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), contentLocals);
            // Same key-hash rule as the header row, reusing the same setter.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(contentKeyHash))) {
                Updaters.setCompositeKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash);
            }
            Updaters.set(composer, ComposeUiNode.Companion.getSetModifier(), contentNodeModifier);
            Function0 titleProvider = this.titleProvider;
            Function0 subtitleProvider = this.subtitleProvider;
            boolean titleChanged = composer.changed(titleProvider) | composer.changed(subtitleProvider);
            Object titleFirst = composer.rememberedValue();
            if (titleChanged || titleFirst == empty) {
                // Pairs the title and subtitle providers in title-first order; the channel pane's
                // offset is derived from this one.
                titleFirst = new PairStateFunction(titleProvider, subtitleProvider, 0);
                composer.updateRememberedValue(titleFirst);
            }
            Function0 titleFirstProvider = (Function0) titleFirst;
            boolean subtitleChanged = composer.changed(subtitleProvider) | composer.changed(titleProvider);
            Object subtitleFirst = composer.rememberedValue();
            if (subtitleChanged || subtitleFirst == empty) {
                // Same two providers in subtitle-first order; the film pane's offset is derived
                // from this one.
                subtitleFirst = new PairStateFunction(subtitleProvider, titleProvider, 1);
                composer.updateRememberedValue(subtitleFirst);
            }
            Function0 subtitleFirstProvider = (Function0) subtitleFirst;
            float cardPadding = this.cardPadding;
            // Inset is half the card padding, capped by the 16:9 width of the start spacing.
            Float cardInset = new Float(cardPadding / 2.0f);
            Float insetLimit = new Float((this.spacingStart * 16.0f) / 9.0f);
            // Example: cardPadding 300 and spacingStart 45 give 150 and 45*16/9 = 80, so the inset
            // is 80; with spacingStart 90 the limit is 160 and the inset stays 150.
            if (cardInset.compareTo(insetLimit) > 0) {
                cardInset = insetLimit;
            }
            float inset = cardInset;
            boolean insetChanged = composer.changed(inset);
            Object insetValue = composer.rememberedValue();
            if (insetChanged || insetValue == empty) {
                // The lambda captures the unboxed inset, so it must be rebuilt whenever the inset
                // changes, as the changed check above ensures.
                insetValue = (Function0) () -> inset;
                composer.updateRememberedValue(insetValue);
            }
            Function0 insetProvider = (Function0) insetValue;
            MutableState focusedState = this.focusedState;
            boolean focusedChanged = composer.changed(focusedState);
            Object focusedReader = composer.rememberedValue();
            if (focusedChanged || focusedReader == empty) {
                // Reader over focusedState, rebuilt only when a different MutableState instance is
                // passed in, not when its value changes.
                focusedReader = new StateFetchFunction(2, focusedState);
                composer.updateRememberedValue(focusedReader);
            }
            Function0 focusedProvider = (Function0) focusedReader;
            MutableState pressedState = this.pressedState;
            boolean pressChanged = composer.changed(focusedState) | composer.changed(pressedState);
            Object pressCondition = composer.rememberedValue();
            if (pressChanged || pressCondition == empty) {
                // Combines focusedState and pressedState; both are keys, so swapping either
                // instance rebuilds it.
                pressCondition = new StateConditionFunction(focusedState, pressedState, 0);
                composer.updateRememberedValue(pressCondition);
            }
            Function0 pressProvider = (Function0) pressCondition;
            Object loadingReader = composer.rememberedValue();
            if (loadingReader == empty) {
                // Loading reader and the tile reader below have no keys; they are built once and
                // keep the state instances from first composition.
                loadingReader = new StateFetchFunction(6, this.sectionLoading);
                composer.updateRememberedValue(loadingReader);
            }
            Function0 loadingProvider = (Function0) loadingReader;
            List channelItems = (List) this.itemsState.getValue();
            Object tileReader = composer.rememberedValue();
            MutableState tileState = this.tileState;
            if (tileReader == empty) {
                tileReader = new StateFetchFunction(7, tileState);
                composer.updateRememberedValue(tileReader);
            }
            Function0 tileProvider = (Function0) tileReader;
            Object tileCondition = composer.rememberedValue();
            MutableState focusState = this.focusState;
            if (tileCondition == empty) {
                // Condition over tileState and focusState used by the live-channel side; the films
                // section gets a variant-3 condition over the same pair.
                tileCondition = new StateConditionFunction(tileState, focusState, 1);
                composer.updateRememberedValue(tileCondition);
            }
            Function0 tileConditionProvider = (Function0) tileCondition;
            Object valueFactory = composer.rememberedValue();
            if (valueFactory == empty) {
                // Factory with no inputs, remembered once so the live-channel side receives the
                // same instance on every pass.
                valueFactory = new ValueFactory(2);
                composer.updateRememberedValue(valueFactory);
            }
            Function0 valueFactoryProvider = (Function0) valueFactory;
            // List width is half the card padding minus the inset, at least 140; with cardPadding
            // 600 and inset 80 it is 220, with cardPadding 300 and inset 80 it is 70 and is raised
            // to 140.
            Float listWidth = new Float((cardPadding * 0.5f) - inset);
            Float minListWidth = new Float(140.0f);
            if (listWidth.compareTo(minListWidth) < 0) {
                listWidth = minListWidth;
            }
            // The pair holds the same clamped inset value in both positions.
            Pair cacheEntry = new Pair(cardInset, cardInset);
            boolean subtitleToggleChanged = composer.changed(subtitleProvider);
            Object subtitleToggle = composer.rememberedValue();
            if (subtitleToggleChanged || subtitleToggle == empty) {
                // Reader over the subtitle provider, rebuilt when a different provider is passed.
                subtitleToggle = new StateFetchFunction(4, subtitleProvider);
                composer.updateRememberedValue(subtitleToggle);
            }
            Function0 subtitleToggleProvider = (Function0) subtitleToggle;
            boolean channelOffsetChanged = composer.changed(cardPadding) | composer.changed(titleFirstProvider);
            Object channelOffset = composer.rememberedValue();
            if (channelOffsetChanged || channelOffset == empty) {
                // Channel-pane offset is computed from cardPadding and the title-first pair and is
                // rebuilt if either changes.
                channelOffset = new OffsetStateFunction(cardPadding, titleFirstProvider, 0);
                composer.updateRememberedValue(channelOffset);
            }
            Function0 channelOffsetProvider = (Function0) channelOffset;
            // The layout offset is applied first, then the pane is registered under thirdFocus,
            // the requester that header and film focus actions refer to.
            Modifier channelModifier = FocusRequesterModifierKt.focusRequester(LayoutModifierKt.layout(companion, new LayoutModifierFunction(channelOffsetProvider, 2)), thirdFocus);
            FocusRequester focusRequester = this.focusRequester;
            boolean channelFocusChanged = composer.changed(focusRequester);
            Object channelStyle = composer.rememberedValue();
            FocusRequester nextFocus = this.nextFocus;
            if (channelFocusChanged || channelStyle == empty) {
                // Channel focus properties refer to nextFocus (the film pane), firstFocus (the
                // badge) and focusRequester; only focusRequester is a key, so the other two are
                // fixed at first composition.
                channelStyle = new PaneFocusProperties(nextFocus, firstFocus, focusRequester, 0);
                composer.updateRememberedValue(channelStyle);
            }
            Modifier channelFocusModifier = FocusPropertiesKt.focusProperties(channelModifier, (Function1) channelStyle);
            Object channelFocusChange = composer.rememberedValue();
            MutableState selectionState = this.selectionState;
            if (channelFocusChange == empty) {
                // Focus-change handler for the channel pane works on thirdFocus, tileState and
                // selectionState; it has no keys and is built once.
                channelFocusChange = new ToggleStateAction(thirdFocus, tileState, selectionState, 1);
                composer.updateRememberedValue(channelFocusChange);
            }
            Modifier channelListModifier = FocusChangedModifierKt.onFocusChanged(channelFocusModifier, (Function1) channelFocusChange);
            HomeViewModel viewModel = this.viewModel;
            ChannelEntry channelInfo = this.channelInfo;
            HomeViewModel secondaryViewModel = this.secondaryViewModel;
            // Click handler bound to both view models, the item-click callback and the channel
            // entry; it is created anew on each pass and not remembered.
            LiveChannelClick channelClick = new LiveChannelClick(viewModel, this.onItemClick, channelInfo, secondaryViewModel, 1);
            HostStyle hostStyle = HostView.DEFAULT_STYLE;
            // Hands all readers, conditions, the list width, the inset pair and the channel-pane
            // modifier to the live-channel renderer.
            WarmupManager.renderLiveTvSide(viewModel, channelInfo, this.hostView, focusedProvider, pressProvider, loadingProvider, channelItems, this.clock, tileProvider, tileConditionProvider, valueFactoryProvider, listWidth, cacheEntry, subtitleToggleProvider, this.onPlay, insetProvider, this.onDetails, channelListModifier, channelClick, composer, 918749768);
            Object focusReader = composer.rememberedValue();
            if (focusReader == empty) {
                // Film-side reader over focusState, built once.
                focusReader = new StateFetchFunction(8, focusState);
                composer.updateRememberedValue(focusReader);
            }
            Function0 focusProvider = (Function0) focusReader;
            Object focusCondition = composer.rememberedValue();
            if (focusCondition == empty) {
                focusCondition = new StateConditionFunction(tileState, focusState, 3);
                composer.updateRememberedValue(focusCondition);
            }
            Function0 focusConditionProvider = (Function0) focusCondition;
            State valueHolder = this.valueHolder;
            boolean holderChanged = composer.changed(valueHolder);
            Object holderReader = composer.rememberedValue();
            if (holderChanged || holderReader == empty) {
                // Holder reader is rebuilt only when a different valueHolder instance is passed.
                holderReader = new HolderStateFunction(valueHolder, 3);
                composer.updateRememberedValue(holderReader);
            }
            Function0 holderProvider = (Function0) holderReader;
            boolean filmOffsetChanged = composer.changed(cardPadding) | composer.changed(subtitleFirstProvider);
            Object filmOffset = composer.rememberedValue();
            if (filmOffsetChanged || filmOffset == empty) {
                // Film-pane offset uses the subtitle-first pair, mirroring the channel pane's
                // title-first offset.
                filmOffset = new OffsetStateFunction(cardPadding, subtitleFirstProvider, 1);
                composer.updateRememberedValue(filmOffset);
            }
            Function0 filmOffsetProvider = (Function0) filmOffset;
            // Film pane owns nextFocus, the requester the channel pane's focus properties point
            // to.
            Modifier filmModifier = FocusRequesterModifierKt.focusRequester(LayoutModifierKt.layout(companion, new LayoutModifierFunction(filmOffsetProvider, 2)), nextFocus);
            boolean filmFocusChanged = composer.changed(focusRequester);
            Object filmStyle = composer.rememberedValue();
            if (filmFocusChanged || filmStyle == empty) {
                // Mirror of the channel pane's properties: it refers to thirdFocus (the channel
                // pane), secondFocus (the settings button) and focusRequester, again keyed only on
                // focusRequester.
                filmStyle = new PaneFocusProperties(thirdFocus, secondFocus, focusRequester, 1);
                composer.updateRememberedValue(filmStyle);
            }
            Modifier filmFocusModifier = FocusPropertiesKt.focusProperties(filmModifier, (Function1) filmStyle);
            Object filmFocusChange = composer.rememberedValue();
            if (filmFocusChange == empty) {
                // Film focus-change handler writes through focusState where the channel one uses
                // tileState; both share selectionState.
                filmFocusChange = new ToggleStateAction(nextFocus, focusState, selectionState, 0);
                composer.updateRememberedValue(filmFocusChange);
            }
            Modifier filmListModifier = FocusChangedModifierKt.onFocusChanged(filmFocusModifier, (Function1) filmFocusChange);
            Function0 onRefresh = this.onRefresh;
            // The view model is compared by instance and onRefresh by equality; either change
            // rebuilds the retry action.
            boolean refreshChanged = composer.changedInstance(viewModel) | composer.changed(onRefresh);
            Object refreshAction = composer.rememberedValue();
            if (refreshChanged || refreshAction == empty) {
                refreshAction = new FilmsRetryAction(viewModel, 0, onRefresh);
                composer.updateRememberedValue(refreshAction);
            }
            // Films section receives the focus readers, both text providers, the holder reader,
            // the details callback and the retry action.
            WarmupManager.renderFilmsSection(this.filmItems, focusProvider, focusConditionProvider, subtitleProvider, titleProvider, holderProvider, this.onDetails, compact, filmListModifier, (Function0) refreshAction, composer, 1573296);
            // Closes the content row; everything after is added directly to the column.
            composer.endNode();
            float availableWidth = this.availableWidth;
            FocusRequester popularRequester = this.popularRequester;
            FocusRequester filmRequester = this.filmRequester;
            // The group key is fixed for this branch, so the carousel's slots are kept apart from
            // the not-shown case across recompositions.
            if (this.showContinueWatching) {
                composer.startReplaceGroup(1890611438);
                UpdateUi.ColumnContent(composer, Sizes.height(companion, compact ? 12.0f : 18.0f));
                Object continueTitleReader = composer.rememberedValue();
                MutableState continueState = this.continueState;
                if (continueTitleReader == empty) {
                    // Title reader over continueState, built once.
                    continueTitleReader = new StateFetchFunction(0, continueState);
                    composer.updateRememberedValue(continueTitleReader);
                }
                WarmupManager.renderSectionTitle("Continuar assistindo", (Function0) continueTitleReader, composer, 54);
                UpdateUi.ColumnContent(composer, Sizes.height(companion, 4.0f));
                Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
                // Tile width is a fifth of the width left after both side margins, 24 and 56; for
                // example 960 dp, not compact, gives (960-112-24-56)/5 = 153.6 dp, which at
                // density 2 is 307.2 px, truncated to 307 and back to 153.5 dp.
                float tileWidth = Densities.toDp(density, (int) Densities.toPx(density, (availableWidth - (compact ? 36.0f : 56.0f) * 2.0f - 24.0f - 56.0f) / 5.0f));
                // Inside this provider, bring-into-view requests from the carousel use
                // noAutoScroll rather than the spec inherited from above.
                CompositionLocalKt.CompositionLocalProvider(BringIntoViewSpec_androidKt.getLocalBringIntoViewSpec().provides(noAutoScroll),
                        (Function2) ComposableLambdaKt.rememberComposableLambda(2077694491, true, new ContinueWatchingContent(this.continuePager, continueState, this.continueItems, this.continueFlag, viewModel, tileWidth, this.repository, this.continueRequester, popularRequester, filmRequester, this.continueProgress, thirdFocus, secondaryViewModel, this.continueSelected, this.continueHovered, this.onContinueClick), composer, 54),
                        composer, 56);
            } else {
                // Empty group opened in place of the carousel so the matching endReplaceGroup
                // below always has a group to close.
                composer.startReplaceGroup(1860785036);
            }
            // Closes whichever group the branch above opened.
            composer.endReplaceGroup();
            if (this.showPopular) {
                // The Popular carousel has its own fixed group key, separate from the Continue
                // watching one.
                composer.startReplaceGroup(1893799695);
                UpdateUi.ColumnContent(composer, Sizes.height(companion, compact ? 12.0f : 18.0f));
                Object popularTitleReader = composer.rememberedValue();
                MutableState popularState = this.popularState;
                if (popularTitleReader == empty) {
                    // Title reader over popularState, built once.
                    popularTitleReader = new StateFetchFunction(1, popularState);
                    composer.updateRememberedValue(popularTitleReader);
                }
                WarmupManager.renderSectionTitle("Populares", (Function0) popularTitleReader, composer, 54);
                UpdateUi.ColumnContent(composer, Sizes.height(companion, 4.0f));
                Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
                boolean compactChanged = composer.changed(compact);
                Object layoutValue = composer.rememberedValue();
                if (compactChanged || layoutValue == empty) {
                    // LayoutConfig is recreated when compact mode flips; its textSize drives the
                    // badge widths below.
                    layoutValue = new LayoutConfig(compact);
                    composer.updateRememberedValue(layoutValue);
                }
                LayoutConfig layoutConfig = (LayoutConfig) layoutValue;
                List popularItems = this.popularItems;
                // Widths are recomputed when the items, the layout config or the density change.
                boolean itemsChanged = composer.changed(popularItems) | composer.changed(layoutConfig) | composer.changed(density);
                Object widthsValue = composer.rememberedValue();
                if (itemsChanged || widthsValue == empty) {
                    // Null check on the items list; an empty list yields the range 0..-1, which is
                    // empty and gives an empty width list.
                    popularItems.getClass();
                    // Width of each rank badge, measured from its number text.
                    IntRange indices = new IntRange(0, popularItems.size() - 1);
                    // Capacity is the range size, one entry per item.
                    ArrayList widths = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
                    widthsValue = widths;
                    Iterator iterator = indices.iterator();
                    while (true) {
                        IntIterator rangeIterator = (IntIterator) iterator;
                        if (!rangeIterator.hasNext()) {
                            break;
                        }
                        // Ranks are 1-based: index 0 shows "1".
                        int rank = rangeIterator.nextInt() + 1;
                        float fontPx = Densities.spToPx(density, layoutConfig.textSize);
                        // Outline stroke is 1.2 dp, converted to pixels for the measurement.
                        float strokePx = Densities.toPx(density, 1.2f);
                        TextMeasure measure = new TextMeasure(String.valueOf(rank), fontPx, strokePx);
                        float textWidth = measure.bounds.width();
                        // Width in px is fontPx*0.6666667*0.82 plus half the stroke, twice the
                        // inset and the text width, rounded up and converted to dp; for example
                        // fontPx 48, stroke 2.4, inset 0 and text 27 give 26.24+1.2+27 = 54.44, so
                        // 55 px, which is 27.5 dp at density 2.
                        float width = Densities.toDp(density, (int) (float) Math.ceil(fontPx * 0.6666667f * 0.82f
                                + (strokePx / 2.0f + (measure.inset * 2.0f + textWidth))));
                        widths.add(new Float(width));
                    }
                    // The new list replaces the stored one, so keys further down that compare
                    // widthList see a change.
                    composer.updateRememberedValue(widthsValue);
                }
                List widthList = (List) widthsValue;
                boolean spacingInputsChanged = composer.changed(widthList) | composer.changed(availableWidth) | composer.changed(compact) | composer.changed(density);
                Object spacingValue = composer.rememberedValue();
                if (spacingInputsChanged || spacingValue == empty) {
                    // Only the first five widths count toward spreading the row.
                    List firstWidths = CollectionsKt.take(widthList, 5);
                    // With fewer than five items the spread is skipped and the default popularGap
                    // is kept.
                    if (firstWidths.size() >= 5) {
                        // Row width in px is the available width minus both side margins and both
                        // row paddings, truncated to an int.
                        int rowPx = (int) Densities.toPx(density, availableWidth - (compact ? 36.0f : 56.0f) * 2.0f - rowPadding * 2.0f);
                        Float minSpacing = new Float(popularGap);
                        Iterator iterator = firstWidths.iterator();
                        int usedPx = 0;
                        while (iterator.hasNext()) {
                            // Each dp width is converted to px and summed into the int total.
                            usedPx += Densities.toPx(density, (Float) iterator.next());
                        }
                        // Integer division by 4 shares the leftover width across the four gaps
                        // between five badges; for example rowPx 1600 and usedPx 400 give 300 px,
                        // which is 150 dp at density 2.
                        float spread = Densities.toDp(density, (rowPx - usedPx) / 4);
                        Float spreadSpacing = new Float(spread);
                        // The larger of the default gap and the computed spread wins, so a
                        // negative spread (badges wider than the row) falls back to the default.
                        popularGap = (minSpacing.compareTo(spreadSpacing) < 0 ? spreadSpacing : minSpacing);
                    }
                    // Stored as a boxed Float; it is also one of the placement effect's keys.
                    spacingValue = new Float(popularGap);
                    composer.updateRememberedValue(spacingValue);
                }
                Float spacing = (Float) spacingValue;
                float spacingWidth = spacing;
                // Gap between items, clamped to 0..6 dp.
                Float gap = new Float(spacingWidth - rowPadding - 2.0f);
                Float minGap = new Float(0.0f);
                Float maxGap = new Float(6.0f);
                if (minGap.compareTo(maxGap) > 0) {
                    throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maxGap
                            + " is less than minimum " + minGap + ".");
                }
                // Example: a 14 dp spacing with a rowPadding of 4 dp gives 8, clamped to 6; a
                // spacing of 5 gives -1, raised to 0.
                if (gap.compareTo(minGap) < 0) {
                    gap = minGap;
                } else if (gap.compareTo(maxGap) > 0) {
                    gap = maxGap;
                }
                // These four values are the effect's restart keys: scroll state, layout config,
                // width list and spacing.
                Object[] keys = new Object[4];
                LazyListState pagerState = this.pagerState;
                keys[0] = pagerState;
                keys[1] = layoutConfig;
                keys[2] = widthList;
                keys[3] = spacing;
                // The collector is rebuilt when the width list instance, scroll state, density,
                // spacing or layout config changes.
                boolean placementChanged = composer.changedInstance(widthList) | composer.changed(pagerState) | composer.changed(density) | composer.changed(spacingWidth) | composer.changed(layoutConfig);
                Object placement = composer.rememberedValue();
                MutableState loadingTarget = this.loadingTarget;
                if (placementChanged || placement == empty) {
                    // Suspending body that works with loadingTarget, the widths, the scroll state,
                    // density, spacing and layout config; it starts with no continuation.
                    placement = new ItemPlacementContinuation(loadingTarget, widthList, pagerState, density, spacingWidth, layoutConfig, null);
                    composer.updateRememberedValue(placement);
                }
                Function2 collector = (Function2) placement;
                // The effect runs in the composer's apply coroutine context.
                CoroutineContext scopeHandle = composer.getApplyCoroutineContext();
                Object[] effectKeys = Arrays.copyOf(keys, 4);
                boolean keysChanged = false;
                // Every key's changed call runs, so all four slots are read and stored on each
                // pass.
                for (Object key : effectKeys) {
                    keysChanged |= composer.changed(key);
                }
                Object effect = composer.rememberedValue();
                if (keysChanged || effect == empty) {
                    // Storing a new LaunchedEffectImpl makes the composer drop the old one,
                    // cancelling its coroutine, and launch the collector anew.
                    composer.updateRememberedValue(new LaunchedEffectImpl(scopeHandle, collector));
                }
                // Same noAutoScroll override as the Continue watching carousel, wrapping the
                // Popular row content.
                CompositionLocalKt.CompositionLocalProvider(BringIntoViewSpec_androidKt.getLocalBringIntoViewSpec().provides(noAutoScroll),
                        (Function2) ComposableLambdaKt.rememberComposableLambda(206001540, true,
                                new PopularContent(gap, spacingWidth, pagerState, popularState,
                                        this.popularFocused, popularItems, layoutConfig,
                                        widthList, this.showContinueWatching, this.popularFocusRequester,
                                        filmRequester, viewModel, popularRequester,
                                        thirdFocus, loadingTarget, secondaryViewModel),
                                composer, 54), composer,
                        56);
            } else {
                // Same empty group as in the Continue watching branch, so each branch opens
                // exactly one group.
                composer.startReplaceGroup(1860785036);
            }
            composer.endReplaceGroup();
            // Bottom spacer under the column: 12 dp compact, 20 dp otherwise.
            UpdateUi.ColumnContent(composer, Sizes.height(companion, compact ? 12.0f : 20.0f));
        }
        // Returns Unit to satisfy the Function3 contract.
        return Unit.INSTANCE;
    }
}
