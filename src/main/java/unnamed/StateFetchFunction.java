package unnamed;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

/**
 * Readers of the home page's states, handed to its sections so that only the section that reads
 * one recomposes when it changes. Kind 0 and 1: whether the "Continuar assistindo" / "Populares"
 * row holds the focus (its title lights up); 2: the channel focused in the live list; 4: whether
 * the films side leads the main row (the captured value is that side's emphasis reader); 6: the
 * live list is still loading; 7 and 8: whether the live list / the films strip holds the focus.
 */
public final class StateFetchFunction implements Function0 {
    public final int kind;
    public final Object source;

    public StateFetchFunction(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4:
                return ((Number) ((Function0) this.source).invoke()).floatValue() > 0.5f;
            default:
                return ((State) this.source).getValue();
        }
    }
}
