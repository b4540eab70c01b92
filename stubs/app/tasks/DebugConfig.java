// Stand-in for Play Core's failure listener of the asset-pack sync (Play Core / asset-delivery is
// not served): logs why the installed packs could not be synced.
package app.tasks;

import app.listeners.FailureCallback;

public final class DebugConfig implements FailureCallback {
    public static final DebugConfig INSTANCE = new DebugConfig();

    private DebugConfig() {
    }

    @Override
    public void onFailure(Exception exception) {
        PackStore.logger.e("Could not sync active asset packs. %s", exception);
    }
}
