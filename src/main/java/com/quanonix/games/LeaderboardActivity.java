/*
 * Shows a leaderboard web page in a WebView inside the shared screen frame, with JavaScript and
 * storage enabled. The navigate-back view and the system back key both go through onBackPressed,
 * which steps back through the WebView's history before it leaves the activity.
 */
package com.quanonix.games;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import ads.nativead.builder.MultiPageWebViewClient;

public class LeaderboardActivity extends MainActivity implements View.OnClickListener {

    public LeaderboardActivity activity;
    public View navigateBackView;
    public WebView leaderboardWebView;
    public TextView titleView;
    public static final int defaultCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateStub(LayoutIds.activity_leaderboard);
        activity = this;
        navigateBackView = (View) findViewById(ViewIds.navigateBack);
        leaderboardWebView = (WebView) findViewById(ViewIds.ldb_webview);
        leaderboardWebView.setBackgroundColor(activity.getResources().getColor(ColorIds.white));
        titleView = (TextView) findViewById(ViewIds.tvTitle);
        navigateBackView.setOnClickListener(this);
        titleView.setText("Leaderboards");
        showLoading("Loading, Please Wait..");
        leaderboardWebView.getSettings().setJavaScriptEnabled(true);
        leaderboardWebView.getSettings().setDomStorageEnabled(true);
        leaderboardWebView.getSettings().setAllowFileAccess(true);
        leaderboardWebView.getSettings().setDatabaseEnabled(true);
        leaderboardWebView.getSettings().setAllowContentAccess(true);
        leaderboardWebView.getSettings().setJavaScriptEnabled(true);
        // This second call replaces the white background set earlier, so the WebView ends up
        // transparent.
        leaderboardWebView.setBackgroundColor(getResources().getColor(ColorIds.transparent));
        leaderboardWebView.setWebViewClient(new WebViewClient());
        // A WebView keeps only one client, so MultiPageWebViewClient with tag 6 replaces the plain
        // WebViewClient set just before.
        leaderboardWebView.setWebViewClient(new MultiPageWebViewClient(this, 6));
        leaderboardWebView.loadUrl("https://games.example/leaderboards?source=app");
    }

    @Override
    public final void onBackPressed() {
        // Each back press goes back one page in the WebView's history. The activity closes only
        // when there is no earlier page.
        if (leaderboardWebView.canGoBack()) {
            leaderboardWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == navigateBackView) {
            onBackPressed();
        }
    }
}
