/*
 * Handles Retrofit replies for five requests. kind selects the branch, and target is cast to the
 * screen that branch expects, so a target of another type throws ClassCastException. onResponse
 * first takes the body as a list only when the reply succeeded and the body is a List; otherwise
 * the list is null. The list branches clear their old data before refilling, so an empty or failed
 * reply leaves an empty screen. Kind 27 ends in updateChecked on both success and failure, passing
 * the details or null, and kinds without a branch are ignored.
 */
package com.google.android.gms.internal.firebase_auth_api;

import android.view.View;

import app.fragments.HomeFragment;
import app.progress.ProgressTask;

import com.quanonix.games.DepositActivity;
import com.quanonix.games.DepositActivityNew;
import com.quanonix.games.PromotionsActivity;
import com.quanonix.games.SplashScreenActivity;
import com.quanonix.games.VerifyPhoneActivity;
import com.quanonix.games.model.AIOUpdateDetailsResponse;
import com.quanonix.games.model.OffersResponseData;
import com.quanonix.games.util.AppApplication;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback; kind picks the request it answers and target is the screen it updates.
 * 23 deposit offers of DepositActivity, 24 coupons of DepositActivityNew, 25 promotion banners,
 * 27 latest published build (update check), 28 the home page's category banners.
 */
public final class c6_2 implements Callback {
    public final int kind;
    public final Object target;

    public c6_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // This is worked out for every kind. Kind 27 gets null here, since its body is not a List
        // and it reads the body itself.
        List list = response.isSuccessful() && response.body() instanceof List ? (List) response.body() : null;
        switch (this.kind) {
            case 23: {
                DepositActivity activity = (DepositActivity) this.target;
                AppApplication.dismissProgressDialog();
                activity.shimmerContainer.setVisibility(View.GONE);
                // The list and the shared offersMap are both emptied first, so offers from an
                // earlier reply do not linger. With two offers of the same code, the list keeps
                // both while the map keeps the later one.
                activity.offersList.clear();
                AppApplication.offersMap.clear();
                if (list != null) {
                    for (Object item : list) {
                        OffersResponseData offer = (OffersResponseData) item;
                        activity.offersList.add(offer);
                        AppApplication.offersMap.put(offer.getmOfferCode(), offer);
                    }
                }
                // Called whether or not offers arrived, so the screen redraws with whatever the
                // list now holds.
                DepositActivity.showOffers(activity);
                return;
            }
            case 24: {
                DepositActivityNew activity = (DepositActivityNew) this.target;
                AppApplication.dismissProgressDialog();
                activity.coupons.clear();
                if (list != null) {
                    activity.coupons.addAll(list);
                    // The count is added to here, not reset. q8_2 kind 22 adds its valid gateway
                    // offers to the same field, so 3 coupons here and 2 valid gateway offers there
                    // make 5 when the count started at 0.
                    activity.availableCouponCount += list.size();
                }
                activity.extraBonusLayout.setVisibility(activity.coupons.isEmpty() ? View.GONE : View.VISIBLE);
                activity.updateAvailableCoupons();
                activity.couponAdapter.notifyDataSetChanged();
                return;
            }
            case 25: {
                PromotionsActivity activity = (PromotionsActivity) this.target;
                activity.shimmerLayout.setVisibility(View.GONE);
                activity.items.clear();
                // A null list and an empty one both show the info message instead of the list.
                if (list != null && !list.isEmpty()) {
                    activity.items.addAll(list);
                    activity.infoMessageView.setVisibility(View.GONE);
                    activity.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.infoMessageView.setVisibility(View.VISIBLE);
                }
                activity.adapter.notifyDataSetChanged();
                return;
            }
            case 27: {
                // A failed reply gives null details, which are handled the same as on the failure
                // path.
                AIOUpdateDetailsResponse details = response.isSuccessful() ? (AIOUpdateDetailsResponse) response.body() : null;
                updateChecked(details);
                return;
            }
            case 28: {
                HomeFragment fragment = (HomeFragment) this.target;
                fragment.homePageList.clear();
                if (list != null) {
                    fragment.homePageList.addAll(list);
                }
                // The adapter is told after the list is replaced, whether or not anything arrived.
                fragment.bannerAdapter.notifyDataSetChanged();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (this.kind) {
            case 23: {
                DepositActivity activity = (DepositActivity) this.target;
                AppApplication.dismissProgressDialog();
                activity.shimmerContainer.setVisibility(View.GONE);
                // Unlike a reply, a failure keeps the earlier offersList and offersMap and only
                // redraws them.
                DepositActivity.showOffers(activity);
                return;
            }
            case 24: {
                DepositActivityNew activity = (DepositActivityNew) this.target;
                AppApplication.dismissProgressDialog();
                // The coupon list is kept but its section is hidden, and the count is shown from
                // its current value.
                activity.extraBonusLayout.setVisibility(View.GONE);
                activity.updateAvailableCoupons();
                return;
            }
            case 25: {
                PromotionsActivity activity = (PromotionsActivity) this.target;
                activity.shimmerLayout.setVisibility(View.GONE);
                activity.recyclerView.setVisibility(View.GONE);
                activity.infoMessageView.setVisibility(View.VISIBLE);
                return;
            }
            case 27:
                // Without an answer no newer build is known; start-up goes on.
                updateChecked(null);
                return;
            default:
                return;
        }
    }

    /**
     * The splash keeps the details for its routing step (ProgressTask) and moves on; any other
     * screen opens the update screen at once when a newer build is published.
     */
    public final void updateChecked(AIOUpdateDetailsResponse details) {
        // Only the splash and VerifyPhoneActivity act on the result; any other target ignores it.
        if (this.target instanceof SplashScreenActivity) {
            SplashScreenActivity splash = (SplashScreenActivity) this.target;
            // The details, possibly null, are stored before onUpdateChecked so that step can read
            // them.
            splash.updateDetails = details;
            ProgressTask.onUpdateChecked(splash);
        } else if (this.target instanceof VerifyPhoneActivity) {
            VerifyPhoneActivity activity = (VerifyPhoneActivity) this.target;
            // With null details from a failure, the decision is left to isUpdateRequired.
            if (ProgressTask.isUpdateRequired(activity, details)) {
                ProgressTask.openUpdate(activity, details);
            }
        }
    }
}
