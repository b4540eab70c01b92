/*
 * Shows a sports page in a WebView whose address the server returns for the selected tab. The
 * page_type argument, a TabClickListener or the JavaScript bridge fills pageType, gameType and
 * provider. loadGameUrl then highlights the matching button, shows the host activity's loader,
 * logs an analytics event and enqueues the request, and ReferCallback stores url and calls
 * loadPage. loadPage sets up the loader animation and the WebView and loads url; the support page
 * type skips the request and calls loadPage directly. File uploads pass through filePathCallback,
 * which GameChromeClient fills and onActivityResult answers.
 */
package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.account.AnalyticsEvents;
import app.api.RetrofitClients;
import app.callbacks.BooleanDefaults;
import app.callbacks.ColorIds;
import app.callbacks.DrawableIds;
import app.callbacks.DrawableRes;
import app.callbacks.LayoutIds;
import app.callbacks.MultiCountDownTimer;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;
import app.listeners.ImageLoadListener;
import app.prefs.Prefs;
import app.tasks.DispatchTask;
import ads.nativead.builder.MultiPageWebViewClient;

import com.bumptech.glide.Glide;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.GameHistoryActivity;
import com.quanonix.games.LobbyActivity;
import com.quanonix.games.util.AppApplication;

import androidx.core.content.ContextCompat;

import java.util.Objects;

import retrofit2.Call;

public class GameWebviewFragment extends Fragment {
    public static final int DEFAULT_TAB = 0;
    public View rootView;
    public WebView webView;
    /**
     * Upload callback for the page's current file input. GameChromeClient sets it, and
     * onActivityResult answers it once and nulls it, so at most one is pending.
     */
    public ValueCallback filePathCallback;
    public Context context;
    public Button fairExchangeButton, betExchangeButton, dreamSportsButton, betbyButton, lotusExchangeButton;

    public ConstraintLayout loaderLayout;
    public ImageView loaderGif;
    public RelativeLayout pendingWithdrawLayout;
    public TextView pendingWithdrawText;

    public String pageType;
    public String url;
    /**
     * The empty string matters: loadGameUrl sends the request without a provider only while
     * provider equals exactly "".
     */
    public String provider="";
    public String gameType="WD";


    public int loadAttempts = 0;


    public final MultiCountDownTimer retryTimer=new MultiCountDownTimer(this,1200L,50L,6);

    /**
     * Dismisses the loading indicator of the hosting activity.
     */
    public static void refreshHostActivity(GameWebviewFragment f) {
        // Only LobbyActivity and GameHistoryActivity hosts have a loader to dismiss; any other
        // context, including null, is left alone.
        final Context c=f.context;
        if (c instanceof LobbyActivity) {
            ((LobbyActivity) c).dismissLoading();
        } else if (c instanceof GameHistoryActivity) {
            ((GameHistoryActivity) c).dismissLoading();
        }
    }

    public static GameWebviewFragment newInstance(int page, String page_type) {
        // onCreate reads page_type back into pageType, and onCreateView calls equalsIgnoreCase on
        // it. A null page_type therefore fails when the view is built.
        GameWebviewFragment fragment = new GameWebviewFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        args.putString("page_type", page_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            // No request is pending, for example after GameChromeClient cleared the field because
            // no picker activity could be started.
            if (null == filePathCallback) return;

            // parseResult turns the picker's result into URIs, or into null when the picker was
            // cancelled; either value completes the page's request.
            Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
            filePathCallback.onReceiveValue(results);
            // Cleared after delivery so the next chooser call does not cancel a request that has
            // already been answered.
            filePathCallback = null;
        }
    }

