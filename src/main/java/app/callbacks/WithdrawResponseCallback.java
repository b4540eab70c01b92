/*
 * Handles API responses for the withdrawal screen; the mode set at construction decides what each
 * response updates. Mode 0 fills the history list and its pending subset, then rebuilds the list
 * view. Mode 1 logs the cancellation analytics event and refetches requests, config and
 * withdrawals. Mode 2 shows the winning amount and stores balances in AppApplication. Mode 3 binds
 * linked payment methods to a horizontal list, and any other mode turns profile details into the
 * service-charge notice. In modes 0, 1 and 3, failures hide the matching loading shimmer. Mode 2
 * and modes above 3 pass failures to the base callback and ignore unsuccessful responses.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quanonix.games.WithdrawCashActivity1;
import com.quanonix.games.model.AIOLinkPaymentMethodRequestData;
import com.quanonix.games.model.JoshAllWithdrawalTransactionsResponseData;
import com.quanonix.games.model.JoshFetchBalanceResponseData;
import com.quanonix.games.model.JoshProfileDetailsResponseData;
import com.quanonix.games.model.JoshWithdrawalTransactionsResponseData;
import com.quanonix.games.util.AppApplication;

import java.util.ArrayList;
import java.util.List;

import adapters.MenuAdapter;
import app.account.AnalyticsEvents;
import app.api.ResponseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class WithdrawResponseCallback extends ResponseCallback {

    /**
     * Screen whose views, lists and cached data every mode reads and writes.
     */
    public final WithdrawCashActivity1 activity;
    public final int mode;

    public WithdrawResponseCallback(WithdrawCashActivity1 activity, Context context, int mode) {
        super(context, 0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {
        switch(mode) {
            case 0: {
                // The shimmer is hidden and the list shown before success is checked. An
                // unsuccessful response therefore leaves the screen out of its loading state, with
                // the lists keeping their old contents.
                activity.withdrawShimmerContainer.setVisibility(View.GONE);
                activity.withdrawRecyclerView.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {
                    List items = activity.historyItems;
                    items.clear();
                    List pendingItems = activity.bankItems;
                    pendingItems.clear();
                    items.addAll(((JoshWithdrawalTransactionsResponseData) response.body()).getmWithdrawalTxns());
                    // historyItems keeps every transaction and bankItems only the PENDING ones.
                    // Three items with one PENDING give bankItems a size of 1, so the headers are
                    // shown.
                    for (int i = 0; i < items.size(); i++) {
                        String status = ((JoshAllWithdrawalTransactionsResponseData) items.get(i)).getmTxnStatus();
                        if (status.equalsIgnoreCase("PENDING"))
                            pendingItems.add(items.get(i));
                    }
                }
                // Runs whether or not the response succeeded, so the headers and the rebuilt list
                // follow whatever bankItems currently holds.
                if (activity.bankItems.size() == 0)
                    activity.headersLayout.setVisibility(View.GONE);
                else activity.headersLayout.setVisibility(View.VISIBLE);
                WithdrawCashActivity1.setupRecyclerView(activity);
                break;
            }
            case 1: {
                activity.withdrawShimmerContainer.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // Mode 1 also logs this event in both failure handlers, so it fires whatever
                    // the outcome of the request.
                    AnalyticsEvents.logWithdrawalCancelled(activity.lastPosition, activity.self);
                    List itemBank = activity.bankItems;
                    itemBank.clear();
                    activity.fetchWithdrawRequests();
                    // bankItems is cleared both before and after fetchWithdrawRequests, so it is
                    // empty right after that call returns.
                    itemBank.clear();
                    activity.withdrawRecyclerView.setVisibility(View.VISIBLE);
                    activity.fetchWithdrawConfig();
                    activity.refreshWithdrawals();
                }
                // Rebuilds the list on every response in this mode, successful or not.
                WithdrawCashActivity1.setupRecyclerView(activity);
                break;
            }
            case 2: {
                activity.winningAmountLabel.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {
                    JoshFetchBalanceResponseData body = (JoshFetchBalanceResponseData) response.body();
                    activity.feeRate = body.getmWinningCash();
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(activity.selfActivity.getString(StringIds.rupee_sign));
                    // %.2f rounds to two decimals using the default locale: 1234.5 becomes
                    // "1234.50" after the rupee sign.
                    stringBuilder.append(String.format("%.2f", activity.feeRate));
                    activity.winningAmountLabel.setText(stringBuilder.toString());
                    // The balances are stored before the header cash text reads getCurrentBalance, so the
                    // text reflects this response.
                    AppApplication.setCurrentCallbreakBalance(body.getmCurrentBalanceBonusSum(), activity.selfActivity);
                    AppApplication.setCurrentBalanceAmount(activity.selfActivity, body.getCurrentBalanceBonusSumAmount());
                    AppApplication.setCurrentBonusMoney(body.getmTotalBonus(), activity.selfActivity);
                    AppApplication.setCurrentCashMoney(body.getmTotalCash(), activity.selfActivity);
                    activity.cash.setText("" + AppApplication.getCurrentBalance(activity.selfActivity));
                }
                break;
            }
            case 3: {
                activity.bankDetailsRecyclerView.setVisibility(View.VISIBLE);
                activity.bankShimmerLayout.setVisibility(View.GONE);
                // The body is treated as a list of payment methods. A null or empty body leaves
                // bankAccounts and the adapter as they were, though the shimmer is already hidden.
                if (response.body() != null && ((List<AIOLinkPaymentMethodRequestData>)(List) response.body()).size() > 0) {
                    activity.bankAccounts = (List) response.body();
                    List<AIOLinkPaymentMethodRequestData> list = activity.bankAccounts;
                    if (list != null) {
                        // Accounts are copied one by one into a new list, so the adapter holds a
                        // list separate from bankAccounts.
                        ArrayList accounts = new ArrayList();
                        for (int i = 0; i < activity.bankAccounts.size(); i++) {
                            AIOLinkPaymentMethodRequestData item = (AIOLinkPaymentMethodRequestData) activity.bankAccounts.get(i);
                            accounts.add(item);
                        }
                        activity.pendingListener = new MenuAdapter(activity, accounts);
                        activity.bankDetailsRecyclerView.setHasFixedSize(true);
                        // setHasFixedSize tells the RecyclerView its own size doesn't depend on
                        // adapter contents; items run horizontally, not reversed.
                        activity.bankDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                        activity.bankDetailsRecyclerView.setAdapter(activity.pendingListener);
                    }
                }
                break;
            }
            default: {
                // Handles every mode other than 0 to 3, and reads the body without checking
                // isSuccessful.
                activity.profileDetails = (JoshProfileDetailsResponseData) response.body();
                // Loyalty values are copied into AppApplication only when present, so a missing
                // field keeps the value cached earlier.
                if (activity.profileDetails.getLoyaltyLevelEnabled() != null) {
                    AppApplication.cachedValue = activity.profileDetails.getLoyaltyLevelEnabled();
                }
                if (activity.profileDetails.getLoyaltyProfile() != null) {
                    AppApplication.loyaltyProfile = activity.profileDetails.getLoyaltyProfile();
                }
                if (activity.profileDetails.getmCommisionPct() != null) {
                    // A null frequency, or any value other than "weekly" ignoring case, gives the
                    // per-day text; only "weekly" gives the per-week text.
                    if (activity.profileDetails.getWdCommissionFrequency() == null || !activity.profileDetails.getWdCommissionFrequency().equalsIgnoreCase("weekly")) {
                        activity.serviceChargeErrorText.setVisibility(View.VISIBLE);
                        activity.serviceChargeErrorText.setText("Your first " + activity.profileDetails.getmFreeWithdrawals() + " approved withdrawals for the day are free. A service charge of " + activity.profileDetails.getmCommisionPct() + "% will be applicable from withdrawal number " + (activity.profileDetails.getmFreeWithdrawals() + 1) + " onwards.");
                    } else {
                        activity.serviceChargeErrorText.setVisibility(View.VISIBLE);
                        activity.serviceChargeErrorText.setText("Your first " + activity.profileDetails.getmFreeWithdrawals() + " approved withdrawals for the week are free. A service charge of " + activity.profileDetails.getmCommisionPct() + "% will be applicable from withdrawal number " + (activity.profileDetails.getmFreeWithdrawals() + 1) + " onwards.");
                    }
                } else {
                    // Without a commission percent the notice is hidden entirely, whatever the
                    // frequency.
                    activity.serviceChargeErrorText.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Mode 2 and modes above 3 go to the base handler; mode 2 leaves the winning label's
        // visibility unchanged.
        switch(mode) {
            case 0: {
                activity.withdrawShimmerContainer.setVisibility(View.GONE);
                break;
            }
            case 1: {
                activity.withdrawShimmerContainer.setVisibility(View.GONE);
                AnalyticsEvents.logWithdrawalCancelled(activity.lastPosition, activity.self);
                break;
            }
            case 3: {
                activity.bankDetailsRecyclerView.setVisibility(View.VISIBLE);
                activity.bankShimmerLayout.setVisibility(View.GONE);
                break;
            }
            default: {
                super.onFailure(call, t);
                break;
            }
        }
    }

    @Override
    public final void onUnsuccessful(Response response) {
        // Unlike onFailure, mode 2 and modes above 3 do nothing here and don't call the base
        // handler.
        switch(mode) {
            case 0: {
                activity.withdrawShimmerContainer.setVisibility(View.GONE);
                break;
            }
            case 1: {
                activity.withdrawShimmerContainer.setVisibility(View.GONE);
                AnalyticsEvents.logWithdrawalCancelled(activity.lastPosition, activity.self);
                break;
            }
            case 3: {
                activity.bankDetailsRecyclerView.setVisibility(View.VISIBLE);
                activity.bankShimmerLayout.setVisibility(View.GONE);
                break;
            }
        }
    }
}
