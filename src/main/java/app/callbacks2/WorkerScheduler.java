/*
 * Runs posted Runnables one after another on a single background thread named "Measurement
 * Worker". It keeps that thread so checkOnWorkerThread can reject calls made from any other
 * thread.
 */
package app.callbacks2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The measurement worker: one background thread that runs the posted work in order.
 */
public final class WorkerScheduler {
    private volatile Thread worker;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Measurement Worker");
        // Recorded when the executor creates its thread. Until the first post, worker is null and
        // checkOnWorkerThread throws for every caller.
        worker = thread;
        return thread;
    });

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
