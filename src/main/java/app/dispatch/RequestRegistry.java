package app.dispatch;

import java.util.HashMap;
import java.util.Map;

/**
 * The messaging RPC client's open requests by request id; requestCount numbers the requests made.
 */
public final class RequestRegistry {
    public static int requestCount;
    public final Map<String, Object> pendingRequests = new HashMap<>();
}
