/*
 * Wraps a chain of kotlinx LockFreeTaskQueueCore segments behind one volatile reference that is
 * read and swapped through sun.misc.Unsafe at CUR_OFFSET. Each operation reads the current core
 * and delegates to it. When the core answers that it cannot serve the call, the operation fetches
 * its successor with next(), tries to compare-and-swap it in, and retries. Threads therefore
 * cooperate in advancing the reference, and a thread whose swap loses simply reloads whatever
 * another thread installed.
 */
package unnamed;

import sun.misc.Unsafe;
import kotlinx.coroutines.internal.LockFreeTaskQueueCore;

public class LockFreeTaskQueue {

    /**
     * Field offset of _cur$volatile, which every Unsafe read and swap below needs.
     */
    public static final long CUR_OFFSET;

    static {
        try {
            CUR_OFFSET =
                    UnsafeAccess.UNSAFE.
                            objectFieldOffset
                            (
                                    LockFreeTaskQueue
                                            .
                                            class
                                            .
                                            getDeclaredField
                                            (
                                                    "_cur$volatile"
                                            )
                            );
        } catch (Throwable throwable) {
            // Reflection or Unsafe failures in the static initialiser are rethrown unchanged and
            // unchecked through the generic cast in rethrow.
            throw rethrow(throwable);
        }
    }

    private volatile Object _cur$volatile;

    {
        // Every queue starts with a fresh core built with the arguments 8 and false.
        _cur$volatile = new LockFreeTaskQueueCore(8, false);
    }

    public final boolean addLast(Runnable runnable) {
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = CUR_OFFSET;
            LockFreeTaskQueueCore currentQueue = (LockFreeTaskQueueCore) unsafe.getObjectVolatile(this, offset);

            int status = currentQueue.addLast(runnable);
            // Status 0 returns true and 2 returns false. Status 1 advances to the next core, and
            // any other value retries with the reference reloaded.
            if (status == 0) {
                return true;
            }
            if (status != 1) {
                if (status != 2) {
                    continue;
                }
                return false;
            }

            LockFreeTaskQueueCore nextQueue = currentQueue.next();

            // Attempt to swap
            Unsafe unsafeLocal = UnsafeAccess.UNSAFE;
            // Stops once this thread installs nextQueue or sees that another thread already
            // replaced currentQueue; either way the outer loop then reloads the reference.
            do {
                if (unsafeLocal.compareAndSwapObject(this, CUR_OFFSET, currentQueue, nextQueue)) {
                    break;
                }

            } while (unsafeLocal.getObjectVolatile(this, CUR_OFFSET) == currentQueue);
        }
    }

    public final void close() {
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = CUR_OFFSET;
            LockFreeTaskQueueCore currentQueue = (LockFreeTaskQueueCore) unsafe.getObjectVolatile(this, offset);

            // Loops until the current core reports that it closed; otherwise it moves to the
            // successor core and tries again.
            if (currentQueue.close()) {
                break;
            }
            LockFreeTaskQueueCore nextQueue = currentQueue.next();

            // Attempt to swap
            Unsafe unsafeLocal = UnsafeAccess.UNSAFE;
            do {
                if (unsafeLocal.compareAndSwapObject(this, CUR_OFFSET, currentQueue, nextQueue)) {
                    break;
                }

            } while (unsafeLocal.getObjectVolatile(this, CUR_OFFSET) == currentQueue);
        }
    }

    public final int size() {
        Object obj = UnsafeAccess.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
        long tailShift;
        long headMask;
        long tailMask;
        LockFreeTaskQueueCore curQueue = (LockFreeTaskQueueCore) obj;

        tailShift = 30;
        tailMask = 0xfffffffc0000000L;
        headMask = 0x3fffffffL;
        // Reports the size of whichever core the single volatile read returned, so a concurrent
        // swap can make it stale.
        return curQueue.getSize();

    }

    public final Object removeFirstOrNull() {
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = CUR_OFFSET;
            LockFreeTaskQueueCore currentQueue = (LockFreeTaskQueueCore) unsafe.getObjectVolatile(this, offset);

            Object res = currentQueue.removeFirstOrNull();
            // Any result other than the REMOVE_FROZEN sentinel, including null, goes straight back
            // to the caller.
            if (res != LockFreeTaskQueueCore.REMOVE_FROZEN) {
                return res;
            }

            LockFreeTaskQueueCore nextQueue = currentQueue.next();

            // Attempt to swap
            Unsafe unsafeLocal = UnsafeAccess.UNSAFE;
            do {
                if (unsafeLocal.compareAndSwapObject(this, CUR_OFFSET, currentQueue, nextQueue)) {
                    break;
                } else {
                    if (unsafeLocal.getObjectVolatile(this, CUR_OFFSET) != currentQueue) {
                        break;
                    }
                }
            } while (true);

        }
    }

    /**
     * Declares T as the thrown type so a checked Throwable can leave the static initialiser
     * without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
