/*
 * Exposes a set of methods to JavaScript in a WebView page, each marked @JavascriptInterface so
 * that script can call it by name once the object is registered on the WebView. Every method works
 * through the AIOWebviewActivity given at construction. Navigation calls start or finish that
 * activity, analytics calls go to the FirebaseAnalytics instance the constructor stores on it, and
 * layout or back-button requests go to its webInterface when that is set. Android runs these
 * methods on a WebView background thread, not the main thread.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quanonix.games.AIOWebviewActivity;
import com.quanonix.games.DepositActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger2;
import app.webview.WebViewCallbacks;

public final class JsBridge {
    public final AIOWebviewActivity activity;
    public final Context context;

    /**
     * Both parameters are the same activity type; storing FirebaseAnalytics on the activity here
     * is what lets logEvent and setUserProperty work, since they read activity.firebaseAnalytics
     * rather than a field of this bridge.
     */
    public JsBridge(AIOWebviewActivity activity, AIOWebviewActivity context) {
        this.activity = activity;
        this.context = context;
        activity.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @JavascriptInterface
    public void goToAddCashScreen() {
        AIOWebviewActivity.openAddCash(activity);
    }

    /**
     * Closes the activity and passes 0, 0 to overridePendingTransition so no exit animation plays;
     * the call has to follow finish to apply to that transition.
     */
    @JavascriptInterface
    public void goToLobbyNative() {
        int logMarker = AIOWebviewActivity.ZERO_VALUE2;
        Activity activity = this.activity;
        activity.getClass();
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Turns the optional JSON object in paramsJson into a Bundle and logs it under eventName; a
     * null or empty string, or text that is not a JSON object, gives an empty Bundle and the event
     * is still logged.
     */
    @JavascriptInterface
    public void logEvent(String eventName, String paramsJson) {
        Logger2.log("logEvent name:", eventName);
        Logger2.log("logEvent params:", paramsJson);
        FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
        Bundle bundle;
        if (TextUtils.isEmpty(paramsJson)) {
            bundle = new Bundle();
        } else {
            bundle = new Bundle();
            try {
                JSONObject json = new JSONObject(paramsJson);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // org.json gives whole numbers that fit in an int as Integer, larger ones as
                    // Long and decimals as Double, so {"amt":10,"src":"lobby","ok":true} puts amt
                    // as an int and src as a string, and drops ok.
                    Object value = json.get(key);
                    if (value instanceof String) {
                        bundle.putString(key, (String) value);
                        continue;
                    }
                    if (value instanceof Integer) {
                        bundle.putInt(key, (Integer) value);
                        continue;
                    }
                    if (value instanceof Double) {
                        bundle.putDouble(key, (Double) value);
                        continue;
                    }
                    if (value instanceof Long) {
                        bundle.putLong(key, (Long) value);
                        continue;
                    }
                    // Booleans, nested objects, arrays and JSON null fall through to here and are
                    // left out of the Bundle; the warning is written only when
                    // BooleanDefaults.defaultFlag is set.
                    int logMarker = AIOWebviewActivity.ZERO_VALUE2;
                    String unsupportedValueMessage = "Value for key " + key + " not one of [String, Integer, Double]";
                    if (BooleanDefaults.defaultFlag) {
                        Log.w("com.quanonix.games.AIOWebviewActivity", unsupportedValueMessage);
                    }
                }
            } catch (JSONException exception) {
                int logMarker = AIOWebviewActivity.ZERO_VALUE2;
                String parseErrorMessage = "Failed to parse JSON, returning empty Bundle." + exception;
                if (BooleanDefaults.defaultFlag) {
                    Log.w("com.quanonix.games.AIOWebviewActivity", parseErrorMessage);
                }
                bundle = new Bundle();
            }
        }
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    /**
     * Only writes the name and parameters to Logger2; no event is sent anywhere.
     */
    @JavascriptInterface
    public void logWebengageEvent(String eventName, String paramsJson) {
        Logger2.log("logEvent name:", eventName);
        Logger2.log("logEvent params:", paramsJson);
    }

    /**
     * Routes a message by substring, testing keywords in this order and acting on the first match
     * only; for example, a message holding both goToLobby and goToWallet finishes the activity and
     * never opens add cash. Only a message with none of the keywords is parsed as JSON, and a null
     * message does nothing.
     */
    @JavascriptInterface
    public void receiveMessage(String message) {
        if (message != null) {
            int logMarker = AIOWebviewActivity.ZERO_VALUE2;
            Logger2.log("com.quanonix.games.AIOWebviewActivity", message);
            boolean contains = message.contains("goToAddCash");
            AIOWebviewActivity activity = this.activity;
            if (contains) {
                activity.getClass();
                Intent intent = new Intent(activity, DepositActivity.class);
                // The extra records the caller for DepositActivity; it is set only on this path,
                // not for goToBalanceHistroy.
                intent.putExtra("intent_from_activiy", "com.quanonix.games.PokerGameWebviewActivity");
                activity.startActivity(intent);
            } else if (message.contains("goToLobby")) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            } else if (message.contains("goToWallet")) {
                AIOWebviewActivity.openAddCash(activity);
            } else if (message.contains("goToBalanceHistroy")) {
                activity.getClass();
                activity.startActivity(new Intent(activity, DepositActivity.class));
                activity.overridePendingTransition(0, 0);
            } else if (message.contains("refreshGame")) {
                // The refreshGame, shareInvite, portrait and landscape requests are dropped
                // silently while the activity has no webInterface; portrait is tested first, so a
                // message containing both words sets portrait.
                WebViewCallbacks webInterface = activity.webInterface;
                if (webInterface != null) {
                    webInterface.refreshGame();
                }
            } else if (message.contains("shareInvite")) {
                WebViewCallbacks webInterface = activity.webInterface;
                if (webInterface != null) {
                    webInterface.shareInvite();
                }
            } else if (message.contains("portrait")) {
                WebViewCallbacks webInterface = activity.webInterface;
                if (webInterface != null) {
                    webInterface.setOrientation("portrait");
                }
            } else if (message.contains("landscape")) {
                WebViewCallbacks webInterface = activity.webInterface;
                if (webInterface != null) {
                    webInterface.setOrientation("landscape");
                }
            } else {
                try {
                    // Expects an object like {"funcName":"backButton","isEnabled":true}; the name
                    // match ignores case, and isEnabled false does nothing. A missing isEnabled or
                    // non-JSON text throws JSONException, which is caught and logged only when the
                    // flag is set and the exception has a message.
                    JSONObject json = new JSONObject(message);
                    if (json.has("funcName") && json.getString("funcName").equalsIgnoreCase("backButton")
                            && json.getBoolean("isEnabled")) {
                        WebViewCallbacks webInterface = activity.webInterface;
                        if (webInterface != null) {
                            webInterface.onBackButtonEnabled();
                        }
                    }
                } catch (JSONException exception) {
                    int innerLogMarker = AIOWebviewActivity.ZERO_VALUE2;
                    if (BooleanDefaults.defaultFlag && exception.getMessage() != null) {
                        Logger2.log("com.quanonix.games.AIOWebviewActivity", exception.getMessage());
                    }
                }
            }
        }
    }

    @JavascriptInterface
    public void setUserProperty(String name, String value) {
        activity.firebaseAnalytics.setUserProperty(name, value);
    }

    @JavascriptInterface
    public void showHtmlPageLogsNative(String message) {
        Log.d("HTMLPAGELOGS", message);
    }

    @JavascriptInterface
    public void showToastNative(String message) {
        // Uses the context passed at construction, so the toast belongs to that activity.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
