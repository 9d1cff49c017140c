package unnamed;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;

/**
 * A property reference bound to a receiver. variant selects how get() reads the value.
 */
public final class PropertyReference extends PropertyReference0Impl implements Function0
{
    public final int variant;
    
    public PropertyReference(final int flags, final int variant, final Class owner, final Object receiver, final String name, final String signature) {
        super(receiver, owner, name, signature, flags);
        this.variant = variant;
    }
    
    @Override
    public final Object invoke() {
        return this.get();
    }
    
    /**
     * Calling getClass() throws NullPointerException if the factory is null. The method always
     * returns this reference itself.
     */
    @Override
    public final KCallable computeReflected() {
        Reflection.property0(this);
        return this;
    }
    
    /**
     * Variants 0 and 1 require a ValueHolder receiver, otherwise the cast fails. Any other variant
     * returns the receiver's simple class name.
     */
    @Override
    public final Object get() {
        final int variant = this.variant;
        final Object receiver = this.receiver;
        switch (variant) {
            case 0: {
                return ((State) receiver).getValue();
            }
            case 1: {
                return ((State) receiver).getValue();
            }
            default: {
                return receiver.getClass().getSimpleName();
            }
        }
    }
}
