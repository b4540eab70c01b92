package app.easypay;

import android.webkit.WebView;

import java.util.Map;

/**
 * A payment page's form: the web view showing it, the script that finds its fields
 * (fieldsScript) and the script parts ("functionStart", "functionEnd") that wrap any statement run
 * on them.
 */
public final class WebFormBridge {
    public final WebView webView;
    public final String fieldsScript;
    public final Map<String, String> jsFunctions;

    public WebFormBridge(WebView webView, String fieldsScript, Map<String, String> jsFunctions) {
        this.webView = webView;
        this.fieldsScript = fieldsScript;
        this.jsFunctions = jsFunctions;
    }
}
