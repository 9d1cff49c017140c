/*
 * Composed fallback that attaches a non-node indication and click handling together. It remembers
 * one MutableInteractionSource for this call site and hands it to d.indication. It then chains the
 * clickable element, built from the captured settings, onto that result, so both observe the same
 * interactions.
 */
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

public final class c extends Lambda implements Function3 {
    public final Indication indication;
    public final boolean enabled;
    public final String onClickLabel;
    public final Role role;
    public final Function0 onClick;

    public c(Indication indication, boolean enabled, String onClickLabel, Role role, Function0 onClick) {
        super(3);
        this.indication = indication;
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
        composer.startReplaceableGroup(-1525724089);
        // The source is created once per composition slot and reused afterwards. Without
        // remembering it, each recomposition would create a fresh source and reset the
        // indication's state.
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = InteractionSourceKt.MutableInteractionSource();
            composer.updateRememberedValue(rememberedValue);
        }
        MutableInteractionSource interactionSource = (MutableInteractionSource) rememberedValue;
        // If indication is null, d.indication returns Modifier.EMPTY unchanged and only the clickable element
        // remains.
        Modifier indicated = d.indication(Modifier.Companion, interactionSource, indication);
        Role role = this.role;
        Function0 onClick = this.onClick;
        boolean enabled = this.enabled;
        String onClickLabel = this.onClickLabel;
        // The indication comes first, then the clickable element. The clickable gets null for its
        // own indication because the indication is already attached through indicated.
        Modifier result = indicated.then(FoundationAdapters.clickable(interactionSource, null, enabled, onClickLabel, role, onClick));
        composer.endReplaceableGroup();
        return result;
    }
}
