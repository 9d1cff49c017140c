/*
 * Continuation for SizeClamp.clamp: on resume it stores the result, sets the sign bit of label and
 * calls clamp again with itself.
 */
package unnamed;

public final class SuspendingContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final SizeClamp owner;

    public SuspendingContinuation(SizeClamp sizeClamp, Continuation continuation) {
        super(continuation);
        this.owner = sizeClamp;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.clamp(null, this);
    }
}
