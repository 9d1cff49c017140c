package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.List;

public abstract class ChannelGuidePanel {
  public static final long textColor;
  public static final long surfaceColor;

  static {
    int size = Fonts.SIZE;
    textColor = Fonts.SECONDARY;
    surfaceColor = Fonts.SELECTION;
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
    ListState listState,
    Modifier2 modifier,
    Composer composer,
    int n
  ) {
    composer.startRestartGroup(1287395015);
    int unchangedLow = 2;
    int dirty;
    if ((n & 6) == 0) {
      dirty = (composer.changedInstance(homeViewModel) ? 4 : 2) | n;
    } else {
      dirty = n;
    }
    if ((n & 48) == 0) {
      dirty |= composer.changedInt(categoryIndex) ? 32 : 16;
    }
    int unchangedHigh = 128;
    if ((n & 384) == 0) {
      dirty |= composer.changedInstance(categories) ? 256 : 128;
    }
    if ((n & 3072) == 0) {
      dirty |= composer.changedBoolean(categoriesOpen) ? 2048 : 1024;
    }
    if ((n & 24576) == 0) {
      dirty |= composer.changedInt(focusedCategory) ? 16384 : 8192;
    }
    if ((n & 196608) == 0) {
      dirty |= composer.changedInt(selectedCategory) ? 131072 : 65536;
    }
    if ((n & 1572864) == 0) {
      dirty |= composer.changedInstance(channels) ? 1048576 : 524288;
    }
    if ((n & 12582912) == 0) {
      dirty |= composer.changedInt(focusedChannel) ? 8388608 : 4194304;
    }
    if ((n & 100663296) == 0) {
      dirty |= composer.changedInstance(versionGroup) ? 67108864 : 33554432;
    }
    int dirtyAll = (n & 805306368) == 0 ? dirty | (composer.changed(version) ? 536870912 : 268435456) : dirty;
    int dirtyExtra =
        (composer.changedLong(time) ? 4 : unchangedLow)
            | (composer.changed(listState) ? 32 : 16)
            | (composer.changed(modifier) ? 256 : unchangedHigh);
    // Skip when no argument changed since the last composition.
    if ((dirtyAll & 306783379) == 306783378 && (dirtyExtra & 147) == 146 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      ArrayList categoryIds =
          CollectionsKt.plus(
              ListFactory.listOf(new String[] { null, "\u0000fav" }),
              homeViewModel.getCategoryIds());
      ValueState panelWidth =
          Animations.animateFloat(
              categoriesOpen ? 300.0f : 0.0f, AnimationSpecs.tween(180, 6, null), "categorias", composer, 432);
      boolean widthChanged = composer.changed(panelWidth);
      Object it = composer.rememberedValue();
      SlotMarker empty = Slots.EMPTY;
      if (widthChanged || it == empty) {
        it = States.derived(new StateLambdas(panelWidth, 4));
        composer.updateRememberedValue(it);
      }
      ValueState panelVisible = (ValueState) it;
      Modifier2 rowModifier = androidx.compose.foundation.layout.d.a(modifier, 1.0f);
      HorizontalArrangement start = UiKit.START;
      RowPolicy rowPolicy = Rows.measurePolicy(start, Alignments.TOP, composer, 0);
      int rowKey = composer.compoundKeyHash;
      LocalMap rowLocals = composer.currentLocals();
      Modifier2 rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
      NodeFactory constructor = UiNodeOps.CONSTRUCTOR;
      composer.startNode();
      if (composer.inserting) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      NodeSetter setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY;
      Updater.set(composer, setMeasurePolicy, rowPolicy);
      NodeSetter setLocals = UiNodeOps.SET_LOCALS;
      Updater.set(composer, setLocals, rowLocals);
      NodeSetter setKey = UiNodeOps.SET_COMPOSITE_KEY;
      if (composer.inserting || !EqualityUtil.areEqual(composer.rememberedValue(), rowKey)) {
        db.setCompositeKey(rowKey, composer, rowKey, setKey);
      }
      NodeSetter setModifier = UiNodeOps.SET_MODIFIER;
      Updater.set(composer, setModifier, rowMaterialized);
      boolean showCategories = (Boolean) panelVisible.getValue();
      EmptyModifier base = EmptyModifier.INSTANCE;
      if (showCategories) {
        composer.startReplaceGroup(92737730);
        boolean widthChanged2 = composer.changed(panelWidth);
        Object widthValue = composer.rememberedValue();
        if (widthChanged2 || widthValue == empty) {
          widthValue = new StateLambdas(panelWidth, 5);
          composer.updateRememberedValue(widthValue);
        }
        ValueSupplier widthSupplier = (ValueSupplier) widthValue;
        int defaultIndex = MenuKt.DEFAULT_INDEX;
        Modifier2 categoryModifier = androidx.compose.ui.layout.a.a(base, new LayoutLambdas(widthSupplier, 0));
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
      composer.end(false);
      Modifier2 panelModifier =
          androidx.compose.foundation.a.b(
            androidx.compose.foundation.layout.d.k(androidx.compose.foundation.layout.d.a(base, 1.0f), 560.0f),
            ColorKt.fromArgb(4278848528L),
            UiKit.RECTANGLE);
      ColumnPolicy panelPolicy = Columns.measurePolicy(UiKit.TOP, Alignments.START, composer, 0);
      int panelKey = composer.compoundKeyHash;
      LocalMap panelLocals = composer.currentLocals();
      Modifier2 panelMaterialized = ModifierMaterializer.materialize(composer, panelModifier);
      composer.startNode();
      if (composer.inserting) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      Updater.set(composer, setMeasurePolicy, panelPolicy);
      Updater.set(composer, setLocals, panelLocals);
      if (composer.inserting || !EqualityUtil.areEqual(composer.rememberedValue(), panelKey)) {
        db.setCompositeKey(panelKey, composer, panelKey, setKey);
      }
      Updater.set(composer, setModifier, panelMaterialized);
      Modifier2 headerModifier =
          androidx.compose.foundation.layout.a.f(
            androidx.compose.foundation.layout.d.c(base, 1.0f),
            28.0f,
            22.0f,
            24.0f,
            10.0f);
      VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
      RowPolicy headerPolicy = Rows.measurePolicy(start, centerVertically, composer, 48);
      int headerKey = composer.compoundKeyHash;
      LocalMap headerLocals = composer.currentLocals();
      Modifier2 headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier);
      composer.startNode();
      if (composer.inserting) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      Updater.set(composer, setMeasurePolicy, headerPolicy);
      Updater.set(composer, setLocals, headerLocals);
      if (composer.inserting || !EqualityUtil.areEqual(composer.rememberedValue(), headerKey)) {
        db.setCompositeKey(headerKey, composer, headerKey, setKey);
      }
      Updater.set(composer, setModifier, headerMaterialized);
      SynapseScreenKt.headerIcon(null, null, composer, 0, 3);
      ColumnContent.spacer(composer, RowScopeWeights.defaultWeight());
      Texts.text(
        TimeFormat.format(time),
        null,
        ColorKt.fromArgb(4294242534L),
        TextSizes.TITLE,
        TextWeight.MEDIUM,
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
      composer.end(true);
      if (versionGroup != null) {
        composer.startReplaceGroup(-1384815371);
        Modifier2 titleModifier =
            androidx.compose.foundation.layout.a.f(
              androidx.compose.foundation.layout.d.c(base, 1.0f),
              22.0f,
              4.0f,
              16.0f,
              2.0f);
        RowPolicy titlePolicy = Rows.measurePolicy(start, centerVertically, composer, 48);
        int titleKey = composer.compoundKeyHash;
        LocalMap titleLocals = composer.currentLocals();
        Modifier2 titleMaterialized = ModifierMaterializer.materialize(composer, titleModifier);
        composer.startNode();
        if (composer.inserting) {
          composer.createNode(constructor);
        } else {
          composer.useNode();
        }
        Updater.set(composer, setMeasurePolicy, titlePolicy);
        Updater.set(composer, setLocals, titleLocals);
        if (composer.inserting || !EqualityUtil.areEqual(composer.rememberedValue(), titleKey)) {
          db.setCompositeKey(titleKey, composer, titleKey, setKey);
        }
        Updater.set(composer, setModifier, titleMaterialized);
        long accent = SynapseScreenKt.progressTrackColor;
        long bodySize = TextSizes.BODY;
        Texts.text("◀", null, accent, bodySize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
        ColumnContent.spacer(composer, androidx.compose.foundation.layout.d.k(base, 10.0f));
        long labelSize = TextSizes.LABEL;
        Texts.text(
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
        ColumnContent.spacer(composer, androidx.compose.foundation.layout.d.k(base, 8.0f));
        Texts.text(
          versionGroup.name,
          null,
          ColorKt.fromArgb(4294242534L),
          bodySize,
          TextWeight.SEMI_BOLD,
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
        composer.end(true);
      } else {
        composer.startReplaceGroup(17187713);
      }
      composer.end(false);
      String subtitle;
      if (versionGroup != null) {
        subtitle = channels.size() + " versões deste canal";
      } else {
        Category category = (Category) CollectionsKt.getOrNull(selectedCategory, categories);
        String name;
        if (category == null || (name = (String) category.name) == null) {
          name = "Todos os canais";
        }
        int size = channels.size();
        subtitle = new StringBuilder(name).append("  ·  ").append(size).append(" canais").toString();
      }
      long subtitleSize = TextSizes.LABEL;
      Modifier2 subtitleModifier = androidx.compose.foundation.layout.a.g(base, 28.0f, 8.0f, 0.0f, 4.0f, 4);
      long muted = ChannelGuidePanel.textColor;
      Texts.text(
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
            EqualityUtil.areEqual(CollectionsKt.getOrNull(categoryIndex, categoryIds), "\u0000fav")
                ? "Nenhum favorito ainda.\nSegure OK num canal para favoritar."
                : "Nenhum canal nesta categoria.";
        long bodySize = TextSizes.BODY;
        Texts.text(
          emptyText,
          androidx.compose.foundation.layout.a.c(base, 28.0f),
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
        composer.end(false);
      } else {
        composer.startReplaceGroup(21739939);
        Modifier2 listModifier = ColumnScopeWeights.weight(base, 1.0f);
        Insets listPadding = new Insets(16.0f, 0.0f, 16.0f, 12.0f);
        Spacing listSpacing = new Spacing(4.0f);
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
        UiKit.lazyColumn(
          listModifier,
          listState,
          listPadding,
          listSpacing,
          null,
          null,
          false,
          (ActionFunction) content,
          composer,
          dirtyExtra & 112 | 24960,
          232);
        composer.end(false);
      }
      String hint =
          versionGroup != null
              ? "▲▼ escolher a região      ◀ voltar à lista      OK fechar"
              : categoriesOpen
                  ? "▲▼ escolher a categoria      ▶ abrir      Voltar fechar"
                  : "◀ categorias      ▲▼ trocar de canal      ▶ regiões      OK fechar";
      long hintColor = ColorKt.fromArgb(4287267960L);
      long hintSize = TextSizes.SMALL;
      Texts.text(
        hint,
        androidx.compose.foundation.layout.a.f(base, 28.0f, 6.0f, 16.0f, 16.0f),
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
      composer.end(true);
      composer.end(true);
    }
    // Recompose this panel with the same arguments when its scope is invalidated.
    RestartScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.block =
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
              n);
    }
  }

  public static final void CategoryList(
    List categories,
    int focusedCategory,
    int selectedCategory,
    Modifier2 modifier,
    Composer composer,
    int n
  ) {
    composer.startRestartGroup(-785256847);
    int dirty;
    if ((n & 6) == 0) {
      dirty = (composer.changedInstance(categories) ? 4 : 2) | n;
    } else {
      dirty = n;
    }
    if ((n & 48) == 0) {
      dirty |= composer.changedInt(focusedCategory) ? 32 : 16;
    }
    if ((n & 384) == 0) {
      dirty |= composer.changedInt(selectedCategory) ? 256 : 128;
    }
    if ((n & 3072) == 0) {
      dirty |= composer.changed(modifier) ? 2048 : 1024;
    }
    if ((dirty & 1171) == 1170 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      ListState listState = ListStates.remember(0, 3, composer);
      Integer key = focusedCategory;
      boolean stateChanged = composer.changed(listState);
      int focusBits = dirty & 112;
      boolean scrollChanged = stateChanged | focusBits == 32;
      Object scroll = composer.rememberedValue();
      SlotMarker empty = Slots.EMPTY;
      // Scroll the list to the focused category whenever it changes.
      if (scrollChanged || scroll == empty) {
        scroll = new ListScrollEffects(listState, focusedCategory, null, 2);
        composer.updateRememberedValue(scroll);
      }
      ComposeUtils.launchedEffect(composer, (ComposeFunction2) scroll, key);
      Modifier2 columnModifier =
          androidx.compose.foundation.layout.a.g(
            androidx.compose.foundation.a.b(
              androidx.compose.foundation.layout.d.a(modifier, 1.0f),
              ColorKt.fromArgb(4278650892L),
              UiKit.RECTANGLE),
            0.0f,
            22.0f,
            0.0f,
            0.0f,
            13);
      ColumnPolicy columnPolicy = Columns.measurePolicy(UiKit.TOP, Alignments.START, composer, 0);
      int columnKey = composer.compoundKeyHash;
      LocalMap columnLocals = composer.currentLocals();
      Modifier2 columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
      NodeFactory constructor = UiNodeOps.CONSTRUCTOR;
      composer.startNode();
      if (composer.inserting) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      Updater.set(composer, UiNodeOps.SET_MEASURE_POLICY, columnPolicy);
      Updater.set(composer, UiNodeOps.SET_LOCALS, columnLocals);
      NodeSetter setKey = UiNodeOps.SET_COMPOSITE_KEY;
      if (composer.inserting || !EqualityUtil.areEqual(composer.rememberedValue(), columnKey)) {
        db.setCompositeKey(columnKey, composer, columnKey, setKey);
      }
      Updater.set(composer, UiNodeOps.SET_MODIFIER, columnMaterialized);
      long titleColor = ColorKt.fromArgb(4294242534L);
      long titleSize = TextSizes.TITLE;
      TextWeight titleWeight = TextWeight.SEMI_BOLD;
      Texts.text(
        "Categorias",
        androidx.compose.foundation.layout.a.g(EmptyModifier.INSTANCE, 22.0f, 0.0f, 0.0f, 14.0f, 6),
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
      Insets listPadding = new Insets(12.0f, 0.0f, 12.0f, 0.0f);
      Spacing listSpacing = new Spacing(4.0f);
      boolean contentChanged = focusBits == 32 | composer.changedInstance(categories) | (dirty & 896) == 256;
      Object content = composer.rememberedValue();
      if (contentChanged || content == empty) {
        content = new CategoryListContent(categories, focusedCategory, selectedCategory, 1);
        composer.updateRememberedValue(content);
      }
      UiKit.lazyColumn(
        null,
        listState,
        listPadding,
        listSpacing,
        null,
        null,
        false,
        (ActionFunction) content,
        composer,
        24960,
        233);
      composer.end(true);
    }
    RestartScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.block = new CategoryListRestart(categories, focusedCategory, selectedCategory, modifier, n);
    }
  }

  public static final void ChannelRow(
    int channelNumber,
    ChannelEntry channelEntry,
    boolean focused,
    boolean playing,
    boolean favorite,
    EpgItem epgItem,
    long backgroundColor,
    int versionCount,
    Composer composer,
    int n
  ) {
    composer.startRestartGroup(1586735634);
    int dirty =
        n
            | (composer.changedInt(channelNumber) ? 4 : 2)
            | (composer.changedInstance(channelEntry) ? 32 : 16)
            | (composer.changedBoolean(focused) ? 256 : 128)
            | (composer.changedBoolean(playing) ? 2048 : 1024)
            | (composer.changedBoolean(favorite) ? 16384 : 8192)
            | (composer.changed(epgItem) ? 131072 : 65536)
            | (composer.changedInt(versionCount) ? 8388608 : 4194304);
    if ((4269203 & dirty) == 4269202 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      EmptyModifier base = EmptyModifier.INSTANCE;
      Modifier2 clipped =
          ComposeUtils.clip(
              androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.d.c(base, 1.0f), 64.0f),
              RoundedShapes.of(12.0f));
      long background = focused ? ChannelGuidePanel.surfaceColor : BaseColors.TRANSPARENT;
      OutlineShape rectangle = UiKit.RECTANGLE;
      Modifier2 rowModifier =
          androidx.compose.foundation.layout.a.e(
            Borders.border(
              androidx.compose.foundation.a.b(clipped, background, rectangle),
              2.0f,
              focused ? SynapseScreenKt.progressTrackColor : BaseColors.TRANSPARENT,
              RoundedShapes.of(12.0f)),
            10.0f,
            0.0f,
            2);
      VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
      HorizontalArrangement start = UiKit.START;
      RowPolicy rowPolicy = Rows.measurePolicy(start, centerVertically, composer, 48);
      int rowKey = composer.compoundKeyHash;
      LocalMap rowLocals = composer.currentLocals();
      Modifier2 rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
      NodeFactory constructor = UiNodeOps.CONSTRUCTOR;
      composer.startNode();
      if (composer.inserting) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      NodeSetter setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY;
      Updater.set(composer, setMeasurePolicy, rowPolicy);
      NodeSetter setLocals = UiNodeOps.SET_LOCALS;
      Updater.set(composer, setLocals, rowLocals);
      NodeSetter setKey = UiNodeOps.SET_COMPOSITE_KEY;
      if (composer.inserting || !EqualityUtil.areEqual(composer.rememberedValue(), rowKey)) {
        db.setCompositeKey(rowKey, composer, rowKey, setKey);
      }
      NodeSetter setModifier = UiNodeOps.SET_MODIFIER;
      Updater.set(composer, setModifier, rowMaterialized);
      String number = String.valueOf(channelNumber);
      long numberColor = playing ? SynapseScreenKt.progressTrackColor : ChannelGuidePanel.textColor;
      long labelSize = TextSizes.LABEL;
      TextWeight numberWeight = playing ? TextWeight.SEMI_BOLD : TextWeight.REGULAR;
      Texts.text(
        number,
        androidx.compose.foundation.layout.d.k(base, 40.0f),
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
      Modifier2 logoModifier =
          androidx.compose.foundation.a.b(
            ComposeUtils.clip(androidx.compose.foundation.layout.d.i(base, 84.0f, 50.0f), RoundedShapes.of(8.0f)),
            ColorKt.fromArgb(4279374876L),
            rectangle);
      BoxPolicy logoPolicy = Boxes.measurePolicy(Alignments.CENTER, false);
      int logoKey = composer.compoundKeyHash;
      LocalMap logoLocals = composer.currentLocals();
      Modifier2 logoMaterialized = ModifierMaterializer.materialize(composer, logoModifier);
      composer.startNode();
      if (composer.inserting) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      Updater.set(composer, setMeasurePolicy, logoPolicy);
      Updater.set(composer, setLocals, logoLocals);
      if (composer.inserting || !EqualityUtil.areEqual(composer.rememberedValue(), logoKey)) {
        db.setCompositeKey(logoKey, composer, logoKey, setKey);
      }
      Updater.set(composer, setModifier, logoMaterialized);
      FillElement fillMax = androidx.compose.foundation.layout.d.c;
      long logoTextSize = Units.sp(13);
      long muted = ChannelGuidePanel.textColor;
      ChannelLogos.logo(channelEntry, fillMax, muted, logoTextSize, null, 8.0f, 6.0f, composer, dirty >> 3 & 14 | 1773008, 16);
      composer.end(true);
      ColumnContent.spacer(composer, androidx.compose.foundation.layout.d.k(base, 12.0f));
      Modifier2 infoModifier = RowScopeWeights.defaultWeight();
      ColumnPolicy infoPolicy = Columns.measurePolicy(UiKit.TOP, Alignments.START, composer, 0);
      int infoKey = composer.compoundKeyHash;
      LocalMap infoLocals = composer.currentLocals();
      Modifier2 infoMaterialized = ModifierMaterializer.materialize(composer, infoModifier);
      composer.startNode();
      if (composer.inserting) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      Updater.set(composer, setMeasurePolicy, infoPolicy);
      Updater.set(composer, setLocals, infoLocals);
      if (composer.inserting || !EqualityUtil.areEqual(composer.rememberedValue(), infoKey)) {
        db.setCompositeKey(infoKey, composer, infoKey, setKey);
      }
      Updater.set(composer, setModifier, infoMaterialized);
      RowPolicy titlePolicy = Rows.measurePolicy(start, centerVertically, composer, 48);
      int titleKey = composer.compoundKeyHash;
      LocalMap titleLocals = composer.currentLocals();
      Modifier2 titleMaterialized = ModifierMaterializer.materialize(composer, base);
      composer.startNode();
      if (composer.inserting) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      Updater.set(composer, setMeasurePolicy, titlePolicy);
      Updater.set(composer, setLocals, titleLocals);
      if (composer.inserting || !EqualityUtil.areEqual(composer.rememberedValue(), titleKey)) {
        db.setCompositeKey(titleKey, composer, titleKey, setKey);
      }
      Updater.set(composer, setModifier, titleMaterialized);
      if (playing) {
        composer.startReplaceGroup(-1777929755);
        Texts.text(
          "▶ ",
          null,
          SynapseScreenKt.progressTrackColor,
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
      composer.end(false);
      String name = channelEntry.name;
      long nameColor = BaseColors.LIGHT;
      long bodySize = TextSizes.BODY;
      TextWeight nameWeight = !focused && !playing ? TextWeight.REGULAR : TextWeight.MEDIUM;
      Texts.text(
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
        Texts.text(
          "  ★",
          null,
          SynapseScreenKt.progressTrackColor,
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
      composer.end(false);
      composer.end(true);
      if (epgItem != null) {
        composer.startReplaceGroup(-1833760694);
        Texts.text(
          epgItem.title,
          null,
          focused ? ColorKt.fromArgb(4293451720L) : muted,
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
        composer.end(false);
      } else {
        composer.startReplaceGroup(-1833518987);
        Texts.text("", null, 0L, labelSize, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 3078, 3072, 122870);
        composer.end(false);
      }
      composer.end(true);
      if (versionCount > 0) {
        composer.startReplaceGroup(1517311875);
        ColumnContent.spacer(composer, androidx.compose.foundation.layout.d.k(base, 8.0f));
        Texts.text(
          db.concat("+", versionCount),
          null,
          muted,
          TextSizes.SMALL,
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
        ColumnContent.spacer(composer, androidx.compose.foundation.layout.d.k(base, 4.0f));
        Texts.text(
          "›",
          null,
          focused ? SynapseScreenKt.progressTrackColor : muted,
          TextSizes.LARGE,
          TextWeight.SEMI_BOLD,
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
      composer.end(false);
      composer.end(true);
    }
    RestartScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.block =
          new ChannelRowRestart(
              channelNumber, channelEntry, focused, playing, favorite, epgItem, backgroundColor, versionCount, n);
    }
  }
}
