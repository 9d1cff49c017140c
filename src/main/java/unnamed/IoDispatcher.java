/*
 * Singleton dispatcher and Executor that forwards work to a parallelism-limited view of the
 * kotlinx IO dispatcher. The static block builds that view once, when the class loads. Both
 * dispatch and execute route through it, so plain Executor callers share the same limit.
 * limitedParallelism ignores that view and cuts a new one from Dispatchers.getIO(). close always
 * throws.
 */
package unnamed;

import java.util.concurrent.Executor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.internal.SystemPropsKt;

public final class IoDispatcher extends ExecutorCoroutineDispatcher implements Executor {
    public static final IoDispatcher INSTANCE = new IoDispatcher();
    public static final CoroutineDispatcher dispatcher;

    static {
        int parallelism;
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        int availableProcessors = SystemPropsKt.getAVAILABLE_PROCESSORS();
        // Parallelism is the larger of 64 and the processor count: 8 cores gives 64, and 96 cores
        // gives 96. The named system property can override this default, within
        // 1..Integer.MAX_VALUE.
        if (64 >= availableProcessors) {
            parallelism = 64;
        } else {
            parallelism = availableProcessors;
        }
        dispatcher = ioDispatcher.limitedParallelism(SystemPropsKt.systemProp("kotlinx.coroutines.io.parallelism", parallelism, 1, Integer.MAX_VALUE));
    }

    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        dispatcher.dispatch(coroutineContext, runnable);
    }

    public final CoroutineDispatcher limitedParallelism(int parallelism) {
        return Dispatchers.getIO().limitedParallelism(parallelism);
    }

    public final Executor getExecutor() {
        return this;
    }

    public final void close() {
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    public final void execute(Runnable runnable) {
        dispatch(EmptyCoroutineContext.INSTANCE, runnable);
    }

    public final String toString() {
        return "Dispatchers.IO";
    }
}
