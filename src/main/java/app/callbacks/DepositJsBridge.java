/*
 * Exposes a method to page JavaScript that restarts the deposit activity when a message contains
 * goToDeposit, by starting its own intent again and then finishing the current instance.
 */
package app.callbacks;

import android.webkit.JavascriptInterface;

import com.quanonix.games.DepositActivityNew;

public final class DepositJsBridge {

    public final DepositActivityNew activity;

    public DepositJsBridge(DepositActivityNew depositActivityNew) {
        activity = depositActivityNew;
    }

    @JavascriptInterface
    public void receiveMessage(String message) {
        if (message != null && message.contains("goToDeposit")) {
            activity.startActivity(activity.getIntent());
            activity.finish();
        }
    }
}
