/*
 * Runs one of three flag-driven actions, chosen by variant. It can store the flag in a FlagHolder
 * and notify its listener, run a supplier only when the flag is true, or pass the negated flag to
 * an ActionFunction.
 */
package unnamed;

public final class FlagCallback extends BaseLambda implements ValueSupplier {
    public final int variant;
    public final Object target;
    public final boolean flag;

    /**
     * Fixes variant 1, so the action runs only when flag is true.
     */
    public FlagCallback(boolean flag, ValueSupplier action) {
        super(0);
        this.variant = 1;
        this.flag = flag;
        this.target = action;
    }

    @Override
    public final Object run() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        Object target = this.target;
        switch (variant) {
            case 0:
                {
                    FlagHolder holder = (FlagHolder) target;
                    // The flag is stored before the listener runs, so the listener reads the new
                    // value.
                    holder.flag = flag;
                    ValueSupplier listener = holder.listener;
                    if (listener != null) {
                        listener.run();
                    }
                    return unit;
                }
            case 1:
                if (flag) {
                    ValueSupplier valueSupplier = (ValueSupplier) target;
                    valueSupplier.run();
                }
                return unit;
            default:
                {
                    ActionFunction actionFunction = (ActionFunction) target;
                    actionFunction.invoke(!flag);
                    return unit;
                }
        }
    }

    public FlagCallback(int variant, Object target, boolean flag) {
        super(0);
        this.variant = variant;
        this.target = target;
        this.flag = flag;
    }
}
