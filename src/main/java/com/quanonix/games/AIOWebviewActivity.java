/*
 * Activity for the game web view. It wires a JsBridge into a WebView and tags the page's user
 * agent, opens the deposit screen from inside the game, and reapplies the immersive status bar
 * whenever window focus changes.
 */
package com.quanonix.games;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import app.callbacks.JsBridge;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quanonix.games.util.AppApplication;

import app.webview.WebViewCallbacks;

public class AIOWebviewActivity extends MainActivity {
    public static final int ZERO_VALUE2;
    public FirebaseAnalytics firebaseAnalytics;
    public WebViewCallbacks webInterface;
    static {
        ZERO_VALUE2 = 0;
    }

    public final void setupWebView(WebView webView) {
        this.webInterface = (WebViewCallbacks) this;
        String userAgentString = webView.getSettings().getUserAgentString();
        // Registered under "Android", so page scripts reach the bridge as window.Android; the user
        // agent keeps its default text with ", NativeWebView" appended.
        webView.addJavascriptInterface(new JsBridge(this, this), "Android");
        webView.getSettings().setUserAgentString(userAgentString + ", NativeWebView");
    }

    public static void openAddCash(AIOWebviewActivity aIOWebviewActivity) {
        Intent intent = new Intent(aIOWebviewActivity, (Class<?>) DepositActivity.class);
        // The extras tell DepositActivity it was opened for add-cash from the game web view, and
        // overridePendingTransition(0, 0) drops the transition.
        intent.putExtra("is_coming_from_addcash", true);
        Bundle bundle = new Bundle();
        bundle.putString("aio_launch_in_game_from", "launchedaddcashfromgamewebview");
        intent.putExtras(bundle);
        intent.addFlags(65536);
        aIOWebviewActivity.startActivity(intent);
        aIOWebviewActivity.overridePendingTransition(0, 0);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppApplication.setImmersiveStatusBar(this);
    }
}
