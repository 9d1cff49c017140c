/*
 * Holds the resume state for ChannelListRefreshTask.loadWithTimeout. On resumption it stores the
 * result, sets the top bit of label, and calls loadWithTimeout again with itself.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public int label;
    public Object result;

    public SuspendContinuation(Resumable continuation) {
        super(continuation);
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return ChannelListRefreshTask.loadWithTimeout(null, null, null, this);
    }
}