    static final int FILE_CHOOSER_REQUEST_CODE = 100;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here. The fragment and most of its helper classes read this field instead
        // of asking for a context again.
        context = getContext();
        if (getArguments() != null) {
            getArguments().getInt("page");
            pageType = getArguments().getString("page_type");


        }
    }

   //it is a special method that is used to create the user interface (UI) of a fragment.
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
       /* When a fragment is created, the inflater object is used to load the
        fragment's layout from a separate XML file, which defines the
        UI elements such as buttons and text fields*/
        rootView = inflater.inflate(LayoutIds.activity_game_webview, container, false);
      //find views and they are used to update the UI depending on the selected tab.
        LinearLayout exchangeTitleLayout = rootView.findViewById(ViewIds.exchange_title_layout);
        fairExchangeButton = rootView.findViewById(ViewIds.btn_fair_exchange);
        betExchangeButton = rootView.findViewById(ViewIds.btn_bet_exchange);
        LinearLayout sportsbookTitleLayout = rootView.findViewById(ViewIds.sportsbook_title_layout);
        dreamSportsButton = rootView.findViewById(ViewIds.btn_dream_sports);
        betbyButton=rootView.findViewById(ViewIds.btn_betby);
        lotusExchangeButton = rootView.findViewById(ViewIds.btn_lotus_exchange);
        // Indexes 1 to 5 tell TabClickListener which pageType, gameType and provider to set before
        // it requests a URL. Index 0, on the withdrawal badge below, opens the withdrawal screen
        // instead.
        fairExchangeButton.setOnClickListener(new TabClickListener(this,1));
        betExchangeButton.setOnClickListener(new TabClickListener(this,2));
        lotusExchangeButton.setOnClickListener(new TabClickListener(this,3));
        dreamSportsButton.setOnClickListener(new TabClickListener(this,4));
        betbyButton.setOnClickListener(new TabClickListener(this,5));
        pendingWithdrawLayout = rootView.findViewById(ViewIds.pending_withdraw);
        pendingWithdrawText = rootView.findViewById(ViewIds.withdrawal_msg);
        webView = rootView.findViewById(ViewIds.turup_rummygame_webview);
        webView.setBackgroundColor(context.getResources().getColor(ColorIds.app_primary_color));
        // Show the support page if the pageType is support url
        if (pageType.equalsIgnoreCase("support")) {
            url = "https://support-portal.example/";
            loadPage();
        }
        if (pageType.equalsIgnoreCase("dc_sportsbook")) {
            // Each branch rewrites pageType in lower case, so an argument such as "DC_SPORTSBOOK"
            // is stored as "dc_sportsbook". These branches only set the request fields and make no
            // request here.
            pageType = "dc_sportsbook";
            gameType="sportsbook";
            provider="dreamsports";
        }
         if (pageType.equalsIgnoreCase("dc_sportsexchange")) {
            pageType = "dc_sportsexchange";
            gameType="sportsexchange";
            provider="dreamsports";
         }
         if (pageType.equalsIgnoreCase("sports")) {
            pageType = "sports";
            gameType="sportsbook";
            provider="atlas";
        }
        if (pageType.equalsIgnoreCase("exchange")) {
            pageType = "exchange";
            gameType="sportsexchange";
            provider="jetfire";
        }
        if (pageType.equalsIgnoreCase("seven_sports")) {
            pageType = "seven_sports";
            gameType="sevens";
            provider="sevens";
        }
        if (pageType.equalsIgnoreCase("betby")) {
            // callOnClick runs the index-5 TabClickListener synchronously. Betby is highlighted,
            // its fields are set and loadGameUrl is called before the view is even returned.
            betbyButton.callOnClick();
             }
        pendingWithdrawLayout.setOnClickListener(new TabClickListener(this,0));
        return rootView;
    }
    @Override
    public void onDestroy() {
        // Clean up the WebView to avoid memory leaks
        if (webView != null) {
            webView.destroy();
            // Nulled after destroy so that loadPage, which checks for null, will not configure or
            // load into the destroyed view.
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Show the number of pending withdrawals, if any
        Prefs.getInstance(context);
        int pendingWithdraws = Prefs.preferences.getInt("current_withdraw_pending_txns_count", 0);
        // A missing key reads as 0 and hides the badge. A count of 3 shows the badge with the text
        // "3".
        if (pendingWithdraws == 0) {
            pendingWithdrawLayout.setVisibility(View.GONE);
        } else {
            pendingWithdrawLayout.setVisibility(View.VISIBLE);
            pendingWithdrawText.setText(String.valueOf(pendingWithdraws));
        }
    }
    // Load gameURL and show the tab details on the selection of tabs
    public void loadGameUrl() {
        // A null pageType skips tab highlighting, but the request below is still made. Exchange
        // pages pick their button by provider: provider "sevens" selects the lotus tab, and an
        // unmatched provider selects the bet exchange tab. Sportsbook pages select betby only for
        // the betby provider. Any other pageType, such as support, leaves the buttons as they are.
        if (pageType != null) {
            if (pageType.equalsIgnoreCase("exchange") ||
                    pageType.equalsIgnoreCase("dc_sportsexchange") || pageType.equalsIgnoreCase("seven_sports")) {
                if(provider!=null && provider.equalsIgnoreCase("dreamsports")) {selectFairExchangeTab();}
                else if(provider!=null && provider.equalsIgnoreCase("sevens")){selectLotusTab();}
                else {selectBetExchangeTab();}
            }
            else if (pageType.equalsIgnoreCase("sports") || pageType.equalsIgnoreCase("dc_sportsbook") || pageType.equalsIgnoreCase("betby")) {
                if(provider!=null && provider.equalsIgnoreCase("betby")) {selectBetbyTab();}
                else{selectDreamSportsTab();}

            }
        }
        // The loader appears only for these two host types; ReferCallback hides it through
        // refreshHostActivity.
        if (context instanceof LobbyActivity) {
            ((LobbyActivity) context).showLoading(context.getResources().getString(StringIds.loading_details));
        } else if (context instanceof GameHistoryActivity) {
            ((GameHistoryActivity) context).showLoading(context.getResources().getString(StringIds.loading_details));
        }
        String referralApi = getResources().getString(StringIds.app_rb_server_api_key);
        String authToken = AppApplication.getAuthTokenValue(context);
        String gameTypeStr = gameType;
        String provider_ = provider;
        AIOServicesInterface aiosi = RetrofitClients.getPrimaryRetrofit().create(AIOServicesInterface.class);
        // Only an exact empty provider picks the three-argument call. Objects.equals treats a null
        // provider as different from "", so null goes to the four-argument call.
        Call referCall = Objects.equals(provider_, "")?
                aiosi.getRwitcGameUrl(referralApi, authToken, gameTypeStr) :
                aiosi.getRwitcGameUrl(referralApi, authToken, gameTypeStr,provider_);
        // Sportsbook page types are logged as "Sports Book"; every other value, including null and
        // support, is logged as "Sports Exchange".
        if (pageType != null && (pageType.equalsIgnoreCase("dc_sportsbook" ) || pageType.equalsIgnoreCase("sports") || pageType.equalsIgnoreCase("betby"))) {
            AnalyticsEvents.logGamePlayed(context, pageType, "Sports Book", gameType, provider, 0);
        } else {
            AnalyticsEvents.logGamePlayed(context, pageType, "Sports Exchange", gameType, provider, 0);
        }
        // The response arrives asynchronously, and ReferCallback stores the new url and calls
        // loadPage, so nothing is loaded into the WebView here.
        referCall.enqueue(new ReferCallback(this, context));
    }
    //Use to show webview with gif loading animation
    public void loadPage() {
        // Looked up from rootView on each call, so this needs onCreateView to have run. The loader
        // is made visible before the WebView starts loading.
        loaderGif = rootView.findViewById(ViewIds.loader_gif);
        loaderLayout = rootView.findViewById(ViewIds.loader);
        loaderLayout.setVisibility(View.VISIBLE);
        Glide.with(context).asGif()
                .load(DrawableRes.app_loader)
                .apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                .fitCenter()
                .listener(new ImageLoadListener(this,4))
                .into(loaderGif);
        if (webView != null) {
            // The bridge is exposed to page scripts as Android only for betby pages. Removing it
            // otherwise keeps a bridge added by an earlier betby load from staying on this same
            // WebView.
            if (pageType!=null && pageType.equalsIgnoreCase("betby")){
                webView.addJavascriptInterface(new GameJsBridge(this), "Android");
            }else{
                webView.removeJavascriptInterface("Android");
            }
            // New client objects are attached on every call, replacing those from the previous
            // load.
            webView.setWebViewClient(new MultiPageWebViewClient(this, 11));
            webView.setWebChromeClient(new GameChromeClient(this));
            // setWebContentsDebuggingEnabled is static and applies to every WebView in the app
            // process, not just this one.
            if (BooleanDefaults.defaultFlag) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setAllowContentAccess(false);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
            // url is whatever was last stored: the support address, a server URL, an asset page,
            // or the empty string set by ReferCallback's failure paths.
            webView.loadUrl(url);
        }
    }

  //This method is called when the fragment is made visible or invisible.
    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        if (visible) {
            // The handler is bound to the calling thread's looper, so the task runs on a later
            // pass, after the visibility change has returned.
            new Handler().post(new DispatchTask(this, 14));
        }
    }



    /**
     * update the button bg & color
     * when the user selects and deselects
     */
    public void selectDreamSportsTab(){
        // Only the two sportsbook buttons change; the three exchange buttons keep their current
        // look.
        dreamSportsButton.setBackground(context.getResources().getDrawable(DrawableIds.button_orange_selected_24));
        dreamSportsButton.setBackgroundTintList(ContextCompat.getColorStateList(context, ColorIds.primary_yellow));
        dreamSportsButton.setTextColor(context.getResources().getColor(ColorIds.primary));
        betbyButton.setBackground(context.getResources().getDrawable(DrawableIds.button_orange_border_24));
        // The tint is cleared so the yellow tint from an earlier selection does not color the
        // bordered drawable.
        betbyButton.setBackgroundTintList(null);
        betbyButton.setTextColor(context.getResources().getColor(ColorIds.white));
    }
    public void selectBetbyTab(){
        betbyButton.setBackground(context.getResources().getDrawable(DrawableIds.button_orange_selected_24));
        betbyButton.setBackgroundTintList(ContextCompat.getColorStateList(context, ColorIds.primary_yellow));
        betbyButton.setTextColor(context.getResources().getColor(ColorIds.primary));
        dreamSportsButton.setBackground(context.getResources().getDrawable(DrawableIds.button_orange_border_24));
        dreamSportsButton.setBackgroundTintList(null);
        dreamSportsButton.setTextColor(context.getResources().getColor(ColorIds.white));
    }
    public void selectBetExchangeTab(){
        // The selected style is the filled drawable with a yellow tint and primary text. The other
        // two exchange buttons get the bordered drawable, no tint and white text, and the
        // sportsbook buttons are untouched.
        betExchangeButton.setBackground(context.getResources().getDrawable(DrawableIds.button_orange_selected_24));
        betExchangeButton.setBackgroundTintList(ContextCompat.getColorStateList(context, ColorIds.primary_yellow));
        betExchangeButton.setTextColor(context.getResources().getColor(ColorIds.primary));

        fairExchangeButton.setBackground(context.getResources().getDrawable(DrawableIds.button_orange_border_24));
        fairExchangeButton.setBackgroundTintList(null);
        fairExchangeButton.setTextColor(context.getResources().getColor(ColorIds.white));

        lotusExchangeButton.setBackground(context.getResources().getDrawable(DrawableIds.button_orange_border_24));
        lotusExchangeButton.setBackgroundTintList(null);
        lotusExchangeButton.setTextColor(context.getResources().getColor(ColorIds.white));

    }
    public void selectFairExchangeTab(){
        fairExchangeButton.setBackground(context.getResources().getDrawable(DrawableIds.button_orange_selected_24));
        fairExchangeButton.setBackgroundTintList(ContextCompat.getColorStateList(context, ColorIds.primary_yellow));
        fairExchangeButton.setTextColor(context.getResources().getColor(ColorIds.primary));

        betExchangeButton.setBackground(context.getResources().getDrawable(DrawableIds.button_orange_border_24));
        betExchangeButton.setBackgroundTintList(null);
        betExchangeButton.setTextColor(context.getResources().getColor(ColorIds.white));

        lotusExchangeButton.setBackground(context.getResources().getDrawable(DrawableIds.button_orange_border_24));
        lotusExchangeButton.setBackgroundTintList(null);
        lotusExchangeButton.setTextColor(context.getResources().getColor(ColorIds.white));
    }

    public void selectLotusTab() {
        lotusExchangeButton.setBackground(context.getResources().getDrawable(DrawableIds.button_orange_selected_24));
        lotusExchangeButton.setBackgroundTintList(ContextCompat.getColorStateList(context, ColorIds.primary_yellow));
        lotusExchangeButton.setTextColor(context.getResources().getColor(ColorIds.primary));

        fairExchangeButton.setBackground(context.getResources().getDrawable(DrawableIds.button_orange_border_24));
        fairExchangeButton.setBackgroundTintList(null);
        fairExchangeButton.setTextColor(context.getResources().getColor(ColorIds.white));

        betExchangeButton.setBackground(context.getResources().getDrawable(DrawableIds.button_orange_border_24));
        betExchangeButton.setBackgroundTintList(null);
        betExchangeButton.setTextColor(context.getResources().getColor(ColorIds.white));
    }

}
