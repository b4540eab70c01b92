package com.google.android.material.timepicker;

import app.api.AuthInterceptor;

import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;

import okhttp3.HttpUrl;

/**
 * Holder of the app's one real-time client (Pusher): l() makes it on first use. Screens subscribe
 * to the "user-&lt;id&gt;" channel for balance and notification events. When the system property
 * quanonix.backend is set (the local backend stand-in, as for the HTTP clients) the client talks
 * to that host without TLS; otherwise to the Pusher cluster. The application key and cluster are
 * not part of these sources: the key is read from the system property quanonix.pusher.key.
 */
public final class a_2 {
    public static final String KEY_PROPERTY = "quanonix.pusher.key";
    public static final String DEFAULT_KEY = "quanonix";
    public static final String CLUSTER = "ap2";
    public static Pusher pusher;

    private a_2() {
    }

    public static synchronized Pusher l() {
        if (pusher == null) {
            PusherOptions options = new PusherOptions();
            String backend = System.getProperty(AuthInterceptor.BACKEND_PROPERTY);
            HttpUrl target = backend == null || backend.isEmpty() ? null : HttpUrl.parse(backend);
            if (target != null) {
                options.setHost(target.host());
                options.setWsPort(target.port());
                options.setUseTLS(false);
            } else {
                options.setCluster(CLUSTER);
            }
            pusher = new Pusher(System.getProperty(KEY_PROPERTY, DEFAULT_KEY), options);
        }
        return pusher;
    }

    /** Debug log line of the bundled payment-assist copies, tagged with the caller's class name. */
    public static void s(Object caller, String message) {
        android.util.Log.d(caller.getClass().getSimpleName(), String.valueOf(message));
    }
}
