/*
 * Hosts a game page in a full-screen WebView. onCreate reads the URL, display name and launch type
 * from intent extras, falling back to a built-in URL and the name "Poker". setupWebView then
 * configures the WebView and loads the page. loadGame queues a server request for a game URL, and
 * launchGame reads a response stored in AppApplication and reloads the WebView with its URL. Back
 * presses walk the WebView history first and ask for confirmation only when none is left.
 */
package com.quanonix.games;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.api.RetrofitClients;
import app.callbacks.ApiCallbackHandler;
import app.callbacks.DrawableIds;
import app.callbacks.GamePageClickListener;
import app.callbacks.LayoutIds;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;
import app.callbacks.WebConsoleClient;
import app.callbacks.WebviewExitDialogListener;
import app.tasks.DispatchTask;

import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.util.AppApplication;

import ads.nativead.builder.MultiPageWebViewClient;

import app.webview.WebViewCallbacks;

import logging.Logger2;

import retrofit2.Call;

public class GLPokerGameWebviewActivity extends AIOWebviewActivity implements WebViewCallbacks {
    public String gameName;
    public GLPokerGameWebviewActivity self;
    public WebView gameWebView;
    public TextView toolTipView;
    public TextView gameNameView;

    public boolean loaded;
    public String gameUrl;

    public String launchType;
    public ConstraintLayout topBar;
    public GLPokerGameWebviewActivity() {
        this.gameName = "Poker";
    }

    /**
     * Shows loading and queues a request for the game URL with the API key and auth token. The
     * reply goes to ApiCallbackHandler with code 3.
     */
    public final void loadGame(String gameId) {
        showLoading("Loading game details..");
        String rbServerAPIKey2 = getResources().getString(StringIds.app_rb_server_api_key);
        String rb_auth_token2 = AppApplication.getAuthTokenValue(this.self);
        AIOServicesInterface aIOServicesRbServicesAPIInterface2 = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class);
        Call call2 = !"".equals("")
                ? aIOServicesRbServicesAPIInterface2.getRwitcGameUrl(rbServerAPIKey2, rb_auth_token2, gameId, "")
                : aIOServicesRbServicesAPIInterface2.getRwitcGameUrl(rbServerAPIKey2, rb_auth_token2, gameId);
        call2.enqueue(new ApiCallbackHandler(this, this.self, 3));
    }

    public final void setupWebView() {
        // The inherited WebView setup runs first, so the settings below are applied after it and
        // win wherever they overlap.
        setupWebView(this.gameWebView);

        WebSettings webSettings = this.gameWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        this.gameWebView.getSettings().setDomStorageEnabled(true);
        // JavaScript, DOM storage and database storage are on, while local file access is off.
        webSettings.setAllowFileAccess(false);

        // Clearing cache, form data and history makes each setup start fresh, so after a reload
        // canGoBack in onBackPressed finds no earlier pages.
        this.gameWebView.clearCache(true);
        this.gameWebView.clearFormData();
        this.gameWebView.clearHistory();


        showLoading(this.self.getResources().getString(StringIds.loading_game));
        this.gameWebView.setWebViewClient(new MultiPageWebViewClient(this, 5));
        this.gameWebView.setWebChromeClient(new WebConsoleClient());

        this.gameWebView.loadUrl(this.gameUrl);

        // Remote debugging of the page is enabled only when the installed app carries the
        // debuggable flag.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    /**
     * Opens the game at the URL the server returned, kept in AppApplication.pokerGameUrlResponse.
     */
    public final void launchGame() {
        // Overwrites the URL taken from the intent; setupWebView then clears the WebView and loads
        // this URL instead.
        this.gameUrl = AppApplication.pokerGameUrlResponse.getUrl();
        setupWebView();
    }

    // WebViewCallbacks
    /** The page's own back button: handled as the device's back (history, then the exit dialog). */
    @Override
    public final void onBackButtonEnabled(){
        runOnUiThread(this::onBackPressed);
    }

    @Override
    public final void setOrientation(String str){
        // Any value other than "portrait", in any letter case, locks the screen to landscape.
        if (str.equalsIgnoreCase("portrait")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public final void onBackPressed() {
        // Example: after two in-page navigations, two back presses step back through them, and
        // only the third shows the exit dialog.
        if (this.gameWebView.canGoBack()) {
            this.gameWebView.goBack();
        } else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setIcon(DrawableIds.alert);
            dialogBuilder.setTitle("Closing " + this.gameName + " Game");
            dialogBuilder.setMessage("Are you sure, you want to exit the game?");
            dialogBuilder.setPositiveButton("Yes", new WebviewExitDialogListener(this, 0));
            // A null listener just lets the dialog dismiss, keeping the game open.
            dialogBuilder.setNegativeButton("No", null);
            dialogBuilder.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this call comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_game_webview);
        this.topBar = findViewById(ViewIds.webview_top_bar);
        this.toolTipView = findViewById(ViewIds.tool_tip_game);
        this.gameNameView = findViewById(ViewIds.txt_game_name);
        this.gameWebView = (WebView) findViewById(ViewIds.turup_rummygame_webview);
        ((ImageView) findViewById(ViewIds.btn_back_bg)).setOnClickListener(new GamePageClickListener(this, 0));
        ((CardView) findViewById(ViewIds.card_refresh)).setOnClickListener(new GamePageClickListener(this, 1));
        this.self = this;
        // Without this extra a fixed launcher URL is used, and without a name extra the
        // constructor's "Poker" stays.
        if (getIntent().hasExtra("aio_pokergameurl")) {
            this.gameUrl = getIntent().getExtras().getString("aio_pokergameurl");
        } else {
            this.gameUrl = "https://poker.example/games-launcher/proxy/html5mobile/index.html";
        }
        if (getIntent().hasExtra("poker_game_name")) {
            this.gameName = getIntent().getExtras().getString("poker_game_name");
        }
        if (getIntent().hasExtra("aio_launch_in_game_type")) {
            this.launchType = getIntent().getExtras().getString("aio_launch_in_game_type");
        }
        Logger2.log("com.quanonix.games.GLPokerGameWebviewActivity",this.gameUrl);
        AppApplication.setImmersiveStatusBar(this.self);
        setupWebView();
    }

    @Override
    public final void shareInvite() {
        shareGame(this.gameName);
    }

    @Override
    public final void refreshGame() {
        // Posting to the WebView's queue runs the task on the UI thread after pending view work.
        this.gameWebView.post(new DispatchTask(this, 7));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // launchType is null when its extra was absent, hence the check. Only "glrummy" calls the
        // page's onResume function.
        if (this.launchType!= null && this.launchType.equalsIgnoreCase("glrummy")) {
            this.gameWebView.loadUrl("javascript:onResume();");
        }
    }

    @Override
    public final void onDestroy() {
        // The WebView is destroyed before super.onDestroy, and the field is nulled so this
        // activity does not use the destroyed view again.
        if (this.gameWebView != null) {
            this.gameWebView.destroy();
            this.gameWebView = null;
        }
        super.onDestroy();
    }
}
