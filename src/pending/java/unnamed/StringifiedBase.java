package unnamed;

public abstract class StringifiedBase extends ContinuationBase implements ArityFunction
{
    @Override
    public final int getArity() {
        return 2;
    }
    
    /**
     * Without a completion continuation, the object is rendered as a lambda. Otherwise the base
     * continuation text is used.
     */
    @Override
    public final String toString() {
        String result;
        if (this.completion == null) {
            Reflection.factory.getClass();
            result = LambdaRenderer.render(this);
        }
        else {
            result = super.toString();
        }
        return result;
    }
    
    public StringifiedBase(final Continuation continuation) {
        super(continuation);
    }
}
