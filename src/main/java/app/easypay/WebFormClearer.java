package app.easypay;

import android.webkit.WebView;

import java.util.Map;

/**
 * Clears a payment page's field: the web view showing it, the script that finds the field
 * (fieldsScript) and the script parts ("functionStart", "functionEnd") that wrap it.
 */
public final class WebFormClearer {
    public final WebView webView;
    public final String fieldsScript;
    public final Map<String, String> jsFunctions;

    public WebFormClearer(WebView webView, String fieldsScript, Map<String, String> jsFunctions) {
        this.webView = webView;
        this.fieldsScript = fieldsScript;
        this.jsFunctions = jsFunctions;
    }
}
