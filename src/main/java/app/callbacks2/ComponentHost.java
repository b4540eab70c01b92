package app.callbacks2;

/**
 * A measurement part that runs delayed work on the worker.
 */
public final class ComponentHost {
    public final WorkerScheduler scheduler;
    public boolean alive = true;

    public ComponentHost(WorkerScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public void checkAlive() {
        if (!alive) {
            throw new IllegalStateException("Component shut down");
        }
    }

    public WorkerScheduler getScheduler() {
        return scheduler;
    }
}
