package app.listeners;

import java.util.concurrent.Executor;

import app.dispatch.TaskRunnable;
import app.packs.PackTask;

/**
 * A listener of an asset-pack task and the lock it is called under.
 */
public final class TaskExecutorAdapter {
    public final Object lock = new Object();
    public Object listener;
    /** Runs the listener; set by the two-argument constructor, else runs it on the calling thread. */
    public Executor executor;

    public TaskExecutorAdapter(Object listener) {
        this.executor = Runnable::run;
        this.listener = listener;
    }

    public TaskExecutorAdapter(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Called once the task is complete: a SuccessCallback hears of a success (TaskRunnable 28), a
     * FailureCallback of a failure (TaskRunnable default), on the executor; any other pairing is skipped.
     */
    public void onComplete(PackTask task) {
        boolean failed;
        synchronized (task.lock) {
            failed = task.exception != null;
        }
        synchronized (lock) {
            if (failed ? !(listener instanceof FailureCallback) : !(listener instanceof SuccessCallback)) return;
        }
        executor.execute(new TaskRunnable(this, task, failed ? 29 : 28));
    }
}
