/*
 * Serves as pull-to-refresh, Retrofit callback, device-risk callback and lucky-wheel stop
 * listener. kind selects the branch, and b is cast to what that branch expects. A deposit reply
 * either opens the gateway's checkout page in the deposit screen's web view or toasts why not. A
 * login reply either stores the session and completes login, or shows and logs the error. The
 * wheel stop hands the result to PromotionResultRunnable on the main thread, and the fingerprint
 * is kept on a PaymentHost and in preferences.
 */
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.nativead.builder.MultiPageWebViewClient;

import app.callbacks.PromotionResultRunnable;
import app.callbacks.StringIds;
import app.callbacks.WebBridge;
import app.parse.ErrorResponseParser;
import app.prefs.Prefs;

import cn.tongdun.mobrisk.TDRisk;

import com.quanonix.games.BonusTransactionHistory;
import com.quanonix.games.DepositActivity;
import com.quanonix.games.LobbyActivity;
import com.quanonix.games.SignUpActivity;
import com.quanonix.games.SpinningLuckyWheel.VumeLuckyWheelView;
import com.quanonix.games.model.AIOErrorResponse;
import com.quanonix.games.model.JoshInitiateTransactionResponseData;
import com.quanonix.games.model.JoshLoginResponseData;
import com.quanonix.games.util.AppApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import storage.PaymentHost;

/**
 * Listener shared by several screens; kind picks the role and b is the object it acts on.
 * 15 pull-to-refresh of the bonus history, 16 reply to an online deposit of DepositActivity (opens
 * the checkout page), 17 the lucky wheel stopped on its slice, 18 reply to the password login of
 * SignUpActivity, 21 the device-risk fingerprint is ready (splash).
 */
