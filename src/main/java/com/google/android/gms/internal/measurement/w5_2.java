/*
 * Routes each finished Retrofit request of several screens to its own handling, chosen by kind,
 * with onResponse covering HTTP answers and onFailure covering calls that got no answer. The
 * target and extra objects are cast to different types per kind, so a callback must be built with
 * the pair its kind expects. Kinds 18 and 19 write results straight into fields of the
 * DepositActivityNew they hold, kind 20 walks a chain of wrapper objects to reach the splash
 * screen, and kind 21 hands the whole call to a new PhoneRegisterCallback.
 */
package com.google.android.gms.internal.measurement;

import android.app.Dialog;
import android.view.View;

import app.callbacks.ColorIds;
import app.callbacks.DrawableIds;
import app.callbacks.StringIds;
import app.dispatch.AuthCallbackHandler;
import app.fcm.TokenCallback;
import app.parse.ErrorResponseParser;
import app.prefs.Prefs;
import app.signup.PhoneRegisterCallback;

import com.quanonix.games.DepositActivityNew;
import com.quanonix.games.SplashScreenActivity;
import com.quanonix.games.VerifyPhoneActivity;
import com.quanonix.games.model.AIOErrorResponse;
import com.quanonix.games.model.ApplyPgCouponResponse;
import com.quanonix.games.model.JoshInitiateTransactionResponseData;
import com.quanonix.games.model.PgOffersResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback; kind picks the request it answers. 18 payment-gateway coupon of
 * DepositActivityNew (extra = the offer), 19 online deposit of DepositActivityNew (extra = the
 * amount), 20 push token sent at start-up (target = the splash's AuthCallbackHandler, extra = the
 * token), 21 SAS sign-up after OTP (target = VerifyPhoneActivity, extra = the verified token).
 */
public final class w5_2 implements Callback {
    /**
     * Selects the branch in both callbacks; any value other than 18 to 21 falls to default, so the
     * answer is dropped without any effect.
     */
    public final int kind;
    /**
     * Its type depends on kind; a mismatched object throws ClassCastException only when the
     * callback runs, not at construction.
     */
    public final Object target;
    public final Object extra;

