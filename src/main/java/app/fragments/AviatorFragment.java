/*
 * Shows the Aviator game in a web view on a lobby tab, with the static helpers working on the
 * fragment's fields. gameUrl is what openGameUrl loads and what closeGame empties, and
 * countDownTimer is started by the loader GIF's listener and cancelled by closeGame and onDestroy.
 * webView is set in onCreateView and nulled in onDestroy, so the helpers check it before use. The
 * host context picks the extra steps: LobbyActivity or GameHistoryActivity for the loading dialog,
 * and only LobbyActivity for moving the pager.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import ads.nativead.builder.MultiPageWebViewClient;

import app.callbacks.ColorIds;
import app.callbacks.DrawableRes;
import app.callbacks.LayoutIds;
import app.callbacks.MultiCountDownTimer;
import app.callbacks.ViewIds;
import app.listeners.ImageLoadListener;
import app.tasks.DispatchTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quanonix.games.GameHistoryActivity;
import com.quanonix.games.LobbyActivity;
import com.quanonix.games.util.AppApplication;

/**
 * Lobby tab 4, the Aviator game. When the tab is shown (DispatchTask 12) the game's launch URL is
 * requested (ApiCallbackHandler 6), then openGameUrl loads it here behind the loader animation;
 * MultiPageWebViewClient 10 hides the loader and closes the game when it leaves to a brand page.
 */
public class AviatorFragment extends Fragment {
    public View rootView;
    public Context context;
    public Activity activityContext;
    public WebView webView;
    public ConstraintLayout topBar;
    public ConstraintLayout loaderLayout;
    public ImageView loaderGif;
    public TextView toolTipText;
    public TextView gameNameText;
    public ProgressBar progressBar;
    public boolean gameLoaded;
    public String gameUrl = "";
    public String gameName = "Aviator";
    public String gameType = "aviator";
    public String gameId = "aviator";
    public String providerId = "spribe";
    public int counter = 0;
    public final MultiCountDownTimer countDownTimer = new MultiCountDownTimer(this, 1200L, 50L, 5);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        activityContext = getActivity();
        // gameType keeps its "aviator" default unless the arguments carry a non-null "param2"
        // string.
        if (getArguments() != null && getArguments().getString("param2") != null) {
            gameType = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.activity_game_webview, container, false);
        // The game page has no exchange or sports book tabs.
        rootView.findViewById(ViewIds.exchange_title_layout).setVisibility(View.GONE);
        rootView.findViewById(ViewIds.sportsbook_title_layout).setVisibility(View.GONE);
        topBar = rootView.findViewById(ViewIds.webview_top_bar);
        toolTipText = rootView.findViewById(ViewIds.tool_tip_game);
        gameNameText = rootView.findViewById(ViewIds.txt_game_name);
        progressBar = rootView.findViewById(ViewIds.updateProgressBar);
        loaderLayout = rootView.findViewById(ViewIds.loader);
        loaderGif = rootView.findViewById(ViewIds.loader_gif);
        webView = rootView.findViewById(ViewIds.turup_rummygame_webview);
        webView.setBackgroundColor(context.getResources().getColor(ColorIds.app_primary_color));
        return rootView;
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        // This runs each time the tab becomes visible, so the task is posted again on every return
        // to the tab. Posting through a new Handler runs it on a later pass of the current
        // thread's looper rather than inside setMenuVisibility.
        if (visible) {
            new Handler().post(new DispatchTask(this, 12));
        }
    }

    @Override
    public void onDestroy() {
        // Destroying and nulling the web view makes openGameUrl and closeGame skip it if they are
        // called after destruction.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        countDownTimer.cancel();
        super.onDestroy();
    }

    /** Dismisses the loading dialog the host showed for the URL request. */
    public static void hideLoading(AviatorFragment fragment) {
        Context host = fragment.context;
        // Any other host has no loading dialog here, so nothing is dismissed.
        if (host instanceof LobbyActivity) {
            ((LobbyActivity) host).dismissLoading();
        } else if (host instanceof GameHistoryActivity) {
            ((GameHistoryActivity) host).dismissLoading();
        }
    }

    /** Loads gameUrl behind the loader animation; an empty URL loads nothing. */
    public static void openGameUrl(AviatorFragment fragment) {
        // gameUrl starts as "" and closeGame resets it to "", so a closed game is not reloaded
        // until a new URL is set.
        if (fragment.webView == null || fragment.gameUrl == null || fragment.gameUrl.isEmpty()) {
            return;
        }
        fragment.gameLoaded = false;
        fragment.loaderLayout.setVisibility(View.VISIBLE);
        // The GIF is cached on disk with DiskCacheStrategy.ALL. ImageLoadListener 5 starts
        // countDownTimer once the GIF is ready, so counting begins only when the loader shows.
        Glide.with(fragment.context).asGif().load(DrawableRes.app_loader)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .listener(new ImageLoadListener(fragment, 5)).into(fragment.loaderGif);
        // A new client replaces the earlier one on every call and is set before loadUrl, so it
        // sees this load's page events.
        fragment.webView.setWebViewClient(new MultiPageWebViewClient(fragment, 10));
        fragment.webView.getSettings().setJavaScriptEnabled(true);
        fragment.webView.getSettings().setDomStorageEnabled(true);
        fragment.webView.getSettings().setDatabaseEnabled(true);
        fragment.webView.loadUrl(fragment.gameUrl);
    }

    /** The game left to a brand page: the page is cleared and the lobby goes back to Home. */
    public static void closeGame(AviatorFragment fragment) {
        // Cancelling the timer and loading about:blank stops the game while keeping the web view
        // for the next openGameUrl.
        fragment.countDownTimer.cancel();
        fragment.gameLoaded = false;
        fragment.gameUrl = "";
        if (fragment.webView != null) {
            fragment.webView.loadUrl("about:blank");
        }
        // Only a LobbyActivity has the pager. AppApplication.defaultVersion is set to the same
        // page the pager moves to, as HomeClickListener.openLobbyTab does.
        if (fragment.context instanceof LobbyActivity) {
            LobbyActivity lobby = (LobbyActivity) fragment.context;
            lobby.gameBackBackground.setVisibility(View.GONE);
            lobby.sportsTabLayout.setVisibility(View.VISIBLE);
            AppApplication.defaultVersion = 5;
            lobby.sportsViewPager.setCurrentItem(5);
        }
    }
}
