/*
 * Handles JavaScript alert calls from a WebView by briefly taking the ErrorResponseParser class
 * lock and then returning WebChromeClient's default handling for the alert.
 */
package app.parse;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class AlertSuppressingChromeClient extends WebChromeClient {
    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        // takes and releases the lock without doing work
        synchronized (ErrorResponseParser.class) {}
        return super.onJsAlert(webView, url, message, result);
    }
}
