/*
 * Saved state for one suspended call of StreamRepository.fetchStreamsLongCache. The fields keep
 * that method's locals (entry, key, value, mutex, timestamp) and its step label across suspension.
 * On resume, invokeSuspend stores the result and calls back into the method with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class SuspendStepContinuation extends ContinuationImpl {
    public ChannelEntry entry;

    public String key;
    public Object value;
    public Mutex gate;
    public long timestamp;

    public Object result;
    public int label;
    public final StreamRepository source;

    public SuspendStepContinuation(StreamRepository source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering, following the Kotlin coroutine
        // convention. The method can then tell a resumption from a fresh call and reuse this state
        // object.
        this.label |= 0x80000000;
        return this.source.fetchStreamsLongCache(null, this);
    }
}
