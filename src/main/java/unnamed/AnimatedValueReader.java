package unnamed;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

/**
 * Reads an animated value when invoked, so a layout can follow the animation without
 * recomposing. Kind 0: the side menu's animated width (a Dp).
 */
public final class AnimatedValueReader implements Function0 {
    public final Object state;
    public final int kind;

    public AnimatedValueReader(Object state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return ((State) this.state).getValue();
    }
}
