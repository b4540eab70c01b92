// Stand-in for Play Core's task listener queue (Play Core is not served): the listeners attached to
// an asset-pack task, each handed the task once it is complete, in the order they were added.
package app.taskqueue;

import java.util.ArrayDeque;

import app.listeners.TaskExecutorAdapter;
import app.packs.PackTask;

public final class TaskSource {
    private final ArrayDeque<TaskExecutorAdapter> queue = new ArrayDeque<>();

    public void add(TaskExecutorAdapter adapter) {
        synchronized (queue) {
            queue.add(adapter);
        }
    }

    /** Hands the complete task to each queued listener and empties the queue. */
    public void flush(PackTask task) {
        while (true) {
            TaskExecutorAdapter adapter;
            synchronized (queue) {
                adapter = queue.poll();
            }
            if (adapter == null) return;
            adapter.onComplete(task);
        }
    }
}
