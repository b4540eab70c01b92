package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs app work off the main thread, one task at a time, in the order launched. scope and flags
 * are the caller's launch options; tasks here all run the same way. The worker is a daemon
 * thread, so it never keeps the process alive.
 */
public final class TaskLauncher {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "TaskLauncher");
        thread.setDaemon(true);
        return thread;
    });

    private TaskLauncher() {
    }

    public static void launch(Object scope, Runnable block, int flags) {
        EXECUTOR.execute(block);
    }
}
