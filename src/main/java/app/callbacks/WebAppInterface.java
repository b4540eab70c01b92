/*
 * Exposes showToast to page JavaScript through @JavascriptInterface; context must be assigned
 * before any page call.
 */
package app.callbacks;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public final class WebAppInterface {

    public Context context;

    @JavascriptInterface
    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
