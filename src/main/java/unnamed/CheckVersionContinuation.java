/*
 * Holds the suspended state of UpdateInstaller.checkVersion. When the awaited call completes,
 * invokeSuspend stores its result and re-enters checkVersion with this object and a null context,
 * so checkVersion continues from the state kept here.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckVersionContinuation extends ContinuationImpl {

    public final UpdateInstaller owner;
    public Context context;
    public Object result;
    public int resultState;
    public UpdateInstaller delegate;

    public CheckVersionContinuation(UpdateInstaller installer, Continuation continuation) {
        super(continuation);
        this.owner = installer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the continuation as resumed before checkVersion is re-entered with
        // it.
        this.resultState |= 0x80000000;
        return owner.checkVersion(null, this);
    }
}
