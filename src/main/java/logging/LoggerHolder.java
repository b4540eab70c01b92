package logging;

import com.google.android.gms.internal.firebase_auth_api.k8_2;

/**
 * Holder of the bundled SDK's shared logger instance; nothing sets one in this app.
 */
public final class LoggerHolder {
    public static k8_2 logger;

    private LoggerHolder() {
    }
}
