package app.taskapi;

import java.util.concurrent.Executor;

/**
 * Work that completes later with a result or an exception (or is cancelled).
 */
public interface Job {
    Object getResult();

    Exception getException();

    Job addSuccessListener(Executor executor, SuccessListener listener);

    Job addFailureListener(Executor executor, FailureListener listener);
}
