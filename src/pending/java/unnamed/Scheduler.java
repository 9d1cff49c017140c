package unnamed;

public interface Scheduler {
    /**
     * Both methods take the time as a long in milliseconds. scheduleTask returns a handle to the
     * queued task.
     */
    void scheduleResume(long timeMillis, SubscriptionHandle subscription);

    TaskHandle scheduleTask(long timeMillis, Runnable task, CoroutineContext context);
}
