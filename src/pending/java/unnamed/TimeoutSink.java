/*
 * Implements DataSink in two modes chosen by kind. Kind 0 forwards each call to an inner
 * TimeoutSink, bracketed by enter and exit on a WatchedTimeout. A timed-out exit becomes a timeout
 * exception, wrapping the IOException when there is one. Other kinds copy buffer segments into an
 * OutputStream, check an IoTimeout before each chunk, and recycle segments once they are emptied.
 * Checked exceptions leave every method undeclared, through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class TimeoutSink implements DataSink {
    public final int kind;
    /**
     * Holds a WatchedTimeout for kind 0 and an OutputStream for other kinds.
     */
    public final Object target;
    /**
     * Holds the inner TimeoutSink for kind 0 and the IoTimeout for other kinds.
     */
    public final Object delegate;

    /**
     * The parameter order is (target, kind, delegate), unlike the field order.
     */
    public TimeoutSink(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.delegate = obj2;
    }

    @Override
    public final IoTimeout timeout() {
        switch (this.kind) {
            case 0:
                return (WatchedTimeout) this.target;
            default:
                return (IoTimeout) this.delegate;
        }
    }

    @Override
    public final void close() {
        try {
            switch (this.kind) {
                case 0: {
                    WatchedTimeout watchedTimeout = (WatchedTimeout) this.target;
                    TimeoutSink sink = (TimeoutSink) this.delegate;
                    // enter must come before the delegated call and exit after it on every path. A
                    // successful call still throws a timeout exception, with a null cause, if exit
                    // reports that the deadline passed.
                    watchedTimeout.enter();
                    try {
                        try {
                            // lets the checked catch below compile; the delegate throws IOException undeclared
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.close();
                        } catch (IOException e) {
                            throw watchedTimeout.exit() ? watchedTimeout.newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        watchedTimeout.exit();
                        throw th;
                    }
                    if (watchedTimeout.exit()) {
                        throw watchedTimeout.newTimeoutException(null);
                    }
                    return;
                }
                default:
                    ((OutputStream) this.target).close();
                    return;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void flush() {
        try {
            switch (this.kind) {
                case 0: {
                    WatchedTimeout watchedTimeout = (WatchedTimeout) this.target;
                    TimeoutSink sink = (TimeoutSink) this.delegate;
                    watchedTimeout.enter();
                    try {
                        try {
                            // lets the checked catch below compile; the delegate throws IOException undeclared
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.flush();
                        } catch (IOException e) {
                            throw watchedTimeout.exit() ? watchedTimeout.newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        watchedTimeout.exit();
                        throw th;
                    }
                    if (watchedTimeout.exit()) {
                        throw watchedTimeout.newTimeoutException(null);
                    }
                    return;
                }
                default:
                    ((OutputStream) this.target).flush();
                    return;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void write(SegmentBuffer buffer, long j) {
        try {
            switch (this.kind) {
                case 0: {
                    // Requires j to be no more than the buffer's size.
                    RangeChecks.checkOffsetAndCount(buffer.size, 0L, j);
                    while (true) {
                        long j2 = 0;
                        if (j > 0) {
                            BufferSegment segment = buffer.head;
                            // each timed write covers at most about 64 KiB, ending on a segment boundary
                            while (true) {
                                // Segments are summed until 64 KiB is reached or j is covered.
                                // With 8192-byte segments and j = 100000, the first pass writes
                                // 65536. The second pass then writes the remaining 34464, capped
                                // at j after five segments. A j smaller than the head segment is
                                // written in one pass.
                                if (j2 >= 65536) {
                                    break;
                                }
                                j2 += segment.limit - segment.pos;
                                if (j2 < j) {
                                    segment = segment.next;
                                } else {
                                    j2 = j;
                                    break;
                                }
                            }
                            WatchedTimeout watchedTimeout = (WatchedTimeout) this.target;
                            TimeoutSink sink = (TimeoutSink) this.delegate;
                            watchedTimeout.enter();
                            try {
                                try {
                                    // lets the checked catch below compile; the delegate throws IOException undeclared
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    sink.write(buffer, j2);
                                } catch (IOException e) {
                                    throw watchedTimeout.exit() ? watchedTimeout.newTimeoutException(e) : e;
                                }
                            } catch (Throwable th) {
                                watchedTimeout.exit();
                                throw th;
                            }
                            if (watchedTimeout.exit()) {
                                throw watchedTimeout.newTimeoutException(null);
                            }
                            // The loop repeats with enter and exit around each chunk, so the
                            // timeout applies per chunk rather than to the whole write.
                            j -= j2;
                        } else {
                            return;
                        }
                    }
                }
                default: {
                    RangeChecks.checkOffsetAndCount(buffer.size, 0L, j);
                    while (j > 0) {
                        ((IoTimeout) this.delegate).throwIfReached();
                        BufferSegment segment2 = buffer.head;
                        // Each pass writes at most the head segment's readable bytes. The buffer
                        // size and the segment position are then moved forward by the same amount.
                        int min = (int) Math.min(j, segment2.limit - segment2.pos);
                        ((OutputStream) this.target).write(segment2.data, segment2.pos, min);
                        int i = segment2.pos + min;
                        segment2.pos = i;
                        long j3 = min;
                        j -= j3;
                        buffer.size -= j3;
                        // A fully consumed head segment is unlinked and returned to the recycler,
                        // so the next pass reads from the following segment.
                        if (i == segment2.limit) {
                            buffer.head = segment2.pop();
                            SegmentRecycler.recycle(segment2);
                        }
                    }
                    return;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "AsyncTimeout.sink(" + ((TimeoutSink) this.delegate) + ")";
            default:
                return "sink(" + ((OutputStream) this.target) + ")";
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
