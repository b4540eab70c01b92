package sdk.logging;

import android.util.Log;

import kotlin.jvm.functions.Function0;

/**
 * Where the bundled SDK's log lines go: to Logcat under the tag "SdkLog", the message built only
 * when the line is written. flags is the mask of defaults its callers pass (7: level, error and
 * tag left at their defaults).
 */
public final class LogSink {
    private LogSink() {
    }

    public static void log(Throwable error, Function0<String> message, int flags) {
        Log.d("SdkLog", message.invoke(), error);
    }
}
