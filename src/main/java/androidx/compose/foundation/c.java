package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.semantics.Role;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;

/**
 * Composed factory that always remembers its own InteractionSource and passes it to both the
 * indication and the clickable element.
 */
public final class c extends Lambda implements Function3 {
    public final Indication k;
    public final boolean l;
    public final String m;
    public final Role n;
    public final Function0 o;

    public c(Indication indication, boolean enabled, String label, Role clickAction, Function0 booleanProvider) {
        super(3);
        k = indication;
        l = enabled;
        m = label;
        n = clickAction;
        o = booleanProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        composer.startReplaceableGroup(-1525724089);
        Object rememberedValue = composer.rememberedValue();
        // The InteractionSource is created only on the first composition. After that the
        // remembered one is returned, so pressed state survives recomposition.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = InteractionSourceKt.MutableInteractionSource();
            composer.updateRememberedValue(rememberedValue);
        }
        MutableInteractionSource interactionSource = (MutableInteractionSource) rememberedValue;
        // If k is null, d.a returns Modifier.EMPTY unchanged and only the clickable element
        // remains.
        Modifier indicated = d.a(Modifier.Companion, interactionSource, k);
        Role clickAction = this.n;
        Function0 booleanProvider = this.o;
        boolean enabled = this.l;
        String label = this.m;
        Modifier result = indicated.then(FoundationAdapters.clickable(interactionSource, null, enabled, label, clickAction, booleanProvider));
        composer.endReplaceableGroup();
        return result;
    }
}
