/*
 * A Runnable whose run does nothing; state is 0 from the three-argument constructor, which keeps
 * none of its arguments, and 1 from the no-argument one.
 */
package unnamed;

public final class NoopRunnable implements Runnable {
    public final int state;

    public NoopRunnable(TaskHost host, TaskSource source, TaskSink sink) {
        this.state = 0;
    }

    public NoopRunnable() {
        this.state = 1;
    }

    private final void prepare() {
    }

    private final void cleanup() {
    }

    @Override
    final public void run() {
        int i = this.state;
    }
}
