/*
 * Bound property reference whose value depends on variant: variants 0 and 1 read the receiver as a
 * ValueHolder, and any other value returns the simple name of the receiver's class.
 */
package unnamed;

public final class PropertyReference extends BoundPropertyReference implements PropertyAccessor
{
    public final int variant;
    
    public PropertyReference(final int flags, final int variant, final Class owner, final Object receiver, final String name, final String signature) {
        super(receiver, owner, name, signature, flags);
        this.variant = variant;
    }
    
    @Override
    public final Object call() {
        // Calling the reference returns the same value as reading it.
        return this.get();
    }
    
    @Override
    public final ReflectedCallable reflected() {
        // getClass on Reflection.factory throws if that field is null; the reference itself is
        // returned as its reflected form.
        Reflection.factory.getClass();
        return this;
    }
    
    @Override
    public final Object get() {
        final int variant = this.variant;
        final Object receiver = this.receiver;
        switch (variant) {
            case 0: {
                return ((ValueHolder) receiver).getValue();
            }
            case 1: {
                return ((ValueHolder) receiver).getValue();
            }
            default: {
                return receiver.getClass().getSimpleName();
            }
        }
    }
}
