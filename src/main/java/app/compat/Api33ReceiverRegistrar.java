/*
 * Forwards to Context.registerReceiver with flags for Android 13 (API 33) and later, where the
 * export flags matter.
 */
package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

/**
 * Registers a receiver with export flags (Android 33 and up).
 */
public final class Api33ReceiverRegistrar {
    private Api33ReceiverRegistrar() {
    }

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission,
            Handler handler, int flags) {
        // Same call as the API 26 registrar; the caller chooses the flags.
        context.registerReceiver(receiver, filter, permission, handler, flags);
    }
}
