/*
 * Frames body bytes in HTTP/1.1 chunked transfer coding onto the connection's sink; close ends the
 * body and releases the wrapped timeout.
 */
package unnamed;

public final class ChunkedSink implements ByteSink {
    public final HttpStream connection;
    public final DelegatingTimeout timeout;
    public boolean closed;

    public ChunkedSink(HttpStream connection) {
        this.connection = connection;
        this.timeout = new DelegatingTimeout(connection.sink.timeout());
    }

    @Override
    public final IoTimeout timeout() {
        return timeout;
    }

    @Override
    public final synchronized void close() {
        if (closed) {
            return;
        }
        closed = true;

        connection.sink.writeUtf8("0\r\n\r\n");
        DelegatingTimeout timeout1 = timeout;

        IoTimeout delegate = timeout1.delegate;

        // The wrapper is pointed at NONE before the old timeout is cleared, so afterwards this
        // sink no longer drives the connection's timeout.
        timeout1.delegate = IoTimeout.NONE;

        delegate.clearDeadline();
        delegate.clearTimeout();
        connection.state = 3;
    }

    @Override
    public final synchronized void flush() {
        if (closed) {
            return;
        }
        connection.sink.flush();
    }

    @Override
    public final void write(SegmentBuffer source, long byteCount) {

        BufferedByteSink nextSink = connection.sink;
        if (closed) {
            EventAction.throwIllegalState("closed");
            return;
        }
        // An empty write is skipped because a zero-size chunk would mark the end of the body.
        if (byteCount == 0L) {
            return;
        }
        // 300 bytes are framed as "12c", CRLF, the bytes, then CRLF.
        nextSink.writeHex(byteCount);

        nextSink.writeUtf8("\r\n");

        nextSink.write(source, byteCount);
        nextSink.writeUtf8("\r\n");
    }
}
