package app.dispatch;

import android.util.SparseArray;

import java.util.ArrayDeque;

/**
 * Sends requests to the messaging service one at a time: the ones sent wait in pendingRequests by
 * id, the others in the queue.
 */
public final class MessengerIpcClient {
    public final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();
    public final ArrayDeque<PendingRequest> queue = new ArrayDeque<>();

    /** Moves the queued requests to pendingRequests, oldest first. */
    public synchronized void drainQueue() {
        while (!queue.isEmpty()) {
            PendingRequest request = queue.poll();
            pendingRequests.put(request.requestId, request);
        }
    }
}
