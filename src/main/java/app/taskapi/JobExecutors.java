package app.taskapi;

import app.dispatch.DirectExecutor;

/**
 * The executors job listeners run on: IMMEDIATE runs them on the completing thread.
 */
public final class JobExecutors {
    public static final DirectExecutor IMMEDIATE = DirectExecutor.directExecutor;

    private JobExecutors() {
    }
}
