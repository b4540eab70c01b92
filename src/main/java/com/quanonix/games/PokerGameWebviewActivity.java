/*
 * Hosts a poker game in a full-screen WebView. The URL and display name come from intent extras,
 * with defaults when they are absent. onCreate finds the views, schedules DispatchTask 9 one
 * second later and calls loadGame, which shows an animated loader, enables JavaScript and storage,
 * and loads gameUrl. A new intent carrying the add-cash extra reloads the game. Page events arrive
 * through the WebViewCallbacks methods: share, back, refresh and orientation. onDestroy tears down
 * the WebView and unsubscribes the user's Pusher channel.
 */
package com.quanonix.games;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.ActivityClickListener;
import app.callbacks.BooleanDefaults;
import app.callbacks.ColorIds;
import app.callbacks.DrawableIds;
import app.callbacks.DrawableRes;
import app.callbacks.LayoutIds;
import app.callbacks.MultiCountDownTimer;
import app.callbacks.ViewIds;
import app.callbacks.WebConsoleClient;
import app.callbacks.WebviewExitDialogListener;
import app.tasks.DispatchTask;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quanonix.games.util.AppApplication;

import ads.nativead.builder.MultiPageWebViewClient;

import com.pusher.client.Pusher;

import app.webview.WebViewCallbacks;

import com.pusher.client.channel.Channel;

import app.listeners.ImageLoadListener;

import logging.Logger2;

public class PokerGameWebviewActivity extends AIOWebviewActivity implements WebViewCallbacks {
    public PokerGameWebviewActivity self;
    public WebView gameWebView;
    public TextView gameNameText, toolTipText;
    public ConstraintLayout topBar;
    public ProgressBar progressBar;
    public boolean gameLoaded;
    public String gameUrl;
    public Channel userChannel;
    public ConstraintLayout loaderLayout;
    public ImageView loaderGif;
    /**
     * Shown in the exit dialog title and used when sharing; it keeps "Game" unless the intent
     * supplies a name.
     */
    public String gameName = "Game";
    public Pusher pusher;

    public int counter = 0;
    public final MultiCountDownTimer countDownTimer = new MultiCountDownTimer(this, 1200L, 50L, 1);

    /**
     * Runs from onCreate and again from onNewIntent. Each run looks up the loader views again,
     * makes the loader visible and reloads gameUrl from the start.
     */
    public final void loadGame() {

        setupWebView(gameWebView);
        loaderGif = findViewById(ViewIds.loader_gif);
        loaderLayout = findViewById(ViewIds.loader);
        loaderLayout.setVisibility(View.VISIBLE);
        // The loader GIF is loaded with Glide and cached on disk for all stages. ImageLoadListener
        // mode 2 receives this activity and observes the load.
        Glide.with(self).asGif().load(DrawableRes.app_loader).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).fitCenter().listener(new ImageLoadListener(this, 2)).into(loaderGif);
        gameWebView.setWebViewClient(new MultiPageWebViewClient(this, 8));
        gameWebView.setWebChromeClient(new WebConsoleClient());

        // Remote debugging of WebView contents is turned on only when defaultFlag is true.
        if (BooleanDefaults.defaultFlag) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // JavaScript, DOM storage and database storage are enabled before loadUrl, so the first
        // page load already has them.
        gameWebView.getSettings().setJavaScriptEnabled(true);
        gameWebView.getSettings().setDomStorageEnabled(true);
        gameWebView.getSettings().setDatabaseEnabled(true);
        gameWebView.loadUrl(gameUrl);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this and the fullscreen
        // flag come before super.onCreate and the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        self = PokerGameWebviewActivity.this;
        // new Handler() binds to the main thread's looper here, so DispatchTask 9 runs on the UI
        // thread 1000 ms after creation.
        new Handler().postDelayed(new DispatchTask(this, 9), 1000L);
        inflateStubWithBackButton(LayoutIds.activity_game_webview);

        topBar = findViewById(ViewIds.webview_top_bar);
        toolTipText = findViewById(ViewIds.tool_tip_game);
        gameNameText = findViewById(ViewIds.txt_game_name);
        progressBar = findViewById(ViewIds.updateProgressBar);
        loaderLayout = findViewById(ViewIds.loader);
        loaderGif = findViewById(ViewIds.loader_gif);
        gameWebView = findViewById(ViewIds.turup_rummygame_webview);
        gameWebView.setBackgroundColor(getResources().getColor(ColorIds.app_primary_color));
        // ActivityClickListener modes: 0 for the back area and 1 for the refresh card. refreshGame
        // reuses mode 1.
        findViewById(ViewIds.btn_back_bg).setOnClickListener(new ActivityClickListener(this, 0));
        findViewById(ViewIds.card_refresh).setOnClickListener(new ActivityClickListener(this, 1));

        // Without the extra, the built-in launcher URL is used.
        if (getIntent().hasExtra("aio_pokergameurl")) {
            gameUrl = getIntent().getExtras().getString("aio_pokergameurl");
        } else {
            gameUrl = "https://poker.example/games-launcher/index.html";
        }

        if (getIntent().hasExtra("poker_game_name")) {
            gameName = getIntent().getExtras().getString("poker_game_name");
        }
        Logger2.log("com.quanonix.games.PokerGameWebviewActivity", gameUrl);
        AppApplication.setImmersiveStatusBar(self);
        loadGame();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent with the add-cash extra triggers a reload. It reloads the existing
        // gameUrl, because this method does not read a new URL from the intent.
        if (intent.hasExtra("is_add_cash_succeess")) loadGame();
    }

    @Override
    public final void onDestroy() {
        // The WebView is destroyed and the field cleared first, so the game page stops before the
        // channel is unsubscribed and the superclass tears down.
        if (null != gameWebView) {
            gameWebView.destroy();
            gameWebView = null;
        }
        // The channel name is "user-" plus the user id, for example "user-42". The client exists
        // only once DispatchTask 9 has run, one second after creation.
        if (pusher != null) {
            pusher.unsubscribe("user-" + AppApplication.getUserId(self));
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {

        // Back steps through the page's history first. Only at the first page does the exit dialog
        // appear, for example titled "Closing Game" when no name was passed. "Yes" goes to
        // WebviewExitDialogListener mode 1, and "No" has no listener, so it only closes the
        // dialog.
        if (gameWebView.canGoBack()) {
            gameWebView.goBack();
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(DrawableIds.alert);
            builder.setTitle("Closing " + gameName);
            builder.setMessage("Are you sure, you want to exit the game?");

            builder.setPositiveButton("Yes", new WebviewExitDialogListener(this, 1));
            builder.setNegativeButton("No", null);
            builder.show();
        }
    }

    @Override
    public final void shareInvite() {
        // Hands the current game name to the shared-game routine from the superclass.
        shareGame(gameName);
    }

    /** The page's own back button: handled as the device's back (history, then the exit dialog). */
    @Override
    public final void onBackButtonEnabled() {
        // The back logic opens a dialog and drives the WebView, and both may only be touched on
        // the UI thread.
        runOnUiThread(this::onBackPressed);
    }

    /** The page asks to be loaded again: the same as the refresh card. */
    @Override
    public final void refreshGame() {
        runOnUiThread(() -> new ActivityClickListener(this, 1).onClick(gameWebView));
    }

    @Override
    public final void setOrientation(String orientation) {
        // Any case of "portrait" locks to portrait. Every other value, such as "landscape" or an
        // unknown string, locks to landscape, and a null argument throws.
        if (orientation.equalsIgnoreCase("portrait")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
