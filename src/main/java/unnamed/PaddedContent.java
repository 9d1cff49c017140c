package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lays out a column inside the given padding plus extra spacing, then runs the section in
 * ColumnScope.
 */
public final class PaddedContent implements Function2
{
    public final PaddingValues $padding;
    public final float $horizontalSpacing;
    public final float $verticalSpacing;
    public final ComposableLambda $verticalColumnSection;
    
    public PaddedContent(final PaddingValues padding, final float horizontalSpacing, final float verticalSpacing, final ComposableLambda verticalColumnSection) {
        this.$padding = padding;
        this.$horizontalSpacing = horizontalSpacing;
        this.$verticalSpacing = verticalSpacing;
        this.$verticalColumnSection = verticalColumnSection;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        // Low bits equal to 2 mean no input changed and no forced recompose, so the body can be
        // skipped.
        if ((((Integer) o2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            // The padding values are applied first, and the spacing is added inside them.
            final Modifier d = androidx.compose.foundation.layout.a.d(PaddingKt.padding(Modifier.Companion, this.$padding), this.$horizontalSpacing, this.$verticalSpacing);
            final MeasurePolicy column = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            final int currentCompositeKeyHash = composer.getCompoundKeyHash();
            final CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            final Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, d);
            LayoutNode.Companion.getClass();
            final Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), column);
            Updater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap);
            final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                Helpers.setCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set(composer, ComposeUiNode.Companion.getSetModifier(), materializeModifier);
            // Passed to the section as its changed flags.
            final Integer n = 6;
            this.$verticalColumnSection.invoke(ColumnScopeInstance.INSTANCE, composer, n);
            // Closes the layout node opened by startReusableNode.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
