package app.taskapi;

/**
 * Told when a job is cancelled.
 */
public interface CancelListener {
    void onCanceled();
}
