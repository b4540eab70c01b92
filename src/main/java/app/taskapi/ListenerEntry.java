package app.taskapi;

import app.dispatch.TaskRunnable;

import java.util.concurrent.Executor;

/**
 * A listener waiting on a job and the executor it runs on; handle is the lock it is called under
 * (or, for an onSuccessTask step, its SuccessContinuation, with resultJob the job it completes).
 */
public final class ListenerEntry implements SuccessListener, FailureListener, CancelListener {
    public final Executor executor;
    public final Object listener;
    public final Object handle;
    public final JobImpl resultJob;

    public ListenerEntry(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
        this.handle = new Object();
        this.resultJob = null;
    }

    public ListenerEntry(Executor executor, SuccessContinuation continuation, JobImpl resultJob) {
        this.executor = executor;
        this.listener = null;
        this.handle = continuation;
        this.resultJob = resultJob;
    }

    /** Calls the listener that fits how job ended, on the executor. */
    public void deliver(Job job) {
        executor.execute(() -> {
            JobImpl impl = (JobImpl) job;
            // An onSuccessTask step has no listener of its own: it passes a failure or cancellation
            // on to resultJob, and on success runs its continuation (TaskRunnable kind 22).
            Object listener = handle instanceof SuccessContinuation ? this : this.listener;
            if (impl.canceled) {
                if (listener instanceof CancelListener) {
                    ((CancelListener) listener).onCanceled();
                }
            } else if (impl.getException() != null) {
                if (listener instanceof FailureListener) {
                    ((FailureListener) listener).onFailure(impl.getException());
                }
            } else if (listener == this) {
                new TaskRunnable(this, impl, 22).run();
            } else if (listener instanceof SuccessListener) {
                ((SuccessListener) listener).onSuccess(impl.getResult());
            }
            // A completion listener hears of every outcome.
            if (listener instanceof CompleteListener) {
                ((CompleteListener) listener).onComplete(impl);
            }
        });
    }

    @Override
    public void onSuccess(Object result) {
        resultJob.setResult(result);
    }

    @Override
    public void onFailure(Exception exception) {
        resultJob.setException(exception);
    }

    @Override
    public void onCanceled() {
        resultJob.cancel();
    }
}
