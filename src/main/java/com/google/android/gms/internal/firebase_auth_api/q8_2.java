/*
 * Handles Retrofit replies for five requests. kind selects the branch, and target is cast to the
 * screen that branch expects. Most branches first hide their loading indicator, then either apply
 * the body or show a message. errorMessage turns an error body into text, with a fallback.
 * Failures show the server_not_responding text, except two: the gateway offers only hide their
 * section, and the banners use the fragment's own error handling. Kinds without a branch are
 * ignored.
 */
package com.google.android.gms.internal.firebase_auth_api;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.callbacks.DrawableIds;
import app.callbacks.StringIds;
import app.fragments.HomeFragment;
import app.parse.ErrorResponseParser;

import com.quanonix.games.ChangePasswordActivity;
import com.quanonix.games.DepositActivityNew;
import com.quanonix.games.LobbyActivity;
import com.quanonix.games.MainActivity;
import com.quanonix.games.SignUpActivity;
import com.quanonix.games.model.AIOErrorResponse;
import com.quanonix.games.model.PgOffersResponseData;
import com.quanonix.games.util.AppApplication;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback; kind picks the request it answers and target is the screen it updates.
 * 21 change password, 22 payment-gateway offers of DepositActivityNew, 23 all promotions (lucky
 * wheel), 24 reset password after OTP, 26 the lobby page's banner slider.
 */
public final class q8_2 implements Callback {
    public final int kind;
    public final Object target;

