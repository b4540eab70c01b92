package app.dispatch;

import java.util.concurrent.Executor;

/**
 * Exceptions thrown by the task propagate to the caller of execute.
 */
public final class DirectExecutor implements Executor {
    public static final DirectExecutor directExecutor = new DirectExecutor();

    // Runs the task on the calling thread
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
