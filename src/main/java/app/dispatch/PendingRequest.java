package app.dispatch;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A request sent to the messaging service and waiting for its reply: its id, its message type,
 * its data and the task the reply or failure completes.
 */
public class PendingRequest {
    public final int requestId;
    public final int type;
    public final Bundle data;
    public final TaskCompletionSource<Bundle> completion = new TaskCompletionSource<>();

    public PendingRequest(int requestId, int type, Bundle data) {
        this.requestId = requestId;
        this.type = type;
        this.data = data;
    }

    /** Fails the request's task with exception, unless the task has completed already. */
    public final void fail(Exception exception) {
        completion.trySetException(exception);
    }
}