    public q8_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns the parsed error's message when the error body parses and has one, else fallback. An
     * empty message is returned as it is, not replaced.
     */
    public static String errorMessage(Response response, String fallback) {
        AIOErrorResponse error = ErrorResponseParser.parseError(response);
        return error != null && error.getmMessage() != null ? error.getmMessage() : fallback;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 21: {
                ChangePasswordActivity activity = (ChangePasswordActivity) this.target;
                activity.dismissLoading();
                // On success the error is hidden and the screen closes. Any other status keeps the
                // screen open with the server's message.
                if (response.isSuccessful()) {
                    activity.passwordError.setVisibility(View.GONE);
                    AppApplication.showShortToast(activity, "Password changed successfully");
                    activity.finish();
                    return;
                }
                activity.passwordError.setText(errorMessage(response, activity.getResources().getString(StringIds.server_not_responding)));
                activity.passwordError.setVisibility(View.VISIBLE);
                return;
            }
            case 22: {
                // Gateway offers; only valid ones count as available coupons.
                DepositActivityNew activity = (DepositActivityNew) this.target;
                AppApplication.dismissProgressDialog();
                // Gateway offers are replaced on each reply, while availableCouponCount only grows
                // here. The count is shared with c6_2 kind 24, so 4 offers of which 2 are valid
                // add 2.
                activity.pgCoupons.clear();
                // A successful reply with no body leaves the list empty and adds nothing.
                if (response.isSuccessful() && response.body() != null) {
                    List offers = (List) response.body();
                    activity.pgCoupons.addAll(offers);
                    for (Object offer : offers) {
                        if (((PgOffersResponseData) offer).isValidPgCoupon) {
                            activity.availableCouponCount++;
                        }
                    }
                }
                // The section shows only while it has offers, and updateAvailableCoupons then
                // reads the updated count.
                activity.pgBonusLayout.setVisibility(activity.pgCoupons.isEmpty() ? View.GONE : View.VISIBLE);
                activity.updateAvailableCoupons();
                activity.pgCouponAdapter.notifyDataSetChanged();
                return;
            }
            case 23: {
                // Promotions feed the lucky wheel; the wheel opens when the menu asked for it.
                LobbyActivity activity = (LobbyActivity) this.target;
                AppApplication.dismissProgressDialog();
                // An unusable reply keeps the earlier promotions and toasts the server message or
                // the generic one.
                if (!response.isSuccessful() || response.body() == null) {
                    AppApplication.showShortToast(activity, errorMessage(response, activity.getResources().getString(StringIds.something_went_wromg)));
                    return;
                }
                // The app-wide promotions list is replaced, and spinRewards is emptied so
                // setupSpinWheel starts from nothing. The emptiness check below reads what
                // setupSpinWheel left.
                AppApplication.allPromotions.clear();
                AppApplication.allPromotions.addAll((List) response.body());
                activity.spinRewards.clear();
                LobbyActivity.setupSpinWheel(activity);
                // openSpinWheel is a static flag raised elsewhere. It is lowered before use, so
                // one reply opens the wheel at most once.
                if (MainActivity.openSpinWheel) {
                    MainActivity.openSpinWheel = false;
                    if (activity.spinRewards.isEmpty()) {
                        AppApplication.showShortToast(activity, "No spin wheel offer right now");
                    } else {
                        activity.spinningWheelLayout.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            case 24: {
                // After a reset the user logs in with the new password (step 2).
                SignUpActivity activity = (SignUpActivity) this.target;
                activity.dismissLoading();
                if (response.isSuccessful()) {
                    AppApplication.showShortToast(activity, "Password updated, please login");
                    // Success moves the screen to step 2; failure keeps the user on the form with
                    // the message.
                    activity.showStep(2);
                    return;
                }
                activity.changePasswordErrorView.setText(errorMessage(response, activity.getResources().getString(StringIds.server_not_responding)));
                activity.changePasswordErrorView.setVisibility(View.VISIBLE);
                return;
            }
            case 26: {
                HomeFragment fragment = (HomeFragment) this.target;
                // The shimmer goes away on every reply, with or without banners.
                fragment.home_shimmer_banner.setVisibility(View.GONE);
                List banners = response.isSuccessful() ? (List) response.body() : null;
                // An unsuccessful, empty-body or empty-list reply shows the error and leaves the
                // earlier slides in place.
                if (banners == null || banners.isEmpty()) {
                    fragment.loadingBannersError();
                    return;
                }
                fragment.bannerSlidesHome.clear();
                fragment.bannerSlidesHome.addAll(banners);
                fragment.bannersAreaView.setVisibility(View.VISIBLE);
                fragment.banner_home.setVisibility(View.VISIBLE);
                // The slider may not have an adapter yet, in which case only the list is filled.
                if (fragment.banner_home.getAdapter() != null) {
                    fragment.banner_home.getAdapter().notifyDataSetChanged();
                }
                // One dot per slide; PageChangeListener mode 2 moves the highlight.
                fragment.home_dots.removeAllViews();
                // Dots are rebuilt from scratch: 3 banners give 3 dots with the first highlighted.
                // The margins of 8 are pixels on each side.
                for (int i = 0; i < banners.size(); i++) {
                    ImageView dot = new ImageView(fragment.context);
                    dot.setImageDrawable(ContextCompat.getDrawable(fragment.context,
                            i == 0 ? DrawableIds.selected_carousel_page_indicator : DrawableIds.unselector_carousel_page_indicator));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(8, 0, 8, 0);
                    fragment.home_dots.addView(dot, params);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (this.kind) {
            case 21: {
                ChangePasswordActivity activity = (ChangePasswordActivity) this.target;
                activity.dismissLoading();
                activity.passwordError.setText(activity.getResources().getString(StringIds.server_not_responding));
                activity.passwordError.setVisibility(View.VISIBLE);
                return;
            }
            case 22: {
                DepositActivityNew activity = (DepositActivityNew) this.target;
                AppApplication.dismissProgressDialog();
                activity.pgBonusLayout.setVisibility(View.GONE);
                activity.updateAvailableCoupons();
                return;
            }
            case 23: {
                LobbyActivity activity = (LobbyActivity) this.target;
                AppApplication.dismissProgressDialog();
                // The pending request to open the wheel is dropped, so a later promotions reply
                // does not open it.
                MainActivity.openSpinWheel = false;
                AppApplication.showShortToast(activity, activity.getResources().getString(StringIds.server_not_responding));
                return;
            }
            case 24: {
                SignUpActivity activity = (SignUpActivity) this.target;
                activity.dismissLoading();
                activity.changePasswordErrorView.setText(activity.getResources().getString(StringIds.server_not_responding));
                activity.changePasswordErrorView.setVisibility(View.VISIBLE);
                return;
            }
            // A failure goes straight to the fragment's error handling; the shimmer is not hidden
            // here.
            case 26:
                ((HomeFragment) this.target).loadingBannersError();
                return;
            default:
                return;
        }
    }
}
