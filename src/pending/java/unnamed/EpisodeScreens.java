/*
 * Composable screens for episodes: a secondary-style episode button, a full-screen detail surface
 * with a cover image, a focusable episode row with thumbnail, badges, progress and status labels,
 * and an animated actions block. Each function opens a restart group, builds a bit set of which
 * arguments changed and skips its body when nothing relevant changed. It then stores a restart
 * object with its arguments so recomposition can call it again. The row's layout nodes are emitted
 * by hand and closed with end(true), while end(false) closes the conditional replace groups
 * between them.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.foundation.layout.SizeKt;

public abstract class EpisodeScreens {

    public static final int index;
    /**
     * Copies of Theme's colors taken during static initialization; a later write to Theme's fields
     * does not reach them.
     */
    public static final long titleColor, dimmedColor, labelColor;

    static {
        index = 0;
        // reading Theme here makes it initialize before the colors are copied
        int themeIndex = Theme.index;
        titleColor = Theme.titleColor;
        dimmedColor = Theme.dimmedColor;
        labelColor = Theme.labelColor;
    }

    public static final void episodeButton(String episodeTitle, Modifier modifier, ValueSupplier valueSupplier, Composer composer, int changed) {
        composer.startRestartGroup(1650728998);
        // Each tracked argument sets its higher bit when changed and its lower bit otherwise: the
        // modifier uses 32 or 16, the supplier 256 or 128. The title is not checked, so its slot
        // comes only from changed.
        int dirty = (composer.changed(modifier) ? 32 : 16) | changed | (composer.changedInstance(valueSupplier) ? 256 : 128);
        // The mask matches when the modifier and supplier slots read unchanged and the title slot
        // carries 0x2 from the caller.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Keeps the modifier bits in place and moves the supplier bits from 0x380 up to
            // 0x380000, so a changed supplier's 256 becomes 0x100000.
            int buttonFlags = dirty & 0x70 | 0x186 | dirty << 12 & 0x380000;
            Palette.Button(episodeTitle, modifier, ButtonVariant.Secondary, null, false, valueSupplier, composer, buttonFlags, 56);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LabeledButtonRestart(episodeTitle, modifier, valueSupplier, changed, 0);
        }
    }

    public static final void episodeDetail(String title, String synopsis, String imageUrl, ArrayList list, String firstDetail,
            String secondDetail, MediaQuery mediaQuery, ImagePaths imagePaths, ValueSupplier valueSupplier, ContentScope contentScope,
            Composer composer, int changed) {
        composer.startRestartGroup(1494757092);
        // As in episodeButton, title and contentScope are not checked here, so their slots depend
        // on the caller's changed bits.
        int dirty = changed | (composer.changed(synopsis) ? 32 : 16) | (composer.changed(imageUrl) ? 256 : 128)
                | (composer.changedInstance(list) ? 2048 : 1024) | (composer.changed(firstDetail) ? 16384 : 8192)
                | (composer.changed(secondDetail) ? 131072 : 65536) | (composer.changed(mediaQuery) ? 1048576 : 524288)
                | (composer.changed(imagePaths) ? 8388608 : 4194304) | (composer.changedInstance(valueSupplier) ? 67108864 : 33554432);
        // The body is skipped only when every slot matches the unchanged pattern and the composer
        // is skipping.
        if ((0x12492493 & dirty) == 306783378 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            ScreenMode detail = ScreenMode.Detail;
            // The detail mode selects the cover path from imagePaths and is also passed to the
            // loader; with no imagePaths the path is null. The flags move imageUrl's bits from
            // 0x380 down to the first slot and mediaQuery's from 0x380000 down to 0x70, so 1048576
            // >> 15 gives 32.
            CoverPainter cover = CoverLoader.load(imageUrl, mediaQuery, detail, imagePaths != null ? imagePaths.pathFor(detail) : null, false,
                    composer, dirty >> 6 & 0xe | 0x6180 | dirty >> 15 & 0x70, 0);
            // The surface fills the screen with the background color, and its content lambda
            // receives the cover, the context and every text and list argument.
            Containers.Surface(androidx.compose.foundation.a.background(Sizes.fillMaxSize, Colors.backgroundColor,
                    Geometry.rectangleShape), null, ComposableLambdas.composableLambda(2089210318, new EpisodeDetailContent(cover,
                    valueSupplier, context, title, synopsis, list, firstDetail, secondDetail, contentScope), composer), composer, 3078, 6);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new EpisodeDetailRestart(title, synopsis, imageUrl, list, firstDetail, secondDetail, mediaQuery, imagePaths,
                    valueSupplier, contentScope, changed);
        }
    }

    public static final void episodeRow(Episode episode, Modifier modifier, boolean watched, float progress, boolean isNew,
            ValueSupplier valueSupplier, Composer composer, int changed) {
        // The image URL and number are read before the group starts, so a null episode fails
        // before any group is opened.
        String imageUrl = episode.imageUrl;
        int number = episode.number;
        composer.startRestartGroup(-1882149302);
        int dirty = changed | (composer.changed(episode) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16)
                | (composer.changed(watched) ? 256 : 128) | (composer.changed(progress) ? 2048 : 1024)
                | (composer.changed(isNew) ? 16384 : 8192) | (composer.changedInstance(valueSupplier) ? 131072 : 65536);
        // Skipping needs all six tracked slots, from episode to supplier, to read unchanged.
        if ((0x12493 & dirty) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object focusedSlot = composer.rememberedValue();
            Sentinel empty = ComposerState.EMPTY;
            if (focusedSlot == empty) {
                // The focus flag lives in remembered state created once for this position, so it
                // survives recomposition. Structural equality means writing an equal Boolean
                // triggers no recomposition.
                focusedSlot = SnapshotStates.mutableStateOf(Boolean.FALSE, SharedPolicySingleton.STRUCTURAL_EQUALITY);
                composer.updateRememberedValue(focusedSlot);
            }
            MutableValueHolder focused = (MutableValueHolder) focusedSlot;
            // Focus animates the row background between a translucent fill and transparent over a
            // 120 ms tween.
            ValueHolder animateColor = ColorAnimations.animateColor(((Boolean) focused.getValue()).booleanValue()
                    ? Palette.argb(536870911) : ColorValue.transparent, AnimationSpecs.tween(120, 6, null), "foco episódio", composer);
            Modifier clipped = Containers.clip(SizeKt.fillMaxWidth(modifier, 1.0F), CornerShapes.rounded(12.0F));
            long background = ((ColorValue) animateColor.getValue()).value;
            Shape rectangle = Geometry.rectangleShape;
            Modifier withBackground = androidx.compose.foundation.a.background(clipped, background, rectangle);
            Object focusCallbackSlot = composer.rememberedValue();
            MutableValueHolder focusedState;
            // The focus handler is created only once; it writes into the same remembered state
            // object, so it never needs rebuilding.
            if (focusCallbackSlot == empty) {
                focusCallbackSlot = new FocusChangeHandler(3, focusedState = focused);
                composer.updateRememberedValue(focusCallbackSlot);
            } else {
                focusedState = focused;
            }
            Modifier focusAware = FocusChangedModifierKt.onFocusChanged(withBackground, (ActionFunction) focusCallbackSlot);
            // The click callback captures the supplier, so it is rebuilt when the supplier's slot
            // reads changed (0x20000) and is otherwise reused.
            boolean clickChanged = (0x70000 & dirty) == 131072;
            Object clickSlot = composer.rememberedValue();
            if (clickChanged || clickSlot == empty) {
                clickSlot = new ClickCallback(valueSupplier, 0);
                composer.updateRememberedValue(clickSlot);
            }
            Modifier rowModifier = Insets.padding(ComposableLambdas.clickable(focusAware, false, null, null,
                    (ValueSupplier) clickSlot, 7), 10.0F, 8.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(Geometry.start, centerVertically, composer, 48);
            int rowKeyHash = composer.compoundKeyHash;
            CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = ModifierUtils.materialize(composer, rowModifier);
            NodeFactory constructor = UiNode.constructor;
            // The same emission steps repeat for every layout node below. A node is created while
            // inserting and reused otherwise, then gets its measure policy and composition locals.
            // The key hash is written only when inserting or when it differs from the remembered
            // one, and the modifier is set last.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNode.setMeasurePolicy;
            Updaters.set(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = UiNode.setCompositionLocalMap;
            Updaters.set(composer, setLocals, rowLocals);
            NodeSetter setKeyHash = UiNode.setCompositeKeyHash;
            if (composer.inserting || !Comparisons.areEqual(composer.rememberedValue(), rowKeyHash)) {
                MiscHelpers.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            NodeSetter setModifier = UiNode.setModifier;
            Updaters.set(composer, setModifier, rowMaterialized);
            EmptyModifier base = EmptyModifier.INSTANCE;
            // focus indicator bar at the start of the row
            Layouts.box(androidx.compose.foundation.a.background(Containers.clip(Sizes.height(
                    Sizes.width(base, 4.0F), 52.0F), CornerShapes.rounded(2.0F)),
                    ((Boolean) focusedState.getValue()).booleanValue() ? Colors.highlightColor : ColorValue.transparent, rectangle), composer, 0);
            Spacers.spacer(composer, Sizes.width(base, 10.0F));
            // Thumbnail box of 112 by 63, clipped to rounded corners with a fixed fill; its
            // children stack centered.
            Modifier thumbModifier = androidx.compose.foundation.a.background(Containers.clip(Sizes.size(base, 112.0F,
                    63.0F), CornerShapes.rounded(8.0F)), Palette.colorFromLong(4279572513L), rectangle);
            Alignment center = Alignments.center;
            MeasurePolicy thumbPolicy = Layouts.boxPolicy(center, false);
            int thumbKeyHash = composer.compoundKeyHash;
            CompositionLocalMap thumbLocals = composer.currentCompositionLocalMap();
            Modifier thumbMaterialized = ModifierUtils.materialize(composer, thumbModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, thumbPolicy);
            Updaters.set(composer, setLocals, thumbLocals);
            if (composer.inserting || !Comparisons.areEqual(composer.rememberedValue(), thumbKeyHash)) {
                MiscHelpers.applyKeyHash(thumbKeyHash, composer, thumbKeyHash, setKeyHash);
            }
            Updaters.set(composer, setModifier, thumbMaterialized);
            // The code is "E" followed by the number padded to at least two characters. It is
            // drawn before the image, so a loaded image covers it.
            String code = MiscHelpers.concat("E", TextUtils.padStart(String.valueOf(number), 2));
            long mediumSize = TextSizes.medium;
            FontWeight semiBold = FontWeight.semiBold;
            long label = labelColor;
            ValueHolder focusedValue = focusedState;
            TextComponents.text(code, null, label, mediumSize, semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0,
                    131026);
            if (imageUrl != null) {
                composer.startReplaceGroup(-799428091);
                FillElement fill = Sizes.fillMaxSize;
                // Watched episodes show the image at 0.45 alpha.
                float alpha = watched ? 0.45F : 1.0F;
                composer.startReplaceableGroup(1451072229);
                Sentinel loaderConfig = CoroutineBuilders.defaultLoader;
                ImageLoader loader = CompositionUtils.readLocal(ImageLocals.loader, composer);
                composer.startReplaceableGroup(2032051394);
                Containers.image(new ImageModel(imageUrl, loaderConfig, loader), fill, ContentScales.crop, null, center,
                        ImageDefaults.DEFAULT, alpha, composer, 1573296, 0);
                // Closes the two inner replaceable groups opened for the image. The end(false)
                // after the if/else closes the replace group opened by whichever branch ran.
                composer.end(false);
                composer.end(false);
            } else {
                // The empty branch still opens a group, so the end(false) that follows stays
                // balanced.
                composer.startReplaceGroup(-806082985);
            }
            composer.end(false);
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            // Watched badge: a 28-size rounded box centered over the thumbnail, showing a check
            // mark.
            if (watched) {
                composer.startReplaceGroup(-25779990);
                Modifier badgeModifier = androidx.compose.foundation.a.background(Containers.clip(Sizes.size(
                        boxScope.a(base, center), 28.0F), CornerShapes.rounded(12.0F)), Palette.colorFromLong(3859483923L), rectangle);
                MeasurePolicy badgePolicy = Layouts.boxPolicy(center, false);
                int badgeKeyHash = composer.compoundKeyHash;
                CompositionLocalMap badgeLocals = composer.currentCompositionLocalMap();
                Modifier badgeMaterialized = ModifierUtils.materialize(composer, badgeModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updaters.set(composer, setMeasurePolicy, badgePolicy);
                Updaters.set(composer, setLocals, badgeLocals);
                if (composer.inserting || !Comparisons.areEqual(composer.rememberedValue(), badgeKeyHash)) {
                    MiscHelpers.applyKeyHash(badgeKeyHash, composer, badgeKeyHash, setKeyHash);
                }
                Updaters.set(composer, setModifier, badgeMaterialized);
                TextComponents.text("✓", null, Colors.progressTrackColor, TextSizes.large, FontWeight.bold, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 200070, 0, 131026);
                composer.end(true);
            } else {
                composer.startReplaceGroup(-806082985);
            }
            composer.end(false);
            // The bar appears only when progress is above zero, as a full-width strip 4 high along
            // the thumbnail's bottom. Its inner box takes progress as a width fraction, so 0.3
            // fills 30 percent.
            if (progress > 0.0F) {
                composer.startReplaceGroup(-25769865);
                Modifier barModifier = androidx.compose.foundation.a.background(Sizes.height(
                        SizeKt.fillMaxWidth(boxScope.a(base, Alignments.bottomCenter), 1.0F), 4.0F),
                        Palette.argb(1711276032), rectangle);
                MeasurePolicy barPolicy = Layouts.boxPolicy(Alignments.centerStart, false);
                int barKeyHash = composer.compoundKeyHash;
                CompositionLocalMap barLocals = composer.currentCompositionLocalMap();
                Modifier barMaterialized = ModifierUtils.materialize(composer, barModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updaters.set(composer, setMeasurePolicy, barPolicy);
                Updaters.set(composer, setLocals, barLocals);
                if (composer.inserting || !Comparisons.areEqual(composer.rememberedValue(), barKeyHash)) {
                    MiscHelpers.applyKeyHash(barKeyHash, composer, barKeyHash, setKeyHash);
                }
                Updaters.set(composer, setModifier, barMaterialized);
                // watched part of the progress bar
                Layouts.box(androidx.compose.foundation.a.background(SizeKt.fillMaxHeight(
                        SizeKt.fillMaxWidth(base, progress), 1.0F), Colors.progressTrackColor, rectangle), composer, 0);
                composer.end(true);
            } else {
                composer.startReplaceGroup(-806082985);
            }
            composer.end(false);
            // Closes the thumbnail node.
            composer.end(true);
            Spacers.spacer(composer, Sizes.width(base, 16.0F));
            String cleanTitle = MovieScreensKt.cleanTitle(episode.title);
            // titles that only repeat the number fall back to "Episódio N"
            boolean useNumberTitle;
            // Example: number 3 with a cleaned title of "episódio 3" matches ignoring case, so
            // useNumberTitle is true. Blank or placeholder titles give the same result.
            if (!TextUtils.isBlank(cleanTitle) && (!cleanTitle.equalsIgnoreCase("Episódio " + number)
                    && !EpisodeLabels.isPlaceholder(cleanTitle))) {
                useNumberTitle = false;
            } else {
                useNumberTitle = true;
            }
            // Text column that takes the remaining row width and holds a header row followed by
            // the main title.
            Modifier columnModifier = LayoutModifiers.fillRemaining();
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Geometry.top, Alignments.start, composer, 0);
            int columnKeyHash = composer.compoundKeyHash;
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierUtils.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, columnPolicy);
            Updaters.set(composer, setLocals, columnLocals);
            if (composer.inserting || !Comparisons.areEqual(composer.rememberedValue(), columnKeyHash)) {
                MiscHelpers.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            Updaters.set(composer, setModifier, columnMaterialized);
            RowMeasurePolicy headerPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(8.0F), centerVertically, composer, 54);
            int headerKeyHash = composer.compoundKeyHash;
            CompositionLocalMap headerLocals = composer.currentCompositionLocalMap();
            Modifier headerMaterialized = ModifierUtils.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, headerPolicy);
            Updaters.set(composer, setLocals, headerLocals);
            if (composer.inserting || !Comparisons.areEqual(composer.rememberedValue(), headerKeyHash)) {
                MiscHelpers.applyKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            Updaters.set(composer, setModifier, headerMaterialized);
            // The small "Episódio N" header appears only when the main title shows the real name,
            // so the number is not printed twice.
            if (!useNumberTitle) {
                composer.startReplaceGroup(1095782152);
                TextComponents.text("Episódio " + number, null, ((Boolean) focusedValue.getValue()).booleanValue()
                        ? Colors.progressTrackColor : label, mediumSize, semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0,
                        131026);
            } else {
                composer.startReplaceGroup(-398523878);
            }
            composer.end(false);
            // The "NOVO" badge has extra letter spacing and a rounded fill with padding.
            if (isNew) {
                composer.startReplaceGroup(-390331756);
                long accent = Colors.accentColor;
                long smallSize = TextSizes.small;
                FontWeight bold = FontWeight.bold;
                long spacing = TextUnits.sp(0.6);
                TextComponents.text("NOVO", Insets.padding(androidx.compose.foundation.a.background(Containers.clip(base,
                        CornerShapes.rounded(4.0F)), Colors.progressTrackColor, rectangle), 6.0F, 1.0F), accent, smallSize, bold, null,
                        spacing, null, 0L, 0, false, 0, 0, null, composer, 12782982, 0, 130896);
            } else {
                composer.startReplaceGroup(-398523878);
            }
            composer.end(false);
            // Watched takes precedence over progress: "Assistido" when watched, otherwise
            // "Continuar" when progress is above zero, otherwise no status. Each path closes
            // exactly one replace group.
            if (watched) {
                composer.startReplaceGroup(-390016362);
                TextComponents.text("Assistido", null, label, TextSizes.small, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462,
                        0, 131058);
                composer.end(false);
            } else {
                if (progress > 0.0F) {
                    composer.startReplaceGroup(-389891246);
                    TextComponents.text("Continuar", null, Colors.progressTrackColor, TextSizes.small, semiBold, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 200070, 0, 131026);
                } else {
                    composer.startReplaceGroup(-398523878);
                }
                composer.end(false);
            }
            composer.end(true);
            // The main title is dimmed only when watched and not focused, and turns bold while
            // focused.
            TextComponents.text(useNumberTitle ? MiscHelpers.append("Episódio ", number) : cleanTitle, null,
                    watched && !((Boolean) focusedValue.getValue()).booleanValue() ? dimmedColor : titleColor, TextSizes.large,
                    ((Boolean) focusedValue.getValue()).booleanValue() ? FontWeight.bold : FontWeight.normal, null, 0L, null, 0L, 2, false,
                    1, 0, null, composer, 3072, 3120, 120786);
            composer.end(true);
            String formatDuration = MovieScreensKt.formatDuration(episode.duration);
            // The duration line is emitted only when formatDuration returns non-null. Both
            // branches open a group, so the end(false) below balances.
            if (formatDuration == null) {
                composer.startReplaceGroup(629935225);
            } else {
                composer.startReplaceGroup(629935226);
                TextComponents.text(formatDuration, null, dimmedColor, mediumSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        3456, 0, 131058);
            }
            composer.end(false);
            // Closes the outer row node.
            composer.end(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new EpisodeRowRestart(episode, modifier, watched, progress, isNew, valueSupplier, changed);
        }
    }

    /**
     * Parameter order differs from the other functions here: changed comes first and the composer
     * second.
     */
    public static final void episodeActions(int changed, Composer composer, ValueSupplier valueSupplier, Modifier modifier) {
        SharedPolicySingleton structuralEquality = SharedPolicySingleton.STRUCTURAL_EQUALITY;
        composer.startRestartGroup(783207774);
        int dirty = (composer.changedInstance(valueSupplier) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16);
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object visibleSlot = composer.rememberedValue();
            Sentinel empty = ComposerState.EMPTY;
            if (visibleSlot == empty) {
                visibleSlot = SnapshotStates.mutableStateOf(Boolean.FALSE, structuralEquality);
                composer.updateRememberedValue(visibleSlot);
            }
            MutableValueHolder visible = (MutableValueHolder) visibleSlot;
            // The block shows whenever a supplier is given, or when the remembered flag has been
            // set.
            boolean shown = valueSupplier != null || (Boolean) visible.getValue();
            FocusManager focusManager = (FocusManager) composer.consume(CompositionLocals.focusManager);
            Object primarySlot = composer.rememberedValue();
            if (primarySlot == empty) {
                primarySlot = SnapshotStates.mutableStateOf(Boolean.FALSE, structuralEquality);
                composer.updateRememberedValue(primarySlot);
            }
            MutableValueHolder primaryFlag = (MutableValueHolder) primarySlot;
            Object secondarySlot = composer.rememberedValue();
            if (secondarySlot == empty) {
                secondarySlot = SnapshotStates.mutableStateOf(Boolean.FALSE, structuralEquality);
                composer.updateRememberedValue(secondarySlot);
            }
            MutableValueHolder secondaryFlag = (MutableValueHolder) secondarySlot;
            Boolean value = (Boolean) visible.getValue();
            Object effectSlot = composer.rememberedValue();
            if (effectSlot == empty) {
                // The effect object is remembered once and launched keyed on the current visible
                // value, so it restarts each time that value changes.
                effectSlot = new VisibilityEffect(visible, null, 0);
                composer.updateRememberedValue(effectSlot);
            }
            Containers.launchedEffect(composer, (SuspendBlock) effectSlot, value);
            // Fades in over 160 ms and out over 220 ms; dirty & 0x70 passes the modifier's change
            // bits through.
            AnimatedVisibilityKt.AnimatedVisibility(shown, modifier, CrossFades.fadeIn(AnimationSpecs.tween(160, 6, null), 2),
                    CrossFades.fadeOut(AnimationSpecs.tween(220, 6, null), 2), null,
                    ComposableLambdas.composableLambda(842455942, new EpisodeActionsContent(valueSupplier, focusManager, visible,
                    secondaryFlag, primaryFlag), composer), composer, dirty & 0x70 | 0x30d80, 16);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new EpisodeActionsRestart(valueSupplier, modifier, changed);
        }
    }
}
