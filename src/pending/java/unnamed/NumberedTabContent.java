/*
 * Compose item lambda that renders one row of a tab list from the item scope, index, composer and
 * change bits. It looks up the Category at that index and emits a 48-unit-tall, full-width row
 * clipped to the card shape. The row's background shows selection or highlight, and the row holds
 * a label, a subtitle and a count. The row node is created on first composition and reused
 * afterwards. The whole body is skipped when the change bits allow it and the composer is
 * skipping.
 */
package unnamed;

import java.util.List;
import androidx.compose.foundation.layout.SizeKt;

public final class NumberedTabContent extends Lambda implements Function4 {
    public final List tabs;
    public final int selectedIndex;
    public final int totalCount;

    public NumberedTabContent(int i, int i2, List list) {
        super(4);
        this.tabs = list;
        this.selectedIndex = i;
        this.totalCount = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope itemScope = (ItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int i = changed & 6;
        Unit unit = Unit.INSTANCE;
        if (i == 0) {
            // When the caller did not report the scope's state, composer.changed decides: 4 means
            // different and 2 means same. The index is handled the same way below, with 32 and 16.
            changed |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.changedInt(index) ? 32 : 16;
        }
        // Skipping needs the masked bits to equal exactly 146 (2, 16 and 128 set, 1 clear) and the
        // composer to be skipping. For example, changed 0 with both parameters the same gives 18,
        // so the body still runs.
        if ((changed & 147) != 146 || !composer.getSkipping()) {
            // index must lie within tabs, or get throws IndexOutOfBoundsException.
            Category category = (Category) this.tabs.get(index);
            composer.startReplaceGroup(-1036588060);
            String label = (String) category.label;
            String key = (String) category.key;
            int count = ((Number) category.count).intValue();
            boolean selected = index == this.selectedIndex;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0f);
            Shape shape = UiTheme.cardShape;
            Modifier clipped = ComposeUtil.clip(Sizes.height(fillWidth, 48.0f), UiTheme.cardShape);
            int i2 = this.totalCount;
            // highlighted compares the index with totalCount. When a row is both selected and
            // highlighted, the selected colour wins; a row that is neither gets a transparent
            // background.
            boolean highlighted = index == i2;
            // Selected tabs use the accent colour, highlighted ones the focus colour.
            Modifier padded = Insets.padding(androidx.compose.foundation.a.background(clipped,
                    selected ? Palette.accent : highlighted ? UiTheme.focusColor : ColorValue.TRANSPARENT, LayoutDefaults.rectangleShape), 12.0f, 0.0f, 2);
            VerticalAlignment alignment = Alignments.centerVertically;
            MeasurePolicy measurePolicy = RowLayout.measurePolicy(LayoutDefaults.start, alignment, composer, 48);
            int keyHash = composer.compoundKeyHash;
            CompositionLocals locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, padded);
            UiNode.COMPANION.getClass();
            NodeFactory factory = UiNodeCompanion.constructor;
            composer.startReusableNode();
            // While inserting, a new node is created from the factory; otherwise the existing node
            // at this position is reused.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, UiNodeCompanion.setMeasurePolicy, measurePolicy);
            Updaters.set(composer, UiNodeCompanion.setLocals, locals);
            KeyHashSetter keyHashSetter = UiNodeCompanion.setKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (composer.inserting || !EqualityUtil.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                Updaters.setCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            Updaters.set(composer, UiNodeCompanion.setModifier, materialized);
            TabTexts.label(label, selected, Insets.padding(companion, 0.0f, 0.0f, UiTheme.spacing, 0.0f, 11), composer, 384, 0);
            TabTexts.subtitle(key, selected, index == i2, RowScopes.instance(), composer, 0);
            // The count text uses onAccent at 70% alpha on a selected row and the secondary colour
            // otherwise.
            TextKit.text(String.valueOf(count), null, selected ? ColorValue.withAlpha(Palette.onAccent, 0.7f) : TextColors.secondary, TextStyles.countStyle, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            // Closes the reusable node, then the replace group that was opened before the category
            // fields were read.
            composer.end(true);
            composer.end(false);
            return unit;
        }
        composer.skipToGroupEnd();
        return unit;
    }
}
