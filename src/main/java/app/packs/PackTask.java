package app.packs;

import app.taskqueue.TaskSource;

/**
 * An asset-pack task: its result or the exception it failed with, read under lock.
 */
public final class PackTask {
    public final Object lock = new Object();
    public Object result;
    public Object exception;
    public boolean complete;
    /** The listeners waiting for this task to complete. */
    public final TaskSource source = new TaskSource();

    /** Completes the task with its failure and runs the listeners attached so far. */
    public void setException(Exception e) {
        synchronized (lock) {
            complete = true;
            exception = e;
        }
        dispatch();
    }

    /** Once the task is complete, hands it to the listeners attached and not yet run. */
    public void dispatch() {
        synchronized (lock) {
            if (!complete) return;
        }
        source.flush(this);
    }
}
