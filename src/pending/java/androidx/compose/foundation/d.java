package androidx.compose.foundation;

import unnamed.Delays;
import androidx.compose.foundation.Indication;
import unnamed.IndicationDefaults;
import unnamed.IndicationLambda;
import unnamed.IndicationProvider;
import unnamed.InteractionSource;
import unnamed.MediaSourceProvider;
import unnamed.Modifier2;

public abstract class d {
    /**
     * b reads the current indication through this with composer.consume.
     */
    public static final IndicationProvider a;

    static {
        IndicationDefaults defaults = IndicationDefaults.DEFAULT;
        a = new IndicationProvider(defaults, 1);
    }

    /**
     * A null indication leaves the modifier untouched. A MediaSourceProvider becomes an element
     * directly. Any other indication needs composition and is wrapped in composed.
     */
    public static final Modifier2 a(Modifier2 modifier, InteractionSource interactionSource, Indication indication) {
        if (indication == null) {
            return modifier;
        }
        if (indication instanceof MediaSourceProvider) {
            return modifier.then(new IndicationModifierElement(interactionSource, (MediaSourceProvider) indication));
        }
        return Delays.composed(modifier, new IndicationLambda(indication, 2, interactionSource));
    }
}
