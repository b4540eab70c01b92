package app.callbacks2;

/**
 * Work scheduled to run once on the worker: scheduledAt is when it was scheduled (0 when not
 * pending), fire() runs it.
 */
public final class DelayedTask {
    public final Runnable work;
    public volatile long scheduledAt;

    public DelayedTask(Runnable work) {
        this.work = work;
    }

    public void fire() {
        work.run();
    }
}
