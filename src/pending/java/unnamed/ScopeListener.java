package unnamed;

/**
 * Cancels the owner scope whenever the lifecycle starts or stops.
 */
public final class ScopeListener implements LifecycleCallbacks {
    public final JobScope owner;

    public ScopeListener(JobScope owner) {
        this.owner = owner;
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onStart() {

        ScopeCancellation cause = new ScopeCancellation();

        Subscriber.cancel(this.owner, cause);
    }

    @Override
    public final void onStop() {

        ScopeCancellation cause = new ScopeCancellation();

        Subscriber.cancel(this.owner, cause);
    }
}
