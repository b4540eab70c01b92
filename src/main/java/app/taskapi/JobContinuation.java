package app.taskapi;

/**
 * Turns a finished job into the next result.
 */
public interface JobContinuation {
    Object apply(Job job) throws Exception;
}
