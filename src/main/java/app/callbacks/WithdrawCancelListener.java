/*
 * Handles a button on the withdrawal screen's dialogs, with mode choosing the action. Mode 0 shows
 * the loading shimmer and queues a cancel request for the withdrawal in the activity's
 * lastPosition. It then refreshes the request list and withdrawal config and closes the dialog.
 * Mode 2 closes the dialog, refreshes requests and opens the bank details. Every other mode only
 * closes the dialog.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.WithdrawCashActivity1;
import com.quanonix.games.model.JoshCancelWithdrawRequestData;
import com.quanonix.games.util.AppApplication;
import app.api.RetrofitClients;

public final class WithdrawCancelListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;
    public final WithdrawCashActivity1 activity;

    public WithdrawCancelListener(WithdrawCashActivity1 withdrawCashActivity1, AlertDialog alertDialog, int i) {
        this.mode = i;
        this.dialog = alertDialog;
        this.activity = withdrawCashActivity1;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        WithdrawCashActivity1 withdrawCashActivity1 = this.activity;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                withdrawCashActivity1.withdrawShimmerContainer.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the list's space in the layout while the
                // shimmer is shown over the reload.
                withdrawCashActivity1.withdrawRecyclerView.setVisibility(View.INVISIBLE);
                String string = withdrawCashActivity1.getResources().getString(StringIds.app_rb_server_api_key);
                String authTokenValue = AppApplication.getAuthTokenValue(withdrawCashActivity1.self);
                // Whatever lastPosition holds when the button is pressed becomes the cancel
                // request's payload.
                int position = withdrawCashActivity1.lastPosition;
                // The cancel reply is handled by WithdrawResponseCallback in mode 1, using the
                // activity's self field as the context.
                RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class).getCancelWithdrawRequestApi(string, authTokenValue, new JoshCancelWithdrawRequestData(position)).enqueue(new WithdrawResponseCallback(withdrawCashActivity1, withdrawCashActivity1.self, 1));
                withdrawCashActivity1.fetchWithdrawRequests();
                withdrawCashActivity1.fetchWithdrawConfig();
                // In mode 0 the dialog closes last, after the cancel request and both refreshes
                // have been queued.
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                withdrawCashActivity1.fetchWithdrawRequests();
                WithdrawCashActivity1.showBankDetails(withdrawCashActivity1);
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
