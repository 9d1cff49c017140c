/*
 * Shared queued operation that calls perform on the PendingAction held by the child handle; the
 * other run arguments are ignored.
 */
package unnamed;

public final class ResumeTask extends QueuedOperation {
    public static final ResumeTask INSTANCE = new ResumeTask(0, 0, 3);

    @Override
    public final void run(OperationHost parentJob, ChildManager childHandle, OperationWriter taskContext, OperationListener launch) {
        // The object must be a PendingAction, or the cast throws.
        Object child = childHandle.getObject();
        ((PendingAction) child).perform();
    }

    public ResumeTask(int freeCommands, int executorId, int priority) {
        super(freeCommands, executorId, priority);
    }
}
