package app.taskapi;

/**
 * Turns a job's result into the next job.
 */
public interface SuccessContinuation {
    Job then(Object result) throws Exception;
}
