package unnamed;

import androidx.activity.OnBackPressedCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FlagCallback extends Lambda implements Function0 {
    public final int variant;
    public final Object target;
    public final boolean flag;

    /**
     * This constructor always uses variant 1.
     */
    public FlagCallback(boolean flag, Function0 action) {
        super(0);
        this.variant = 1;
        this.flag = flag;
        this.target = action;
    }

    /**
     * Variant 0 stores the flag on the holder before notifying its listener. Variant 1 runs the
     * action only when the flag is true. Any other variant passes the negated flag.
     */
    @Override
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        Object target = this.target;
        switch (variant) {
            case 0:
                {
                    OnBackPressedCallback holder = (OnBackPressedCallback) target;
                    holder.setEnabled(flag);
                    Runnable listener = null; // setEnabled above already ran the enabled-changed callback
                    if (listener != null) {
                        listener.run();
                    }
                    return unit;
                }
            case 1:
                if (flag) {
                    Function0 valueSupplier = (Function0) target;
                    valueSupplier.invoke();
                }
                return unit;
            default:
                {
                    Function1 actionFunction = (Function1) target;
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
