/*
 * Four static methods hand a tag and a message to android.util.Log; log and debug both write at
 * debug level.
 */
package logging;

import android.util.Log;

/** The app's Logcat wrapper: tag first, message second. */
public final class Logger2 {
    private Logger2() {
    }

    public static void log(String tag, String message) {
        // String.valueOf passes a null message on as the text null.
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
