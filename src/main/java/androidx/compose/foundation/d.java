/*
 * Holds the composition local for the current indication, taken from IndicationKt when the class
 * loads. Also offers a helper that attaches an indication to a modifier by one of three routes,
 * depending on its type. b and c read the local and call the helper.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.Indication;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.Modifier;

public abstract class d {
    public static final ProvidableCompositionLocal<Indication> LocalIndication;

    static {
        ProvidableCompositionLocal<Indication> defaults = IndicationKt.getLocalIndication();
        LocalIndication = defaults;
    }

    /**
     * A null indication leaves the modifier untouched. An IndicationNodeFactory becomes an element
     * directly. Any other indication needs composition and is wrapped in composed.
     */
    public static final Modifier indication(Modifier modifier, InteractionSource interactionSource, Indication indication) {
        if (indication == null) {
            return modifier;
        }
        if (indication instanceof IndicationNodeFactory) {
            // A node factory becomes an IndicationModifierElement chained after the given modifier
            // and bound to the passed interaction source.
            return modifier.then(new IndicationModifierElement(interactionSource, (IndicationNodeFactory) indication));
        }
        // Any other indication is delegated to IndicationKt.indication.
        return IndicationKt.indication(modifier, interactionSource, indication);
    }
}
