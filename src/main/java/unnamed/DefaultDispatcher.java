/*
 * A single shared coroutine dispatcher whose CoroutineScheduler is built once in the static
 * initializer, from kotlinx's default core and maximum pool sizes, idle keep-alive and scheduler
 * name. dispatch hands each runnable to that scheduler as non-blocking work, and the same
 * scheduler is exposed as the Executor. Closing is refused because the instance is shared.
 */
package unnamed;

import java.util.concurrent.Executor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

public final class DefaultDispatcher extends ExecutorCoroutineDispatcher {
    public static final DefaultDispatcher INSTANCE;
    public CoroutineScheduler scheduler;

    static {
        int corePoolSize = TasksKt.CORE_POOL_SIZE;
        int maxPoolSize = TasksKt.MAX_POOL_SIZE;
        long idleWorkerKeepAliveNs = TasksKt.IDLE_WORKER_KEEP_ALIVE_NS;
        String schedulerName = TasksKt.DEFAULT_SCHEDULER_NAME;
        DefaultDispatcher dispatcher = new DefaultDispatcher();
        // The scheduler must be set before INSTANCE is published, because dispatch and getExecutor
        // use it with no null check.
        dispatcher.scheduler = new CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
        INSTANCE = dispatcher;
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        this.scheduler.dispatch(runnable, TasksKt.NonBlockingContext, false);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism) {
        // The parallelism argument is not read. The code checks and uses 1, and returns this
        // dispatcher itself when the core pool size is at most 1.
        LimitedDispatcherKt.checkParallelism(1);
        if (1 >= TasksKt.CORE_POOL_SIZE) {
            return this;
        }
        return super.limitedParallelism(1);
    }

    @Override
    public final Executor getExecutor() {
        return this.scheduler;
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
