/*
 * Tracks whether a blocking section on the thread that created this object may still be
 * interrupted when its job is cancelled. The state field moves from 0 to 1 when finish wins, or
 * from 0 to 2 to 3 when invoke wins. Both sides read and swap it through Unsafe at stateOffset,
 * and nothing returns it to 0, so only one of them ever leaves state 0. invoke interrupts the
 * captured thread only if it wins; finish then waits out state 2 and clears the interrupt flag.
 * completion is disposed only when finish wins.
 */
package unnamed;

import sun.misc.Unsafe;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobCancellingNode;

public final class CoroutineState extends JobCancellingNode {
    /**
     * Offset of _state$volatile inside each instance, resolved once in the static block; every
     * Unsafe read, swap and write below uses it.
     */
    public static final long stateOffset;
    public DisposableHandle completion;
    // 0 = running, 1 = finished, 2 = interrupting, 3 = interrupted
    private volatile int _state$volatile;
    /**
     * Captured at construction, so the object must be created on the thread that invoke should
     * interrupt.
     */
    public final Thread thread = Thread.currentThread();

    static {
        try {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            stateOffset = unsafe.objectFieldOffset(CoroutineState.class.getDeclaredField("_state$volatile"));
        } catch (Throwable e) {
            // Any reflection failure is rethrown unchecked and fails class initialisation.
            throw rethrow(e);
        }
    }

    public static void checkState(int state) {
        String message = "Illegal state " + state;
        throw new IllegalStateException(message.toString());
    }

    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final void invoke(Throwable cause) {
        Unsafe unsafe;
        long offset;
        int current;

        do {
            unsafe = UnsafeAccess.UNSAFE;
            offset = stateOffset;
            current = unsafe.getIntVolatile(this, offset);
            if (current == 0) {
                // Only the caller whose swap takes the state from 0 to 2 interrupts; a failed swap
                // means another call changed the state, so the loop reads it again.
                if (unsafe.compareAndSwapInt(this, stateOffset, current, 2)) {
                    thread.interrupt();
                    // Writing 3 only after interrupt() tells finish that the interrupt has been
                    // delivered.
                    unsafe.putIntVolatile(this, offset, 3);
                    return;
                }
                continue;
            }

            if (current != 1 && current != 2 && current != 3) {
                checkState(current);
                throw null;
            }
            // States 1, 2 and 3 mean the section already ended or is already being interrupted, so
            // nothing more is done.
            return;
        } while (true);
    }

    public final void finish() {
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = stateOffset;
            int current = unsafe.getIntVolatile(this, offset);

            if (current == 0) {
                if (unsafe.compareAndSwapInt(this, offset, current, 1)) {
                    DisposableHandle callback = completion;
                    if (callback != null) {
                        callback.dispose();
                    }
                    return;
                }
            } else {
                // Spins while invoke is between its swap and writing 3, so the interrupt is not
                // left pending after finish returns.
                if (current == 2) {
                    continue;
                }

                if (current == 3) {
                    // Clears the interrupt flag of the calling thread, which is the one invoke
                    // interrupted when finish runs on the captured thread.
                    Thread.interrupted();
                    return;
                }

                checkState(current);
                throw null;
            }
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the Throwable is thrown unchanged, and the return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
