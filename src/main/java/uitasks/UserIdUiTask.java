package uitasks;

import app.easypay.UserIdFetchRunnable;

import java.util.List;

/**
 * Runs on the UI thread after saved user IDs were read: offers the last saved ID to the screen.
 * kind 2 is the one the fetch posts.
 */
public final class UserIdUiTask implements Runnable {
    public final UserIdFetchRunnable source;
    public final String lastSaved;
    public final List<String> userIds;
    public final int kind;

    public UserIdUiTask(UserIdFetchRunnable source, String lastSaved, List<String> userIds, int kind) {
        this.source = source;
        this.lastSaved = lastSaved;
        this.userIds = userIds;
        this.kind = kind;
    }

    @Override
    public void run() {
        source.owner.lastUserId = lastSaved;
    }
}
