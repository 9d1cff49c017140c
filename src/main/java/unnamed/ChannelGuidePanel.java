package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.LayoutModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.FoundationAdapters;

public abstract class ChannelGuidePanel {
  public static final long textColor;
  public static final long surfaceColor;

  static {
    int size = 0;
    textColor = Palette.textSecondary;
    surfaceColor = Palette.selected;
  }

  public static final void ChannelGuide(
    HomeViewModel homeViewModel,
    int categoryIndex,
    List categories,
    boolean categoriesOpen,
    int focusedCategory,
    int selectedCategory,
    List channels,
    int focusedChannel,
    ChannelEntry versionGroup,
    String version,
    long time,
    LazyListState listState,
    Modifier modifier,
    Composer composer,
    int changed
  ) {
    composer.startRestartGroup(1287395015);
    int unchangedLow = 2;
    int dirty;
    if ((changed & 6) == 0) {
      dirty = (composer.changedInstance(homeViewModel) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if ((changed & 48) == 0) {
      dirty |= composer.changed(categoryIndex) ? 32 : 16;
    }
    int unchangedHigh = 128;
    if ((changed & 384) == 0) {
      dirty |= composer.changedInstance(categories) ? 256 : 128;
    }
    if ((changed & 3072) == 0) {
      dirty |= composer.changed(categoriesOpen) ? 2048 : 1024;
    }
    if ((changed & 24576) == 0) {
      dirty |= composer.changed(focusedCategory) ? 16384 : 8192;
    }
    if ((changed & 196608) == 0) {
      dirty |= composer.changed(selectedCategory) ? 131072 : 65536;
    }
    if ((changed & 1572864) == 0) {
      dirty |= composer.changedInstance(channels) ? 1048576 : 524288;
    }
    if ((changed & 12582912) == 0) {
      dirty |= composer.changed(focusedChannel) ? 8388608 : 4194304;
    }
    if ((changed & 100663296) == 0) {
      dirty |= composer.changedInstance(versionGroup) ? 67108864 : 33554432;
    }
    int dirtyAll = (changed & 805306368) == 0 ? dirty | (composer.changed(version) ? 536870912 : 268435456) : dirty;
    int dirtyExtra =
        (composer.changed(time) ? 4 : unchangedLow)
            | (composer.changed(listState) ? 32 : 16)
            | (composer.changed(modifier) ? 256 : unchangedHigh);
    // Skip when no argument changed since the last composition.
    if ((dirtyAll & 306783379) == 306783378 && (dirtyExtra & 147) == 146 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      List categoryIds =
          CollectionsKt.plus(
              CollectionsKt.listOf(new String[] { null, "\u0000fav" }),
              homeViewModel.getCategoryIds());
      State panelWidth =
          Animations.animateFloat(
              categoriesOpen ? 300.0f : 0.0f, AnimationSpecKt.tween(180, 0, EasingKt.getFastOutSlowInEasing()), "categorias", composer, 432);
      boolean widthChanged = composer.changed(panelWidth);
      Object panelVisibleValue = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      if (widthChanged || panelVisibleValue == empty) {
        panelVisibleValue = SnapshotStateKt.derivedStateOf(new StateLambdas(panelWidth, 4));
        composer.updateRememberedValue(panelVisibleValue);
      }
      State panelVisible = (State) panelVisibleValue;
      Modifier rowModifier = SizeKt.fillMaxHeight(modifier, 1.0f);
      Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
      MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getTop(), composer, 0);
      int rowKey = composer.getCompoundKeyHash();
      CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
      Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
      Function0 constructor = ComposeUiNode.Companion.getConstructor();
      composer.startNode();
      if (composer.getInserting()) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
      Updaters.set(composer, setMeasurePolicy, rowPolicy);
      Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
      Updaters.set(composer, setLocals, rowLocals);
      Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
      if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
        Updaters.setCompositeKeyHash(rowKey, composer, rowKey, setKey);
      }
      Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
      Updaters.set(composer, setModifier, rowMaterialized);
      boolean showCategories = (Boolean) panelVisible.getValue();
      Modifier base = Modifier.Companion;
      if (showCategories) {
        composer.startReplaceGroup(92737730);
        boolean panelWidthChanged = composer.changed(panelWidth);
        Object widthValue = composer.rememberedValue();
        if (panelWidthChanged || widthValue == empty) {
          widthValue = new StateLambdas(panelWidth, 5);
          composer.updateRememberedValue(widthValue);
        }
        Function0 widthSupplier = (Function0) widthValue;
        int defaultIndex = 0;
        Modifier categoryModifier = LayoutModifierKt.layout(base, new LayoutLambdas(widthSupplier, 0));
        int shifted = dirtyAll >> 9;
        CategoryList(
          categories,
          focusedCategory,
          selectedCategory,
          categoryModifier,
          composer,
          shifted & 896 | (dirtyAll >> 6 & 14 | shifted & 112));
      } else {
        composer.startReplaceGroup(-1422430569);
      }
      composer.endReplaceGroup();
      Modifier panelModifier =
          androidx.compose.foundation.a.background(
            Sizes.width(SizeKt.fillMaxHeight(base, 1.0f), 560.0f),
            ColorKt.Color(4278848528L),
            RectangleShapeKt.getRectangleShape());
      MeasurePolicy panelPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
      int panelKey = composer.getCompoundKeyHash();
      CompositionLocalMap panelLocals = composer.getCurrentCompositionLocalMap();
      Modifier panelMaterialized = ComposedModifierKt.materializeModifier(composer, panelModifier);
      composer.startNode();
      if (composer.getInserting()) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      Updaters.set(composer, setMeasurePolicy, panelPolicy);
      Updaters.set(composer, setLocals, panelLocals);
      if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), panelKey)) {
        Updaters.setCompositeKeyHash(panelKey, composer, panelKey, setKey);
      }
      Updaters.set(composer, setModifier, panelMaterialized);
      Modifier headerModifier =
          Insets.padding(
            SizeKt.fillMaxWidth(base, 1.0f),
            28.0f,
            22.0f,
            24.0f,
            10.0f);
      Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
      MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
      int headerKey = composer.getCompoundKeyHash();
      CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
      Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
      composer.startNode();
      if (composer.getInserting()) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      Updaters.set(composer, setMeasurePolicy, headerPolicy);
      Updaters.set(composer, setLocals, headerLocals);
      if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerKey)) {
        Updaters.setCompositeKeyHash(headerKey, composer, headerKey, setKey);
      }
      Updaters.set(composer, setModifier, headerMaterialized);
      MainScreenKt.Header(null, null, composer, 0, 3);
      Spacers.spacer(composer, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true));
      TextComposables.text(
        TimeFormat.format(time),
        null,
        ColorKt.Color(4294242534L),
        FontSizes.title,
        FontWeight.Companion.getMedium(),
        null,
        0L,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        composer,
        200064,
        0,
        131026);
      composer.endNode();
      if (versionGroup != null) {
        composer.startReplaceGroup(-1384815371);
        Modifier titleModifier =
            Insets.padding(
              SizeKt.fillMaxWidth(base, 1.0f),
              22.0f,
              4.0f,
              16.0f,
              2.0f);
        MeasurePolicy titlePolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
        int titleKey = composer.getCompoundKeyHash();
        CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
        Modifier titleMaterialized = ComposedModifierKt.materializeModifier(composer, titleModifier);
        composer.startNode();
        if (composer.getInserting()) {
          composer.createNode(constructor);
        } else {
          composer.useNode();
        }
        Updaters.set(composer, setMeasurePolicy, titlePolicy);
        Updaters.set(composer, setLocals, titleLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), titleKey)) {
          Updaters.setCompositeKeyHash(titleKey, composer, titleKey, setKey);
        }
        Updaters.set(composer, setModifier, titleMaterialized);
        long accent = Palette.accent;
        long bodySize = FontSizes.body;
        TextComposables.text("◀", null, accent, bodySize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
        Spacers.spacer(composer, Sizes.width(base, 10.0f));
        long labelSize = FontSizes.label;
        TextComposables.text(
          "Regiões e versões",
          null,
          ChannelGuidePanel.textColor,
          labelSize,
          null,
          null,
          0L,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          composer,
          3462,
          0,
          131058);
        Spacers.spacer(composer, Sizes.width(base, 8.0f));
        TextComposables.text(
          versionGroup.name,
          null,
          ColorKt.Color(4294242534L),
          bodySize,
          FontWeight.Companion.getSemiBold(),
          null,
          0L,
          null,
          0L,
          2,
          false,
          1,
          0,
          null,
          composer,
          200064,
          3120,
          120786);
        composer.endNode();
      } else {
        composer.startReplaceGroup(17187713);
      }
      composer.endReplaceGroup();
      String subtitle;
      if (versionGroup != null) {
        subtitle = channels.size() + " versões deste canal";
      } else {
        NamedLink category = (NamedLink) CollectionsKt.getOrNull(categories, selectedCategory);
        String name;
        if (category == null || (name = (String) category.name) == null) {
          name = "Todos os canais";
        }
        int size = channels.size();
        subtitle = new StringBuilder(name).append("  ·  ").append(size).append(" canais").toString();
      }
      long subtitleSize = FontSizes.label;
      Modifier subtitleModifier = Insets.padding(base, 28.0f, 8.0f, 0.0f, 4.0f, 4);
      long muted = ChannelGuidePanel.textColor;
      TextComposables.text(
        subtitle,
        subtitleModifier,
        muted,
        subtitleSize,
        null,
        null,
        0L,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        composer,
        3504,
        0,
        131056);
      if (channels.isEmpty()) {
        composer.startReplaceGroup(21406503);
        String emptyText =
            Intrinsics.areEqual(CollectionsKt.getOrNull(categoryIds, categoryIndex), "\u0000fav")
                ? "Nenhum favorito ainda.\nSegure OK num canal para favoritar."
                : "Nenhum canal nesta categoria.";
        long bodySize = FontSizes.body;
        TextComposables.text(
          emptyText,
          Insets.padding(base, 28.0f),
          muted,
          bodySize,
          null,
          null,
          0L,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          composer,
          3504,
          0,
          131056);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(21739939);
        Modifier listModifier = ColumnScopeInstance.INSTANCE.weight(base, 1.0f, true);
        PaddingValues listPadding = Insets.of(16.0f, 0.0f, 16.0f, 12.0f);
        Arrangement.HorizontalOrVertical listSpacing = Arrangements.spacedBy(4.0f);
        boolean contentChanged =
            (dirtyAll & 29360128) == 8388608
                | (composer.changedInstance(channels) | composer.changedInstance(homeViewModel))
                | composer.changedInstance(versionGroup)
                | (dirtyAll & 1879048192) == 536870912
                | (dirtyExtra & 14) == 4;
        Object content = composer.rememberedValue();
        if (contentChanged || content == empty) {
          ChannelListContent listContent =
              new ChannelListContent(channels, homeViewModel, focusedChannel, versionGroup, version, time);
          composer.updateRememberedValue(listContent);
          content = listContent;
        }
        LazyLists.lazyColumn(
          listModifier,
          listState,
          listPadding,
          listSpacing,
          null,
          null,
          false,
          (Function1) content,
          composer,
          dirtyExtra & 112 | 24960,
          232);
        composer.endReplaceGroup();
      }
      String hint =
          versionGroup != null
              ? "▲▼ escolher a região      ◀ voltar à lista      OK fechar"
              : categoriesOpen
                  ? "▲▼ escolher a categoria      ▶ abrir      Voltar fechar"
                  : "◀ categorias      ▲▼ trocar de canal      ▶ regiões      OK fechar";
      long hintColor = ColorKt.Color(4287267960L);
      long hintSize = FontSizes.caption;
      TextComposables.text(
        hint,
        Insets.padding(base, 28.0f, 6.0f, 16.0f, 16.0f),
        hintColor,
        hintSize,
        null,
        null,
        0L,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        composer,
        3456,
        0,
        131056);
      composer.endNode();
      composer.endNode();
    }
    // Recompose this panel with the same arguments when its scope is invalidated.
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(
          new ChannelGuideRestart(
              homeViewModel,
              categoryIndex,
              categories,
              categoriesOpen,
              focusedCategory,
              selectedCategory,
              channels,
              focusedChannel,
              versionGroup,
              version,
              time,
              listState,
              modifier,
              changed));
    }
  }

  public static final void CategoryList(
    List categories,
    int focusedCategory,
    int selectedCategory,
    Modifier modifier,
    Composer composer,
    int changed
  ) {
    composer.startRestartGroup(-785256847);
    int dirty;
    if ((changed & 6) == 0) {
      dirty = (composer.changedInstance(categories) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if ((changed & 48) == 0) {
      dirty |= composer.changed(focusedCategory) ? 32 : 16;
    }
    if ((changed & 384) == 0) {
      dirty |= composer.changed(selectedCategory) ? 256 : 128;
    }
    if ((changed & 3072) == 0) {
      dirty |= composer.changed(modifier) ? 2048 : 1024;
    }
    if ((dirty & 1171) == 1170 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
      Integer key = focusedCategory;
      boolean stateChanged = composer.changed(listState);
      int focusBits = dirty & 112;
      boolean scrollChanged = stateChanged | focusBits == 32;
      Object scroll = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      // Scroll the list to the focused category whenever it changes.
      if (scrollChanged || scroll == empty) {
        scroll = new ListScrollEffects(listState, focusedCategory, null, 2);
        composer.updateRememberedValue(scroll);
      }
      EffectsKt.LaunchedEffect(key, (Function2) scroll, composer, 0);
      Modifier columnModifier =
          Insets.padding(
            androidx.compose.foundation.a.background(
              SizeKt.fillMaxHeight(modifier, 1.0f),
              ColorKt.Color(4278650892L),
              RectangleShapeKt.getRectangleShape()),
            0.0f,
            22.0f,
            0.0f,
            0.0f,
            13);
      MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
      int columnKey = composer.getCompoundKeyHash();
      CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
      Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
      Function0 constructor = ComposeUiNode.Companion.getConstructor();
      composer.startNode();
      if (composer.getInserting()) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      Updaters.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
      Updaters.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), columnLocals);
      Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
      if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
        Updaters.setCompositeKeyHash(columnKey, composer, columnKey, setKey);
      }
      Updaters.set(composer, ComposeUiNode.Companion.getSetModifier(), columnMaterialized);
      long titleColor = ColorKt.Color(4294242534L);
      long titleSize = FontSizes.title;
      FontWeight titleWeight = FontWeight.Companion.getSemiBold();
      TextComposables.text(
        "Categorias",
        Insets.padding(Modifier.Companion, 22.0f, 0.0f, 0.0f, 14.0f, 6),
        titleColor,
        titleSize,
        titleWeight,
        null,
        0L,
        null,
        0L,
        0,
        false,
        1,
        0,
        null,
        composer,
        200118,
        3072,
        122832);
      PaddingValues listPadding = Insets.of(12.0f, 0.0f, 12.0f, 0.0f);
      Arrangement.HorizontalOrVertical listSpacing = Arrangements.spacedBy(4.0f);
      boolean contentChanged = focusBits == 32 | composer.changedInstance(categories) | (dirty & 896) == 256;
      Object content = composer.rememberedValue();
      if (contentChanged || content == empty) {
        content = new CategoryListContent(categories, focusedCategory, selectedCategory, 1);
        composer.updateRememberedValue(content);
      }
      LazyLists.lazyColumn(
        null,
        listState,
        listPadding,
        listSpacing,
        null,
        null,
        false,
        (Function1) content,
        composer,
        24960,
        233);
      composer.endNode();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new CategoryListRestart(categories, focusedCategory, selectedCategory, modifier, changed));
    }
  }

  public static final void ChannelRow(
    int channelNumber,
    ChannelEntry channelEntry,
    boolean focused,
    boolean playing,
    boolean favorite,
    EpgProgram epgItem,
    long backgroundColor,
    int versionCount,
    Composer composer,
    int changed
  ) {
    composer.startRestartGroup(1586735634);
    int dirty =
        changed
            | (composer.changed(channelNumber) ? 4 : 2)
            | (composer.changedInstance(channelEntry) ? 32 : 16)
            | (composer.changed(focused) ? 256 : 128)
            | (composer.changed(playing) ? 2048 : 1024)
            | (composer.changed(favorite) ? 16384 : 8192)
            | (composer.changed(epgItem) ? 131072 : 65536)
            | (composer.changed(versionCount) ? 8388608 : 4194304);
    if ((4269203 & dirty) == 4269202 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      Modifier base = Modifier.Companion;
      Modifier clipped =
          ClipKt.clip(
              Sizes.height(SizeKt.fillMaxWidth(base, 1.0f), 64.0f),
              RoundedShapes.of(12.0f));
      long background = focused ? ChannelGuidePanel.surfaceColor : ColorKt.Color(0);
      Shape rectangle = RectangleShapeKt.getRectangleShape();
      Modifier rowModifier =
          Insets.padding(
            FoundationAdapters.border(
              androidx.compose.foundation.a.background(clipped, background, rectangle),
              2.0f,
              focused ? Palette.accent : ColorKt.Color(0),
              RoundedShapes.of(12.0f)),
            10.0f,
            0.0f,
            2);
      Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
      Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
      MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
      int rowKey = composer.getCompoundKeyHash();
      CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
      Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
      Function0 constructor = ComposeUiNode.Companion.getConstructor();
      composer.startNode();
      if (composer.getInserting()) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
      Updaters.set(composer, setMeasurePolicy, rowPolicy);
      Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
      Updaters.set(composer, setLocals, rowLocals);
      Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
      if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
        Updaters.setCompositeKeyHash(rowKey, composer, rowKey, setKey);
      }
      Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
      Updaters.set(composer, setModifier, rowMaterialized);
      String number = String.valueOf(channelNumber);
      long numberColor = playing ? Palette.accent : ChannelGuidePanel.textColor;
      long labelSize = FontSizes.label;
      FontWeight numberWeight = playing ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal();
      TextComposables.text(
        number,
        Sizes.width(base, 40.0f),
        numberColor,
        labelSize,
        numberWeight,
        null,
        0L,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        composer,
        3120,
        0,
        131024);
      Modifier logoModifier =
          androidx.compose.foundation.a.background(
            ClipKt.clip(Sizes.size(base, 84.0f, 50.0f), RoundedShapes.of(8.0f)),
            ColorKt.Color(4279374876L),
            rectangle);
      MeasurePolicy logoPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
      int logoKey = composer.getCompoundKeyHash();
      CompositionLocalMap logoLocals = composer.getCurrentCompositionLocalMap();
      Modifier logoMaterialized = ComposedModifierKt.materializeModifier(composer, logoModifier);
      composer.startNode();
      if (composer.getInserting()) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      Updaters.set(composer, setMeasurePolicy, logoPolicy);
      Updaters.set(composer, setLocals, logoLocals);
      if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), logoKey)) {
        Updaters.setCompositeKeyHash(logoKey, composer, logoKey, setKey);
      }
      Updaters.set(composer, setModifier, logoMaterialized);
      Modifier fillMax = Sizes.fillMaxSize;
      long logoTextSize = TextUnitKt.getSp(13);
      long muted = ChannelGuidePanel.textColor;
      ChannelLogos.ChannelLogo(channelEntry, fillMax, muted, logoTextSize, null, 8.0f, 6.0f, composer, dirty >> 3 & 14 | 1773008, 16);
      composer.endNode();
      Spacers.spacer(composer, Sizes.width(base, 12.0f));
      Modifier infoModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
      MeasurePolicy infoPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
      int infoKey = composer.getCompoundKeyHash();
      CompositionLocalMap infoLocals = composer.getCurrentCompositionLocalMap();
      Modifier infoMaterialized = ComposedModifierKt.materializeModifier(composer, infoModifier);
      composer.startNode();
      if (composer.getInserting()) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      Updaters.set(composer, setMeasurePolicy, infoPolicy);
      Updaters.set(composer, setLocals, infoLocals);
      if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), infoKey)) {
        Updaters.setCompositeKeyHash(infoKey, composer, infoKey, setKey);
      }
      Updaters.set(composer, setModifier, infoMaterialized);
      MeasurePolicy titlePolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
      int titleKey = composer.getCompoundKeyHash();
      CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
      Modifier titleMaterialized = ComposedModifierKt.materializeModifier(composer, base);
      composer.startNode();
      if (composer.getInserting()) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      Updaters.set(composer, setMeasurePolicy, titlePolicy);
      Updaters.set(composer, setLocals, titleLocals);
      if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), titleKey)) {
        Updaters.setCompositeKeyHash(titleKey, composer, titleKey, setKey);
      }
      Updaters.set(composer, setModifier, titleMaterialized);
      if (playing) {
        composer.startReplaceGroup(-1777929755);
        TextComposables.text(
          "▶ ",
          null,
          Palette.accent,
          labelSize,
          null,
          null,
          0L,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          composer,
          3462,
          0,
          131058);
      } else {
        composer.startReplaceGroup(710143218);
      }
      composer.endReplaceGroup();
      String name = channelEntry.name;
      long nameColor = Palette.textPrimary;
      long bodySize = FontSizes.body;
      FontWeight nameWeight = !focused && !playing ? FontWeight.Companion.getNormal() : FontWeight.Companion.getMedium();
      TextComposables.text(
        name,
        new LayoutWeightElement(1.0F, false),
        nameColor,
        bodySize,
        nameWeight,
        null,
        0L,
        null,
        0L,
        2,
        false,
        1,
        0,
        null,
        composer,
        3456,
        3120,
        120784);
      if (favorite) {
        composer.startReplaceGroup(-1777916442);
        TextComposables.text(
          "  ★",
          null,
          Palette.accent,
          labelSize,
          null,
          null,
          0L,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          composer,
          3462,
          0,
          131058);
      } else {
        composer.startReplaceGroup(710143218);
      }
      composer.endReplaceGroup();
      composer.endNode();
      if (epgItem != null) {
        composer.startReplaceGroup(-1833760694);
        TextComposables.text(
          epgItem.title,
          null,
          focused ? ColorKt.Color(4293451720L) : muted,
          labelSize,
          null,
          null,
          0L,
          null,
          0L,
          2,
          false,
          1,
          0,
          null,
          composer,
          3072,
          3120,
          120818);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(-1833518987);
        TextComposables.text("", null, 0L, labelSize, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 3078, 3072, 122870);
        composer.endReplaceGroup();
      }
      composer.endNode();
      if (versionCount > 0) {
        composer.startReplaceGroup(1517311875);
        Spacers.spacer(composer, Sizes.width(base, 8.0f));
        TextComposables.text(
          "+" + versionCount,
          null,
          muted,
          FontSizes.caption,
          null,
          null,
          0L,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          composer,
          3456,
          0,
          131058);
        Spacers.spacer(composer, Sizes.width(base, 4.0f));
        TextComposables.text(
          "›",
          null,
          focused ? Palette.accent : muted,
          FontSizes.headline,
          FontWeight.Companion.getSemiBold(),
          null,
          0L,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          composer,
          199686,
          0,
          131026);
      } else {
        composer.startReplaceGroup(1507621740);
      }
      composer.endReplaceGroup();
      composer.endNode();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(
          new ChannelRowRestart(
              channelNumber, channelEntry, focused, playing, favorite, epgItem, backgroundColor, versionCount, changed));
    }
  }
}
