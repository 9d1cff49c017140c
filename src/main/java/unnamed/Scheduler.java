/*
 * A contract for time-based work: resume a cancellable continuation at a given time, or schedule a
 * task in a context and get back a DisposableHandle.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;

public interface Scheduler {
    void scheduleResume(long timeMillis, CancellableContinuation continuation);

    DisposableHandle scheduleTask(long timeMillis, Runnable task, CoroutineContext context);
}
