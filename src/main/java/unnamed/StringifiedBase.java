/*
 * Base for coroutine continuation lambdas that report an arity of two and describe themselves
 * differently depending on whether a completion continuation is attached.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class StringifiedBase extends ContinuationImpl implements FunctionBase
{
    @Override
    public final int getArity() {
        return 2;
    }
    
    @Override
    public final String toString() {
        String result;
        // With no completion the object is rendered as a lambda signature through Reflection; once
        // it is bound to a completion, ContinuationImpl's own text is used.
        if (getCompletion() == null) {
            result = Reflection.renderLambdaToString(this);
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
