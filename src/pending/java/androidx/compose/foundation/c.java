package androidx.compose.foundation;

import unnamed.BooleanProvider;
import unnamed.ClickAction;
import unnamed.ComposableContent;
import unnamed.Composer;
import unnamed.Fonts;
import unnamed.FunctionBase;
import androidx.compose.foundation.Indication;
import unnamed.InteractionSource;
import unnamed.Modifier;
import unnamed.Modifier2;

/**
 * Composed factory that always remembers its own InteractionSource and passes it to both the
 * indication and the clickable element.
 */
public final class c extends FunctionBase implements ComposableContent {
    public final Indication k;
    public final boolean l;
    public final String m;
    public final ClickAction n;
    public final BooleanProvider o;

    public c(Indication indication, boolean enabled, String label, ClickAction clickAction, BooleanProvider booleanProvider) {
        super(3);
        k = indication;
        l = enabled;
        m = label;
        n = clickAction;
        o = booleanProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier2 modifier = (Modifier2) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        composer.startReplaceableGroup(-1525724089);
        Object rememberedValue = composer.rememberedValue();
        // The InteractionSource is created only on the first composition. After that the
        // remembered one is returned, so pressed state survives recomposition.
        if (rememberedValue == Fonts.EMPTY) {
            rememberedValue = new InteractionSource();
            composer.updateRememberedValue(rememberedValue);
        }
        InteractionSource interactionSource = (InteractionSource) rememberedValue;
        // If k is null, d.a returns Modifier.EMPTY unchanged and only the clickable element
        // remains.
        Modifier2 indicated = d.a(Modifier.EMPTY, interactionSource, k);
        ClickAction clickAction = this.n;
        BooleanProvider booleanProvider = this.o;
        boolean enabled = this.l;
        String label = this.m;
        Modifier2 result = indicated.then(new ClickableElement(interactionSource, null, enabled, label, clickAction, booleanProvider));
        composer.endReplaceableGroup(false);
        return result;
    }
}
