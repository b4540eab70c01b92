/*
 * Routes web page console output to Logcat under one tag: the ConsoleMessage overload logs
 * message, line and source and returns true to mark it handled, while the older string overload
 * logs verbosely and then defers to the default handling.
 */
package app.callbacks;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class WebConsoleClient extends WebChromeClient {

    @Override
    public boolean onConsoleMessage(ConsoleMessage con) {
        Log.d("MyGamewebview", con.message() + " -- From line "
                + con.lineNumber() + " of "
                + con.sourceId());
        return true;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        Log.v("MyGamewebview", "invoked: onConsoleMessage() - " +
                sourceID + ":"
                + lineNumber
                + " - "
                + message);
        super.onConsoleMessage(message, lineNumber, sourceID);
    }
}
