package app.listeners;

/**
 * Told when an asset-pack task fails.
 */
public interface FailureCallback {
    void onFailure(Exception exception);
}
