package app.taskapi;

/**
 * Told when a job fails.
 */
public interface FailureListener {
    void onFailure(Exception exception);
}
