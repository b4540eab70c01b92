package com.google.android.material.timepicker;

import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;

/**
 * Holder of the app's one real-time client (Pusher): client() makes it on first use. Screens subscribe
 * to the "user-&lt;id&gt;" channel for balance and notification events. When the system property
 * quanonix.pusher holds a "host:port" (the local Pusher stand-in beside the backend stand-in) the
 * client talks to it without TLS; otherwise to the Pusher cluster. The application key and cluster
 * are not part of these sources: the key is read from the system property quanonix.pusher.key.
 */
public final class PusherHolder {
    public static final String KEY_PROPERTY = "quanonix.pusher.key";
    public static final String HOST_PROPERTY = "quanonix.pusher";
    public static final String DEFAULT_KEY = "quanonix";
    public static final String CLUSTER = "ap2";
    public static Pusher pusher;

    private PusherHolder() {
    }

    public static synchronized Pusher client() {
        if (pusher == null) {
            PusherOptions options = new PusherOptions();
            String local = System.getProperty(HOST_PROPERTY, "");
            int colon = local.lastIndexOf(':');
            if (colon > 0) {
                options.setHost(local.substring(0, colon));
                options.setWsPort(Integer.parseInt(local.substring(colon + 1)));
                options.setUseTLS(false);
            } else {
                options.setCluster(CLUSTER);
            }
            pusher = new Pusher(System.getProperty(KEY_PROPERTY, DEFAULT_KEY), options);
        }
        return pusher;
    }

    /** Debug log line of the bundled payment-assist copies, tagged with the caller's class name. */
    public static void debug(Object caller, String message) {
        android.util.Log.d(caller.getClass().getSimpleName(), String.valueOf(message));
    }
}
