package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.calrolin.tv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings screen content: a header with logo and title, a left menu with one row per
 * SettingsSection, a scrolling pane with the selected section's options, and a footer of key
 * hints. Screen state lives in the passed-in ChannelCallbacks holders and HomeViewModel; this
 * class keeps only remembered values of its own.
 */
public final class SettingsScreen implements ComposableContent {
    /**
     * Indexed by SettingsSection ordinal, so it must hold at least one entry per section.
     */
    public final List focusRequesters;
    public final ScreenController navigator;
    public final ChannelCallbacks selectedTabState;
    public final FocusTarget focusRequester;
    public final ChannelCallbacks firstFocusState;
    public final HomeViewModel channelFilter;
    public final SharedPreferences preferences;
    public final ValueSupplier onSwitchAccount;
    public final Context context;
    public final ChannelCallbacks showSkipButtonState;
    public final ChannelCallbacks autoSkipState;
    public final ChannelCallbacks skipCreditsState;
    public final ChannelCallbacks soundsEnabledState;

    public SettingsScreen(List focusRequesters, ScreenController navigator, ChannelCallbacks selectedTabState, FocusTarget focusRequester, ChannelCallbacks firstFocusState, HomeViewModel channelFilter, SharedPreferences preferences, ValueSupplier onSwitchAccount, Context context, ChannelCallbacks showSkipButtonState, ChannelCallbacks autoSkipState, ChannelCallbacks skipCreditsState, ChannelCallbacks soundsEnabledState) {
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
     * Returns UnitValue.INSTANCE after drawing, or null only when the selected section's ordinal
     * has no matching case below.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        BoxConstraintsScope boxScope = (BoxConstraintsScope) scope;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        HorizontalArrangement rowStart = LayoutDefaults.horizontalStart;
        HorizontalAlignment start = Alignments.start;
        VerticalArrangement columnTop = LayoutDefaults.verticalTop;
        VerticalAlignment centerVertically = Alignments.centerVertically;
        // Throws NullPointerException right away if no scope is passed.
        boxScope.getClass();
        // The tree is drawn unless the changed flags masked with 17 equal 16 and the composer
        // allows skipping; then the whole group is skipped and the earlier output is kept.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            UiModifier outerModifier = androidx.compose.foundation.layout.a.d(androidx.compose.foundation.layout.d.c, 64.0F, 40.0F);
            ColumnPolicy outerPolicy = ColumnLayout.measurePolicy(columnTop, start, composer, 0);
            int outerKey = composer.compoundKeyHash;
            LocalValuesMap outerLocals = composer.getCurrentCompositionLocalMap();
            UiModifier outerNodeModifier = ModifierSupport.materialize(composer, outerModifier);
            UiNode.Companion.getClass();
            NodeConstructor constructor = NodeOps.constructor;
            composer.startReusableNode();
            // The first composition creates the layout node; later passes reuse the node already
            // at this position. Every node below follows the same pattern.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, outerPolicy);
            NodeSetter setLocals = NodeOps.setLocals;
            NodeUpdater.set(composer, setLocals, outerLocals);
            NodeSetter setKeyHash = NodeOps.setKeyHash;
            // The key hash is written only on insert or when the remembered value differs, so
            // unchanged recompositions leave it alone.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), outerKey)) {
                CommonUtils.updateKeyHash(outerKey, composer, outerKey, setKeyHash);
            }
            NodeSetter setModifier = NodeOps.setModifier;
            NodeUpdater.set(composer, setModifier, outerNodeModifier);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier headerModifier = androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.d.c(modifier, 1.0F), 64.0F);
            RowPolicy headerPolicy = RowLayout.measurePolicy(rowStart, centerVertically, composer, 48);
            int headerKey = composer.compoundKeyHash;
            LocalValuesMap headerLocals = composer.getCurrentCompositionLocalMap();
            UiModifier headerNodeModifier = ModifierSupport.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, headerPolicy);
            NodeUpdater.set(composer, setLocals, headerLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), headerKey)) {
                CommonUtils.updateKeyHash(headerKey, composer, headerKey, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, headerNodeModifier);
            UiModifier logoModifier = androidx.compose.foundation.layout.d.k(modifier, 296.0F);
            BoxPolicy logoPolicy = BoxLayout.measurePolicy(Alignments.topStart, false);
            int logoKey = composer.compoundKeyHash;
            LocalValuesMap logoLocals = composer.getCurrentCompositionLocalMap();
            UiModifier logoNodeModifier = ModifierSupport.materialize(composer, logoModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, logoPolicy);
            NodeUpdater.set(composer, setLocals, logoLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), logoKey)) {
                CommonUtils.updateKeyHash(logoKey, composer, logoKey, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, logoNodeModifier);
            BrandStyle.logo(null, null, composer, 0, 3);
            composer.p(true);
            Texts.text("Configura\u00e7\u00f5es", null, SettingsWidgets.primaryTextColor, TextSizes.display, FontWeights.bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131026);
            composer.p(true);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.d(modifier, 24.0F));
            SettingsWidgets.divider(0, composer);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.d(modifier, 28.0F));
            // The main row takes the height left between header and footer, with 40 dp between the
            // menu and the content pane.
            UiModifier mainModifier = Weights.weight(modifier, 1.0F);
            RowPolicy mainPolicy = RowLayout.measurePolicy(new SpacedArrangement(40.0F), Alignments.top, composer, 6);
            int mainKey = composer.compoundKeyHash;
            LocalValuesMap mainLocals = composer.getCurrentCompositionLocalMap();
            UiModifier mainNodeModifier = ModifierSupport.materialize(composer, mainModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, mainPolicy);
            NodeUpdater.set(composer, setLocals, mainLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), mainKey)) {
                CommonUtils.updateKeyHash(mainKey, composer, mainKey, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, mainNodeModifier);
            // The menu is 256 dp wide, fills the height and scrolls on its own remembered state,
            // separate from the content pane's.
            UiModifier menuModifier = Scrolling.verticalScroll(androidx.compose.foundation.a.d(androidx.compose.foundation.layout.d.a(androidx.compose.foundation.layout.d.k(modifier, 256.0F), 1.0F)), Scrolling.rememberState(composer));
            ColumnPolicy menuPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(8.0F), start, composer, 6);
            int menuKey = composer.compoundKeyHash;
            LocalValuesMap menuLocals = composer.getCurrentCompositionLocalMap();
            UiModifier menuNodeModifier = ModifierSupport.materialize(composer, menuModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, menuPolicy);
            NodeUpdater.set(composer, setLocals, menuLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), menuKey)) {
                CommonUtils.updateKeyHash(menuKey, composer, menuKey, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, menuNodeModifier);
            composer.V(-128536544);
            EnumEntryList entries = SettingsSection.entries;
            entries.getClass();
            EntryIterator iterator = new EntryIterator(0, entries);
            List focusRequesters;
            ChannelCallbacks selectedTabState;
            FocusTarget focusRequester;
            ScreenController navigator;
            EmptyValue empty;
            // One focusable, clickable row per settings section
            while (true) {
                // The fields are copied into locals before the exit check, so the same locals are
                // set after the loop, where the content pane uses them.
                boolean hasNext = iterator.hasNext();
                focusRequesters = this.focusRequesters;
                navigator = this.navigator;
                selectedTabState = this.selectedTabState;
                focusRequester = this.focusRequester;
                empty = ComposerDefaults.EMPTY;
                if (!hasNext) {
                    break;
                }
                SettingsSection section = (SettingsSection) iterator.next();
                // Each row remembers its own focus flag, starting false. It is created only while
                // the slot still holds the EMPTY sentinel.
                Object focusedValue = composer.rememberedValue();
                if (focusedValue == empty) {
                    focusedValue = States.mutableOf(Boolean.FALSE, StatePolicies.structural);
                    composer.updateRememberedValue(focusedValue);
                }
                ReadableValue focused = (ChannelCallbacks) focusedValue;
                // The selected row is found by comparing with == against the section held in
                // selectedTabState.
                boolean isSelected = ((SettingsSection) selectedTabState.getValue()) == section;
                // Looks up the row's FocusTarget by ordinal. If the list is shorter than
                // SettingsSection.entries, this throws IndexOutOfBoundsException.
                UiModifier itemModifier = androidx.compose.ui.focus.a.b(androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.d.c(modifier, 1.0F), 56.0F), (FocusTarget) focusRequesters.get(section.ordinal()));
                // The handler is rebuilt only on first composition or when the list or the ordinal
                // changes. Otherwise the remembered instance is reused, so the modifier chain
                // stays the same.
                boolean listChanged = composer.h(focusRequesters);
                boolean propertiesChanged = composer.changed(section.ordinal()) | listChanged;
                Object properties = composer.rememberedValue();
                if (propertiesChanged || properties == empty) {
                    properties = new MenuLambda(focusRequesters, section, focusRequester, 11);
                    composer.updateRememberedValue(properties);
                }
                UiModifier withProperties = androidx.compose.ui.focus.a.a(itemModifier, (ValueHandler) properties);
                // This key handler also tracks navigator, so passing a different navigator
                // rebuilds it.
                boolean keyChanged = composer.h(focusRequesters) | composer.changed(section.ordinal()) | composer.h(navigator);
                Object keyHandler = composer.rememberedValue();
                if (keyChanged || keyHandler == empty) {
                    keyHandler = new MenuKeyHandler(focusRequesters, section, navigator, focusRequester);
                    composer.updateRememberedValue(keyHandler);
                }
                UiModifier withKeys = androidx.compose.ui.input.key.a.b(withProperties, (ValueHandler) keyHandler);
                // Only the ordinal is tracked. focused and selectedTabState stay as captured when
                // the handler was first built.
                boolean focusChanged = composer.changed(section.ordinal());
                Object focusHandler = composer.rememberedValue();
                if (focusChanged || focusHandler == empty) {
                    focusHandler = new MenuLambda(section, focused, selectedTabState, 12);
                    composer.updateRememberedValue(focusHandler);
                }
                // Background priority: focused over selected, selected over transparent. The row
                // is clipped to 12 dp rounded corners first, so the fill follows that shape.
                UiModifier background = androidx.compose.foundation.a.b(Clipping.clip(androidx.compose.ui.focus.a.c(withKeys, (ValueHandler) focusHandler), RoundedShapes.create(12.0F)), ((Boolean) focused.getValue()).booleanValue() ? Palette.focused : isSelected ? Palette.selected : BaseColors.transparent, LayoutDefaults.rectangleShape);
                SemanticRole role = new SemanticRole(4);
                // Only the ordinal and navigator are tracked. selectedTabState and focusRequester
                // stay as captured when the handler was built.
                boolean clickChanged = composer.changed(section.ordinal()) | composer.h(navigator);
                Object clickHandler = composer.rememberedValue();
                if (clickChanged || clickHandler == empty) {
                    clickHandler = new MenuClickHandler(section, selectedTabState, navigator, focusRequester);
                    composer.updateRememberedValue(clickHandler);
                }
                UiModifier rowModifier = androidx.compose.foundation.layout.a.e(Clickables.clickable(background, false, null, role, (ValueSupplier) clickHandler, 3), 24.0F, 0.0F, 2);
                RowPolicy rowPolicy = RowLayout.measurePolicy(rowStart, centerVertically, composer, 48);
                int rowKey = composer.compoundKeyHash;
                LocalValuesMap rowLocals = composer.getCurrentCompositionLocalMap();
                UiModifier rowNodeModifier = ModifierSupport.materialize(composer, rowModifier);
                UiNode.Companion.getClass();
                NodeConstructor rowConstructor = NodeOps.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, NodeOps.setMeasurePolicy, rowPolicy);
                NodeUpdater.set(composer, NodeOps.setLocals, rowLocals);
                NodeSetter rowKeyHash = NodeOps.setKeyHash;
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), rowKey)) {
                    CommonUtils.updateKeyHash(rowKey, composer, rowKey, rowKeyHash);
                }
                NodeUpdater.set(composer, NodeOps.setModifier, rowNodeModifier);
                // Text follows the same priority as the background: accent when focused, highlight
                // when selected, primary otherwise. The weight is medium only when the row is
                // neither focused nor selected.
                Texts.text(section.title, null, ((Boolean) focused.getValue()).booleanValue() ? BrandStyle.accentColor : isSelected ? BrandStyle.highlightColor : SettingsWidgets.primaryTextColor, TextSizes.label, !((Boolean) focused.getValue()).booleanValue() && !isSelected ? FontWeights.medium : FontWeights.semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131026);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
            // Keyed by the selected section, so each section gets its own group. Remembered
            // content state, such as the pane's scroll position, is not carried from one section
            // to another.
            composer.startMovableGroup(-482619209, (SettingsSection) selectedTabState.getValue());
            UiModifier contentModifier = androidx.compose.foundation.layout.d.a(WeightedModifiers.fill(), 1.0F);
            boolean contentListChanged = composer.h(focusRequesters);
            Object contentProperties = composer.rememberedValue();
            if (contentListChanged || contentProperties == empty) {
                contentProperties = new ContentFocusLambda(focusRequesters, 10, selectedTabState);
                composer.updateRememberedValue(contentProperties);
            }
            UiModifier contentWithProperties = androidx.compose.ui.focus.a.a(contentModifier, (ValueHandler) contentProperties);
            Object contentFocusHandler = composer.rememberedValue();
            ChannelCallbacks firstFocusState = this.firstFocusState;
            // Built once and never rebuilt, since no input is tracked. It keeps the
            // firstFocusState instance from the first composition.
            if (contentFocusHandler == empty) {
                contentFocusHandler = new FocusFlagLambda(5, firstFocusState);
                composer.updateRememberedValue(contentFocusHandler);
            }
            UiModifier contentWithFocus = androidx.compose.ui.focus.a.c(contentWithProperties, (ValueHandler) contentFocusHandler);
            boolean previewListChanged = composer.h(focusRequesters);
            Object previewKeyHandler = composer.rememberedValue();
            // Same handler class as the one below, differing only in the last argument (0 here, 1
            // below). Both are rebuilt when the focusRequesters list changes.
            if (previewListChanged || previewKeyHandler == empty) {
                previewKeyHandler = new ContentKeyHandler(focusRequesters, selectedTabState, 0);
                composer.updateRememberedValue(previewKeyHandler);
            }
            UiModifier contentWithPreview = androidx.compose.ui.input.key.a.b(contentWithFocus, (ValueHandler) previewKeyHandler);
            boolean keyListChanged = composer.h(focusRequesters);
            Object contentKeyHandler = composer.rememberedValue();
            if (keyListChanged || contentKeyHandler == empty) {
                contentKeyHandler = new ContentKeyHandler(focusRequesters, selectedTabState, 1);
                composer.updateRememberedValue(contentKeyHandler);
            }
            // The content pane scrolls on its own remembered state, created inside the
            // section-keyed group.
            UiModifier scrollModifier = androidx.compose.foundation.layout.a.c(Scrolling.verticalScroll(androidx.compose.foundation.a.d(androidx.compose.ui.input.key.a.a(contentWithPreview, (ValueHandler) contentKeyHandler)), Scrolling.rememberState(composer)), 2.0F);
            ColumnPolicy contentPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(12.0F), start, composer, 6);
            int contentKey = composer.compoundKeyHash;
            LocalValuesMap contentLocals = composer.getCurrentCompositionLocalMap();
            UiModifier contentNodeModifier = ModifierSupport.materialize(composer, scrollModifier);
            UiNode.Companion.getClass();
            ReadableValue selectedSection = selectedTabState;
            NodeConstructor nodeConstructor = NodeOps.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter measureSetter = NodeOps.setMeasurePolicy;
            NodeUpdater.set(composer, measureSetter, contentPolicy);
            NodeSetter localsSetter = NodeOps.setLocals;
            NodeUpdater.set(composer, localsSetter, contentLocals);
            NodeSetter keyHashSetter = NodeOps.setKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), contentKey)) {
                CommonUtils.updateKeyHash(contentKey, composer, contentKey, keyHashSetter);
            }
            NodeSetter modifierSetter = NodeOps.setModifier;
            NodeUpdater.set(composer, modifierSetter, contentNodeModifier);
            UiModifier titleModifier = androidx.compose.foundation.layout.a.g(androidx.compose.foundation.layout.d.c(modifier, 1.0F), 0.0F, 0.0F, 0.0F, 12.0F, 7);
            ColumnPolicy titlePolicy = ColumnLayout.measurePolicy(columnTop, start, composer, 0);
            int titleKey = composer.compoundKeyHash;
            LocalValuesMap titleLocals = composer.getCurrentCompositionLocalMap();
            UiModifier titleNodeModifier = ModifierSupport.materialize(composer, titleModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measureSetter, titlePolicy);
            NodeUpdater.set(composer, localsSetter, titleLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), titleKey)) {
                CommonUtils.updateKeyHash(titleKey, composer, titleKey, keyHashSetter);
            }
            NodeUpdater.set(composer, modifierSetter, titleNodeModifier);
            // The title and description always come from the section currently selected.
            String sectionTitle = ((SettingsSection) selectedSection.getValue()).title;
            long primaryColor = SettingsWidgets.primaryTextColor;
            long titleSize = TextSizes.title;
            FontWeights titleWeight = FontWeights.bold;
            ReadableValue contentFocused = firstFocusState;
            Texts.text(sectionTitle, null, primaryColor, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131026);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.d(modifier, 6.0F));
            String sectionDescription = ((SettingsSection) selectedSection.getValue()).description;
            long secondaryColor = SettingsWidgets.secondaryTextColor;
            long bodySize = TextSizes.body;
            Texts.text(sectionDescription, null, secondaryColor, bodySize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131058);
            composer.p(true);
            // Options of the selected section
            switch (((SettingsSection) selectedSection.getValue()).ordinal()) {
                // Cases go by ordinal, so reordering SettingsSection entries changes which options
                // each section shows.
                case 0: {
                    composer.V(-1530754879);
                    HomeViewModel channelFilter = this.channelFilter;
                    boolean tvOnly = channelFilter.isTvOnly();
                    ArrayList allChannels = channelFilter.allChannels;
                    ArrayList tvChannels = channelFilter.tvChannels;
                    // Each section attaches focusRequester to its first control only.
                    UiModifier tvOnlyModifier = androidx.compose.ui.focus.a.b(modifier, focusRequester);
                    // For example, 120 TV channels out of 300 gives "120 de 300 canais".
                    String countSummary = tvChannels.size() + " de " + allChannels.size() + " canais";
                    boolean tvOnlyChanged = composer.h(channelFilter);
                    Object tvOnlyToggle = composer.rememberedValue();
                    if (tvOnlyChanged || tvOnlyToggle == empty) {
                        tvOnlyToggle = new FilterToggle(channelFilter, 7);
                        composer.updateRememberedValue(tvOnlyToggle);
                    }
                    SettingsWidgets.toggleRow("Somente canais de TV",
                            "Oculta r\u00e1dios, c\u00e2meras de reality, canais 24 horas, eventos e canais internacionais.",
                            tvOnly, tvOnlyModifier, countSummary, (ValueSupplier) tvOnlyToggle, composer, 54, 0);
                    boolean limitEnabled = channelFilter.isLimitEnabled();
                    // Counts what the limit leaves visible: channelLimit minus one, capped by the
                    // size of the list in use (TV-only or all). The minus one matches the row
                    // text, which hides channels from the chosen number on. With 120 TV channels
                    // in TV-only mode, a limit of 50 gives 49 and a limit of 200 gives 120. The
                    // value is null when the limit is off.
                    String limitSummary = channelFilter.isLimitEnabled() ? Math.min(channelFilter.channelLimit() - 1, (channelFilter.isTvOnly() ? tvChannels : allChannels).size()) + " canais na lista" : null;
                    boolean limitChanged = composer.h(channelFilter);
                    Object limitToggle = composer.rememberedValue();
                    if (limitChanged || limitToggle == empty) {
                        limitToggle = new FilterToggle(channelFilter, 8);
                        composer.updateRememberedValue(limitToggle);
                    }
                    SettingsWidgets.toggleRow("Limitar a lista de canais", "Esconde os canais a partir do n\u00famero escolhido.", limitEnabled, null, limitSummary,
                            (ValueSupplier) limitToggle, composer, 54, 8);
                    // The stepper is drawn only while the limit is on. Its handler is rebuilt when
                    // the HomeViewModel instance changes.
                    if (channelFilter.isLimitEnabled()) {
                        composer.V(-1434823583);
                        int channelLimit = channelFilter.channelLimit();
                        boolean stepperChanged = composer.h(channelFilter);
                        Object onLimitChange = composer.rememberedValue();
                        if (stepperChanged || onLimitChange == empty) {
                            onLimitChange = new FilterLimitChange(channelFilter, 17);
                            composer.updateRememberedValue(onLimitChange);
                        }
                        SettingsWidgets.numberStepper(channelLimit, (ValueHandler) onLimitChange, composer, 6);
                    } else {
                        composer.V(-1539977286);
                    }
                    composer.p(false);
                    Texts.text("Os dois filtros s\u00e3o aplicados juntos.", null, secondaryColor, TextSizes.caption, null, null, 0L, null, 0L, 0, false,
                            0, 0, null, composer, 390, 0, 131058);
                    composer.p(false);
                    break;
                }
                case 1: {
                    composer.V(-1529526969);
                    ChannelCallbacks showSkipButtonState = this.showSkipButtonState;
                    boolean showSkipButton = (Boolean) showSkipButtonState.getValue();
                    UiModifier showSkipModifier = androidx.compose.ui.focus.a.b(modifier, focusRequester);
                    SharedPreferences preferences = this.preferences;
                    // The three skip toggles each pair preferences with their own state holder,
                    // using last argument 0, 1 and 2. They are rebuilt when the preferences
                    // instance changes.
                    boolean showSkipChanged = composer.h(preferences);
                    Object showSkipToggle = composer.rememberedValue();
                    if (showSkipChanged || showSkipToggle == empty) {
                        showSkipToggle = new PreferenceToggle(preferences, showSkipButtonState, 0);
                        composer.updateRememberedValue(showSkipToggle);
                    }
                    SettingsWidgets.toggleRow("Mostrar bot\u00e3o Pular abertura",
                            "Exibe o bot\u00e3o quando houver uma abertura identificada.", showSkipButton, showSkipModifier, null,
                            (ValueSupplier) showSkipToggle, composer, 54, 16);
                    ChannelCallbacks autoSkipState = this.autoSkipState;
                    boolean autoSkip = (Boolean) autoSkipState.getValue();
                    boolean autoSkipChanged = composer.h(preferences);
                    Object autoSkipToggle = composer.rememberedValue();
                    if (autoSkipChanged || autoSkipToggle == empty) {
                        autoSkipToggle = new PreferenceToggle(preferences, autoSkipState, 1);
                        composer.updateRememberedValue(autoSkipToggle);
                    }
                    SettingsWidgets.toggleRow("Pular abertura automaticamente",
                            "Avan\u00e7a at\u00e9 o fim da abertura sem precisar apertar OK.", autoSkip, null,
                            null, (ValueSupplier) autoSkipToggle, composer, 54, 24);
                    ChannelCallbacks skipCreditsState = this.skipCreditsState;
                    boolean skipCredits = (Boolean) skipCreditsState.getValue();
                    boolean skipCreditsChanged = composer.h(preferences);
                    Object skipCreditsToggle = composer.rememberedValue();
                    if (skipCreditsChanged || skipCreditsToggle == empty) {
                        skipCreditsToggle = new PreferenceToggle(preferences, skipCreditsState, 2);
                        composer.updateRememberedValue(skipCreditsToggle);
                    }
                    SettingsWidgets.toggleRow("Pular cr\u00e9ditos e ir para o pr\u00f3ximo",
                            "Avan\u00e7a em 10 segundos. Em filmes, volta ao cat\u00e1logo. Voltar cancela.",
                            skipCredits, null, null, (ValueSupplier) skipCreditsToggle, composer, 54, 24);
                    Texts.text("Para marcar uma abertura, use a seta para baixo no v\u00eddeo e selecione a bandeira.", null,
                            secondaryColor, TextSizes.caption, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131058);
                    composer.p(false);
                    break;
                }
                case 2: {
                    composer.V(-1434768488);
                    ChannelCallbacks soundsEnabledState = this.soundsEnabledState;
                    boolean soundsEnabled = (Boolean) soundsEnabledState.getValue();
                    UiModifier soundsModifier = androidx.compose.ui.focus.a.b(modifier, focusRequester);
                    // No input is tracked, so this toggle is built once and keeps the first
                    // soundsEnabledState.
                    Object soundsToggle = composer.rememberedValue();
                    if (soundsToggle == empty) {
                        soundsToggle = new StateToggle(26, soundsEnabledState);
                        composer.updateRememberedValue(soundsToggle);
                    }
                    SettingsWidgets.toggleRow("Sons ao navegar",
                            "Um toque ao mudar de item e outro ao apertar OK. Mudo durante v\u00eddeos.",
                            soundsEnabled, soundsModifier, null, (ValueSupplier) soundsToggle, composer, 196662, 16);
                    composer.p(false);
                    break;
                }
                case 3: {
                    composer.V(-1434758099);
                    SettingsWidgets.actionRow("Trocar conta", "Entrar com outro servidor, usu\u00e1rio ou lista.",
                            androidx.compose.ui.focus.a.b(modifier, focusRequester), onSwitchAccount, composer, 54);
                    composer.p(false);
                    break;
                }
                case 4: {
                    composer.V(-1527574775);
                    long headlineSize = TextSizes.headline;
                    FontWeights semiBold = FontWeights.semiBold;
                    Texts.text("Synapse TV", null, primaryColor, headlineSize, semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            196998, 0, 131026);
                    Texts.text("Vers\u00e3o 2.48.2", null, secondaryColor, bodySize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 384, 0, 131058);
                    UiModifier updateModifier = androidx.compose.ui.focus.a.b(modifier, focusRequester);
                    boolean navigatorChanged = composer.h(navigator);
                    Context context = this.context;
                    // Rebuilt when either the navigator or the context changes.
                    boolean updateChanged = navigatorChanged | composer.h(context);
                    Object checkForUpdate = composer.rememberedValue();
                    if (updateChanged || checkForUpdate == empty) {
                        checkForUpdate = new ContextAction(navigator, 15, context);
                        composer.updateRememberedValue(checkForUpdate);
                    }
                    SettingsWidgets.actionRow("Procurar atualiza\u00e7\u00e3o",
                            "Confere se h\u00e1 uma vers\u00e3o nova do Synapse e instala.", updateModifier, (ValueSupplier) checkForUpdate,
                            composer, 54);
                    SettingsWidgets.divider(0, composer);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d.d(modifier, 4.0F));
                    Images.image(Painters.fromResource(R.drawable.tmdb_credit, composer), "TMDB",
                            androidx.compose.foundation.layout.d.k(modifier, 150.0F), null, null, 0.0F, composer, 432, 120);
                    long captionSize = TextSizes.caption;
                    Texts.text("This product uses the TMDB API but is not endorsed or certified by TMDB.", null, secondaryColor,
                            captionSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131058);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d.d(modifier, 8.0F));
                    Texts.text("Marca\u00e7\u00f5es de abertura e cr\u00e9ditos", null, primaryColor, TextSizes.label, semiBold, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131026);
                    Texts.text("Dados complementares por SkipDB (skipdb.tv) \u00b7 ODbL 1.0", null, secondaryColor, captionSize, null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131058);
                    composer.p(false);
                    break;
                }
                // Reached only for an ordinal without a case. After Failures.noBranch the method
                // returns null instead of UnitValue.INSTANCE.
                default:
                    composer.V(-1434851271);
                    composer.p(false);
                    Failures.noBranch();
                    return null;
            }
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.d(modifier, 8.0F));
            composer.p(true);
            composer.p(false);
            composer.p(true);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.d(modifier, 24.0F));
            SettingsWidgets.divider(0, composer);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.d(modifier, 20.0F));
            RowPolicy footerPolicy = RowLayout.measurePolicy(new SpacedArrangement(36.0F), centerVertically, composer, 54);
            int footerKey = composer.compoundKeyHash;
            LocalValuesMap footerLocals = composer.getCurrentCompositionLocalMap();
            UiModifier footerNodeModifier = ModifierSupport.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measureSetter, footerPolicy);
            NodeUpdater.set(composer, localsSetter, footerLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), footerKey)) {
                CommonUtils.updateKeyHash(footerKey, composer, footerKey, keyHashSetter);
            }
            NodeUpdater.set(composer, modifierSetter, footerNodeModifier);
            SettingsWidgets.keyHint("Setas", "Navegar", composer, 54);
            SettingsWidgets.keyHint("OK", "Alterar op\u00e7\u00e3o", composer, 54);
            // The Back hint reads firstFocusState: "Categorias" while it is true, "Sair"
            // otherwise.
            SettingsWidgets.keyHint("Voltar", ((Boolean) contentFocused.getValue()).booleanValue() ? "Categorias" : "Sair", composer, 6);
            composer.p(true);
            composer.p(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
