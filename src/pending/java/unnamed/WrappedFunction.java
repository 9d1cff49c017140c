/*
 * Supplier that wraps another ValueSupplier and, by kind, returns its value in one of three forms.
 * Kind 0 returns it as is. Kind 1 returns it as a List, with SSLPeerUnverifiedException replaced
 * by EmptyListHolder.INSTANCE. Any other kind returns it as a float passed to ResultKt.clampFloat
 * with bounds 0 and 1.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class WrappedFunction extends FunctionBase implements ValueSupplier {

    public final int kind; // Controls the behavior of invoke()
    public final ValueSupplier source; // The wrapped primary function

    public WrappedFunction(ValueSupplier source, int kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int val = this.kind;
        ValueSupplier lambda = this.source;

        if (val == 0) {
            return lambda.invoke();
        }

        if (val != 1) {
            // Any Number is accepted, since it is converted with floatValue before clamping.
            float rawValue = ((Number) lambda.invoke()).floatValue();
            float minValue = 0.0f;
            float maxValue = 1.0f;
            return ResultKt.clampFloat(rawValue, minValue, maxValue);
        }

        try {
            // lets the checked exception be caught although invoke() does not declare it
            if (false) {
                throw (SSLPeerUnverifiedException) null;
            }
            // A non-List result fails the cast with ClassCastException, which the catch does not
            // handle.
            return (List) lambda.invoke();
        } catch (SSLPeerUnverifiedException e) {
            return EmptyListHolder.INSTANCE;
        }
    }
}
