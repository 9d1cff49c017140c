package androidx.compose.foundation;

import unnamed.BooleanProvider;
import unnamed.ClickAction;
import unnamed.ComposableContent;
import unnamed.Composer;
import unnamed.Delays;
import unnamed.Fonts;
import unnamed.FunctionBase;
import androidx.compose.foundation.Indication;
import unnamed.InteractionSource;
import unnamed.MediaSourceProvider;
import unnamed.Modifier;
import unnamed.Modifier2;

/**
 * Three-argument composable factory that picks a clickable chain from the current indication.
 */
public final class b extends FunctionBase implements ComposableContent {
    public final boolean k;
    public final String l;
    public final ClickAction m;
    public final BooleanProvider n;

    public b(boolean enabled, String label, ClickAction clickAction, BooleanProvider booleanProvider) {
        super(3);
        k = enabled;
        l = label;
        m = clickAction;
        n = booleanProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier2 modifier = (Modifier2) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // Each branch opens and closes its own inner group, and this outer group is closed just
        // before returning. The group structure must stay balanced whichever branch runs.
        composer.startReplaceableGroup(-756081143);
        Indication indication = (Indication) composer.consume(d.a);
        boolean isNodeFactory = indication instanceof MediaSourceProvider;
        InteractionSource interactionSource;
        // Node-based indications get no remembered InteractionSource. The group here is empty but
        // still opened and closed, to match the other branch.
        if (isNodeFactory) {
            composer.startReplaceableGroup(617140216);
            composer.endReplaceableGroup(false);
            interactionSource = null;
        } else {
            composer.startReplaceableGroup(617248189);
            Object rememberedValue = composer.rememberedValue();
            // A new InteractionSource is created only when nothing is remembered yet, so later
            // recompositions reuse the same one.
            if (rememberedValue == Fonts.EMPTY) {
                rememberedValue = new InteractionSource();
                composer.updateRememberedValue(rememberedValue);
            }
            interactionSource = (InteractionSource) rememberedValue;
            composer.endReplaceableGroup(false);
        }
        boolean enabled = this.k;
        String label = this.l;
        ClickAction clickAction = this.m;
        BooleanProvider booleanProvider = this.n;
        Modifier2 result;
        if (isNodeFactory) {
            MediaSourceProvider nodeFactory = (MediaSourceProvider) indication;
            result = new ClickableElement(interactionSource, nodeFactory, enabled, label, clickAction, booleanProvider);
        } else if (indication == null) {
            result = new ClickableElement(interactionSource, null, enabled, label, clickAction, booleanProvider);
        } else {
            // A non-node indication is chained through d.a in front of the clickable element, and
            // both share one InteractionSource.
            Modifier empty = Modifier.EMPTY;
            result = interactionSource != null
                    ? d.a(empty, interactionSource, indication).then(new ClickableElement(interactionSource, null, enabled, label, clickAction, booleanProvider))
                    : Delays.composed(empty, new c(indication, enabled, label, clickAction, booleanProvider));
        }
        composer.endReplaceableGroup(false);
        return result;
    }
}
