/*
 * Exposes receiveMessage to JavaScript in a WebView. A message containing goToDeposit anywhere
 * restarts the deposit activity with its own intent; null and other messages are ignored.
 */
package app.callbacks;

import android.webkit.JavascriptInterface;

import com.quanonix.games.DepositActivity;

public final class WebBridge {

    public final DepositActivity activity;

    public WebBridge(DepositActivity activity) {
        super();
        this.activity = activity;
    }

    @JavascriptInterface
    public void receiveMessage(String message) {

        if (message == null)
            return;

        if (message.contains("goToDeposit"))
        {
            activity.startActivity(activity.getIntent());
            activity.finish();
        }
    }
}
