package app.listeners;

import app.packs.PackTask;

/**
 * Told when an asset-pack task succeeds, with the task.
 */
public interface SuccessCallback {
    void onSuccess(PackTask task);
}
