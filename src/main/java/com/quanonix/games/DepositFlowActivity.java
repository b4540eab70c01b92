/*
 * Shows a deposit help page in a WebView with JavaScript and DOM storage on, exposes a
 * ToastJsBridge to the page, and wipes the page's localStorage when the user backs out and again
 * when the activity is destroyed.
 */
package com.quanonix.games;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatImageView;

import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.ToastJsBridge;
import app.callbacks.ViewIds;

import com.quanonix.games.util.AppApplication;

import ads.nativead.builder.MultiPageWebViewClient;

import listeners.IndexedClickListener;

public class DepositFlowActivity extends MainActivity {

    public DepositFlowActivity self;
    public WebView webView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_deposit_flow);

        self = this;
        webView = findViewById(ViewIds.deposit_flow_webview);
        AppCompatImageView backBtn = findViewById(ViewIds.navigate_back);

        backBtn.setOnClickListener(new IndexedClickListener(this, 12));
        ToastJsBridge jsBridge = new ToastJsBridge();
        jsBridge.context = this;
        // Page scripts reach the bridge as window.AndroidFunction; on API 17 and up only its
        // @JavascriptInterface methods are callable.
        webView.addJavascriptInterface(jsBridge, "AndroidFunction");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        // Remote WebView debugging is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.setBackgroundColor(getResources().getColor(ColorIds.primary));
        webView.setWebViewClient(new WebViewClient());
        // The loading indicator is shown before the load starts; MultiPageWebViewClient then
        // replaces the plain client and stays in place after onCreate.
        showLoading("");
        webView.loadUrl("https://deposits.example//how-to-deposit");
        webView.setWebViewClient(new MultiPageWebViewClient(this, 4));
    }

    @Override
    public final void onBackPressed() {
        clearLocalStorage();
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        clearLocalStorage();
        super.onDestroy();
    }

    /**
     * Runs a javascript: URL that removes each localStorage key of the currently loaded origin;
     * any exception is shown as a toast, with fallback text when it has no message.
     */
    public final void clearLocalStorage(){
        try {
            webView.loadUrl("javascript:Object.keys(localStorage).forEach(e => localStorage.removeItem(e))");
        } catch (Exception e) {
            if(e.getMessage()!=null)
                AppApplication.showShortToast(self, e.getMessage());
            else
                AppApplication.showShortToast(self, "Caught an Exception");
        }
    }

}
