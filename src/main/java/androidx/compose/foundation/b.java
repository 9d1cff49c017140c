package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.semantics.Role;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.platform.InspectableValueKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.ui.Modifier;

/**
 * Three-argument composable factory that picks a clickable chain from the current indication.
 */
public final class b extends Lambda implements Function3 {
    public final boolean k;
    public final String l;
    public final Role m;
    public final Function0 n;

    public b(boolean enabled, String label, Role clickAction, Function0 booleanProvider) {
        super(3);
        k = enabled;
        l = label;
        m = clickAction;
        n = booleanProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // Each branch opens and closes its own inner group, and this outer group is closed just
        // before returning. The group structure must stay balanced whichever branch runs.
        composer.startReplaceableGroup(-756081143);
        Indication indication = (Indication) composer.consume(d.a);
        boolean isNodeFactory = indication instanceof IndicationNodeFactory;
        MutableInteractionSource interactionSource;
        // Node-based indications get no remembered InteractionSource. The group here is empty but
        // still opened and closed, to match the other branch.
        if (isNodeFactory) {
            composer.startReplaceableGroup(617140216);
            composer.endReplaceableGroup();
            interactionSource = null;
        } else {
            composer.startReplaceableGroup(617248189);
            Object rememberedValue = composer.rememberedValue();
            // A new InteractionSource is created only when nothing is remembered yet, so later
            // recompositions reuse the same one.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(rememberedValue);
            }
            interactionSource = (MutableInteractionSource) rememberedValue;
            composer.endReplaceableGroup();
        }
        boolean enabled = this.k;
        String label = this.l;
        Role clickAction = this.m;
        Function0 booleanProvider = this.n;
        Modifier result;
        if (isNodeFactory) {
            IndicationNodeFactory nodeFactory = (IndicationNodeFactory) indication;
            result = FoundationAdapters.clickable(interactionSource, nodeFactory, enabled, label, clickAction, booleanProvider);
        } else if (indication == null) {
            result = FoundationAdapters.clickable(interactionSource, null, enabled, label, clickAction, booleanProvider);
        } else {
            // A non-node indication is chained through d.a in front of the clickable element, and
            // both share one InteractionSource.
            Modifier empty = Modifier.Companion;
            result = interactionSource != null
                    ? d.a(empty, interactionSource, indication).then(FoundationAdapters.clickable(interactionSource, null, enabled, label, clickAction, booleanProvider))
                    : ComposedModifierKt.composed(empty, InspectableValueKt.getNoInspectorInfo(), new c(indication, enabled, label, clickAction, booleanProvider));
        }
        composer.endReplaceableGroup();
        return result;
    }
}
