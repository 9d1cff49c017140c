/*
 * Handles a stream timeout: j() calls e(9) on the stream, then queues a named task with zero delay
 * on the connection's queue q, and k() raises SocketTimeoutException when i() reports true.
 */
package unnamed;

import java.net.SocketTimeoutException;

public final class sw0 extends me {
    public final tw0 m;

    public sw0(tw0 stream) {
        this.m = stream;
    }

    // On timeout, cancels the stream and schedules a ping unless an earlier one is still unanswered.
    @Override
    public final void j() {
        m.e(9);
        mw0 connection = m.b;
        synchronized (connection) {
            long received = connection.w;
            long sent = connection.v;
            // With w below v the previous ping is still outstanding, so nothing new is queued.
            if (received < sent) {
                return;
            }
            connection.v = sent + 1L;
            // x becomes one second from now, in System.nanoTime units.
            connection.x = System.nanoTime() + 1000000000L;
        }
        pn2 queue = connection.q;
        String name = Hashing.concat(new StringBuilder(), connection.l, " ping");
        queue.c(new o60(name, connection, 1), 0L);
    }

    public final void k() throws SocketTimeoutException {
        if (i()) {
            throw new SocketTimeoutException("timeout");
        }
    }
}
