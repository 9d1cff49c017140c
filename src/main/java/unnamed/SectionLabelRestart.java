/*
 * A restart lambda that Compose calls to rerun MenuKt.SectionLabel with the captured text and
 * labelAlpha state. The body does not branch on kind, so every kind reruns SectionLabel.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of MenuKt.SectionLabel (kind 0): recomposes it with the same arguments.
 */
public final class SectionLabelRestart implements Function2 {
    public final int $changed;
    public final int kind;
    public final State labelAlpha;
    public final String text;

    public SectionLabelRestart(int changed, int kind, State labelAlpha, String text) {
        this.$changed = changed;
        this.kind = kind;
        this.labelAlpha = labelAlpha;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // As in the other restart lambdas, the captured $changed gets bit 1 set before
        // updateChangedFlags. The flag argument of invoke does not feed into the call.
        MenuKt.SectionLabel(this.text, this.labelAlpha, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
