/*
 * Wraps a RandomAccessFile that is shared by counted gj0 handles. acquire raises refCount and
 * hands out a handle. close marks the object closed, and closes the file at once only if refCount
 * is zero. The ReentrantLock guards closed and refCount, while file calls synchronize on this
 * object instead.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class ReferenceCountedFile implements Closeable {
    public boolean closed;
    public final RandomAccessFile file;
    public final ReentrantLock lock = new ReentrantLock();
    public int refCount;

    public ReferenceCountedFile(RandomAccessFile randomAccessFile) {
        this.file = randomAccessFile;
    }

    public final gj0 acquire(long j) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (!this.closed) {
                // The count rises before the handle exists, so a concurrent close sees it and
                // leaves the file open.
                this.refCount++;
            } else {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        return new gj0(this, j);
    }

    public final void close() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                return;
            }
            this.closed = true;
            // While handles are counted the file stays open and only the flag is set. Later
            // acquire or size calls then throw.
            if (this.refCount != 0) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }
        try {
            synchronized (this) {
                this.file.close();
            }
        } catch (IOException e) {
            // The IOException escapes unchanged, even though close declares no checked exception.
            throw sneakyThrow(e);
        }
    }

    public final long size() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        long length;
        synchronized (this) {
            length = this.file.length();
        }
        return length;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
