package app.listeners;

/**
 * A listener of an asset-pack task and the lock it is called under.
 */
public final class TaskExecutorAdapter {
    public final Object lock = new Object();
    public Object listener;

    public TaskExecutorAdapter(Object listener) {
        this.listener = listener;
    }
}
