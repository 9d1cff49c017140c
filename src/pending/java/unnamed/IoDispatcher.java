package unnamed;

import java.util.concurrent.Executor;

/**
 * Dispatcher shared by every caller. Its parallelism is max(64, CPU count), so 8 cores give 64 and
 * 128 cores give 128, unless the system property overrides it.
 */
public final class IoDispatcher extends bh0 implements Executor {
    public static final IoDispatcher INSTANCE = new IoDispatcher();
    public static final ry dispatcher;

    static {
        int i;
        DefaultDispatchers defaultDispatchers = DefaultDispatchers.INSTANCE;
        int availableProcessors = CpuInfo.availableProcessors;
        if (64 >= availableProcessors) {
            i = 64;
        } else {
            i = availableProcessors;
        }
        dispatcher = defaultDispatchers.M(Dispatch.systemProp(i, 12, "kotlinx.coroutines.io.parallelism"));
    }

    public final void K(py coroutineContext, Runnable runnable) {
        dispatcher.K(coroutineContext, runnable);
    }

    public final ry M(int i) {
        return DefaultDispatchers.INSTANCE.M(1);
    }

    /**
     * Because the instance is shared, closing it is always rejected.
     */
    public final void close() {
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    public final void execute(Runnable runnable) {
        K(hb0.j, runnable);
    }

    public final String toString() {
        return "Dispatchers.IO";
    }
}