    public w5_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Both switches must stay in step: a kind handled here needs a matching case in onFailure,
        // or a network failure leaves the screen waiting.
        switch (this.kind) {
            case 18: {
                DepositActivityNew activity = (DepositActivityNew) this.target;
                PgOffersResponseData offer = (PgOffersResponseData) this.extra;
                // The coupon loader is dismissed before the outcome is examined, so it closes on
                // valid, invalid and failed answers alike.
                Dialog loader = activity.loaderDialog;
                if (loader != null) {
                    loader.dismiss();
                }
                // A non-2xx status is treated the same as an empty body, so both end in the
                // invalid-coupon path.
                ApplyPgCouponResponse body = response.isSuccessful() ? (ApplyPgCouponResponse) response.body() : null;
                if (body == null || !body.isCoupinValid()) {
                    // Clearing the stored coupon keeps a coupon from an earlier success from
                    // surviving a rejected one.
                    activity.appliedPgCoupon = null;
                    DepositActivityNew.onPgCouponInvalid(activity);
                    return;
                }
                // Activity state and the offer's selected flag are set before the views change,
                // and the adapter refresh at the end redraws the list with that flag.
                activity.appliedPgCoupon = body;
                activity.couponApplied = true;
                offer.setPgCouponSelected(true);
                activity.setCouponSummaryVisible(1, offer.getmPgOfferTitle());
                activity.amountStatusLayout.setVisibility(View.VISIBLE);
                activity.amountStatusLayout.setBackground(activity.getResources().getDrawable(DrawableIds.deposit_success_toast_bg));
                activity.amountStatusIcon.setImageResource(DrawableIds.tick_info_icon);
                activity.amountStatusHeaderText.setTextColor(activity.getResources().getColor(ColorIds.secondary));
                activity.amountStatusText.setTextColor(activity.getResources().getColor(ColorIds.secondary));
                activity.amountStatusHeaderText.setText(activity.getString(StringIds.coupon_applied));
                activity.amountStatusText.setText(activity.getResources().getString(StringIds.congrats_coupon_applied_cash_bonus,
                        activity.amountFormat.format(body.getmCash()), activity.amountFormat.format(body.getmBonus())));
                activity.pgCouponAdapter.notifyDataSetChanged();
                return;
            }
            case 19: {
                // The gateway's checkout page opens in the deposit web view (screen 6).
                DepositActivityNew activity = (DepositActivityNew) this.target;
                String amount = (String) this.extra;
                // Runs before the outcome is examined, so the submit button is enabled again on
                // success and on failure.
                depositRequestDone(activity);
                JoshInitiateTransactionResponseData body = response.isSuccessful() ? (JoshInitiateTransactionResponseData) response.body() : null;
                // Only a present, non-empty transaction token counts as success; an empty string
                // goes to the failure path.
                if (body != null && body.getmTxnToken() != null && !body.getmTxnToken().isEmpty()) {
                    activity.paymentUrl = body.getmTxnToken();
                    activity.showScreen(6);
                    return;
                }
                // The error body is parsed only for unsuccessful statuses; a 2xx answer without a
                // token yields a null error, so the message falls back to "".
                AIOErrorResponse error = response.isSuccessful() ? null : ErrorResponseParser.parseError(response);
                String message = error != null && error.getmMessage() != null ? error.getmMessage() : "";
                DepositActivityNew.showFailure(activity, amount, message);
                DepositActivityNew.trackFailedDeposit(activity, amount, "", message);
                return;
            }
            case 20: {
                // The token is kept once the server has it; start-up then moves on.
                SplashScreenActivity splash = (SplashScreenActivity) ((TokenCallback) ((AuthCallbackHandler) this.target).target).target;
                if (response.isSuccessful()) {
                    // getInstance is called with the splash before the static putString; its
                    // return value is not used.
                    Prefs.getInstance(splash);
                    Prefs.putString("app_rbfcmtoken_callbreak", (String) this.extra);
                }
                // Reached for every HTTP answer, so an error status still lets start-up continue;
                // only the saving of the token depends on success.
                splash.goToNextActivity();
                return;
            }
            case 21:
                // The SAS sign-up answers like the Firebase-path registration: same handling.
                new PhoneRegisterCallback((VerifyPhoneActivity) this.target, (String) this.extra, "").onResponse(call, response);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (this.kind) {
            case 18: {
                DepositActivityNew activity = (DepositActivityNew) this.target;
                Dialog loader = activity.loaderDialog;
                if (loader != null) {
                    loader.dismiss();
                }
                // A transport failure clears any stored coupon, just as an invalid answer does.
                activity.appliedPgCoupon = null;
                DepositActivityNew.onPgCouponInvalid(activity);
                return;
            }
            case 19: {
                DepositActivityNew activity = (DepositActivityNew) this.target;
                String amount = (String) this.extra;
                depositRequestDone(activity);
                // getLocalizedMessage may return null, so "" stands in for the message shown and
                // tracked.
                String message = t.getLocalizedMessage() != null ? t.getLocalizedMessage() : "";
                DepositActivityNew.showFailure(activity, amount, message);
                DepositActivityNew.trackFailedDeposit(activity, amount, "", message);
                return;
            }
            case 20: {
                // A failed upload does not block start-up.
                SplashScreenActivity splash = (SplashScreenActivity) ((TokenCallback) ((AuthCallbackHandler) this.target).target).target;
                splash.goToNextActivity();
                return;
            }
            case 21:
                // The failure goes to a fresh PhoneRegisterCallback built as in onResponse.
                new PhoneRegisterCallback((VerifyPhoneActivity) this.target, (String) this.extra, "").onFailure(call, t);
                return;
            default:
                return;
        }
    }

    /**
     * Shared by both deposit paths; it closes logoLoaderDialog, a different dialog from the
     * loaderDialog the coupon path uses, then enables the submit button again.
     */
    public static void depositRequestDone(DepositActivityNew activity) {
        Dialog loader = activity.logoLoaderDialog;
        if (loader != null) {
            loader.dismiss();
        }
        activity.submitAmountButton.setEnabled(true);
    }
}
