/*
 * Runs as the Function3 content of a Box and emits the whole settings layout by hand through the
 * Composer: an outer column holding a header row, a main row with the section menu and the options
 * pane, and a footer row of key hints. Every layout node goes through the same start,
 * create-or-reuse, set-properties and endNode sequence, so starts and ends must stay paired in
 * nesting order. selectedTabState drives both halves of the main row: it picks the highlighted
 * menu row, keys the options pane's movable group and chooses the switch branch. Key, focus, click
 * and toggle callbacks are cached in composer slots and rebuilt only when the instances they
 * capture change. Toggle values read from the MutableState fields subscribe this lambda to them,
 * so flipping one recomposes the screen.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.calrolin.tv.R;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.foundation.FoundationAdapters;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.text.font.FontWeight;
import java.util.Iterator;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.focus.FocusPropertiesKt;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Settings screen content: a header with logo and title, a left menu with one row per
 * SettingsSection, a scrolling pane with the selected section's options, and a footer of key
 * hints. Screen state lives in the passed-in MutableState holders and HomeViewModel; this
 * class keeps only remembered values of its own.
 */
public final class SettingsScreen implements Function3 {
    /**
     * Indexed by section ordinal: menu row i attaches element i as its requester. The same list is
     * captured by the focus-property and key handlers of every menu row and of the options pane,
     * so swapping in a new list instance rebuilds all of those cached callbacks.
     */
    public final List focusRequesters;
    /**
     * Captured by the menu row key and click handlers and by the update action in case 4. A
     * different instance makes the composer rebuild those callbacks on the next composition.
     */
    public final CoroutineScope navigator;
    /**
     * Holds the selected section. It decides the highlighted menu row, the title and description
     * shown, the key of the options pane's movable group and the switch branch.
     */
    public final MutableState selectedTabState;
    /**
     * Attached to exactly one control in each of cases 0 to 4, the first focusable control of that
     * section. It is also captured by the menu row focus, key and click handlers.
     */
    public final FocusRequester focusRequester;
    /**
     * Read in composition only for the footer's back-key hint. It is also captured by the options
     * pane's focus-change handler.
     */
    public final MutableState firstFocusState;
    /**
     * Supplies the channel filter values and counts shown in case 0, and is captured by the two
     * filter toggles and the limit stepper there.
     */
    public final HomeViewModel channelFilter;
    /**
     * Captured by the three PreferenceToggle callbacks in case 1; a new instance rebuilds all
     * three.
     */
    public final SharedPreferences preferences;
    public final Function0 onSwitchAccount;
    public final Context context;
    /**
     * These four holders supply the current on or off value of the toggles in cases 1 and 2.
     * Reading them during composition is what makes the rows redraw after a toggle flips them.
     */
    public final MutableState showSkipButtonState;
    public final MutableState autoSkipState;
    public final MutableState skipCreditsState;
    public final MutableState soundsEnabledState;

    public SettingsScreen(List focusRequesters, CoroutineScope navigator, MutableState selectedTabState, FocusRequester focusRequester, MutableState firstFocusState, HomeViewModel channelFilter, SharedPreferences preferences, Function0 onSwitchAccount, Context context, MutableState showSkipButtonState, MutableState autoSkipState, MutableState skipCreditsState, MutableState soundsEnabledState) {
        this.focusRequesters = focusRequesters;
        this.navigator = navigator;
        this.selectedTabState = selectedTabState;
        this.focusRequester = focusRequester;
        this.firstFocusState = firstFocusState;
        this.channelFilter = channelFilter;
        this.preferences = preferences;
        this.onSwitchAccount = onSwitchAccount;
        this.context = context;
        this.showSkipButtonState = showSkipButtonState;
        this.autoSkipState = autoSkipState;
        this.skipCreditsState = skipCreditsState;
        this.soundsEnabledState = soundsEnabledState;
    }

