/*
 * Serves as four kinds of listener: a pack-sync success callback, a pull-to-refresh listener, a
 * country-change listener and a Retrofit callback. kind selects the branch and target is cast to
 * what that branch expects. Each method acts only for its own kinds and returns for the rest.
 * Refreshes empty the list, reset the paging listener, reload page 0 and stop the spinner. The
 * coupon reply and failure both leave the deposit screen with either an applied coupon or a
 * cleared one, then redraw the offers.
 */
package com.google.android.gms.internal.firebase_auth_api;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.ColorIds;
import app.callbacks.StringIds;
import app.callbacks.TransactionHistoryFragment;
import app.callbacks.WithdrawHistoryFragment;
import app.listeners.SuccessCallback;
import app.packs.PackTask;
import app.parse.ErrorResponseParser;
import app.tasks.PackStore;

import com.hbb20.CountryCodePicker;
import com.quanonix.games.DepositActivity;
import com.quanonix.games.SignUpActivity;
import com.quanonix.games.model.AIOErrorResponse;
import com.quanonix.games.model.ApplyCouponResponse;
import com.quanonix.games.util.AppApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * kind picks the role: 15 asset packs synced (bundled Play Core: the target PackStore drops the packs
 * the store no longer lists), 25 reply to a coupon applied on DepositActivity, 26 / 29 pull-to-refresh of
 * the deposit / withdrawal history tabs, 27 the sign-up country picker changed country.
 */
public final class k8_2 implements Callback, SwipeRefreshLayout.OnRefreshListener, CountryCodePicker.OnCountryChangeListener, SuccessCallback {
    public final int kind;
    public final Object target;

    public k8_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(PackTask task) {
        switch (this.kind) {
            case 15: {
                List activePacks;
                // The result is read while holding task.lock, the lock the task guards it with, so
                // a value set on another thread is seen here.
                synchronized (task.lock) {
                    activePacks = (List) task.result;
                }
                ((PackStore) this.target).removePacksNotIn(activePacks);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 26: {
                TransactionHistoryFragment fragment = (TransactionHistoryFragment) this.target;
                // Rows are cleared and the adapter told before paging restarts, so old rows are
                // not shown next to page 0.
                fragment.items.clear();
                fragment.adapter.notifyDataSetChanged();
                fragment.scrollListener.reset();
                fragment.loadDeposits(0);
                // The spinner is stopped at once rather than when page 0 arrives.
                fragment.refreshLayout.setRefreshing(false);
                return;
            }
            case 29: {
                WithdrawHistoryFragment fragment = (WithdrawHistoryFragment) this.target;
                fragment.transactions.clear();
                fragment.historyAdapter.notifyDataSetChanged();
                fragment.scrollListener.reset();
                fragment.fetchTransactions(0);
                fragment.refreshLayout.setRefreshing(false);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onCountrySelected() {
        switch (this.kind) {
            case 27: {
                // The phone number is checked again against the new country (SignUpTextWatcher 0).
                SignUpActivity activity = (SignUpActivity) this.target;
                activity.errorMessageView.setVisibility(View.GONE);
                // Setting the same text makes the text watcher run again. setText leaves the
                // cursor at the start, so it is moved back to the end.
                activity.phoneEditText.setText(activity.phoneEditText.getText().toString());
                activity.phoneEditText.setSelection(activity.phoneEditText.getText().length());
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 25: {
                // The coupon's result is shown under the offers: the cash and bonus it gives, or why
                // it cannot be used. An unusable coupon is deselected.
                DepositActivity activity = (DepositActivity) this.target;
                AppApplication.dismissProgressDialog();
                // Only a successful reply's body counts; anything else is treated as an unusable
                // coupon.
                ApplyCouponResponse body = response.isSuccessful() ? (ApplyCouponResponse) response.body() : null;
                activity.appliedCoupon = body;
                if (body != null && body.isCoupinValid()) {
                    activity.invalidCouponText.setVisibility(View.VISIBLE);
                    // Success reuses the invalid-coupon text view, recoloured, to show the
                    // formatted cash and bonus amounts.
                    activity.invalidCouponText.setTextColor(activity.getResources().getColor(ColorIds.secondary));
                    activity.invalidCouponText.setText(activity.getResources().getString(StringIds.congrats_coupon_applied_cash_bonus,
                            DepositActivity.formatAmount(activity, body.getmCash()), DepositActivity.formatAmount(activity, body.getmBonus())));
                    if (activity.selectedOffer != null) {
                        activity.selectedOffer.setCouponSelected(true);
                    }
                } else {
                    // appliedCoupon was set to body above, so an invalid body is cleared again
                    // here along with the typed code.
                    activity.appliedCoupon = null;
                    activity.couponCode = "";
                    if (activity.selectedOffer != null) {
                        activity.selectedOffer.setCouponSelected(false);
                    }
                    DepositActivity.showInvalidCoupon(activity);
                    // Only an unsuccessful reply is parsed for an error body. Its message replaces
                    // the text set by showInvalidCoupon when it is not empty; otherwise that text
                    // stays.
                    AIOErrorResponse error = response.isSuccessful() ? null : ErrorResponseParser.parseError(response);
                    if (error != null && error.getmMessage() != null && !error.getmMessage().isEmpty()) {
                        activity.invalidCouponText.setText(error.getmMessage());
                    }
                }
                // The adapter may not exist yet, in which case the redraw is skipped.
                if (activity.offersAdapter != null) {
                    activity.offersAdapter.notifyDataSetChanged();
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
            case 25: {
                DepositActivity activity = (DepositActivity) this.target;
                AppApplication.dismissProgressDialog();
                // A failed call resets the coupon exactly as an invalid one does, but without a
                // server message.
                activity.appliedCoupon = null;
                activity.couponCode = "";
                if (activity.selectedOffer != null) {
                    activity.selectedOffer.setCouponSelected(false);
                }
                DepositActivity.showInvalidCoupon(activity);
                if (activity.offersAdapter != null) {
                    activity.offersAdapter.notifyDataSetChanged();
                }
                return;
            }
            default:
                return;
        }
    }
}
