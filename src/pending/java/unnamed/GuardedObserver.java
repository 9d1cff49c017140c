/*
 * Forwards size changes to the listener only while this wrapper is the one currently held by its
 * ObserverRegistry.
 */
package unnamed;

public final class GuardedObserver {
    public final ObserverRegistry currentRef;
    public final ChangeListener observer;

    public GuardedObserver(ObserverRegistry currentRef, ChangeListener observer) {
        this.currentRef = currentRef;
        this.observer = observer;
    }

    public final void forwardIfCurrent(SizeHolder oldDims, SizeHolder newDims) {
        // The registry's current value is read on every call, so once another wrapper replaces
        // this one, forwarding stops at the next change.
        if (EqualityUtil.areEqual((GuardedObserver) this.currentRef.current.get(), this)) {
            this.observer.onChanged(oldDims, newDims);
        }
    }
}