public final class r8_2 implements SwipeRefreshLayout.OnRefreshListener, Callback, TDRisk.Callback,
        VumeLuckyWheelView.LuckyRoundItemSelectedListener {
    public final int kind;
    public final Object b;

    public r8_2(Object b, int kind) {
        this.kind = kind;
        this.b = b;
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 15: {
                // Starts over from the first page: the list and the pager's count are cleared.
                BonusTransactionHistory activity = (BonusTransactionHistory) this.b;
                activity.transactions.clear();
                activity.transactionAdapter.notifyDataSetChanged();
                activity.scrollListener.reset();
                activity.loadTransactions(0);
                // The spinner is stopped at once, not when page 0 arrives.
                activity.refreshLayout.setRefreshing(false);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onEvent(String blackBox) {
        switch (this.kind) {
            case 21: {
                // The device fingerprint is kept as the risk request id that registration, login
                // and deposits send (AppApplication.getFingerprintRequestId).
                PaymentHost host = (PaymentHost) this.b;
                // The token is kept on the host even when null. It is saved in preferences only
                // when present and when the host has a context.
                host.token = blackBox;
                if (blackBox != null && host.context != null) {
                    // getInstance is called with the host's context before the static putString;
                    // its return value is not used.
                    Prefs.getInstance(host.context);
                    Prefs.putString("fingerprint_request_id", blackBox);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void LuckyRoundItemSelected(int index) {
        switch (this.kind) {
            case 17: {
                // Only the stop of a spin the server answered (spinPending) shows a result; the
                // wheel's reset turn does not.
                LobbyActivity activity = (LobbyActivity) this.b;
                if (!activity.spinPending) {
                    return;
                }
                // The flag is cleared before posting, so a second stop of the same spin shows no
                // second result.
                activity.spinPending = false;
                // The result appears 500 ms after the stop and runs on the main thread; the
                // runnable is given this listener.
                new Handler(Looper.getMainLooper()).postDelayed(new PromotionResultRunnable(this), 500);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 16: {
                DepositActivity activity = (DepositActivity) this.b;
                AppApplication.dismissProgressDialog();
                // An unsuccessful reply gives no body here, so it takes the error path.
                JoshInitiateTransactionResponseData body = response.isSuccessful() ? (JoshInitiateTransactionResponseData) response.body() : null;
                // The transaction token is used as the checkout URL; a null or empty one means no
                // page can open.
                String url = body != null ? body.getmTxnToken() : null;
                if (url == null || url.isEmpty()) {
                    // isWebViewOpen is lowered on every path that opens no page, and raised only
                    // when the page is loaded below.
                    activity.isWebViewOpen = false;
                    AIOErrorResponse error = response.isSuccessful() ? null : ErrorResponseParser.parseError(response);
                    // The server's message is preferred. An error that does not parse or has no
                    // message falls back to something_went_wromg.
                    String message = error != null && error.getmMessage() != null ? error.getmMessage()
                            : activity.getResources().getString(StringIds.something_went_wromg);
                    AppApplication.showShortToast(activity, message);
                    return;
                }
                // The gateway's checkout page opens in the screen's web view; its result comes back
                // through MultiPageWebViewClient role 2 and the "Android" bridge.
                activity.isWebViewOpen = true;
                WebView webView = activity.paymentWebView;
                webView.setVisibility(View.VISIBLE);
                // JavaScript and DOM storage are turned on before the page loads, since the bridge
                // added below is reachable only from JavaScript.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebViewClient(new MultiPageWebViewClient(activity, 2));
                webView.addJavascriptInterface(new WebBridge(activity), "Android");
                webView.loadUrl(url);
                return;
            }
            case 18: {
                SignUpActivity activity = (SignUpActivity) this.b;
                activity.dismissLoading();
                // The body is read before the status check; an unsuccessful reply's body is null,
                // so it goes to the error path.
                JoshLoginResponseData body = (JoshLoginResponseData) response.body();
                if (response.isSuccessful() && body != null) {
                    // Token, username and user id are stored before completeLogin runs, and the
                    // login is logged with its method.
                    AppApplication.setAuthToken(activity, body.getmLoginToken());
                    AppApplication.setUsername(activity, body.getmUsername());
                    AppApplication.setUserId(activity, body.getmUserId());
                    AppApplication.logLogin(activity, "Username & Password");
                    // The dial code is trimmed and prefixed, so a picker code "91" is passed as
                    // "+91", together with the phone field's text as typed.
                    SignUpActivity.completeLogin(activity, "+" + activity.countryCodePicker.getSelectedCountryCode().trim(),
                            activity.phoneEditText.getText().toString(), "Login Screen");
                    return;
                }
                AIOErrorResponse error = ErrorResponseParser.parseError(response);
                String message;
                String errorCode;
                // A parsed message comes with the server's error code. Otherwise the generic text
                // is paired with the HTTP status, so a 500 is logged as "500".
                if (error != null && error.getmMessage() != null) {
                    message = error.getmMessage();
                    errorCode = error.getmErrorCode();
                } else {
                    message = activity.getResources().getString(StringIds.server_not_responding);
                    errorCode = String.valueOf(response.code());
                }
                // The error is logged before it is shown.
                AppApplication.logLoginError(activity, message, errorCode);
                activity.errorMessageView.setText(message);
                activity.errorMessageView.setVisibility(View.VISIBLE);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (this.kind) {
            case 16: {
                DepositActivity activity = (DepositActivity) this.b;
                AppApplication.dismissProgressDialog();
                // No page opened, so the web-view flag is lowered.
                activity.isWebViewOpen = false;
                AppApplication.showShortToast(activity, activity.getResources().getString(StringIds.server_not_responding));
                return;
            }
            case 18: {
                SignUpActivity activity = (SignUpActivity) this.b;
                activity.dismissLoading();
                String message = activity.getResources().getString(StringIds.server_not_responding);
                // The throwable's message, which may be null, is logged with an empty code, while
                // the user sees the generic text.
                AppApplication.logLoginError(activity, t.getLocalizedMessage(), "");
                activity.errorMessageView.setText(message);
                activity.errorMessageView.setVisibility(View.VISIBLE);
                return;
            }
            default:
                return;
        }
    }
}
