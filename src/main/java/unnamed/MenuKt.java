/*
 * Builds a collapsible side navigation rail in Jetpack Compose and paints its vector icons.
 * NavigationMenu lays out a header, two labelled sections of MenuItem rows and weighted fillers in
 * one column. A remembered expanded flag drives both an animated width (72 or 236) and a label
 * alpha (0 or 1), and that alpha State is passed down to every SectionLabel and MenuItem. Each
 * MenuItem keeps its own focused flag, picks an animated background and an icon name from its
 * entry, and reports clicks through a callback built from onItemSelected. drawMenuIcon and
 * drawDiamond paint icon outlines as fractions of the draw area, keyed by entry ordinal.
 */
package unnamed;

import java.util.List;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.focus.FocusPropertiesKt;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.layout.LayoutModifierKt;
import androidx.compose.foundation.FoundationAdapters;

public abstract class MenuKt {
    public static final int DEFAULT_INDEX;
    public static final long MENU_COLOR;
    public static final long SECTION_LABEL_COLOR;

    static {
        DEFAULT_INDEX = 0;
        MENU_COLOR = ColorKt.Color(4278650893L);
        SECTION_LABEL_COLOR = Palette.labelColor;
    }

    /**
     * Emits the rail for the current mediaType and must run inside a composition. itemFocus
     * supplies a FocusRequester for each entry so outside code can focus a row. focusRequester
     * goes into every row's focus-properties block, and onItemSelected is wrapped once per entry.
     * The restart block at the end re-invokes this method with the same arguments.
     */
    public static final void NavigationMenu(MediaType mediaType, Function1<? super MenuEntry, ? extends FocusRequester> itemFocus, FocusRequester focusRequester, Modifier modifier, Function1<? super MediaType, Unit> onItemSelected, Composer composer, int changed) {
        Alignment.Horizontal horizontal = Alignment.Companion.getStart();
        composer.startRestartGroup(1357939644);
        // Packs a 3-bit slot per parameter into dirty: a slot value of 4 (32, 2048, 16384 for
        // later slots) marks the argument as changed, and 2 (16, 1024, 8192) marks it as the same.
        // focusRequester is not compared here, so its slot (value 128) comes only from the
        // caller's bits.
        int dirty = changed | (composer.changed(mediaType.ordinal()) ? 4 : 2) | (composer.changedInstance(itemFocus) ? 32 : 16)
                | (composer.changed(modifier) ? 2048 : 1024) | (composer.changedInstance(onItemSelected) ? 16384 : 8192);
        // Skips the body only when bit 0 is clear and every slot reads "same": 2 + 16 + 128 + 1024
        // + 8192 = 9362. Any changed argument, including a changed focusRequester reported by the
        // caller, forces the full body to run.
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Remembered once per call site and starting false, so the first frame shows the
            // narrow 72 rail with labels hidden.
            Object expandedSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (expandedSlot == empty) {
                expandedSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(expandedSlot);
            }
            MutableState expanded = (MutableState) expandedSlot;
            // Width flips between 236 and 72 with linear easing. The label fade below uses its own
            // tween (170 against 180), so the two animations need not finish together.
            State menuWidth = Animations.animateDp(((Boolean) expanded.getValue()).booleanValue() ? 236.0F : 72.0F,
                    AnimationSpecs.tween(180, 2, EasingKt.getLinearEasing()), "largura do menu", composer, 384);
            float labelTarget;
            if ((Boolean) expanded.getValue()) {
                labelTarget = 1.0F;
            } else {
                labelTarget = 0.0F;
            }
            // Labels fade fully in (1) when expanded and fully out (0) when collapsed. This one
            // State is shared by the header, both section labels and every row.
            State labelAlpha = Animations.animateFloat(labelTarget, AnimationSpecs.tween(170, 6, null), "nomes do menu", composer, 3120, 20);
            // fillMaxHeight is appended to the caller's modifier, so whatever the caller passed
            // comes first in the chain.
            Modifier fullHeight = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(modifier, 1.0F);
            // The reader is rebuilt only when the menuWidth State object itself changes. The
            // animated value is reached through this Function0 inside the layout block, and this
            // method never calls menuWidth.getValue().
            boolean widthChanged = composer.changed(menuWidth);
            Object widthSlot = composer.rememberedValue();
            if (widthChanged || widthSlot == empty) {
                widthSlot = new AnimatedValueReader(menuWidth, 0);
                composer.updateRememberedValue(widthSlot);
            }
            Function0 widthReader = (Function0) widthSlot;
            Modifier sized = LayoutModifierKt.layout(fullHeight, new WidthLayoutLambda(widthReader, 0));
            boolean alphaChanged = composer.changed(labelAlpha);
            Object drawSlot = composer.rememberedValue();
            if (alphaChanged || drawSlot == empty) {
                // drawBehind is given the labelAlpha State object rather than a number; this
                // method never reads labelAlpha's value itself.
                drawSlot = new AnimatedModifierLambda(labelAlpha, 3);
                composer.updateRememberedValue(drawSlot);
            }
            Modifier drawn = DrawModifierKt.drawBehind(sized, (Function1) drawSlot);
            // Built only once. It holds the expanded MutableState, which stays the same object for
            // the life of this call site, so there is nothing to rebuild it for.
            Object focusSlot = composer.rememberedValue();
            if (focusSlot == empty) {
                focusSlot = new FocusFlagLambda(2, expanded);
                composer.updateRememberedValue(focusSlot);
            }
            // Chain order is: fill height, animated width, background, focus observer, focus
            // group, then padding. Because onFocusChanged sits outside focusGroup, it sees focus
            // anywhere among the rows the group contains.
            Modifier columnModifier = Insets.padding(androidx.compose.foundation.a.focusGroup(FocusChangedModifierKt.onFocusChanged(drawn,
                    (Function1) focusSlot)), 0.0F, 28.0F, 1);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontal, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Each node follows the same sequence: start a reusable node, create it on insert or
            // reuse it otherwise, then set measure policy, composition locals, key hash and
            // modifier. Every node opened this way is closed by a matching endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updaters.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updaters.set(composer, setLocalMap, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insert or when the stored value differs, which
            // avoids a node update on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                Updaters.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updaters.set(composer, setModifier, materialized);
            Modifier root = Modifier.Companion;
            // Start padding is half the space the divider leaves inside the 72 collapsed rail. A
            // dividerWidth of 40 gives (72 − 40) / 2 = 16.
            Modifier logoModifier = Insets.padding(ClipKt.clipToBounds(root), (72.0F - MainScreenKt.dividerWidth) / 2.0F, 0.0F, 0.0F, 0.0F, 14);
            Modifier logoLayout = LayoutModifierKt.layout(root, new PlacementLambda(0));
            boolean logoAlphaChanged = composer.changed(labelAlpha);
            Object logoSlot = composer.rememberedValue();
            // The header's graphics layer is driven by the same labelAlpha, and its block is
            // rebuilt only when that State object changes.
            if (logoAlphaChanged || logoSlot == empty) {
                logoSlot = new AnimatedModifierLambda(labelAlpha, 4);
                composer.updateRememberedValue(logoSlot);
            }
            MainScreenKt.Header(logoModifier, GraphicsLayerModifierKt.graphicsLayer(logoLayout, (Function1) logoSlot), composer, 6, 0);
            // This element takes weight 1 and the one after the catalog takes weight 1.2, so the
            // two share the column's spare height in that ratio. The sections therefore sit
            // slightly above centre: 220 spare units split into 100 above and 120 below.
            UpdateUi.ColumnContent(composer, ColumnWeights.weight(root, 1.0F));
            SectionLabel("NAVEGAÇÃO", labelAlpha, composer, 6);
            MeasurePolicy navigationPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(6.0F), horizontal, composer, 6);
            int navigationKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap navigationLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier navigationModifier = ComposedModifierKt.materializeModifier(composer, root);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, navigationPolicy);
            Updaters.set(composer, setLocalMap, navigationLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), navigationKeyHash)) {
                Updaters.setCompositeKeyHash(navigationKeyHash, composer, navigationKeyHash, setKeyHash);
            }
            Updaters.set(composer, setModifier, navigationModifier);
            // The loop runs inside its own replace group, so the number of rows it emits can
            // change between compositions without shifting the slots that follow.
            composer.startReplaceGroup(1329053783);
            List<MenuEntry> entries = MenuEntry.entries;
            // the first two entries form the navigation section
            for (MenuEntry entry : (List<MenuEntry>) CollectionsKt.take(entries, 2)) {
                // Selection is a plain equality check on mediaType, so every entry whose mediaType
                // equals the argument is highlighted.
                boolean selected = entry.mediaType == mediaType;
                // itemFocus is called for every row on every composition, and the requester it
                // returns is attached to that row.
                Modifier focusable = FocusRequesterModifierKt.focusRequester(root, itemFocus.invoke(entry));
                Object propertiesSlot = composer.rememberedValue();
                // Created only when the slot is empty and never rebuilt, so this row keeps the
                // focusRequester captured on first composition.
                if (propertiesSlot == empty) {
                    propertiesSlot = new FocusPropertiesLambda(focusRequester, 0);
                    composer.updateRememberedValue(propertiesSlot);
                }
                Modifier itemModifier = FocusPropertiesKt.focusProperties(focusable, (Function1) propertiesSlot);
                // The callback is rebuilt when the caller flags onItemSelected as changed (its
                // slot equals 16384) or when this row's entry differs. The non-short-circuit |
                // makes composer.changed run every time, which keeps the slot reads aligned.
                boolean selectChanged = (dirty & 0xe000) == 16384 | composer.changed(entry.ordinal());
                Object selectSlot = composer.rememberedValue();
                if (selectChanged || selectSlot == empty) {
                    selectSlot = new SelectEntryLambda(onItemSelected, entry, 0);
                    composer.updateRememberedValue(selectSlot);
                }
                MenuItem(entry, selected, labelAlpha, itemModifier, (Function0) selectSlot, composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // Fixed gap of 12 between the navigation and catalog sections.
            UpdateUi.ColumnContent(composer, Sizes.height(root, 12.0F));
            SectionLabel("CATÁLOGO", labelAlpha, composer, 6);
            MeasurePolicy catalogPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(6.0F), horizontal, composer, 6);
            int catalogKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap catalogLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier catalogModifier = ComposedModifierKt.materializeModifier(composer, root);
            Function0 catalogConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(catalogConstructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), catalogPolicy);
            Updaters.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), catalogLocalMap);
            Function2 catalogSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), catalogKeyHash)) {
                Updaters.setCompositeKeyHash(catalogKeyHash, composer, catalogKeyHash, catalogSetKeyHash);
            }
            Updaters.set(composer, ComposeUiNode.Companion.getSetModifier(), catalogModifier);
            composer.startReplaceGroup(846949518);
            // drop(2) takes every entry after the first two, so between them the two sections show
            // each entry exactly once.
            for (MenuEntry entry : (List<MenuEntry>) CollectionsKt.drop(entries, 2)) {
                boolean selected = entry.mediaType == mediaType;
                Modifier focusable = FocusRequesterModifierKt.focusRequester(root, itemFocus.invoke(entry));
                Object propertiesSlot = composer.rememberedValue();
                if (propertiesSlot == empty) {
                    propertiesSlot = new FocusPropertiesLambda(focusRequester, 1);
                    composer.updateRememberedValue(propertiesSlot);
                }
                Modifier itemModifier = FocusPropertiesKt.focusProperties(focusable, (Function1) propertiesSlot);
                boolean selectChanged = (dirty & 0xe000) == 16384 | composer.changed(entry.ordinal());
                Object selectSlot = composer.rememberedValue();
                if (selectChanged || selectSlot == empty) {
                    selectSlot = new SelectEntryLambda(onItemSelected, entry, 1);
                    composer.updateRememberedValue(selectSlot);
                }
                MenuItem(entry, selected, labelAlpha, itemModifier, (Function0) selectSlot, composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
            UpdateUi.ColumnContent(composer, ColumnWeights.weight(root, 1.2F));
            // Closes the outer column opened before the header.
            composer.endNode();
        }
        // endRestartGroup returns null when there is no recompose scope to keep. Otherwise the
        // scope stores a lambda that calls NavigationMenu again with the same arguments and the
        // original changed flags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new NavigationMenuRestart(mediaType, itemFocus, focusRequester, modifier, onItemSelected, changed));
        }
    }

    /**
     * Emits one row 48 high: a full-width box holding a clipped, clickable row with an icon and a
     * label. entry chooses the icon name, the label and the semantics, and onClick runs when the
     * row is clicked.
     */
    public static final void MenuItem(MenuEntry entry, boolean selected, State labelAlpha, Modifier modifier, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(1568015224);
        // Every parameter is compared here, so skipping (mask 0x2493 against 9362) requires all
        // five slots to read "same".
        int dirty = changed | (composer.changed(entry.ordinal()) ? 4 : 2) | (composer.changed(selected) ? 32 : 16) | (composer.changed(labelAlpha) ? 256 : 128)
                | (composer.changed(modifier) ? 2048 : 1024) | (composer.changedInstance(onClick) ? 16384 : 8192);
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object focusedSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (focusedSlot == empty) {
                focusedSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(focusedSlot);
            }
            MutableState focused = (MutableState) focusedSlot;
            Shape shape = MenuTheme.itemShape;
            // Focus beats selection, which beats idle, so a row that is both focused and selected
            // shows Palette.focused. The colour change is animated over a 120 tween.
            State background = ColorAnimations.animateColor(((Boolean) focused.getValue()).booleanValue() ? Palette.focused : selected ? MenuTheme.selectedColor : MenuTheme.idleColor,
                    AnimationSpecs.tween(120, 6, null), "foco do menu", composer);
            String icon;
            // Icon names follow entry ordinals 0 to 5. An entry with ordinal 6 or more reaches the
            // default and throws NoWhenBranchMatchedException, so any new entry needs a case here
            // and in drawMenuIcon.
            switch (entry.ordinal()) {
                case 0:
                    icon = "inicio";
                    break;
                case 1:
                    icon = "pesquisar";
                    break;
                case 2:
                    icon = "filmes";
                    break;
                case 3:
                    icon = "series";
                    break;
                case 4:
                    icon = "infantil";
                    break;
                case 5:
                    icon = "anime";
                    break;
                default:
                    if (true) throw new NoWhenBranchMatchedException();
                    return;
            }
            Modifier root = Modifier.Companion;
            // The outer box fixes the row at 48 high across the full width. The caller's modifier
            // goes on the inner row, not on this box.
            Modifier boxModifier = Sizes.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(root, 1.0F), 48.0F);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updaters.set(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updaters.set(composer, setLocalMap, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                Updaters.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updaters.set(composer, setModifier, materialized);
            // Order matters here. Padding and size come first, then a clip to itemShape so that
            // the background drawn next follows the shape. onFocusChanged is placed before
            // clickable so it reports the focus of the target that clickable adds.
            Modifier clipped = ClipKt.clip(Sizes.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Insets.padding(modifier,
                    10.0F, 0.0F, 2), 1.0F), 48.0F), MenuTheme.itemShape);
            boolean backgroundChanged = composer.changed(background);
            Object drawSlot = composer.rememberedValue();
            if (backgroundChanged || drawSlot == empty) {
                drawSlot = new AnimatedModifierLambda(background, 1);
                composer.updateRememberedValue(drawSlot);
            }
            Modifier drawn = DrawModifierKt.drawBehind(clipped, (Function1) drawSlot);
            // Built once around this row's own focused state object.
            Object focusSlot = composer.rememberedValue();
            if (focusSlot == empty) {
                focusSlot = new FocusFlagLambda(1, focused);
                composer.updateRememberedValue(focusSlot);
            }
            Modifier focusAware = FocusChangedModifierKt.onFocusChanged(drawn, (Function1) focusSlot);
            // Semantics are rebuilt only when the entry slot (dirty & 0xe equals 4) or the
            // selected slot (dirty & 0x70 equals 32) is flagged as changed.
            int semanticsChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object semanticsSlot = composer.rememberedValue();
            if (semanticsChanged != 0 || semanticsSlot == empty) {
                semanticsSlot = new EntrySemanticsLambda(entry, selected);
                composer.updateRememberedValue(semanticsSlot);
            }
            // clickable receives onClick directly. The trailing start padding of 16 indents the
            // icon and label inside the clipped row.
            Modifier rowModifier = Insets.padding(ClipKt.clipToBounds(FoundationAdapters.clickable(SemanticsModifierKt.semantics(focusAware, false, (Function1) semanticsSlot), false, null, null,
                    onClick, 7)), 16.0F, 0.0F, 0.0F, 0.0F, 14);
            Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), vertical, composer, 48);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, rowPolicy);
            Updaters.set(composer, setLocalMap, rowLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                Updaters.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            Updaters.set(composer, setModifier, rowMaterialized);
            // focused is read during composition and handed to both the icon and the label, so a
            // focus change recomposes this row.
            MenuParts.MenuIcon(icon, (Boolean) focused.getValue(), null, composer, 0, 4);
            String label = entry.label;
            boolean isFocused = (Boolean) focused.getValue();
            Modifier labelLayout = LayoutModifierKt.layout(Insets.padding(root, MenuTheme.labelInset, 0.0F, 0.0F, 0.0F,
                    14), new PlacementLambda(0));
            // The label's graphics-layer block is rebuilt only when the labelAlpha slot (0x380)
            // reads 256, meaning changed.
            int alphaChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object labelSlot = composer.rememberedValue();
            if (alphaChanged != 0 || labelSlot == empty) {
                labelSlot = new AnimatedModifierLambda(labelAlpha, 2);
                composer.updateRememberedValue(labelSlot);
            }
            // dirty << 3 & 0x380 moves this method's selected flags from slot 1 into slot 2, which
            // is where selected sits as MenuLabel's third argument. All other slots are passed as
            // 0.
            MenuParts.MenuLabel(label, isFocused, selected, GraphicsLayerModifierKt.graphicsLayer(labelLayout, (Function1) labelSlot), composer, dirty << 3 & 0x380);
            // Closes the row; the next endNode closes the outer box.
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MenuItemRestart(entry, selected, labelAlpha, modifier, onClick, changed));
        }
    }

    /**
     * Draws a section heading in a clipped, full-width box 24 high, inset 23 from the start, that
     * fades with labelAlpha.
     */
    public static final void SectionLabel(String text, State labelAlpha, Composer composer, int changed) {
        composer.startRestartGroup(-1775344140);
        int dirty = changed | (composer.changed(labelAlpha) ? 32 : 16);
        // text is not compared here, so its slot comes only from the caller. Callers in this file
        // pass 6, and 6 & 0x13 = 2 already meets the text part of the check, which leaves
        // labelAlpha's slot (16) to decide whether 18 is reached.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier root = Modifier.Companion;
            Modifier boxModifier = Insets.padding(ClipKt.clipToBounds(Sizes.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(root,
                    1.0F), 24.0F)), 23.0F, 0.0F, 0.0F, 0.0F, 14);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
            Updaters.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                Updaters.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updaters.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            long fontSize = FontSizes.label;
            FontWeight fontWeight = FontWeight.Companion.getSemiBold();
            long letterSpacing = TextUnitKt.getSp(1.5);
            Modifier textLayout = LayoutModifierKt.layout(root, new PlacementLambda(0));
            int alphaChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object alphaSlot = composer.rememberedValue();
            if (alphaChanged != 0 || alphaSlot == Composer.Companion.getEmpty()) {
                alphaSlot = new AnimatedModifierLambda(labelAlpha, 0);
                composer.updateRememberedValue(alphaSlot);
            }
            // Uses SECTION_LABEL_COLOR, FontSizes.label, semibold weight and 1.5 sp letter
            // spacing. The graphics-layer block holds labelAlpha, so headings fade together with
            // the row labels.
            TextComposables.text(text, GraphicsLayerModifierKt.graphicsLayer(textLayout, (Function1) alphaSlot), MenuKt.SECTION_LABEL_COLOR, fontSize, fontWeight, null, letterSpacing, null, 0L, 0, false, 1, 0,
                    null, composer, 12782982, 3456, 118608);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Re-invokes SectionLabel with the same text, alpha State and original flags when the
            // scope is recomposed.
            scope.updateScope(new SectionLabelRestart(changed, 0, labelAlpha, text));
        }
    }

    /**
     * Paints the icon for entry across the whole DrawScope size in color. Positions are fractions
     * of width and height, so they scale per axis. Stroke width is 8.5% of width, so a 24-wide
     * area gives 2.04.
     */
    public static final void drawMenuIcon(DrawScope drawScope, MenuEntry entry, long color) {
        float width = GeometrySizes.width(DrawingScope.size(drawScope));
        float height = GeometrySizes.height(DrawingScope.size(drawScope));
        float strokeWidth = width * 0.085F;
        Stroke stroke = DrawingScope.stroke(strokeWidth, 0.0F, 1, 1, 18);
        // Covers the same ordinals 0 to 5 as MenuItem's icon names; any other ordinal throws.
        switch (entry.ordinal()) {
            case 0: {
                Path path = AndroidPath_androidKt.Path();
                // Case 0 draws a roof chevron from (0.12, 0.48) up to (0.5, 0.14) and down to
                // (0.88, 0.48). It then draws an open-topped wall outline and a filled door whose
                // bottom, 0.6 + 0.26 = 0.86, meets the floor line.
                float roofY = 0.48F * height;
                path.moveTo(0.12F * width, roofY);
                path.lineTo(width * 0.5F, 0.14F * height);
                path.lineTo(0.88F * width, roofY);
                float wallLeft = 0.22F * width;
                float wallTop = 0.4F * height;
                // moveTo starts a separate subpath, so the walls are not joined to the end of the
                // roof.
                path.moveTo(wallLeft, wallTop);
                float floorY = 0.86F * height;
                path.lineTo(wallLeft, floorY);
                float wallRight = 0.78F * width;
                path.lineTo(wallRight, floorY);
                path.lineTo(wallRight, wallTop);
                DrawingScope.drawPath(drawScope, path, color, stroke, 52);
                DrawingScope.drawRect(drawScope, color, OffsetKt.Offset(0.42F * width, 0.6F * height), SizeKt.Size(width * 0.16F, height * 0.26F), 120);
                return;
            }
            case 1:
                // Case 1 draws a ring of radius 0.27 of width centred at (0.42, 0.42). On a square
                // area its edge along the diagonal is near 0.42 + 0.27 × 0.707 ≈ 0.61, so the
                // handle, running from 0.62 to 0.86 and drawn 1.3 times thicker, starts just
                // outside the ring.
                DrawingScope.drawCircle(drawScope, color, width * 0.27F, OffsetKt.Offset(width * 0.42F, 0.42F * height), stroke, 104);
                DrawingScope.drawLine(drawScope, color, OffsetKt.Offset(width * 0.62F, 0.62F * height), OffsetKt.Offset(width * 0.86F, height * 0.86F), strokeWidth * 1.3F, 1, 480);
                return;
            case 2: {
                // Case 2 draws a frame spanning 0.14 to 0.86 of width and 0.12 to 0.88 of height.
                long frameOffset = OffsetKt.Offset(0.14F * width, 0.12F * height);
                long frameSize = SizeKt.Size(0.72F * width, 0.76F * height);
                float corner = 0.08F * width;
                DrawingScope.drawRoundRect(drawScope, color, frameOffset, frameSize, CornerRadiusKt.CornerRadius(corner, corner), stroke, 224);
                // film strip perforations on both sides
                for (int i = 0; i < 3; i++) {
                    // Holes start at 0.24, 0.44 and 0.64 of height and are 0.1 tall, so the last
                    // one ends at 0.74, inside the frame. The right hole runs from 0.71 to 0.80,
                    // leaving the same 0.06 gap to the frame edge as the left hole at 0.2 leaves
                    // from 0.14.
                    float holeY = (i * 0.2F + 0.24F) * height;
                    long leftHole = OffsetKt.Offset(width * 0.2F, holeY);
                    float holeWidth = 0.09F * width;
                    float holeHeight = 0.1F * height;
                    DrawingScope.drawRect(drawScope, color, leftHole, SizeKt.Size(holeWidth, holeHeight), 120);
                    DrawingScope.drawRect(drawScope, color, OffsetKt.Offset(0.71F * width, holeY), SizeKt.Size(holeWidth, holeHeight), 120);
                }
                return;
            }
            case 3: {
                float corner = 0.08F * width;
                // Case 3 reuses corner (0.08 of width) as the x offset, so the screen spans 0.08
                // to 0.92 of width and 0.18 to 0.74 of height. The stand runs from the screen
                // bottom at 0.74 down to the base at 0.88.
                DrawingScope.drawRoundRect(drawScope, color, OffsetKt.Offset(corner, 0.18F * height), SizeKt.Size(0.84F * width, 0.56F * height), CornerRadiusKt.CornerRadius(corner, corner), stroke, 224);
                float baseY = height * 0.88F;
                DrawingScope.drawLine(drawScope, color, OffsetKt.Offset(0.34F * width, baseY), OffsetKt.Offset(0.66F * width, baseY), strokeWidth, 1, 480);
                float centerX = width * 0.5F;
                DrawingScope.drawLine(drawScope, color, OffsetKt.Offset(centerX, height * 0.74F), OffsetKt.Offset(centerX, baseY), strokeWidth, 1, 480);
                return;
            }
            case 4: {
                // Case 4 draws an oval spanning 0.24 to 0.76 of width and 0.06 to 0.66 of height.
                // The filled knot's apex at 0.64 overlaps the oval's bottom at 0.66, so the two
                // join, and the tail curves from the knot base (0.5, 0.7) to (0.48, 0.96) at 0.8
                // of the stroke width.
                DrawingScope.drawOval(drawScope, color, OffsetKt.Offset(0.24F * width, 0.06F * height), SizeKt.Size(0.52F * width, height * 0.6F), stroke);
                Path path = AndroidPath_androidKt.Path();
                float neckY = height * 0.7F;
                path.moveTo(0.44F * width, neckY);
                path.lineTo(0.56F * width, neckY);
                float centerX = width * 0.5F;
                path.lineTo(centerX, 0.64F * height);
                path.close();
                DrawingScope.drawPath(drawScope, path, color, null, 60);
                Path tail = AndroidPath_androidKt.Path();
                tail.moveTo(centerX, neckY);
                tail.cubicTo(width * 0.4F, height * 0.8F, width * 0.6F, height * 0.86F, width * 0.48F, height * 0.96F);
                DrawingScope.drawPath(drawScope, tail, color, DrawingScope.stroke(strokeWidth * 0.8F, 0.0F, 1, 0, 26), 52);
                return;
            }
            case 5:
                // Case 5 draws a large star at (0.42, 0.56) and a small one at (0.8, 0.2). Both
                // radii are fractions of width only.
                drawDiamond(width * 0.42F, height * 0.56F, width * 0.38F, color, drawScope);
                drawDiamond(width * 0.8F, height * 0.2F, width * 0.15F, color, drawScope);
                return;
            default:
                if (true) throw new NoWhenBranchMatchedException();
                return;
        }
    }

    /**
     * Fills a four-point star centred on (centerX, centerY) with its tips radius away on each
     * axis. Each edge is a quadratic curve whose control point sits pinch = 0.084 × radius from
     * the centre on both axes, which pulls the sides inward. A radius of 10 gives pinch 0.84, so
     * the control points sit at (centerX ± 0.84, centerY ± 0.84).
     */
    public static final void drawDiamond(float centerX, float centerY, float radius, long color, DrawScope drawScope) {
        Path path = AndroidPath_androidKt.Path();
        float top = centerY - radius;
        path.moveTo(centerX, top);
        float pinch = 0.28F * radius * 0.3F;
        float controlRight = centerX + pinch;
        float controlUpper = centerY - pinch;
        path.quadraticTo(controlRight, controlUpper, centerX + radius, centerY);
        float controlLower = centerY + pinch;
        path.quadraticTo(controlRight, controlLower, centerX, centerY + radius);
        float controlLeft = centerX - pinch;
        path.quadraticTo(controlLeft, controlLower, centerX - radius, centerY);
        path.quadraticTo(controlLeft, controlUpper, centerX, top);
        path.close();
        DrawingScope.drawPath(drawScope, path, color, null, 60);
    }
}
