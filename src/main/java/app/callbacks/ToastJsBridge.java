/*
 * Lets page JavaScript show a short toast with its text, using the context field set by the
 * caller.
 */
package app.callbacks;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public final class ToastJsBridge {
    public Context context;

    @JavascriptInterface
    public void showToast(String str) {
         Toast.makeText(context, str, 0).show();
    }
}
