package unnamed;

public final class DefaultDispatcher extends ExecutorCoroutineDispatcher {
    public static final DefaultDispatcher INSTANCE;
    public CoroutineScheduler scheduler;

    static {
        // The scheduler is built once from SchedulerDefaults and shared by every use of INSTANCE.
        int i = SchedulerDefaults.CORE_POOL_SIZE;
        int i2 = SchedulerDefaults.MAX_POOL_SIZE;
        long j = SchedulerDefaults.IDLE_WORKER_KEEP_ALIVE_NS;
        String str = SchedulerDefaults.DEFAULT_SCHEDULER_NAME;
        DefaultDispatcher dispatcher = new DefaultDispatcher();
        dispatcher.scheduler = new CoroutineScheduler(i, i2, j, str);
        INSTANCE = dispatcher;
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        CoroutineScheduler.dispatch(this.scheduler, runnable, 6);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism) {
        ParallelismChecks.checkParallelism(1);
        if (1 >= SchedulerDefaults.CORE_POOL_SIZE) {
            return this;
        }
        return super.limitedParallelism(1);
    }

    @Override
    public final void close() {
        // Closing is never allowed; the single shared scheduler has to outlive every caller.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
