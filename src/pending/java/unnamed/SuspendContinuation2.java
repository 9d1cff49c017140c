/*
 * Holds the resume state for SuspendWorker.execute. label records the resume point and the other
 * fields keep values across suspensions. invokeSuspend stores the result and re-enters execute
 * with this object.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {

    public final SuspendWorker suspendFunction;
    public SuspendWorker first;
    public Object result;
    public int label;
    public TaskInput second;
    public TaskScope third;
    public TaskLock fourth;
    public Object fifth;

    public TaskOutcome sixth;
    public TaskFlow seventh;
    public int index;

    public SuspendContinuation2(SuspendWorker worker, ContinuationBase completion) {
        super(completion);
        this.suspendFunction = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and leaves the lower bits intact.
        label |= Integer.MIN_VALUE;
        return suspendFunction.execute(null, null, null, null, null, null, this);
    }
}
