package app.taskapi;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * A job completed by whoever holds it: setResult, setException or cancel, once. Listeners waiting
 * in listenerQueue are called when it completes.
 */
public final class JobImpl implements Job {
    public final ArrayDeque<ListenerEntry> listenerQueue = new ArrayDeque<>();
    public boolean complete;
    public boolean canceled;
    private Object result;
    private Exception exception;

    @Override
    public synchronized Object getResult() {
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object result) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Job is already complete");
            }
            complete = true;
            this.result = result;
        }
        flushIfDone();
    }

    public void setException(Exception exception) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Job is already complete");
            }
            complete = true;
            this.exception = exception;
        }
        flushIfDone();
    }

    public void cancel() {
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            canceled = true;
        }
        flushIfDone();
    }

    /** Calls the waiting listeners when the job is complete. */
    public void flushIfDone() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        ListenerEntry entry;
        while ((entry = poll()) != null) {
            entry.deliver(this);
        }
    }

    private synchronized ListenerEntry poll() {
        return listenerQueue.poll();
    }

    @Override
    public Job addSuccessListener(Executor executor, SuccessListener listener) {
        synchronized (this) {
            // Only the success side: a listener that is also a failure or cancel listener is
            // registered for those on its own.
            listenerQueue.add(new ListenerEntry(executor, (SuccessListener) listener::onSuccess));
        }
        flushIfDone();
        return this;
    }

    @Override
    public Job addFailureListener(Executor executor, FailureListener listener) {
        synchronized (this) {
            listenerQueue.add(new ListenerEntry(executor, (FailureListener) listener::onFailure));
        }
        flushIfDone();
        return this;
    }
}
