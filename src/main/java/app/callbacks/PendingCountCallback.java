/*
 * Handles API responses about withdrawals for the main screen; the mode set at construction
 * decides how each response is used. Mode 0 takes a ready count from the body and passes it to
 * showPendingCount. Mode 1 only triggers loadWithdrawRequests. Any other mode rebuilds the
 * activity's transaction lists, counts the PENDING ones and publishes that count the same three
 * ways showPendingCount does. Failures and unsuccessful responses show a toast only in modes 0 and
 * 1.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.quanonix.games.MainActivity;
import com.quanonix.games.model.JoshAllWithdrawalTransactionsResponseData;
import com.quanonix.games.model.JoshPendingTransactionCount;
import com.quanonix.games.model.JoshWithdrawalTransactionsResponseData;

import java.util.ArrayList;

import app.api.ResponseCallback;
import events.ProfileUpdateEvent;
import logging.Logger2;
import retrofit2.Call;
import retrofit2.Response;
import app.prefs.Prefs;

public final class PendingCountCallback extends ResponseCallback {

    public final int mode;
    /**
     * Screen whose lists, banner and stored count are updated; the constructor's second activity
     * goes only to the base callback.
     */
    public final MainActivity activity;

    public PendingCountCallback(MainActivity activity, MainActivity activity1, int mode) {
        super(activity1, 0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {
        switch(this.mode) {
            case 0: {
                if (response.isSuccessful()) {
                    JoshPendingTransactionCount count = (JoshPendingTransactionCount) response.body();
                    showPendingCount(activity, count.getPendingWdCount());
                }
                break;
            }
            case 1: {
                if (response.isSuccessful()) { activity.loadWithdrawRequests(); }
                break;
            }
            default: {
                if (response.isSuccessful()) {
                    // Both lists are cleared first, so each response replaces their contents.
                    // placeholderItems keeps every transaction, and placeholderItems2 keeps only
                    // those whose status equals "PENDING" ignoring case: statuses PENDING, SUCCESS
                    // and pending give a count of 2.
                    activity.placeholderItems.clear();
                    activity.placeholderItems2.clear();
                    JoshWithdrawalTransactionsResponseData responseData = (JoshWithdrawalTransactionsResponseData) response.body();
                    activity.placeholderItems.addAll(responseData.getmWithdrawalTxns());
                    ArrayList items = activity.placeholderItems;
                    for (int i = 0; i < items.size(); i++) {
                        String status = ((JoshAllWithdrawalTransactionsResponseData) items.get(i)).getmTxnStatus();
                        if (status.equalsIgnoreCase("PENDING")) {
                            ArrayList pendingItems = activity.placeholderItems2;
                            pendingItems.add(items.get(i));
                        }
                    }
                    Logger2.debug("Pusher", "Response");
                    org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
                    // Pending requests count
                    ProfileUpdateEvent event = new ProfileUpdateEvent();
                    event.action = "UPDATE_WITHDRAW_PENDING_REQUEST_COUNT";
                    event.source = "com.quanonix.games.MainActivity";
                    event.count = activity.placeholderItems2.size();
                    // postSticky keeps the last event of this type for subscribers that register
                    // later, so a screen opened afterwards still receives the count.
                    eventBus.postSticky(event);
                    // Uses the same key as showPendingCount, so both paths update one stored
                    // value.
                    Prefs.getInstance(activity.selfActivity).putInt(activity.placeholderItems2.size(), "current_withdraw_pending_txns_count");
                    // Pending requests count
                    int size = activity.placeholderItems2.size();
                    // A count of zero hides the banner; otherwise the banner shows the number, so
                    // 3 pending gives "3".
                    if (size == 0) {
                        activity.pendingWithdrawalLayout.setVisibility(View.GONE);
                    } else {
                        activity.pendingWithdrawalLayout.setVisibility(View.VISIBLE);
                        activity.withdrawalMessage.setText(String.valueOf(size));
                    }
                }
                break;
            }
        }
    }

    /**
     * Shows the pending-withdrawal count: stored for the screens that open later, posted to the
     * lobby's pages (UPDATE_WITHDRAW_PENDING_REQUEST_COUNT) and on this screen's banner (0 hides it).
     */
    public static void showPendingCount(MainActivity activity, int count) {
        ProfileUpdateEvent event = new ProfileUpdateEvent("UPDATE_WITHDRAW_PENDING_REQUEST_COUNT", "com.quanonix.games.MainActivity");
        event.count = count;
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(event);
        Prefs.getInstance(activity.selfActivity).putInt(count, "current_withdraw_pending_txns_count");
        if (count == 0) {
            activity.pendingWithdrawalLayout.setVisibility(View.GONE);
        } else {
            activity.pendingWithdrawalLayout.setVisibility(View.VISIBLE);
            activity.withdrawalMessage.setText(String.valueOf(count));
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Only modes 0 and 1 react; other modes ignore the failure and don't call the base
        // handler.
        switch(mode) {
            case 0:
            case 1: {
                Toast.makeText(activity.selfActivity, "Something went wrong", 0).show();
                break;
            }
        }
    }

    @Override
    public final void onUnsuccessful(Response response) {
        // As in onFailure, modes other than 0 and 1 ignore an unsuccessful response.
        switch(mode) {
            case 0:
            case 1: {
                Toast.makeText(activity.selfActivity, "Something went wrong", 0).show();
                break;
            }
        }
    }
}
