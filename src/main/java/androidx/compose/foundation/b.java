/*
 * Builds a clickable modifier inside composition and picks how to attach the current indication,
 * which it reads from d.LocalIndication. When that indication is an IndicationNodeFactory, no
 * interaction source is remembered and null is passed on. Otherwise one MutableInteractionSource
 * is remembered across recompositions and shared by the indication and the clickable element. The
 * captured click settings go unchanged to FoundationAdapters.clickable on every path.
 */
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

public final class b extends Lambda implements Function3 {
    public final boolean enabled;
    public final String onClickLabel;
    public final Role role;
    public final Function0 onClick;

    public b(boolean enabled, String onClickLabel, Role role, Function0 onClick) {
        super(3);
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // Start and end must stay balanced: every path reaches the single endReplaceableGroup
        // before the method returns.
        composer.startReplaceableGroup(-756081143);
        Indication indication = (Indication) composer.consume(d.LocalIndication);
        boolean isNodeFactory = indication instanceof IndicationNodeFactory;
        MutableInteractionSource interactionSource;
        // Each branch opens its own inner group, so switching between a node-factory indication
        // and a plain one does not reuse the other branch's remembered slot.
        if (isNodeFactory) {
            composer.startReplaceableGroup(617140216);
            composer.endReplaceableGroup();
            interactionSource = null;
        } else {
            composer.startReplaceableGroup(617248189);
            Object rememberedValue = composer.rememberedValue();
            // The source is created only on first composition. Later recompositions get the same
            // instance from the slot, so ongoing press and focus interactions are not lost.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(rememberedValue);
            }
            interactionSource = (MutableInteractionSource) rememberedValue;
            composer.endReplaceableGroup();
        }
        boolean enabled = this.enabled;
        String onClickLabel = this.onClickLabel;
        Role role = this.role;
        Function0 onClick = this.onClick;
        Modifier result;
        // A node factory takes the interaction source as null along with the factory itself. A
        // null indication means plain click handling with no indication.
        if (isNodeFactory) {
            IndicationNodeFactory nodeFactory = (IndicationNodeFactory) indication;
            result = FoundationAdapters.clickable(interactionSource, nodeFactory, enabled, onClickLabel, role, onClick);
        } else if (indication == null) {
            result = FoundationAdapters.clickable(interactionSource, null, enabled, onClickLabel, role, onClick);
        } else {
            // A non-node indication is chained through d.indication in front of the clickable element, and
            // both share one InteractionSource.
            Modifier empty = Modifier.Companion;
            // Here the indication is neither null nor a node factory, so d.indication wraps it
            // through IndicationKt.indication, and the clickable element is chained after it with
            // a null indication.
            result = interactionSource != null
                    ? d.indication(empty, interactionSource, indication).then(FoundationAdapters.clickable(interactionSource, null, enabled, onClickLabel, role, onClick))
                    : ComposedModifierKt.composed(empty, InspectableValueKt.getNoInspectorInfo(), new c(indication, enabled, onClickLabel, role, onClick));
        }
        composer.endReplaceableGroup();
        return result;
    }
}
