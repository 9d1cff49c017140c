package unnamed;

import java.util.List;

/**
 * Composables for the collapsible side menu, plus the canvas routines that draw each entry's icon.
 */
public abstract class MenuKt {
    public static final int DEFAULT_INDEX;
    public static final long MENU_COLOR;
    public static final long MENU_BACKGROUND;

    static {
        DEFAULT_INDEX = 0;
        MENU_COLOR = MenuParts.color(4278650893L);
        int tone = Palette.tone;
        MENU_BACKGROUND = Palette.labelColor;
    }

    /**
     * Draws the side menu as a column: the logo, then a "NAVEGAÇÃO" section with the first two
     * entries, then a "CATÁLOGO" section with the rest. Its width animates between 72 when
     * collapsed and 236 when expanded.
     */
    public static final void NavigationMenu(MediaType mediaType, ActionFunction itemFocus, FocusHandle focusRequester, UiModifier modifier, ActionFunction onItemSelected, UiComposer composer, int changed) {
        HorizontalAlignment horizontal = Alignments.columnAlignment;
        composer.startRestartGroup(1357939644);
        // Each parameter gets a three-bit slot in the dirty mask: the low bit of a pair means
        // unchanged, the high bit means changed. focusRequester is never checked here, so its slot
        // (128/256) comes only from the caller's changed value.
        int dirty = changed | (composer.changedInt(mediaType.ordinal()) ? 4 : 2) | (composer.changedInstance(itemFocus) ? 32 : 16)
                | (composer.changed(modifier) ? 2048 : 1024) | (composer.changedInstance(onItemSelected) ? 16384 : 8192);
        // The mask 0x2493 covers bit 0 and each slot's bits. 9362 is 2|16|128|1024|8192, meaning
        // every parameter was reported unchanged and no forced recomposition was requested. Only
        // then may the body be skipped.
        if ((dirty & 0x2493) == 9362 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Remembered slots are read in a fixed order. Comparing with the EMPTY sentinel
            // creates each value on first composition only, and the call order must stay the same
            // between passes.
            Object expandedSlot = composer.rememberedValue();
            SlotMarker empty = Fonts.EMPTY;
            if (expandedSlot == empty) {
                expandedSlot = StateFactory.of(Boolean.FALSE, SharedPolicySingleton.INSTANCE);
                composer.updateRememberedValue(expandedSlot);
            }
            ChannelCallbacks expanded = (ChannelCallbacks) expandedSlot;
            // The width target flips between 236 and 72 with the expanded flag, animated over 180
            // ms.
            ValueHolder menuWidth = Animations.animateWidth(((Boolean) expanded.getValue()).booleanValue() ? 236.0F : 72.0F,
                    Offsets.tween(180, 2, Easings.standard), "largura do menu", composer, 384);
            float labelTarget;
            if ((Boolean) expanded.getValue()) {
                labelTarget = 1.0F;
            } else {
                labelTarget = 0.0F;
            }
            // The label alpha is 1 when expanded and 0 when collapsed. Section titles, item labels
            // and the logo all fade with this one value.
            ValueHolder labelAlpha = Animations.animateProgress(labelTarget, Offsets.tween(170, 6, null), "nomes do menu", composer, 3120, 20);
            UiModifier fullHeight = androidx.compose.foundation.layout.d.a(modifier, 1.0F);
            boolean widthChanged = composer.changed(menuWidth);
            Object widthSlot = composer.rememberedValue();
            // The width reader is rebuilt only when the animated width holder itself changes, so
            // unrelated recompositions reuse the same lambda.
            if (widthChanged || widthSlot == empty) {
                widthSlot = new AnimatedValueReader(menuWidth, 0);
                composer.updateRememberedValue(widthSlot);
            }
            ValueSupplier widthReader = (ValueSupplier) widthSlot;
            UiModifier sized = androidx.compose.ui.layout.a.a(fullHeight, new WidthLayoutLambda(widthReader, 0));
            boolean alphaChanged = composer.changed(labelAlpha);
            Object drawSlot = composer.rememberedValue();
            if (alphaChanged || drawSlot == empty) {
                drawSlot = new AnimatedModifierLambda(labelAlpha, 3);
                composer.updateRememberedValue(drawSlot);
            }
            UiModifier drawn = androidx.compose.ui.draw.a.a(sized, (ActionFunction) drawSlot);
            Object focusSlot = composer.rememberedValue();
            if (focusSlot == empty) {
                focusSlot = new FocusFlagLambda(2, expanded);
                composer.updateRememberedValue(focusSlot);
            }
            UiModifier columnModifier = androidx.compose.foundation.layout.a.e(androidx.compose.foundation.a.d(androidx.compose.ui.focus.a.c(drawn,
                    (ActionFunction) focusSlot)), 0.0F, 28.0F, 1);
            ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.vertical, horizontal, composer, 0);
            int keyHash = composer.compoundKeyHash;
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Delays.materializeModifier(composer, columnModifier);
            NodeConstructor constructor = NodeSetters.constructor;
            // The node is created on first insertion and reused afterwards. The setters below then
            // update its measure policy, locals and modifier in place.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updaters.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            Updaters.set(composer, setLocalMap, localMap);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // one. This avoids redundant node updates.
            if (composer.inserting || !EqualityUtil.areEqual(composer.rememberedValue(), keyHash)) {
                Hashing.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            Updaters.set(composer, setModifier, materialized);
            ModifierRoot root = ModifierRoot.INSTANCE;
            // The start padding centres the logo inside the 72-wide collapsed rail. For example, a
            // divider width of 40 gives (72 - 40) / 2 = 16.
            UiModifier logoModifier = androidx.compose.foundation.layout.a.g(ModifierUtils.wrap(root), (72.0F - MainScreenKt.dividerWidth) / 2.0F, 0.0F, 0.0F, 0.0F, 14);
            UiModifier logoLayout = androidx.compose.ui.layout.a.a(root, new PlacementLambda(0));
            boolean logoAlphaChanged = composer.changed(labelAlpha);
            Object logoSlot = composer.rememberedValue();
            if (logoAlphaChanged || logoSlot == empty) {
                logoSlot = new AnimatedModifierLambda(labelAlpha, 4);
                composer.updateRememberedValue(logoSlot);
            }
            MainScreenKt.LoadingIndicator(logoModifier, androidx.compose.ui.graphics.a.a(logoLayout, (ActionFunction) logoSlot), composer, 6, 0);
            // Weighted filler above the sections. Paired with the 1.2 weight at the bottom, the
            // leftover height is split 1 : 1.2, which sits the sections slightly above centre.
            UpdateUi.ColumnContent(composer, ColumnWeights.weight(root, 1.0F));
            SectionLabel("NAVEGAÇÃO", labelAlpha, composer, 6);
            ColumnPolicy navigationPolicy = Columns.measurePolicy(new SpacedArrangement(6.0F), horizontal, composer, 6);
            int navigationKeyHash = composer.compoundKeyHash;
            LocalMap navigationLocalMap = composer.currentLocalMap();
            UiModifier navigationModifier = Delays.materializeModifier(composer, root);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, navigationPolicy);
            Updaters.set(composer, setLocalMap, navigationLocalMap);
            if (composer.inserting || !EqualityUtil.areEqual(composer.rememberedValue(), navigationKeyHash)) {
                Hashing.applyKeyHash(navigationKeyHash, composer, navigationKeyHash, setKeyHash);
            }
            Updaters.set(composer, setModifier, navigationModifier);
            // A replace group wraps the loop so the items it emits are grouped together as one
            // unit.
            composer.startReplaceGroup(1329053783);
            EntryList entries = MenuEntry.entries;
            // the first two entries form the navigation section
            for (MenuEntry entry : (List<MenuEntry>) ListUtils.take(entries, 2)) {
                boolean selected = entry.mediaType == mediaType;
                UiModifier focusable = androidx.compose.ui.focus.a.b(root, (FocusHandle) itemFocus.apply(entry));
                Object propertiesSlot = composer.rememberedValue();
                if (propertiesSlot == empty) {
                    propertiesSlot = new FocusPropertiesLambda(focusRequester, 0);
                    composer.updateRememberedValue(propertiesSlot);
                }
                UiModifier itemModifier = androidx.compose.ui.focus.a.a(focusable, (ActionFunction) propertiesSlot);
                // The non-short-circuit | ensures changedInt is always called, keeping the
                // composer's slot reads aligned. The select lambda is rebuilt when onItemSelected
                // changed (slot bits equal to 16384) or when the entry differs.
                boolean selectChanged = (dirty & 0xe000) == 16384 | composer.changedInt(entry.ordinal());
                Object selectSlot = composer.rememberedValue();
                if (selectChanged || selectSlot == empty) {
                    selectSlot = new SelectEntryLambda(onItemSelected, entry, 0);
                    composer.updateRememberedValue(selectSlot);
                }
                MenuItem(entry, selected, labelAlpha, itemModifier, (ValueSupplier) selectSlot, composer, 0);
            }
            // The first end closes the replace group and the second closes the navigation column
            // node. The order must mirror the starts.
            composer.end(false);
            composer.end(true);
            UpdateUi.ColumnContent(composer, androidx.compose.foundation.layout.d.d(root, 12.0F));
            SectionLabel("CATÁLOGO", labelAlpha, composer, 6);
            ColumnPolicy catalogPolicy = Columns.measurePolicy(new SpacedArrangement(6.0F), horizontal, composer, 6);
            int catalogKeyHash = composer.compoundKeyHash;
            LocalMap catalogLocalMap = composer.currentLocalMap();
            UiModifier catalogModifier = Delays.materializeModifier(composer, root);
            NodeConstructor catalogConstructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(catalogConstructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, NodeSetters.setMeasurePolicy, catalogPolicy);
            Updaters.set(composer, NodeSetters.setLocalMap, catalogLocalMap);
            NodeSetter catalogSetKeyHash = NodeSetters.setKeyHash;
            if (composer.inserting || !EqualityUtil.areEqual(composer.rememberedValue(), catalogKeyHash)) {
                Hashing.applyKeyHash(catalogKeyHash, composer, catalogKeyHash, catalogSetKeyHash);
            }
            Updaters.set(composer, NodeSetters.setModifier, catalogModifier);
            composer.startReplaceGroup(846949518);
            // Everything after the first two entries forms the catalogue. With two or fewer
            // entries this loop emits nothing.
            for (MenuEntry entry : (List<MenuEntry>) ListUtils.drop(entries, 2)) {
                boolean selected = entry.mediaType == mediaType;
                UiModifier focusable = androidx.compose.ui.focus.a.b(root, (FocusHandle) itemFocus.apply(entry));
                Object propertiesSlot = composer.rememberedValue();
                if (propertiesSlot == empty) {
                    propertiesSlot = new FocusPropertiesLambda(focusRequester, 1);
                    composer.updateRememberedValue(propertiesSlot);
                }
                UiModifier itemModifier = androidx.compose.ui.focus.a.a(focusable, (ActionFunction) propertiesSlot);
                boolean selectChanged = (dirty & 0xe000) == 16384 | composer.changedInt(entry.ordinal());
                Object selectSlot = composer.rememberedValue();
                if (selectChanged || selectSlot == empty) {
                    selectSlot = new SelectEntryLambda(onItemSelected, entry, 1);
                    composer.updateRememberedValue(selectSlot);
                }
                MenuItem(entry, selected, labelAlpha, itemModifier, (ValueSupplier) selectSlot, composer, 0);
            }
            composer.end(false);
            composer.end(true);
            UpdateUi.ColumnContent(composer, ColumnWeights.weight(root, 1.2F));
            // Closes the outer menu column opened before the logo.
            composer.end(true);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On restart the menu is recomposed with the same arguments and the caller's original
            // changed flags.
            scope.block = new NavigationMenuRestart(mediaType, itemFocus, focusRequester, modifier, onItemSelected, changed);
        }
    }

    /**
     * One 48-high menu row. Its background animates to the focus colour while focused, otherwise
     * to the selected colour when selected, otherwise to idle.
     */
    public static final void MenuItem(MenuEntry entry, boolean selected, ValueHolder labelAlpha, UiModifier modifier, ValueSupplier onClick, UiComposer composer, int changed) {
        composer.startRestartGroup(1568015224);
        // Same dirty-slot layout as NavigationMenu. Here all five parameters other than the
        // composer are checked.
        int dirty = changed | (composer.changedInt(entry.ordinal()) ? 4 : 2) | (composer.changedBoolean(selected) ? 32 : 16) | (composer.changed(labelAlpha) ? 256 : 128)
                | (composer.changed(modifier) ? 2048 : 1024) | (composer.changedInstance(onClick) ? 16384 : 8192);
        if ((dirty & 0x2493) == 9362 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object focusedSlot = composer.rememberedValue();
            SlotMarker empty = Fonts.EMPTY;
            if (focusedSlot == empty) {
                focusedSlot = StateFactory.of(Boolean.FALSE, SharedPolicySingleton.INSTANCE);
                composer.updateRememberedValue(focusedSlot);
            }
            ChannelCallbacks focused = (ChannelCallbacks) focusedSlot;
            ShapeSpec shape = MenuTheme.itemShape;
            // Focus takes priority over selection when choosing the background colour.
            ValueHolder background = ColorAnimations.animateColor(((Boolean) focused.getValue()).booleanValue() ? MainScreenKt.errorTextColor : selected ? MenuTheme.selectedColor : BaseColors.idle,
                    Offsets.tween(120, 6, null), "foco do menu", composer);
            String icon;
            // Icon names follow entry ordinals 0 to 5. A new entry needs a case here and in
            // drawMenuIcon, or it fails as unreachable.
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
                    Unreachable.fail();
                    return;
            }
            ModifierRoot root = ModifierRoot.INSTANCE;
            UiModifier boxModifier = androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.d.c(root, 1.0F), 48.0F);
            BoxPolicy boxPolicy = Boxes.measurePolicy(Alignments.boxAlignment, false);
            int keyHash = composer.compoundKeyHash;
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Delays.materializeModifier(composer, boxModifier);
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updaters.set(composer, setMeasurePolicy, boxPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            Updaters.set(composer, setLocalMap, localMap);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            if (composer.inserting || !EqualityUtil.areEqual(composer.rememberedValue(), keyHash)) {
                Hashing.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            Updaters.set(composer, setModifier, materialized);
            UiModifier clipped = ModifierUtils.clip(androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.d.c(androidx.compose.foundation.layout.a.e(modifier,
                    10.0F, 0.0F, 2), 1.0F), 48.0F), MenuTheme.itemShape);
            boolean backgroundChanged = composer.changed(background);
            Object drawSlot = composer.rememberedValue();
            if (backgroundChanged || drawSlot == empty) {
                drawSlot = new AnimatedModifierLambda(background, 1);
                composer.updateRememberedValue(drawSlot);
            }
            UiModifier drawn = androidx.compose.ui.draw.a.a(clipped, (ActionFunction) drawSlot);
            Object focusSlot = composer.rememberedValue();
            if (focusSlot == empty) {
                focusSlot = new FocusFlagLambda(1, focused);
                composer.updateRememberedValue(focusSlot);
            }
            UiModifier focusAware = androidx.compose.ui.focus.a.c(drawn, (ActionFunction) focusSlot);
            // Semantics are rebuilt when either the entry (slot bits equal to 4) or selected
            // (equal to 32) changed, since both feed the description.
            int semanticsChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object semanticsSlot = composer.rememberedValue();
            if (semanticsChanged != 0 || semanticsSlot == empty) {
                semanticsSlot = new EntrySemanticsLambda(entry, selected);
                composer.updateRememberedValue(semanticsSlot);
            }
            // The row is clickable through onClick and indented 16 from its start.
            UiModifier rowModifier = androidx.compose.foundation.layout.a.g(ModifierUtils.wrap(Helpers.clickable(Semantics.semantics(focusAware, false, (ActionFunction) semanticsSlot), false, null, null,
                    onClick, 7)), 16.0F, 0.0F, 0.0F, 0.0F, 14);
            VerticalAlignment vertical = Alignments.rowAlignment;
            RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.horizontal, vertical, composer, 48);
            int rowKeyHash = composer.compoundKeyHash;
            LocalMap rowLocalMap = composer.currentLocalMap();
            UiModifier rowMaterialized = Delays.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, rowPolicy);
            Updaters.set(composer, setLocalMap, rowLocalMap);
            if (composer.inserting || !EqualityUtil.areEqual(composer.rememberedValue(), rowKeyHash)) {
                Hashing.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            Updaters.set(composer, setModifier, rowMaterialized);
            MenuParts.MenuIcon(icon, (Boolean) focused.getValue(), null, composer, 0, 4);
            String label = entry.label;
            boolean isFocused = (Boolean) focused.getValue();
            UiModifier labelLayout = androidx.compose.ui.layout.a.a(androidx.compose.foundation.layout.a.g(root, MenuTheme.labelInset, 0.0F, 0.0F, 0.0F,
                    14), new PlacementLambda(0));
            // Slot bits 0x380 equal to 256 mean labelAlpha changed, which forces a new alpha
            // lambda.
            int alphaChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object labelSlot = composer.rememberedValue();
            if (alphaChanged != 0 || labelSlot == empty) {
                labelSlot = new AnimatedModifierLambda(labelAlpha, 2);
                composer.updateRememberedValue(labelSlot);
            }
            // Shifting by 3 moves selected's slot (0x70) to 0x380, the third-parameter slot of
            // MenuLabel. This passes on whether selected changed; other flags are not forwarded.
            MenuParts.MenuLabel(label, isFocused, selected, androidx.compose.ui.graphics.a.a(labelLayout, (ActionFunction) labelSlot), composer, dirty << 3 & 0x380);
            // Closes the row, then the enclosing box, in reverse order of opening.
            composer.end(true);
            composer.end(true);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new MenuItemRestart(entry, selected, labelAlpha, modifier, onClick, changed);
        }
    }

    /**
     * A faded section title that uses the shared labelAlpha, so titles disappear with the item
     * labels when the menu collapses.
     */
    public static final void SectionLabel(String text, ValueHolder labelAlpha, UiComposer composer, int changed) {
        composer.startRestartGroup(-1775344140);
        // Only labelAlpha is compared here; the text's slot bits come solely from the caller.
        int dirty = changed | (composer.changed(labelAlpha) ? 32 : 16);
        // 18 is 2|16: both the text and labelAlpha were reported unchanged, and bit 0 (forced
        // recomposition) is clear.
        if ((dirty & 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierRoot root = ModifierRoot.INSTANCE;
            // A full-width box 24 high, indented 23 from the start.
            UiModifier boxModifier = androidx.compose.foundation.layout.a.g(ModifierUtils.wrap(androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.d.c(root,
                    1.0F), 24.0F)), 23.0F, 0.0F, 0.0F, 0.0F, 14);
            BoxPolicy boxPolicy = Boxes.measurePolicy(Alignments.boxAlignment, false);
            int keyHash = composer.compoundKeyHash;
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Delays.materializeModifier(composer, boxModifier);
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, NodeSetters.setMeasurePolicy, boxPolicy);
            Updaters.set(composer, NodeSetters.setLocalMap, localMap);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            if (composer.inserting || !EqualityUtil.areEqual(composer.rememberedValue(), keyHash)) {
                Hashing.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updaters.set(composer, NodeSetters.setModifier, materialized);
            long fontSize = TextSizes.label;
            TextWeight fontWeight = TextWeight.label;
            long letterSpacing = TextUnits.of(1.5);
            UiModifier textLayout = androidx.compose.ui.layout.a.a(root, new PlacementLambda(0));
            int alphaChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object alphaSlot = composer.rememberedValue();
            if (alphaChanged != 0 || alphaSlot == Fonts.EMPTY) {
                alphaSlot = new AnimatedModifierLambda(labelAlpha, 0);
                composer.updateRememberedValue(alphaSlot);
            }
            TextViews.text(text, androidx.compose.ui.graphics.a.a(textLayout, (ActionFunction) alphaSlot), MenuKt.MENU_BACKGROUND, fontSize, fontWeight, null, letterSpacing, null, 0L, 0, false, 1, 0,
                    null, composer, 12782982, 3456, 118608);
            composer.end(true);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SectionLabelRestart(changed, 0, labelAlpha, text);
        }
    }

    /**
     * Every coordinate is a fraction of the canvas size, so icons scale with their box. The stroke
     * is 8.5% of the width; a 24-wide canvas gives about 2.04.
     */
    public static final void drawMenuIcon(DrawingScope drawScope, MenuEntry entry, long color) {
        float width = FloatUtils.width(drawScope.size());
        float height = FloatUtils.height(drawScope.size());
        float strokeWidth = width * 0.085F;
        StrokeStyle stroke = new StrokeStyle(strokeWidth, 0.0F, 1, 1, 18);
        switch (entry.ordinal()) {
            // Roof apex at 14% height, eaves at 48%, walls from 22% to 78% width, and a filled
            // door 16% wide starting at 42%, which centres it.
            case 0: {
                DrawPath path = EqualityUtil.newPath();
                float roofY = 0.48F * height;
                path.moveTo(0.12F * width, roofY);
                path.lineTo(width * 0.5F, 0.14F * height);
                path.lineTo(0.88F * width, roofY);
                float wallLeft = 0.22F * width;
                float wallTop = 0.4F * height;
                path.moveTo(wallLeft, wallTop);
                float floorY = 0.86F * height;
                path.lineTo(wallLeft, floorY);
                float wallRight = 0.78F * width;
                path.lineTo(wallRight, floorY);
                path.lineTo(wallRight, wallTop);
                DrawingScope.drawPath(drawScope, path, color, stroke, 52);
                DrawingScope.drawRect(drawScope, color, Offsets.offset(0.42F * width, 0.6F * height), Sizes.of(width * 0.16F, height * 0.26F), 120);
                return;
            }
            case 1:
                // Lens of radius 27% of the width centred at (42%, 42%). The handle runs
                // diagonally from 62% to 86% and is 1.3 times thicker.
                DrawingScope.drawCircle(drawScope, color, width * 0.27F, Offsets.offset(width * 0.42F, 0.42F * height), stroke, 104);
                DrawingScope.drawLine(drawScope, color, Offsets.offset(width * 0.62F, 0.62F * height), Offsets.offset(width * 0.86F, height * 0.86F), strokeWidth * 1.3F, 1, 480);
                return;
            case 2: {
                long frameOffset = Offsets.offset(0.14F * width, 0.12F * height);
                long frameSize = Sizes.of(0.72F * width, 0.76F * height);
                float corner = 0.08F * width;
                DrawingScope.drawRoundRect(drawScope, color, frameOffset, frameSize, Delays.cornerRadius(corner, corner), stroke, 224);
                // film strip perforations on both sides
                for (int i = 0; i < 3; i++) {
                    // Holes sit at 24%, 44% and 64% of the height. The left column starts at 20%
                    // and the right at 71%, each 9% wide, so they mirror inside the 14%–86% frame.
                    float holeY = (i * 0.2F + 0.24F) * height;
                    long leftHole = Offsets.offset(width * 0.2F, holeY);
                    float holeWidth = 0.09F * width;
                    float holeHeight = 0.1F * height;
                    DrawingScope.drawRect(drawScope, color, leftHole, Sizes.of(holeWidth, holeHeight), 120);
                    DrawingScope.drawRect(drawScope, color, Offsets.offset(0.71F * width, holeY), Sizes.of(holeWidth, holeHeight), 120);
                }
                return;
            }
            case 3: {
                float corner = 0.08F * width;
                // The frame spans from 8% to 92% of the width. The stand below is a vertical post
                // from 74% to 88% height on a base line from 34% to 66%.
                DrawingScope.drawRoundRect(drawScope, color, Offsets.offset(corner, 0.18F * height), Sizes.of(0.84F * width, 0.56F * height), Delays.cornerRadius(corner, corner), stroke, 224);
                float baseY = height * 0.88F;
                DrawingScope.drawLine(drawScope, color, Offsets.offset(0.34F * width, baseY), Offsets.offset(0.66F * width, baseY), strokeWidth, 1, 480);
                float centerX = width * 0.5F;
                DrawingScope.drawLine(drawScope, color, Offsets.offset(centerX, height * 0.74F), Offsets.offset(centerX, baseY), strokeWidth, 1, 480);
                return;
            }
            case 4: {
                // An oval body, a filled triangular knot under it (null style fills), and a
                // thinner curved string ending near the bottom edge.
                drawScope.drawOval(color, Offsets.offset(0.24F * width, 0.06F * height), Sizes.of(0.52F * width, height * 0.6F), stroke);
                DrawPath path = EqualityUtil.newPath();
                float neckY = height * 0.7F;
                path.moveTo(0.44F * width, neckY);
                path.lineTo(0.56F * width, neckY);
                float centerX = width * 0.5F;
                path.lineTo(centerX, 0.64F * height);
                path.close();
                DrawingScope.drawPath(drawScope, path, color, null, 60);
                DrawPath tail = EqualityUtil.newPath();
                tail.moveTo(centerX, neckY);
                tail.cubicTo(width * 0.4F, height * 0.8F, width * 0.6F, height * 0.86F, width * 0.48F, height * 0.96F);
                DrawingScope.drawPath(drawScope, tail, color, new StrokeStyle(strokeWidth * 0.8F, 0.0F, 1, 0, 26), 52);
                return;
            }
            case 5:
                // One large and one small diamond, the small one toward the top-right corner.
                drawDiamond(width * 0.42F, height * 0.56F, width * 0.38F, color, drawScope);
                drawDiamond(width * 0.8F, height * 0.2F, width * 0.15F, color, drawScope);
                return;
            default:
                // Ordinals outside 0 to 5 fail rather than draw nothing.
                Unreachable.fail();
                return;
        }
    }

    /**
     * Draws a four-pointed star whose tips lie radius away from the centre. Control points close
     * to the centre make the sides concave. For radius 10, pinch = 0.84.
     */
    public static final void drawDiamond(float centerX, float centerY, float radius, long color, DrawingScope drawScope) {
        DrawPath path = EqualityUtil.newPath();
        float top = centerY - radius;
        path.moveTo(centerX, top);
        float pinch = 0.28F * radius * 0.3F;
        float controlRight = centerX + pinch;
        float controlUpper = centerY - pinch;
        path.quadTo(controlRight, controlUpper, centerX + radius, centerY);
        float controlLower = centerY + pinch;
        path.quadTo(controlRight, controlLower, centerX, centerY + radius);
        float controlLeft = centerX - pinch;
        path.quadTo(controlLeft, controlLower, centerX - radius, centerY);
        path.quadTo(controlLeft, controlUpper, centerX, top);
        path.close();
        DrawingScope.drawPath(drawScope, path, color, null, 60);
    }
}
