/*
 * A single WebViewClient serves up to thirteen screens: the int kind picks which branch runs in
 * every callback, and target is cast to that screen's type (kind 2 to DepositActivity, kind 10 to
 * AviatorFragment, and so on) so the branch can reach that screen's views and flags. When a page
 * starts, some kinds inject a message-bridge script. When a page finishes, the code hides loaders
 * and sends startup JSON into game pages. Error callbacks show a toast, write a log entry or
 * reveal a fallback top bar. URL overrides hold the heavier logic: ad click and resize handling
 * for kind 0, outside-app links for chat, and reading deposit results out of payment redirect URLs
 * for kinds 2 and 3. Error handlers set loaded or gameLoaded, and later onPageFinished calls read
 * that flag to decide whether the top bar stays.
 */
package ads.nativead.builder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.callbacks.BooleanDefaults;
import app.callbacks.ColorIds;
import app.callbacks.DrawableIds;
import app.callbacks.DrawableRes;
import app.callbacks.StringIds;

import analytics.Analytics;
import app.account.AnalyticsEvents;
import app.fragments.AviatorFragment;
import app.fragments.GameWebviewFragment;
import browser.RedirectHandler;
import androidx.core.content.ContextCompat;
import bundling.PackTask;
import logging.Logger2;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.dn;
import com.google.android.gms.internal.ads.fn;
import com.google.android.gms.internal.ads.s8_2;
import com.google.android.gms.internal.ads.w5_2;
import com.google.android.gms.internal.ads.zzcj;
import com.quanonix.games.ChatWidgetActivity;
import com.quanonix.games.DepositActivity;
import com.quanonix.games.DepositActivityNew;
import com.quanonix.games.DepositFlowActivity;
import com.quanonix.games.GLPokerGameWebviewActivity;
import com.quanonix.games.LeaderboardActivity;
import com.quanonix.games.PokerGameWebviewActivity;
import com.quanonix.games.PromotionsActivity;
import com.quanonix.games.model.ApplyCouponResponse;
import com.quanonix.games.model.ApplyPgCouponResponse;
import com.quanonix.games.model.PokerGameUrlResponse;
import com.quanonix.games.util.AppApplication;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public final class MultiPageWebViewClient extends WebViewClient {
    /**
     * Selects the branch in every callback and fixes target's type: 0 AdViewController, 1
     * ChatWidgetActivity, 2 DepositActivity, 3 DepositActivityNew, 4 DepositFlowActivity, 5
     * GLPokerGameWebviewActivity, 6 LeaderboardActivity, 8 PokerGameWebviewActivity, 10
     * AviatorFragment, 11 GameWebviewFragment, 12 RedirectHandler. Kinds 7 and 9 never read
     * target, and any value without a case falls to the WebViewClient defaults.
     */
    public final int kind;
    /**
     * The owning screen. If its class does not match kind, the first cast in a handling branch
     * throws ClassCastException.
     */
    public final Object target;

    /**
     * Both fields are final, so one instance stays bound to one screen and one kind; a different
     * binding needs a new client.
     */
    public MultiPageWebViewClient(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Each branch clears its screen's loading UI once a page is done. The game kinds also
        // decide whether the fallback top bar stays visible.
        switch (this.kind) {
            case 1:
                ((ChatWidgetActivity) this.target).dismissLoading();
                return;
            case 2:
                DepositActivity depositActivity = (DepositActivity) this.target;
                DepositActivity depositActivity2 = depositActivity.activityContext;
                depositActivity.dismissLoading();
                return;
            case 3:
                DepositActivityNew depositActivityNew = (DepositActivityNew) this.target;
                DepositActivityNew depositActivityNew2 = depositActivityNew.self;
                depositActivityNew.dismissLoading();
                return;
            case 4:
                DepositFlowActivity depositFlowActivity = (DepositFlowActivity) this.target;
                DepositFlowActivity depositFlowActivity2 = depositFlowActivity.self;
                depositFlowActivity.dismissLoading();
                return;
            case 5:
                GLPokerGameWebviewActivity gLPokerGameWebviewActivity = (GLPokerGameWebviewActivity) this.target;
                GLPokerGameWebviewActivity gLPokerGameWebviewActivity2 = gLPokerGameWebviewActivity.self;
                gLPokerGameWebviewActivity.dismissLoading();
                // The launch response is read from a static field on AppApplication, so whatever
                // response was stored last is used. When it is null, no event is sent and only the
                // top-bar check below runs.
                PokerGameUrlResponse pokerGameUrlResponse = AppApplication.pokerGameUrlResponse;
                if (pokerGameUrlResponse != null) {
                    try {
                        JSONObject eventJson = new JSONObject();
                        eventJson.put("eventID", pokerGameUrlResponse.getParams().getEventId());
                        eventJson.put("contentType", pokerGameUrlResponse.getParams().getContentType());
                        // The event time is formatted in UTC with a fixed US locale, so the output
                        // does not depend on device settings. getEventTime is passed to new Date,
                        // so it is read as epoch milliseconds.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        eventJson.put("eventTime", simpleDateFormat.format(new Date(pokerGameUrlResponse.getParams().getEventTime())));
                        eventJson.put("eventType", pokerGameUrlResponse.getParams().getEventType());
                        eventJson.put("source", pokerGameUrlResponse.getParams().getSource());
                        JSONObject dataJson = new JSONObject();
                        dataJson.put("user_id", pokerGameUrlResponse.getParams().getData().getUserId());
                        dataJson.put("name", pokerGameUrlResponse.getParams().getData().getName());
                        dataJson.put("email", pokerGameUrlResponse.getParams().getData().getEmail());
                        dataJson.put("mobile_number", pokerGameUrlResponse.getParams().getData().getMobileNumber());
                        dataJson.put("state", pokerGameUrlResponse.getParams().getData().getState());
                        dataJson.put("country", pokerGameUrlResponse.getParams().getData().getCountry());
                        dataJson.put("session_key", pokerGameUrlResponse.getParams().getData().getSessionKey());
                        dataJson.put("timestamp", pokerGameUrlResponse.getParams().getData().getTimestamp());
                        dataJson.put("client_id", pokerGameUrlResponse.getParams().getData().getClientId());
                        dataJson.put("hash", pokerGameUrlResponse.getParams().getData().getHash());
                        eventJson.put("data", dataJson);
                        // Both paths give the page the same JSON text. The rummy path splices the
                        // object in as a JavaScript literal and lets JSON.stringify turn it back
                        // into a string, while the other path passes a string already quoted by
                        // JSONObject.quote. launchType is compared case-insensitively, so
                        // "GLRummy" also matches.
                        if (gLPokerGameWebviewActivity.launchType != null && gLPokerGameWebviewActivity.launchType.equalsIgnoreCase("glrummy")) {
                            gLPokerGameWebviewActivity.gameWebView.loadUrl("javascript:initializeWebviewRummy(JSON.stringify(" + eventJson + "));");
                        } else {
                            // Passed as a properly escaped JS string literal
                            gLPokerGameWebviewActivity.gameWebView.loadUrl("javascript:sendEventToGLGPoker(" + JSONObject.quote(eventJson.toString()) + ");");
                        }
                    } catch (Exception e2) {
                        // Any failure while building or sending the event, such as a null params
                        // object, is only printed, and the top-bar check below still runs.
                        e2.printStackTrace();
                    }
                }
                // Only the error handlers set loaded to true. After an error, the top bar and
                // tooltip they revealed stay up; after a clean load, a visible bar is hidden.
                if (!gLPokerGameWebviewActivity.loaded && gLPokerGameWebviewActivity.topBar.getVisibility() == View.VISIBLE) {
                    gLPokerGameWebviewActivity.topBar.setVisibility(View.GONE);
                    gLPokerGameWebviewActivity.toolTipView.setVisibility(View.GONE);
                }
                super.onPageFinished(view, url);
                return;
            case 6:
                ((LeaderboardActivity) this.target).dismissLoading();
                return;
            case 7:
                // Runs after every page finishes in this view, so each page loaded here gets white
                // body text, including pages reached by links.
                view.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");");
                return;
            case 8:
                PokerGameWebviewActivity pokerGameWebviewActivity = (PokerGameWebviewActivity) this.target;
                // The loader and its countdown are shut off on every finish, even one that follows
                // an error. The background is then set to white from the activity's resources.
                pokerGameWebviewActivity.loaderLayout.setVisibility(View.INVISIBLE);
                pokerGameWebviewActivity.countDownTimer.cancel();
                pokerGameWebviewActivity.gameWebView.setBackgroundColor(pokerGameWebviewActivity.self.getResources().getColor(ColorIds.white));
                // Only the error handlers set gameLoaded. While it is false, a top bar that is
                // still visible is hidden together with its tooltip text.
                if (!pokerGameWebviewActivity.gameLoaded) {
                    if (pokerGameWebviewActivity.topBar.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    pokerGameWebviewActivity.topBar.setVisibility(View.GONE);
                    pokerGameWebviewActivity.toolTipText.setVisibility(View.GONE);
                    return;
                }
                return;
            case 10:
                AviatorFragment aviatorFragment = (AviatorFragment) this.target;
                // Same sequence as kind 8, applied to the fragment's fields and using
                // activityContext for resources.
                aviatorFragment.loaderLayout.setVisibility(View.INVISIBLE);
                aviatorFragment.countDownTimer.cancel();
                aviatorFragment.webView.setBackgroundColor(aviatorFragment.activityContext.getResources().getColor(ColorIds.white));
                if (aviatorFragment.gameLoaded || aviatorFragment.topBar.getVisibility() != View.VISIBLE) {
                    return;
                }
                aviatorFragment.topBar.setVisibility(View.GONE);
                aviatorFragment.toolTipText.setVisibility(View.GONE);
                return;
            case 11:
                GameWebviewFragment gameWebviewFragment = (GameWebviewFragment) this.target;
                gameWebviewFragment.loaderLayout.setVisibility(View.INVISIBLE);
                // The renderer config is sent only for the one pageType tested here
                // (case-insensitive) and only when the static launch response is present. Other
                // pages just hide the loader and cancel the retry timer.
                if (gameWebviewFragment.pageType != null && gameWebviewFragment.pageType.equalsIgnoreCase("betby")) {
                    PokerGameUrlResponse betbyUrlResponse = AppApplication.pokerGameUrlResponse;
                    if (betbyUrlResponse != null) {
                        try {
                            JSONObject rendererConfig = new JSONObject();
                            rendererConfig.put("token", betbyUrlResponse.getBetbyResponse().getToken());
                            // The app-wide default flag chooses between the two theme names.
                            if (BooleanDefaults.defaultFlag) {
                                rendererConfig.put("themeName", "default");
                            } else {
                                rendererConfig.put("themeName", "tez888");
                            }
                            rendererConfig.put("brand_id", betbyUrlResponse.getBetbyResponse().getBrand_id());
                            rendererConfig.put("proxyId", betbyUrlResponse.getBetbyResponse().getProxyId());
                            rendererConfig.put("username", betbyUrlResponse.getBetbyResponse().getUsername());
                            rendererConfig.put("lang", betbyUrlResponse.getBetbyResponse().getLanguage());
                            rendererConfig.put("currency", betbyUrlResponse.getBetbyResponse().getCurrency());
                            rendererConfig.put("odds_format", betbyUrlResponse.getBetbyResponse().getOdds_format());
                            // Fixed placement for the bet slip: no right or top offset, and a
                            // z-index of 999.
                            rendererConfig.put("betSlipOffsetRight", 0);
                            rendererConfig.put("betSlipOffsetTop", 0);
                            rendererConfig.put("betslipZIndex", 999);
                            // The config is spliced in as a JavaScript object literal, so
                            // initializeBTRenderer receives an object rather than a string.
                            String rendererScript = "javascript:initializeBTRenderer(" + rendererConfig.toString() + ");";
                            gameWebviewFragment.webView.loadUrl(rendererScript);
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                }
                // Cancelled on every page finish for this kind, whatever the pageType and whether
                // or not the script was sent.
                gameWebviewFragment.retryTimer.cancel();
                return;
            case 12:
                RedirectHandler redirectHandler = (RedirectHandler) this.target;
                if (!TextUtils.isEmpty((String) redirectHandler.targetUrl) && !url.equals((String) redirectHandler.targetUrl)) {
                    ((Activity) redirectHandler.activity).runOnUiThread(new wd.m_2(this, 6));
                }
                super.onPageFinished(view, url);
                return;
            default:
                super.onPageFinished(view, url);
                return;
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
        // Kinds 2, 3, 5, 8 and 10 inject the same script at each page start. It registers a window
        // message listener that forwards event.data to Android.receiveMessage, so the page relies
        // on an object of that name exposed on the WebView. The script goes into the screen's own
        // WebView field, not the view argument.
        switch (this.kind) {
            case 2:
                ((DepositActivity) this.target).paymentWebView.loadUrl("javascript:(function() {function receiveMessage(event) {\nAndroid.receiveMessage(event.data);\n}window.addEventListener(\"message\", receiveMessage, false);})()");
                return;
            case 3:
                ((DepositActivityNew) this.target).paymentWebView.loadUrl("javascript:(function() {function receiveMessage(event) {\nAndroid.receiveMessage(event.data);\n}window.addEventListener(\"message\", receiveMessage, false);})()");
                return;
            case 4:
                // Kind 4 dismisses its loading UI as soon as a page starts, and again on finish
                // and on errors.
                DepositFlowActivity depositFlowActivity2 = (DepositFlowActivity) this.target;
                DepositFlowActivity depositFlowActivity3 = depositFlowActivity2.self;
                depositFlowActivity2.dismissLoading();
                return;
            case 5:
                ((GLPokerGameWebviewActivity) this.target).gameWebView.loadUrl("javascript:(function() {function receiveMessage(event) {\nAndroid.receiveMessage(event.data);\n}window.addEventListener(\"message\", receiveMessage, false);})()");
                return;
            case 8:
                ((PokerGameWebviewActivity) this.target).gameWebView.loadUrl("javascript:(function() {function receiveMessage(event) {\nAndroid.receiveMessage(event.data);\n}window.addEventListener(\"message\", receiveMessage, false);})()");
                return;
            case 10:
                ((AviatorFragment) this.target).webView.loadUrl("javascript:(function() {function receiveMessage(event) {\nAndroid.receiveMessage(event.data);\n}window.addEventListener(\"message\", receiveMessage, false);})()");
                return;
            // Kind 11 returns without calling super.
            case 11:
                return;
            default:
                super.onPageStarted(view, url, bitmap);
                return;
        }
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The older error callback, which receives a code and a description. Depending on kind,
        // the response is a toast, a log entry or the fallback top bar on game screens.
        switch (this.kind) {
            case 1:
                // The failing URL is logged under a fixed tag string, and the description is shown
                // as a toast on the activity itself.
                Logger2.logError("com.quanonix.games.ChatWidgetActivity", failingUrl);
                AppApplication.showShortToast((ChatWidgetActivity) this.target, description);
                return;
            case 2:
                DepositActivity depositActivity = (DepositActivity) this.target;
                // Kinds 2 and 3 only show the description as a toast through their context field;
                // their loading UI is not dismissed here.
                AppApplication.showShortToast(depositActivity.activityContext, description);
                return;
            case 3:
                DepositActivityNew depositActivityNew = (DepositActivityNew) this.target;
                AppApplication.showShortToast(depositActivityNew.self, description);
                return;
            case 4:
                DepositFlowActivity depositFlowActivity = (DepositFlowActivity) this.target;
                DepositFlowActivity depositFlowActivity2 = depositFlowActivity.self;
                depositFlowActivity.dismissLoading();
                // Logged under the main activity tag string, not this activity's own.
                Logger2.logError("com.quanonix.games.MainActivity", failingUrl);
                DepositFlowActivity depositFlowActivity3 = depositFlowActivity.self;
                AppApplication.showShortToast(depositFlowActivity3, description);
                return;
            case 5:
                // Shows the top bar, tooltip and game name as a fallback and sets loaded, which
                // stops the next onPageFinished from hiding them again.
                GLPokerGameWebviewActivity gLPokerGameWebviewActivity = (GLPokerGameWebviewActivity) this.target;
                gLPokerGameWebviewActivity.topBar.setVisibility(View.VISIBLE);
                gLPokerGameWebviewActivity.toolTipView.setVisibility(View.VISIBLE);
                gLPokerGameWebviewActivity.gameNameView.setText(gLPokerGameWebviewActivity.gameName);
                gLPokerGameWebviewActivity.loaded = true;
                return;
            case 6:
                // Leaderboard errors are logged, shown as a toast, and then the loading UI is
                // dismissed.
                Logger2.logError("com.quanonix.games.LeaderboardActivity", failingUrl);
                LeaderboardActivity leaderboardActivity = (LeaderboardActivity) this.target;
                AppApplication.showShortToast(leaderboardActivity, description);
                leaderboardActivity.dismissLoading();
                return;
            // Kind 7 shares the default branch and only calls super.
            case 7:
            default:
                super.onReceivedError(view, errorCode, description, failingUrl);
                return;
            case 8:
                // Besides revealing the top bar and setting gameLoaded, this branch repeats the
                // finish cleanup (loader hidden, countdown cancelled, white background), so that
                // cleanup does not depend on onPageFinished being called.
                PokerGameWebviewActivity pokerGameWebviewActivity = (PokerGameWebviewActivity) this.target;
                pokerGameWebviewActivity.topBar.setVisibility(View.VISIBLE);
                pokerGameWebviewActivity.toolTipText.setVisibility(View.VISIBLE);
                pokerGameWebviewActivity.gameNameText.setText(pokerGameWebviewActivity.gameName);
                pokerGameWebviewActivity.gameLoaded = true;
                pokerGameWebviewActivity.loaderLayout.setVisibility(View.INVISIBLE);
                pokerGameWebviewActivity.countDownTimer.cancel();
                pokerGameWebviewActivity.gameWebView.setBackgroundColor(pokerGameWebviewActivity.self.getResources().getColor(ColorIds.white));
                return;
            case 10:
                AviatorFragment aviatorFragment = (AviatorFragment) this.target;
                aviatorFragment.topBar.setVisibility(View.VISIBLE);
                aviatorFragment.toolTipText.setVisibility(View.VISIBLE);
                aviatorFragment.gameNameText.setText(aviatorFragment.gameName);
                aviatorFragment.gameLoaded = true;
                aviatorFragment.loaderLayout.setVisibility(View.INVISIBLE);
                aviatorFragment.countDownTimer.cancel();
                aviatorFragment.webView.setBackgroundColor(aviatorFragment.activityContext.getResources().getColor(ColorIds.white));
                return;
            case 11:
                // Shows only a fixed toast; the loader and the retry timer are left as they are.
                Toast.makeText(((GameWebviewFragment) this.target).context, "Looks like something is wrong..check your internet or try again later..", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    /**
     * Called for HTTP responses with an error status, including responses for subresources, which
     * is why the game kinds filter by URL below.
     */
    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        switch (this.kind) {
            case 1:
                // Only logged; no UI state changes.
                Logger2.logError("com.quanonix.games.ChatWidgetActivity", request.getUrl().toString());
                return;
            case 4:
                // Dismisses the loading UI and logs under the main activity tag string, without a
                // toast.
                DepositFlowActivity depositFlowActivity2 = (DepositFlowActivity) this.target;
                DepositFlowActivity depositFlowActivity3 = depositFlowActivity2.self;
                depositFlowActivity2.dismissLoading();
                Logger2.logError("com.quanonix.games.MainActivity", request.getUrl().toString());
                return;
            case 5:
                // Only an error on the game's own URL counts: the request URL must equal gameUrl
                // exactly, so errors for images, scripts or other subresources are ignored. A null
                // request or null URL also returns early.
                if (request == null || request.getUrl() == null || !request.getUrl().toString().equals(((GLPokerGameWebviewActivity) this.target).gameUrl)) {
                    return;
                }
                GLPokerGameWebviewActivity gLPokerGameWebviewActivity = (GLPokerGameWebviewActivity) this.target;
                gLPokerGameWebviewActivity.topBar.setVisibility(View.VISIBLE);
                gLPokerGameWebviewActivity.toolTipView.setVisibility(View.VISIBLE);
                gLPokerGameWebviewActivity.gameNameView.setText(gLPokerGameWebviewActivity.gameName);
                gLPokerGameWebviewActivity.loaded = true;
                return;
            case 6:
                // Leaderboard HTTP errors dismiss the loading UI without a toast.
                Logger2.logError("com.quanonix.games.LeaderboardActivity", request.getUrl().toString());
                LeaderboardActivity leaderboardActivity = (LeaderboardActivity) this.target;
                leaderboardActivity.dismissLoading();
                return;
            case 7:
            default:
                super.onReceivedHttpError(view, request, errorResponse);
                return;
            case 8:
                // Same exact-URL filter as kind 5, checked against this activity's gameUrl.
                if (request == null || request.getUrl() == null || !request.getUrl().toString().equals(((PokerGameWebviewActivity) this.target).gameUrl)) {
                    return;
                }
                PokerGameWebviewActivity pokerGameWebviewActivity = (PokerGameWebviewActivity) this.target;
                pokerGameWebviewActivity.topBar.setVisibility(View.VISIBLE);
                pokerGameWebviewActivity.toolTipText.setVisibility(View.VISIBLE);
                pokerGameWebviewActivity.gameNameText.setText(pokerGameWebviewActivity.gameName);
                pokerGameWebviewActivity.gameLoaded = true;
                return;
            case 10:
                // Same exact-URL filter, checked against the fragment's gameUrl.
                if (request == null || request.getUrl() == null || !request.getUrl().toString().equals(((AviatorFragment) this.target).gameUrl)) {
                    return;
                }
                AviatorFragment aviatorFragment = (AviatorFragment) this.target;
                aviatorFragment.topBar.setVisibility(View.VISIBLE);
                aviatorFragment.toolTipText.setVisibility(View.VISIBLE);
                aviatorFragment.gameNameText.setText(aviatorFragment.gameName);
                aviatorFragment.gameLoaded = true;
                return;
            // Kind 11 ignores HTTP errors without calling super.
            case 11:
                return;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (this.kind) {
            case 0: {
                AdViewController adViewController = (AdViewController) this.target;
                String clickUrl = url;
                boolean handled;
                // URLs on the ad base URL load normally inside the ad view. For kind 0, every
                // other URL is consumed and returns true, whichever branch handles it.
                if (url.startsWith(adViewController.getAdBaseUrl())) {
                    handled = false;
                } else {
                    // The prefixes checked in this chain come from lookups keyed by fn.s2, fn.t2
                    // and fn.u2, tested in that order, so a URL matching more than one goes to the
                    // first.
                    dn noFillUrlKey = fn.s2;
                    if (url.startsWith((String) bl.a().f.a(noFillUrlKey))) {
                        if (adViewController.adListener != null) {
                            try {
                                // The listener gets code 3 here and code 0 in the next branch. A
                                // RemoteException is only logged, and the height is still
                                // collapsed to 0.
                                adViewController.adListener.L(3);
                            } catch (RemoteException e) {
                                s8_2.q0("#007 Could not call remote method.", e);
                            }
                        }
                        adViewController.setAdHeight(0);
                    } else {
                        dn errorUrlKey = fn.t2;
                        int height;
                        if (url.startsWith((String) bl.a().f.a(errorUrlKey))) {
                            if (adViewController.adListener != null) {
                                try {
                                    adViewController.adListener.L(0);
                                } catch (RemoteException e) {
                                    s8_2.q0("#007 Could not call remote method.", e);
                                }
                            }
                            height = 0;
                            adViewController.setAdHeight(height);
                        } else {
                            // height starts at 0, so a resize URL without a usable height
                            // parameter collapses the ad.
                            height = 0;
                            dn resizeUrlKey = fn.u2;
                            boolean isResizeUrl = url.startsWith((String) bl.a().f.a(resizeUrlKey));
                            Context context = adViewController.context;
                            if (!isResizeUrl) {
                                if (!url.startsWith("gmsg://")) {
                                    if (adViewController.adListener != null) {
                                        try {
                                            adViewController.adListener.U();
                                        } catch (RemoteException e) {
                                            s8_2.q0("#007 Could not call remote method.", e);
                                        }
                                    }
                                    // When a uriProcessor is set, the click URI passes through it
                                    // first. If it throws zzcj, the original URI is kept; either
                                    // way, the result becomes the URL opened below.
                                    if (adViewController.uriProcessor != null) {
                                        Uri parse = Uri.parse(url);
                                        try {
                                            parse = adViewController.uriProcessor.a(parse, context, null, null);
                                        } catch (zzcj e3) {
                                            s8_2.k0("Unable to process ad data", e3);
                                        }
                                        clickUrl = parse.toString();
                                    }
                                    // Opens the URL with ACTION_VIEW from the controller's
                                    // context.
                                    Intent intent = new Intent("android.intent.action.VIEW");
                                    intent.setData(Uri.parse(clickUrl));
                                    context.startActivity(intent);
                                }
                            } else {
                                if (adViewController.adListener != null) {
                                    try {
                                        adViewController.adListener.Z();
                                    } catch (RemoteException e) {
                                        s8_2.q0("#007 Could not call remote method.", e);
                                    }
                                }
                                // For ...?height=50, the value 50 is passed through w5_2.b with
                                // the context before setAdHeight. A missing, empty or non-numeric
                                // value such as "abc" leaves height at 0.
                                String queryParameter = Uri.parse(url).getQueryParameter("height");
                                if (!TextUtils.isEmpty(queryParameter)) {
                                    try {
                                        bl.b();
                                        height = w5_2.b(context, Integer.parseInt(queryParameter));
                                    } catch (NumberFormatException ignored) {
                                    }
                                }
                                adViewController.setAdHeight(height);
                            }
                        }
                    }
                    handled = true;
                }
                return handled;
            }
            case 1:
                // Links matching any of the four messaging patterns tested here go to an outside
                // app through ACTION_VIEW and never load in this view. If no app can open them,
                // the exception is swallowed and true is still returned.
                if (!url.contains("wa.me") && !url.contains("api.whatsapp.com") && !url.startsWith("tg:") && !url.contains("t.me")) {
                    // Of the remaining URLs, only those containing the tested marker need
                    // permissions; all others load normally.
                    if (!url.contains("stringeex")) {
                        return false;
                    }
                    ChatWidgetActivity chatWidgetActivity = (ChatWidgetActivity) this.target;
                    boolean audioGranted = ContextCompat.checkSelfPermission(chatWidgetActivity, "android.permission.RECORD_AUDIO") == 0;
                    boolean cameraGranted = ContextCompat.checkSelfPermission(chatWidgetActivity, "android.permission.CAMERA") == 0;
                    // If either the record-audio or the camera permission is missing, both are
                    // requested with request code 2245678, and returning true cancels this
                    // navigation; nothing here retries it. With both granted, the URL loads
                    // normally.
                    if (!audioGranted || !cameraGranted) {
                        ActivityCompat.requestPermissions(chatWidgetActivity, new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA"}, 2245678);
                        return true;
                    }
                    return false;
                }
                try {
                    view.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    return true;
                } catch (ActivityNotFoundException ignored) {
                    return true;
                }
            case 2: {
                Log.d("MyGamewebview", url);
                DepositActivity depositActivity = (DepositActivity) this.target;
                String baseUrl;
                String query;
                if (url.contains("?")) {
                    baseUrl = url.split("[?]")[0];
                    query = url.split("[?]")[1];
                } else {
                    baseUrl = "";
                    query = "";
                }
                Log.d("Testing", "" + baseUrl);
                String path = "";
                try {
                    // Any URL parsing failure, including on the empty baseUrl, leaves path empty.
                    path = new URL(baseUrl).getPath();
                } catch (Exception ignored) {
                }
                // A status-page redirect is recognised by the path /user/transaction-status on any
                // host, or by one of the fixed base URLs. Anything else is treated as ordinary
                // navigation.
                if (!path.equalsIgnoreCase("/user/transaction-status") && !baseUrl.equalsIgnoreCase("https://www.https://brand-a.example//user/transaction-status") && !baseUrl.equalsIgnoreCase("https://www.partner-d.example/user/transaction-status") && !baseUrl.equalsIgnoreCase("https://partner-e.example/user/transaction-status")) {
                    // Non-http(s) schemes open in an outside app when one resolves, and are never
                    // loaded in the WebView, even when no app resolves.
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        if (intent.resolveActivity(depositActivity.getPackageManager()) != null) {
                            depositActivity.startActivity(intent);
                        }
                        return true;
                    }
                    return false;
                }
                // Payment gateway redirect: read the transaction result from the query string
                String[] split = query.split("&");
                String transactionId = "";
                try {
                    // This first pass reads the three query parts by position, mainly for logging.
                    // For transactionId=T1 in split[0], indexOf returns 0, and 0 + 14 (the length
                    // of "transactionId=") lands on T1. Fewer than three parts throw, and the
                    // exception is ignored.
                    int transactionIdIndex = split[0].indexOf("transactionId=");
                    transactionId = split[0].substring(transactionIdIndex + 14);
                    Log.d("Testing", url);
                    int responseCodeIndex = split[1].indexOf("responseCode=");
                    String responseCodeValue = split[1].substring(responseCodeIndex + 13);
                    int statusIndex = split[2].indexOf("status=");
                    Log.d("Testing", transactionId + " " + responseCodeValue + " " + split[2].substring(statusIndex + 7));
                } catch (RuntimeException ignored) {
                }
                // responseCode starts as the literal "responseCode=", which matches neither "111"
                // nor "000". If parsing throws, only the step-3 screen is shown, and transactionId
                // keeps the value from the positional pass.
                String responseCode = "responseCode=";
                String amount = "";
                try {
                    // Keys missing from the URL come back null, and a null responseCode likewise
                    // matches neither outcome branch.
                    HashMap params = depositActivity.parseQueryParams(url);
                    responseCode = (String) params.get("responseCode");
                    transactionId = (String) params.get("transactionId");
                    amount = (String) params.get("amount");
                } catch (UnsupportedEncodingException e5) {
                    Log.e("Error", e5.getMessage());
                }
                // Step 3 is shown for every status redirect, before the outcome branches fill it
                // in.
                depositActivity.showPaymentStep(3);
                // Code 111 shows the in-progress layout: failure layout and try-again text
                // visible, processing icon, and the transaction id appended to the title.
                if ("111".equalsIgnoreCase(responseCode)) {
                    depositActivity.successLayout.setVisibility(View.GONE);
                    depositActivity.redirectionCv.setVisibility(View.GONE);
                    depositActivity.failureLayout.setVisibility(View.VISIBLE);
                    depositActivity.tryAgainText.setVisibility(View.VISIBLE);
                    depositActivity.statusIcon.setImageResource(DrawableRes.payment_processing_icon);
                    depositActivity.statusTitleText.setText(depositActivity.activityContext.getResources().getString(StringIds.payment_in_progress_txnid) + transactionId);
                    depositActivity.statusAmountText.setText("₹" + amount);
                    depositActivity.failureMessageText.setText(depositActivity.getString(StringIds.manual_deposit_sucess_webview));
                    try {
                        Double.valueOf(Double.parseDouble(amount));
                    } catch (Exception ignored) {
                    }
                } else if ("000".equalsIgnoreCase(responseCode)) {
                    // Code 000 switches to the success layout and shows the transaction id as the
                    // UTR value.
                    depositActivity.failureLayout.setVisibility(View.GONE);
                    depositActivity.tryAgainText.setVisibility(View.GONE);
                    depositActivity.successLayout.setVisibility(View.VISIBLE);
                    depositActivity.redirectionCv.setVisibility(View.VISIBLE);
                    depositActivity.statusIcon.setImageResource(DrawableIds.payment_success_icon);
                    depositActivity.statusTitleText.setText(depositActivity.activityContext.getResources().getString(StringIds.payment_success));
                    depositActivity.statusAmountText.setText("₹" + amount);
                    depositActivity.utrLabelText.setText(depositActivity.activityContext.getResources().getString(StringIds.transaction_id));
                    depositActivity.utrValueText.setText(transactionId);
                    try {
                        Double.valueOf(Double.parseDouble(amount));
                    } catch (Exception ignored) {
                    }
                    ApplyCouponResponse applyCouponResponse = depositActivity.appliedCoupon;
                    if (applyCouponResponse != null) {
                        applyCouponResponse.getmBonus();
                        depositActivity.appliedCoupon.getmCash();
                    }
                    new PackTask(6);
                    if (depositActivity.isLoaded) {
                        depositActivity.isLoaded = false;
                    }
                }
                // The payment WebView is cleared on every status redirect, and false is returned.
                depositActivity.clearWebView();
                return false;
            }
            case 3: {
                Log.d("MyGamewebview", url);
                // Same URL split, status-page test and outside-app handling as kind 2; only the
                // result handling differs.
                DepositActivityNew depositActivityNew = (DepositActivityNew) this.target;
                String baseUrl;
                String query;
                if (url.contains("?")) {
                    baseUrl = url.split("[?]")[0];
                    query = url.split("[?]")[1];
                } else {
                    baseUrl = "";
                    query = "";
                }
                Log.d("Testing", "" + baseUrl);
                String path = "";
                try {
                    path = new URL(baseUrl).getPath();
                } catch (Exception ignored) {
                }
                if (!path.equalsIgnoreCase("/user/transaction-status") && !baseUrl.equalsIgnoreCase("https://www.https://brand-a.example//user/transaction-status") && !baseUrl.equalsIgnoreCase("https://www.partner-d.example/user/transaction-status") && !baseUrl.equalsIgnoreCase("https://partner-e.example/user/transaction-status")) {
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        if (intent2.resolveActivity(depositActivityNew.getPackageManager()) != null) {
                            depositActivityNew.startActivity(intent2);
                        }
                        return true;
                    }
                    return false;
                }
                // Payment gateway redirect: read the transaction result from the query string
                String[] split2 = query.split("&");
                String transactionId = "";
                // Same "responseCode=" placeholder as kind 2. If getQueryParams throws, amount and
                // paymentChannel become empty and the placeholder routes to the failure screen.
                String responseCode = "responseCode=";
                try {
                    int transactionIdIndex = split2[0].indexOf("transactionId=");
                    transactionId = split2[0].substring(transactionIdIndex + 14);
                    Log.d("Testing", url);
                    int responseCodeIndex = split2[1].indexOf("responseCode=");
                    String responseCodeValue = split2[1].substring(responseCodeIndex + 13);
                    int statusIndex = split2[2].indexOf("status=");
                    Log.d("Testing", transactionId + " " + responseCodeValue + " " + split2[2].substring(statusIndex + 7));
                } catch (RuntimeException ignored) {
                }
                String amount;
                String paymentChannel;
                try {
                    HashMap params = depositActivityNew.getQueryParams(url);
                    responseCode = (String) params.get("responseCode");
                    transactionId = (String) params.get("transactionId");
                    amount = (String) params.get("amount");
                    paymentChannel = (String) params.get("paymentChannel");
                } catch (UnsupportedEncodingException e6) {
                    amount = "";
                    Log.e("Error", e6.getMessage());
                    paymentChannel = "";
                }
                // Only a paid deposit ("000") shows the success screen; any other outcome the failure screen.
                if ("000".equalsIgnoreCase(responseCode)) {
                    // Screen 7 is the success view. The amount shown is the one typed into
                    // amountEditText, not the amount from the URL, and the time is the device's
                    // current local time.
                    depositActivityNew.showScreen(7);
                    depositActivityNew.amountSuccessText.setText("₹ " + depositActivityNew.amountEditText.getText().toString());
                    depositActivityNew.utrnValueText.setText(transactionId);
                    depositActivityNew.txnTimeValueText.setText(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date()));
                } else {
                    // Every other code, including 111, null and the placeholder, shows the failure
                    // screen with the typed amount and an empty third argument.
                    DepositActivityNew.showFailure(depositActivityNew, depositActivityNew.amountEditText.getText().toString(), "");
                }
                // Code 111 builds a record of a failed attempt, and code 000 builds one of a
                // raised deposit; other codes build nothing. put takes the value first and the
                // label second.
                if ("111".equalsIgnoreCase(responseCode)) {
                    double amountValue = 0.0d;
                    try {
                        // A missing or non-numeric amount leaves 0.0; for example, "250.50" gives
                        // 250.5.
                        amountValue = Double.valueOf(Double.parseDouble(amount));
                    } catch (Exception ignored) {
                    }
                    PackTask packTask = new PackTask(6);
                    packTask.put(paymentChannel, "PSP Name");
                    packTask.put("Failed", "PSP Response");
                    packTask.put("Failed", "Status");
                    packTask.put(transactionId, "Transcation ID");
                    packTask.put(depositActivityNew.depositCount, "Deposit Count");
                    packTask.put(depositActivityNew.lifetimeDeposit, "LTD");
                    packTask.put(depositActivityNew.lastDepositDate, "Last Deposit Date");
                    packTask.put(Double.valueOf(amountValue), "Amount");
                    packTask.put("", "failureReason");
                } else if ("000".equalsIgnoreCase(responseCode)) {
                    String couponCode = depositActivityNew.couponCode;
                    double amountValue = 0.0d;
                    try {
                        amountValue = Double.valueOf(Double.parseDouble(amount));
                    } catch (Exception ignored) {
                    }
                    double earnedBonus;
                    double cashBonus;
                    // Bonus amounts come from the applied coupon, otherwise from the applied PG
                    // coupon, otherwise both are 0.0; only one source is used.
                    ApplyCouponResponse applyCouponResponse2 = depositActivityNew.appliedCoupon;
                    if (applyCouponResponse2 != null) {
                        earnedBonus = applyCouponResponse2.getmBonus();
                        cashBonus = depositActivityNew.appliedCoupon.getmCash();
                    } else {
                        ApplyPgCouponResponse applyPgCouponResponse2 = depositActivityNew.appliedPgCoupon;
                        if (applyPgCouponResponse2 != null) {
                            earnedBonus = applyPgCouponResponse2.getmBonus();
                            cashBonus = depositActivityNew.appliedPgCoupon.getmCash();
                        } else {
                            earnedBonus = 0.0d;
                            cashBonus = 0.0d;
                        }
                    }
                    PackTask packTask2 = new PackTask(6);
                    packTask2.put(couponCode, "Bonus Code");
                    packTask2.put(Double.valueOf(amountValue), "Amount");
                    packTask2.put(paymentChannel, "PSP Name");
                    packTask2.put("Initiated", "PSP Response");
                    packTask2.put("Raised", "Status");
                    packTask2.put(transactionId, "Transcation ID");
                    packTask2.put(Double.valueOf(earnedBonus), "Earned Bonus Granted");
                    packTask2.put(Double.valueOf(cashBonus), "Deposit Cash Bonus Granted");
                    packTask2.put(depositActivityNew.couponCode, "Coupon Code");
                    packTask2.put(depositActivityNew.depositCount, "Deposit Count");
                    packTask2.put(depositActivityNew.lifetimeDeposit, "LTD");
                    packTask2.put(depositActivityNew.lastDepositDate, "Last Deposit Date");
                    // The last-deposit properties are set on every successful deposit.
                    Analytics.setUserProperty(depositActivityNew.self, new Date(), "Last Deposit Date");
                    Analytics.setUserProperty(depositActivityNew.self, amountValue, "Last Deposit Amount");
                    // First-deposit properties and the deposit event are sent only while
                    // depositFlag is true, and the flag is then cleared, so a second success on
                    // the same screen instance does not repeat them.
                    if (depositActivityNew.depositFlag) {
                        Analytics.setUserProperty(depositActivityNew.self, new Date(), "First Deposit Date");
                        Analytics.setUserProperty(depositActivityNew.self, amountValue, "First Deposit Amount");
                        AnalyticsEvents.logDeposit(depositActivityNew.self, amountValue, couponCode, transactionId, paymentChannel, earnedBonus, cashBonus);
                        depositActivityNew.depositFlag = false;
                    }
                }
                // The payment view is cleared on every status redirect, whatever the outcome.
                depositActivityNew.clearPaymentWebView();
                return false;
            }
            // Kinds 4 and 5 break to the final return false, which lets the WebView load every
            // URL.
            case 4:
                break;
            case 5:
                Log.d("MyGamewebview", url);
                break;
            case 6:
                view.loadUrl(url + (url.contains("?") ? "&source=app" : "?source=app"));
                return true;
            case 7:
            default:
                return super.shouldOverrideUrlLoading(view, url);
            case 8:
                Log.d("MyGamewebview", url);
                // Navigating to any of the three listed site prefixes ends the game screen instead
                // of loading the site; all other URLs load in place.
                if (url != null && (url.startsWith("https://https://brand-a.example//") || url.startsWith("https://brand-b.example/") || url.startsWith("https://brand-c.example/"))) {
                    ((PokerGameWebviewActivity) this.target).finish();
                    return true;
                }
                return false;
            case 9:
                // Loads every URL in this same view and returns true, so links never leave it.
                view.loadUrl(url);
                return true;
            case 10:
                Log.d("MyGamewebview", url);
                if (url != null && (url.startsWith("https://https://brand-a.example//") || url.startsWith("https://brand-b.example/") || url.startsWith("https://brand-c.example/"))) {
                    // Same prefix test as kind 8, but the game is closed through the fragment's
                    // static closeGame.
                    AviatorFragment.closeGame((AviatorFragment) this.target);
                    return true;
                }
                return false;
            case 11:
                Log.d("MyGamewebview", url);
                if (url != null && (url.startsWith("https://https://brand-a.example//") || url.startsWith("https://brand-b.example/") || url.startsWith("https://brand-c.example/"))) {
                    // The same prefixes open PromotionsActivity from the fragment's context, with
                    // a fixed flag value, instead of loading the site.
                    Intent promotionsIntent = new Intent(((GameWebviewFragment) this.target).context, PromotionsActivity.class);
                    promotionsIntent.setFlags(872415232);
                    ((GameWebviewFragment) this.target).context.startActivity(promotionsIntent);
                    return true;
                }
                return false;
            case 12:
                return super.shouldOverrideUrlLoading(view, url);
        }
        // Reached only by kinds 4 and 5.
        return false;
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // The newer error callback. Only kind 0 handles it: it reports code 0 to the ad listener
        // and returns without calling super. Other kinds call super, whose platform default
        // forwards main-frame errors to the older four-argument onReceivedError, where their
        // branches run.
        switch (this.kind) {
            case 0:
                AdViewController adViewController = (AdViewController) this.target;
                if (adViewController.adListener != null) {
                    try {
                        adViewController.adListener.L(0);
                        return;
                    } catch (RemoteException e) {
                        s8_2.q0("#007 Could not call remote method.", e);
                        return;
                    }
                }
                return;
            default:
                super.onReceivedError(view, request, error);
                return;
        }
    }
}
