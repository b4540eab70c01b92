package app.tasks;

import java.util.ArrayDeque;

/**
 * The asset-pack extraction steps waiting to run, oldest first.
 */
public final class TaskQueue {
    private final ArrayDeque<ExtractionTask> tasks = new ArrayDeque<>();

    public synchronized void add(ExtractionTask task) {
        tasks.add(task);
    }

    /** The next step, or null when none waits. */
    public synchronized ExtractionTask next() throws ExtractionException {
        return tasks.poll();
    }
}
