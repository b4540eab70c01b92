package app.dispatch;

import app.tasks.CompletionListener;
import app.tasks.TaskResult;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class PendingRequestCanceller implements CompletionListener {
    public final RequestRegistry registry;
    public final String requestId;
    public final ScheduledFuture timeoutFuture;

    public PendingRequestCanceller(RequestRegistry registry, String requestId, ScheduledFuture timeoutFuture) {
        this.registry = registry;
        this.requestId = requestId;
        this.timeoutFuture = timeoutFuture;
    }

    /**
     * Removes the request from the pending map under that map's own lock. It then cancels the
     * timeout without interrupting one that is already running.
     */
    @Override
    public final void onComplete(TaskResult task) {
        RequestRegistry registry = this.registry;
        String requestId = this.requestId;
        Future future = this.timeoutFuture;
        synchronized (registry.pendingRequests) {
            registry.pendingRequests.remove(requestId);
        }
        future.cancel(false);
    }
}
