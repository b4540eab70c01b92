package app.easypay;

import android.webkit.WebView;

import java.util.Map;

/**
 * A payment page's form: the web view showing it and the script parts ("functionStart",
 * "functionEnd") that wrap any statement run on its fields.
 */
public final class WebFormBridge {
    public final WebView webView;
    public final Map<String, String> jsFunctions;

    public WebFormBridge(WebView webView, Map<String, String> jsFunctions) {
        this.webView = webView;
        this.jsFunctions = jsFunctions;
    }
}
