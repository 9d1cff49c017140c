/*
 * Subscriber that completes a request. A failure goes to the request's queue. A success stores the
 * response and builds the channel from it. Under the queue's write lock, it then sets the queue
 * state to 1 and moves all pending entries into a local list. Finally it posts a DispatchTask with
 * that list to the queue's handler.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class RequestSubscriber extends Subscriber {
    public final RequestHolder request;

    public RequestSubscriber(RequestHolder requestHolder) {
        this.request = requestHolder;
    }

    @Override
    public final void onFailure(Throwable th) {
        this.request.queue.fail(th);
    }

    @Override
    public final void onSuccess(Response response) {
        RequestHolder request = this.request;
        request.response = response;
        Queue queue;
        // From API 34 the channel gets the platform exclusions; older versions get an empty set.
        request.channel = new ChildManager(request.response, (queue = request.queue).executorService, queue.check, Build.VERSION.SDK_INT >= 34 ? PlatformExclusions.load() : CollectionUtil.emptySet());
        Queue queue2 = request.queue;
        ArrayList list = new ArrayList<>();
        ((ReadWriteLock) queue2.lock).writeLock().lock();
        try {
            queue2.state = 1;
            // Copy and clear happen under one write lock, so other holders of that lock see either
            // the old pending entries or an empty list with state 1.
            list.addAll(queue2.pending);
            queue2.pending.clear();
        } finally {
            ((ReadWriteLock) queue2.lock).writeLock().unlock();
        }
        queue2.handler.post(new DispatchTask(list, queue2.state, null));
    }
}
