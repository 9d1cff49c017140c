package unnamed;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

/** Kind 3: reads the films' load state (the film categories of the account) for the films strip. */
public final class HolderStateFunction implements Function0 {
    public final int kind;
    public final State holder;

    public HolderStateFunction(State holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return this.holder.getValue();
    }
}
