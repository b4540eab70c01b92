package app.fragments;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.quanonix.games.DepositActivity;
import com.quanonix.games.util.AppApplication;

/* Provides a javascript bridge so that javascript
 from the web page can call java functions */
public final class GameJsBridge {
    /**
     * Exposed to JavaScript as "Android" only when pageType is betby; see loadPage.
     */
    public final GameWebviewFragment fragment;

    public GameJsBridge(GameWebviewFragment f) {
        this.fragment = f;
    }

    /**
     * Called by page JavaScript on a WebView thread, not the main thread.
     */
    @JavascriptInterface
    public void onRecharge() {
        GameWebviewFragment f = fragment;
        final Intent intent = new Intent(f.context, DepositActivity.class);
        AppApplication.startActivityWithoutAnimation(f.context, intent);
    }

    @JavascriptInterface
    public void onSessionRefresh() {
        // RELOAD BETBY PAGE BY CALLING BY API.
        int DEFAULT_TAB = GameWebviewFragment.DEFAULT_TAB;
        // This sets the same state as tab index 5 in TabClickListener, then requests a fresh URL.
        fragment.selectBetbyTab();
        fragment.pageType = "betby";
        fragment.gameType="betby:sportsbook";
        fragment.provider = "betby";
        fragment.loadGameUrl();
    }
}