    /**
     * Compose passes the enclosing BoxScope, the Composer and an Integer changed mask. The result
     * is always Unit, whether the body composed or was skipped.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        BoxScope boxScope = (BoxScope) scope;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        Arrangement.Horizontal rowStart = Arrangement.INSTANCE.getStart();
        Alignment.Horizontal start = Alignment.Companion.getStart();
        Arrangement.Vertical columnTop = Arrangement.INSTANCE.getTop();
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        // Only a null check: a null scope throws NullPointerException here, and nothing below uses
        // it.
        boxScope.getClass();
        // The body is skipped only when the changed bits report no new input and the composer
        // allows skipping. skipToGroupEnd then keeps the previous output as it was.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            // The outermost column fills the Box. From the top it stacks the header, a divider
            // with spacers, the weighted main row, another divider and the footer.
            Modifier outerModifier = Insets.padding(Sizes.fillMaxSize, 64.0F, 40.0F);
            MeasurePolicy outerPolicy = ColumnKt.columnMeasurePolicy(columnTop, start, composer, 0);
            int outerKey = composer.getCompoundKeyHash();
            CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            Modifier outerNodeModifier = ComposedModifierKt.materializeModifier(composer, outerModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Pattern repeated for every layout node below. Start a reusable node, create it while
            // inserting or reuse the existing one otherwise, then set measure policy, composition
            // locals, key hash and modifier. Each start is closed by a later composer.endNode in
            // reverse nesting order. This outer column is closed by the last endNode before the
            // else branch.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updaters.set(composer, setMeasurePolicy, outerPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updaters.set(composer, setLocals, outerLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written on first insertion, or when it differs from the value the
            // composer holds. Otherwise this step is skipped on recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), outerKey)) {
                Updaters.setCompositeKeyHash(outerKey, composer, outerKey, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updaters.set(composer, setModifier, outerNodeModifier);
            Modifier modifier = Modifier.Companion;
            // The header is a full-width row 64 tall, with children centred vertically. It holds a
            // 296-wide box containing MainScreenKt.Header, followed by the bold screen title.
            Modifier headerModifier = Sizes.height(SizeKt.fillMaxWidth(modifier, 1.0F), 64.0F);
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(rowStart, centerVertically, composer, 48);
            int headerKey = composer.getCompoundKeyHash();
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerNodeModifier = ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, headerPolicy);
            Updaters.set(composer, setLocals, headerLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerKey)) {
                Updaters.setCompositeKeyHash(headerKey, composer, headerKey, setKeyHash);
            }
            Updaters.set(composer, setModifier, headerNodeModifier);
            Modifier logoModifier = Sizes.width(modifier, 296.0F);
            MeasurePolicy logoPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int logoKey = composer.getCompoundKeyHash();
            CompositionLocalMap logoLocals = composer.getCurrentCompositionLocalMap();
            Modifier logoNodeModifier = ComposedModifierKt.materializeModifier(composer, logoModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, logoPolicy);
            Updaters.set(composer, setLocals, logoLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), logoKey)) {
                Updaters.setCompositeKeyHash(logoKey, composer, logoKey, setKeyHash);
            }
            Updaters.set(composer, setModifier, logoNodeModifier);
            MainScreenKt.Header(null, null, composer, 0, 3);
            // Closes the logo box. The endNode right after the title closes the header row.
            composer.endNode();
            TextComposables.text("Configura\u00e7\u00f5es", null, SettingsWidgets.primaryTextColor, FontSizes.display, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131026);
            composer.endNode();
            // Spacing of 24, a divider, then 28 more separate the header from the main area.
            Spacers.spacer(composer, Sizes.height(modifier, 24.0F));
            SettingsWidgets.divider(0, composer);
            Spacers.spacer(composer, Sizes.height(modifier, 28.0F));
            // A weight of 1 with fill gives the main row all height left over by the header block
            // and the footer. The row lays out the menu and the options pane 40 apart, aligned to
            // the top.
            Modifier mainModifier = ColumnScopeInstance.INSTANCE.weight(modifier, 1.0F, true);
            MeasurePolicy mainPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(40.0F), Alignment.Companion.getTop(), composer, 6);
            int mainKey = composer.getCompoundKeyHash();
            CompositionLocalMap mainLocals = composer.getCurrentCompositionLocalMap();
            Modifier mainNodeModifier = ComposedModifierKt.materializeModifier(composer, mainModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, mainPolicy);
            Updaters.set(composer, setLocals, mainLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), mainKey)) {
                Updaters.setCompositeKeyHash(mainKey, composer, mainKey, setKeyHash);
            }
            Updaters.set(composer, setModifier, mainNodeModifier);
            // The left menu is 256 wide and full height, with rows 8 apart. It scrolls vertically
            // with its own remembered scroll state, separate from the options pane's.
            Modifier menuModifier = ScrollKt.verticalScroll(androidx.compose.foundation.a.focusGroup(SizeKt.fillMaxHeight(Sizes.width(modifier, 256.0F), 1.0F)), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            MeasurePolicy menuPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(8.0F), start, composer, 6);
            int menuKey = composer.getCompoundKeyHash();
            CompositionLocalMap menuLocals = composer.getCurrentCompositionLocalMap();
            Modifier menuNodeModifier = ComposedModifierKt.materializeModifier(composer, menuModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, menuPolicy);
            Updaters.set(composer, setLocals, menuLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), menuKey)) {
                Updaters.setCompositeKeyHash(menuKey, composer, menuKey, setKeyHash);
            }
            Updaters.set(composer, setModifier, menuNodeModifier);
            // The replace group around the loop keeps the rows' remembered slots together. Slots
            // inside are matched by position, so each iteration must call rememberedValue in the
            // same order. Adding, removing or reordering a remember step shifts every later slot.
            composer.startReplaceGroup(-128536544);
            List entries = SettingsSection.entries;
            entries.getClass();
            Iterator iterator = entries.iterator();
            List focusRequesters;
            MutableState selectedTabState;
            FocusRequester focusRequester;
            CoroutineScope navigator;
            Object empty;
            // One focusable, clickable row per settings section
            while (true) {
                // The locals below are assigned before the hasNext test, so they are set even when
                // entries is empty. The options pane after the loop reads them.
                boolean hasNext = iterator.hasNext();
                focusRequesters = this.focusRequesters;
                navigator = this.navigator;
                selectedTabState = this.selectedTabState;
                focusRequester = this.focusRequester;
                empty = Composer.Companion.getEmpty();
                if (!hasNext) {
                    break;
                }
                SettingsSection section = (SettingsSection) iterator.next();
                // Per-row focused flag. It is created false on first composition and kept across
                // recompositions. Here it is only read for colours and weight, and handed to the
                // row's focus-change handler.
                Object focusedValue = composer.rememberedValue();
                if (focusedValue == empty) {
                    focusedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(focusedValue);
                }
                State focused = (MutableState) focusedValue;
                boolean isSelected = ((SettingsSection) selectedTabState.getValue()) == section;
                // Looks up the row's FocusRequester by ordinal. If the list is shorter than
                // SettingsSection.entries, this throws IndexOutOfBoundsException.
                Modifier itemModifier = FocusRequesterModifierKt.focusRequester(Sizes.height(SizeKt.fillMaxWidth(modifier, 1.0F), 56.0F), (FocusRequester) focusRequesters.get(section.ordinal()));
                // Focus properties are rebuilt when the list instance or the section's ordinal
                // changes; otherwise the cached MenuLambda is reused.
                boolean listChanged = composer.changedInstance(focusRequesters);
                boolean propertiesChanged = composer.changed(section.ordinal()) | listChanged;
                Object properties = composer.rememberedValue();
                if (propertiesChanged || properties == empty) {
                    properties = new MenuLambda(focusRequesters, section, focusRequester, 11);
                    composer.updateRememberedValue(properties);
                }
                Modifier withProperties = FocusPropertiesKt.focusProperties(itemModifier, (Function1) properties);
                // The key handler is rebuilt when the list, the ordinal or the navigator instance
                // changes. focusRequester is captured but is not part of that check.
                boolean keyChanged = composer.changedInstance(focusRequesters) | composer.changed(section.ordinal()) | composer.changedInstance(navigator);
                Object keyHandler = composer.rememberedValue();
                if (keyChanged || keyHandler == empty) {
                    keyHandler = new MenuKeyHandler(focusRequesters, section, navigator, focusRequester);
                    composer.updateRememberedValue(keyHandler);
                }
                Modifier withKeys = KeyInputModifierKt.onPreviewKeyEvent(withProperties, (Function1) keyHandler);
                // The focus handler is checked only against the ordinal. The focused and
                // selectedTabState holders it captures are not part of the key.
                boolean focusChanged = composer.changed(section.ordinal());
                Object focusHandler = composer.rememberedValue();
                if (focusChanged || focusHandler == empty) {
                    focusHandler = new MenuLambda(section, focused, selectedTabState, 12);
                    composer.updateRememberedValue(focusHandler);
                }
                // clip comes before background, so the fill is cut to the shape from
                // RoundedShapes.of(12.0F). Colour priority is focused, then selected, then
                // transparent Color(0). For example, a selected row without focus gets
                // Palette.selected, and a focused row gets Palette.focused whether selected or
                // not.
                Modifier background = androidx.compose.foundation.a.background(ClipKt.clip(FocusChangedModifierKt.onFocusChanged(withKeys, (Function1) focusHandler), RoundedShapes.of(12.0F)), ((Boolean) focused.getValue()).booleanValue() ? Palette.focused : isSelected ? Palette.selected : ColorKt.Color(0), RectangleShapeKt.getRectangleShape());
                Role role = Roles.tab();
                // The click handler is rebuilt on an ordinal or navigator change. It is attached
                // with the tab role from Roles.tab().
                boolean clickChanged = composer.changed(section.ordinal()) | composer.changedInstance(navigator);
                Object clickHandler = composer.rememberedValue();
                if (clickChanged || clickHandler == empty) {
                    clickHandler = new MenuClickHandler(section, selectedTabState, navigator, focusRequester);
                    composer.updateRememberedValue(clickHandler);
                }
                // Padding is added last, so it sits inside the clickable, highlighted area. The
                // label is inset, while the whole 56-high row remains the click and highlight
                // target.
                Modifier rowModifier = Insets.padding(FoundationAdapters.clickable(background, false, null, role, (Function0) clickHandler, 3), 24.0F, 0.0F, 2);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowStart, centerVertically, composer, 48);
                int rowKey = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowNodeModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                ComposeUiNode.Companion.getClass();
                Function0 rowConstructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                Updaters.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                Updaters.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocals);
                Function2 rowKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                    Updaters.setCompositeKeyHash(rowKey, composer, rowKey, rowKeyHash);
                }
                Updaters.set(composer, ComposeUiNode.Companion.getSetModifier(), rowNodeModifier);
                // Text styling follows the same priority as the background. Focused gives
                // Palette.onAccent and semibold; selected alone gives Palette.accent and semibold;
                // neither gives the primary text colour and medium weight.
                TextComposables.text(section.title, null, ((Boolean) focused.getValue()).booleanValue() ? Palette.onAccent : isSelected ? Palette.accent : SettingsWidgets.primaryTextColor, FontSizes.label, !((Boolean) focused.getValue()).booleanValue() && !isSelected ? FontWeight.Companion.getMedium() : FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131026);
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
            // The movable group is keyed by the selected section. Switching sections gives the
            // pane a different group, so its remembered values, including the scroll state below,
            // are not carried over from the previous section.
            composer.startMovableGroup(-482619209, (SettingsSection) selectedTabState.getValue());
            Modifier contentModifier = SizeKt.fillMaxHeight(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), 1.0F);
            boolean contentListChanged = composer.changedInstance(focusRequesters);
            Object contentProperties = composer.rememberedValue();
            // The options pane's focus properties are rebuilt only when the list instance changes.
            // selectedTabState is captured but not checked.
            if (contentListChanged || contentProperties == empty) {
                contentProperties = new ContentFocusLambda(focusRequesters, 10, selectedTabState);
                composer.updateRememberedValue(contentProperties);
            }
            Modifier contentWithProperties = FocusPropertiesKt.focusProperties(contentModifier, (Function1) contentProperties);
            Object contentFocusHandler = composer.rememberedValue();
            MutableState firstFocusState = this.firstFocusState;
            // Created once with no key, so it keeps the firstFocusState instance it first
            // captured.
            if (contentFocusHandler == empty) {
                contentFocusHandler = new FocusFlagLambda(5, firstFocusState);
                composer.updateRememberedValue(contentFocusHandler);
            }
            Modifier contentWithFocus = FocusChangedModifierKt.onFocusChanged(contentWithProperties, (Function1) contentFocusHandler);
            boolean previewListChanged = composer.changedInstance(focusRequesters);
            Object previewKeyHandler = composer.rememberedValue();
            // The preview handler sees key events on their way down, before the focused option row
            // can consume them. The onKeyEvent handler below receives only events the focused
            // child left unconsumed. Both are rebuilt only when the list instance changes, and
            // they differ only in their final argument.
            if (previewListChanged || previewKeyHandler == empty) {
                previewKeyHandler = new ContentKeyHandler(focusRequesters, selectedTabState, 0);
                composer.updateRememberedValue(previewKeyHandler);
            }
            Modifier contentWithPreview = KeyInputModifierKt.onPreviewKeyEvent(contentWithFocus, (Function1) previewKeyHandler);
            boolean keyListChanged = composer.changedInstance(focusRequesters);
            Object contentKeyHandler = composer.rememberedValue();
            if (keyListChanged || contentKeyHandler == empty) {
                contentKeyHandler = new ContentKeyHandler(focusRequesters, selectedTabState, 1);
                composer.updateRememberedValue(contentKeyHandler);
            }
            // The options pane takes weight 1 of the main row and full height. It scrolls
            // vertically with its own state, has padding of 2, and spaces its children 12 apart.
            Modifier scrollModifier = Insets.padding(ScrollKt.verticalScroll(androidx.compose.foundation.a.focusGroup(KeyInputModifierKt.onKeyEvent(contentWithPreview, (Function1) contentKeyHandler)), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 2.0F);
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(12.0F), start, composer, 6);
            int contentKey = composer.getCompoundKeyHash();
            CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentNodeModifier = ComposedModifierKt.materializeModifier(composer, scrollModifier);
            ComposeUiNode.Companion.getClass();
            State selectedSection = selectedTabState;
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 measureSetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updaters.set(composer, measureSetter, contentPolicy);
            Function2 localsSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updaters.set(composer, localsSetter, contentLocals);
            Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), contentKey)) {
                Updaters.setCompositeKeyHash(contentKey, composer, contentKey, keyHashSetter);
            }
            Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
            Updaters.set(composer, modifierSetter, contentNodeModifier);
            // A full-width title block shows the selected section's bold title, a 6 spacer and its
            // description above the options.
            Modifier titleModifier = Insets.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F, 0.0F, 0.0F, 12.0F, 7);
            MeasurePolicy titlePolicy = ColumnKt.columnMeasurePolicy(columnTop, start, composer, 0);
            int titleKey = composer.getCompoundKeyHash();
            CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleNodeModifier = ComposedModifierKt.materializeModifier(composer, titleModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, measureSetter, titlePolicy);
            Updaters.set(composer, localsSetter, titleLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), titleKey)) {
                Updaters.setCompositeKeyHash(titleKey, composer, titleKey, keyHashSetter);
            }
            Updaters.set(composer, modifierSetter, titleNodeModifier);
            String sectionTitle = ((SettingsSection) selectedSection.getValue()).title;
            long primaryColor = SettingsWidgets.primaryTextColor;
            long titleSize = FontSizes.title;
            FontWeight titleWeight = FontWeight.Companion.getBold();
            State contentFocused = firstFocusState;
            TextComposables.text(sectionTitle, null, primaryColor, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131026);
            Spacers.spacer(composer, Sizes.height(modifier, 6.0F));
            String sectionDescription = ((SettingsSection) selectedSection.getValue()).description;
            long secondaryColor = SettingsWidgets.secondaryTextColor;
            long bodySize = FontSizes.body;
            TextComposables.text(sectionDescription, null, secondaryColor, bodySize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131058);
            composer.endNode();
            // Options of the selected section
            switch (((SettingsSection) selectedSection.getValue()).ordinal()) {
                case 0: {
                    composer.startReplaceGroup(-1530754879);
                    HomeViewModel channelFilter = this.channelFilter;
                    boolean tvOnly = channelFilter.isTvOnly();
                    List allChannels = channelFilter.getChannels();
                    List tvChannels = channelFilter.getTvChannels();
                    Modifier tvOnlyModifier = FocusRequesterModifierKt.focusRequester(modifier, focusRequester);
                    // Summary of the TV-only toggle; for example, 120 TV channels out of 300 gives
                    // "120 de 300 canais".
                    String countSummary = tvChannels.size() + " de " + allChannels.size() + " canais";
                    boolean tvOnlyChanged = composer.changedInstance(channelFilter);
                    Object tvOnlyToggle = composer.rememberedValue();
                    if (tvOnlyChanged || tvOnlyToggle == empty) {
                        tvOnlyToggle = new FilterToggle(channelFilter, 7);
                        composer.updateRememberedValue(tvOnlyToggle);
                    }
                    SettingsWidgets.toggleRow("Somente canais de TV",
                            "Oculta r\u00e1dios, c\u00e2meras de reality, canais 24 horas, eventos e canais internacionais.",
                            tvOnly, tvOnlyModifier, countSummary, (Function0) tvOnlyToggle, composer, 54, 0);
                    boolean limitEnabled = channelFilter.isLimitEnabled();
                    // Null unless the limit is on. It is channelLimit() minus one, capped by the
                    // size of the list the TV-only flag selects. For example, limit 50, TV-only on
                    // and 30 TV channels gives min(49, 30) = 30, shown as "30 canais na lista".
                    // The same limit with 40 TV channels gives 40 → min(49, 40) = 40.
                    String limitSummary = channelFilter.isLimitEnabled() ? Math.min(channelFilter.channelLimit() - 1, (channelFilter.isTvOnly() ? tvChannels : allChannels).size()) + " canais na lista" : null;
                    boolean limitChanged = composer.changedInstance(channelFilter);
                    Object limitToggle = composer.rememberedValue();
                    if (limitChanged || limitToggle == empty) {
                        limitToggle = new FilterToggle(channelFilter, 8);
                        composer.updateRememberedValue(limitToggle);
                    }
                    SettingsWidgets.toggleRow("Limitar a lista de canais", "Esconde os canais a partir do n\u00famero escolhido.", limitEnabled, null, limitSummary,
                            (Function0) limitToggle, composer, 54, 8);
                    // The stepper appears only while the limit is on. Both branches open a replace
                    // group with distinct keys, so the slots stay aligned when it appears or
                    // disappears.
                    if (channelFilter.isLimitEnabled()) {
                        composer.startReplaceGroup(-1434823583);
                        int channelLimit = channelFilter.channelLimit();
                        boolean stepperChanged = composer.changedInstance(channelFilter);
                        Object onLimitChange = composer.rememberedValue();
                        if (stepperChanged || onLimitChange == empty) {
                            onLimitChange = new FilterLimitChange(channelFilter, 17);
                            composer.updateRememberedValue(onLimitChange);
                        }
                        SettingsWidgets.numberStepper(channelLimit, (Function1) onLimitChange, composer, 6);
                    } else {
                        composer.startReplaceGroup(-1539977286);
                    }
                    composer.endReplaceGroup();
                    TextComposables.text("Os dois filtros s\u00e3o aplicados juntos.", null, secondaryColor, FontSizes.caption, null, null, 0L, null, 0L, 0, false,
                            0, 0, null, composer, 390, 0, 131058);
                    composer.endReplaceGroup();
                    break;
                }
                case 1: {
                    composer.startReplaceGroup(-1529526969);
                    MutableState showSkipButtonState = this.showSkipButtonState;
                    // Each of the three toggles here reads its value from its MutableState. Its
                    // PreferenceToggle captures the preferences, that same state and an index of
                    // 0, 1 or 2, and is rebuilt only when the preferences instance changes.
                    boolean showSkipButton = (Boolean) showSkipButtonState.getValue();
                    Modifier showSkipModifier = FocusRequesterModifierKt.focusRequester(modifier, focusRequester);
                    SharedPreferences preferences = this.preferences;
                    boolean showSkipChanged = composer.changedInstance(preferences);
                    Object showSkipToggle = composer.rememberedValue();
                    if (showSkipChanged || showSkipToggle == empty) {
                        showSkipToggle = new PreferenceToggle(preferences, showSkipButtonState, 0);
                        composer.updateRememberedValue(showSkipToggle);
                    }
                    SettingsWidgets.toggleRow("Mostrar bot\u00e3o Pular abertura",
                            "Exibe o bot\u00e3o quando houver uma abertura identificada.", showSkipButton, showSkipModifier, null,
                            (Function0) showSkipToggle, composer, 54, 16);
                    MutableState autoSkipState = this.autoSkipState;
                    boolean autoSkip = (Boolean) autoSkipState.getValue();
                    boolean autoSkipChanged = composer.changedInstance(preferences);
                    Object autoSkipToggle = composer.rememberedValue();
                    if (autoSkipChanged || autoSkipToggle == empty) {
                        autoSkipToggle = new PreferenceToggle(preferences, autoSkipState, 1);
                        composer.updateRememberedValue(autoSkipToggle);
                    }
                    SettingsWidgets.toggleRow("Pular abertura automaticamente",
                            "Avan\u00e7a at\u00e9 o fim da abertura sem precisar apertar OK.", autoSkip, null,
                            null, (Function0) autoSkipToggle, composer, 54, 24);
                    MutableState skipCreditsState = this.skipCreditsState;
                    boolean skipCredits = (Boolean) skipCreditsState.getValue();
                    boolean skipCreditsChanged = composer.changedInstance(preferences);
                    Object skipCreditsToggle = composer.rememberedValue();
                    if (skipCreditsChanged || skipCreditsToggle == empty) {
                        skipCreditsToggle = new PreferenceToggle(preferences, skipCreditsState, 2);
                        composer.updateRememberedValue(skipCreditsToggle);
                    }
                    SettingsWidgets.toggleRow("Pular cr\u00e9ditos e ir para o pr\u00f3ximo",
                            "Avan\u00e7a em 10 segundos. Em filmes, volta ao cat\u00e1logo. Voltar cancela.",
                            skipCredits, null, null, (Function0) skipCreditsToggle, composer, 54, 24);
                    TextComposables.text("Para marcar uma abertura, use a seta para baixo no v\u00eddeo e selecione a bandeira.", null,
                            secondaryColor, FontSizes.caption, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131058);
                    composer.endReplaceGroup();
                    break;
                }
                case 2: {
                    composer.startReplaceGroup(-1434768488);
                    MutableState soundsEnabledState = this.soundsEnabledState;
                    boolean soundsEnabled = (Boolean) soundsEnabledState.getValue();
                    Modifier soundsModifier = FocusRequesterModifierKt.focusRequester(modifier, focusRequester);
                    Object soundsToggle = composer.rememberedValue();
                    // Built once with no key, so the toggle keeps the soundsEnabledState instance
                    // it first captured.
                    if (soundsToggle == empty) {
                        soundsToggle = new StateToggle(26, soundsEnabledState);
                        composer.updateRememberedValue(soundsToggle);
                    }
                    SettingsWidgets.toggleRow("Sons ao navegar",
                            "Um toque ao mudar de item e outro ao apertar OK. Mudo durante v\u00eddeos.",
                            soundsEnabled, soundsModifier, null, (Function0) soundsToggle, composer, 196662, 16);
                    composer.endReplaceGroup();
                    break;
                }
                case 3: {
                    composer.startReplaceGroup(-1434758099);
                    // onSwitchAccount is passed straight through, with no remembered wrapper. This
                    // section has one action row, which takes focusRequester.
                    SettingsWidgets.actionRow("Trocar conta", "Entrar com outro servidor, usu\u00e1rio ou lista.",
                            FocusRequesterModifierKt.focusRequester(modifier, focusRequester), onSwitchAccount, composer, 54);
                    composer.endReplaceGroup();
                    break;
                }
                case 4: {
                    composer.startReplaceGroup(-1527574775);
                    // The about section shows a headline and a secondary line, then the update
                    // action, a divider and the credit texts.
                    long headlineSize = FontSizes.headline;
                    FontWeight semiBold = FontWeight.Companion.getSemiBold();
                    TextComposables.text("Synapse TV", null, primaryColor, headlineSize, semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            196998, 0, 131026);
                    TextComposables.text("Vers\u00e3o 2.48.2", null, secondaryColor, bodySize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 384, 0, 131058);
                    Modifier updateModifier = FocusRequesterModifierKt.focusRequester(modifier, focusRequester);
                    // The update action is rebuilt when the navigator or context instance changes.
                    boolean navigatorChanged = composer.changedInstance(navigator);
                    Context context = this.context;
                    boolean updateChanged = navigatorChanged | composer.changedInstance(context);
                    Object checkForUpdate = composer.rememberedValue();
                    if (updateChanged || checkForUpdate == empty) {
                        checkForUpdate = new ContextAction(navigator, 15, context);
                        composer.updateRememberedValue(checkForUpdate);
                    }
                    SettingsWidgets.actionRow("Procurar atualiza\u00e7\u00e3o",
                            "Confere se h\u00e1 uma vers\u00e3o nova do Synapse e instala.", updateModifier, (Function0) checkForUpdate,
                            composer, 54);
                    SettingsWidgets.divider(0, composer);
                    Spacers.spacer(composer, Sizes.height(modifier, 4.0F));
                    // The credit image is 150 wide, loaded from a drawable resource, and is
                    // followed by caption and label texts.
                    Images.image(PainterResources_androidKt.painterResource(R.drawable.tmdb_credit, composer, 0), "TMDB",
                            Sizes.width(modifier, 150.0F), null, null, 0.0F, composer, 432, 120);
                    long captionSize = FontSizes.caption;
                    TextComposables.text("This product uses the TMDB API but is not endorsed or certified by TMDB.", null, secondaryColor,
                            captionSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131058);
                    Spacers.spacer(composer, Sizes.height(modifier, 8.0F));
                    TextComposables.text("Marca\u00e7\u00f5es de abertura e cr\u00e9ditos", null, primaryColor, FontSizes.label, semiBold, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131026);
                    TextComposables.text("Dados complementares por SkipDB (skipdb.tv) \u00b7 ODbL 1.0", null, secondaryColor, captionSize, null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131058);
                    composer.endReplaceGroup();
                    break;
                }
                // An ordinal with no matching case closes an empty replace group, then throws
                // NoWhenBranchMatchedException.
                default:
                    composer.startReplaceGroup(-1434851271);
                    composer.endReplaceGroup();
                    if (true) throw new NoWhenBranchMatchedException();
                    return null;
            }
            // A trailing 8 spacer sits at the end of the scrollable options. After it, the pane's
            // column, its movable group and then the main row close in that order.
            Spacers.spacer(composer, Sizes.height(modifier, 8.0F));
            composer.endNode();
            composer.endMovableGroup();
            composer.endNode();
            Spacers.spacer(composer, Sizes.height(modifier, 24.0F));
            SettingsWidgets.divider(0, composer);
            Spacers.spacer(composer, Sizes.height(modifier, 20.0F));
            // The footer is a row of key hints spaced 36 apart and centred vertically, using the
            // plain Modifier.
            MeasurePolicy footerPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(36.0F), centerVertically, composer, 54);
            int footerKey = composer.getCompoundKeyHash();
            CompositionLocalMap footerLocals = composer.getCurrentCompositionLocalMap();
            Modifier footerNodeModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, measureSetter, footerPolicy);
            Updaters.set(composer, localsSetter, footerLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), footerKey)) {
                Updaters.setCompositeKeyHash(footerKey, composer, footerKey, keyHashSetter);
            }
            Updaters.set(composer, modifierSetter, footerNodeModifier);
            SettingsWidgets.keyHint("Setas", "Navegar", composer, 54);
            SettingsWidgets.keyHint("OK", "Alterar op\u00e7\u00e3o", composer, 54);
            // The back hint follows contentFocused, which is firstFocusState: "Categorias" when
            // true, "Sair" when false.
            SettingsWidgets.keyHint("Voltar", ((Boolean) contentFocused.getValue()).booleanValue() ? "Categorias" : "Sair", composer, 6);
            composer.endNode();
            // Closes the outermost column, matching the first node started in this method.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
