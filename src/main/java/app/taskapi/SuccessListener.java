package app.taskapi;

/**
 * Told when a job succeeds, with its result.
 */
public interface SuccessListener {
    void onSuccess(Object result);
}
