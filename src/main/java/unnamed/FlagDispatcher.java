/*
 * Turns a one-argument callback into a no-argument function. Each call passes the callback a
 * Boolean that depends only on the mode fixed at construction, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FlagDispatcher implements Function0 {
    public final int mode;
    public final Function1 callback;

    public FlagDispatcher(Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    // Mode 0 reports false to the callback, any other mode reports true.
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
