package app.taskapi;

/**
 * A continueWith step: continuation turns the finished source job into the result of resultJob;
 * a next job's outcome is passed on to resultJob too.
 */
public final class ContinuationJob implements SuccessListener, FailureListener, CancelListener {
    public final JobContinuation continuation;
    public final JobImpl resultJob;

    public ContinuationJob(JobContinuation continuation, JobImpl resultJob) {
        this.continuation = continuation;
        this.resultJob = resultJob;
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
