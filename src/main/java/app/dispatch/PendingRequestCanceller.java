/*
 * When a request's task completes, removes its id from the registry's pending map under that map's
 * lock and cancels the request's timeout.
 */
package app.dispatch;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class PendingRequestCanceller implements OnCompleteListener {
    public final RequestRegistry registry;
    public final String requestId;
    public final ScheduledFuture timeoutFuture;

    public PendingRequestCanceller(RequestRegistry registry, String requestId, ScheduledFuture timeoutFuture) {
        this.registry = registry;
        this.requestId = requestId;
        this.timeoutFuture = timeoutFuture;
    }

    @Override
    public final void onComplete(Task task) {
        RequestRegistry registry = this.registry;
        String requestId = this.requestId;
        Future future = this.timeoutFuture;
        synchronized (registry.pendingRequests) {
            registry.pendingRequests.remove(requestId);
        }
        // cancel(false) lets a timeout that is already running finish; it is called after the
        // removal, outside the lock.
        future.cancel(false);
    }
}
