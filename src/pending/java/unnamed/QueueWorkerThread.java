/*
 * A thread whose run mode is fixed by its constructor. The name-only constructor gives kind 0, a
 * watchdog loop that waits for expired work entries and expires them. The runnable constructor
 * gives kind 1, which lowers its own priority and then runs the runnable.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class QueueWorkerThread extends Thread {

    public final int kind;

    public QueueWorkerThread(Runnable runnable, String str) {
        super(runnable, str);
        this.kind = 1;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Watchdog loop: hands expired entries over until the queue runs dry.
                while (true) {
                    try {
                        while (true) {
                            // The lock is held across both the wait and the check of activeWorker.
                            ReentrantLock reentrantLock = WorkQueue.lock;
                            reentrantLock.lock();
                            WorkQueue expired;
                            try {
                                expired = Delays.awaitExpired();
                                // Getting the active worker back means this watchdog is done. It
                                // clears the field and exits, and the finally block still unlocks.
                                if (expired == WorkQueue.activeWorker) {
                                    WorkQueue.activeWorker = null;
                                    return;
                                }
                            } finally {
                                reentrantLock.unlock();
                            }
                            // The entry is expired after unlocking, so its work does not hold up
                            // other lock users.
                            if (expired != null) {
                                expired.expire();
                            }
                        }
                    } catch (InterruptedException unused) {
                    }
                }
            default:
                // Priority 10 is Android's background thread priority.
                android.os.Process.setThreadPriority(10);
                super.run();
                return;
        }
    }

    public QueueWorkerThread(String str) {
        super(str);
        this.kind = 0;
    }
}
