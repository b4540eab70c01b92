package app.taskapi;

/**
 * Told when a job completes, whatever the outcome.
 */
public interface CompleteListener {
    void onComplete(Job job);
}
