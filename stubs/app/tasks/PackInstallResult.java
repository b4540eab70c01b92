// Stand-in for Play Core's asset-pack service (Play Core / asset-delivery is not served), which
// asks the Play Store. There is no Play Store here, so every request fails as Play Core's does when
// the store is missing (API not available, error -11).
package app.tasks;

import java.util.Map;

import app.packs.PackTask;

public final class PackInstallResult {

    /** Sends the installed pack versions (name to version); the task's result would be the names of the packs still active. */
    public PackTask syncVersions(Map installedVersions) {
        PackTask task = new PackTask();
        task.setException(new IllegalStateException("Asset Pack API unavailable (-11): no Play Store to sync "
                + installedVersions.keySet() + " with"));
        return task;
    }
}
