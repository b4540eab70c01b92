package runnables;

import app.easypay.UserIdFetchRunnable;

import java.util.List;

/**
 * Runs on the UI thread: hands a list read in the background to the screen. kind 10 is the saved
 * user IDs of a UserIdFetchRunnable.
 */
public final class ListUiTask implements Runnable {
    public final int kind;
    public final Object source;
    public final List<String> items;

    public ListUiTask(int kind, Object source, List<String> items) {
        this.kind = kind;
        this.source = source;
        this.items = items;
    }

    @Override
    public void run() {
        ((UserIdFetchRunnable) source).owner.userIds = items;
    }
}
