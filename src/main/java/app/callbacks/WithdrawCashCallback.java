/*
 * Handles the response to a withdrawal request from WithdrawCashActivity1. A success resets the
 * form, posts a sticky wallet update, lowers the shown winnings, reloads the withdraw config,
 * shows a popup with the transaction id and logs a success event. An unsuccessful response shows
 * the server's message in a failure popup with close and retry, adds a deposit prompt when the
 * message is the first-deposit error, and logs a failure; a failed call shows only a generic
 * toast. Every path dismisses the loading state first, and both failure paths enable the proceed
 * button again.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanonix.games.WithdrawCashActivity1;
import com.quanonix.games.model.AIOErrorResponse;
import com.quanonix.games.model.JoshWithdrawRaiseOrcancelResponse;
import com.quanonix.games.util.AppApplication;

import retrofit2.Call;
import retrofit2.Response;

import app.account.AnalyticsEvents;
import app.api.DepositDialogListener;
import app.api.ResponseCallback;
import app.parse.ErrorResponseParser;
import events.ProfileUpdateEvent;

public final class WithdrawCashCallback extends ResponseCallback {

    public final WithdrawCashActivity1 activity;

    public WithdrawCashCallback(WithdrawCashActivity1 activity, WithdrawCashActivity1 context) {
        super(context, 1);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {

        var type = (JoshWithdrawRaiseOrcancelResponse) response.body();


        activity.dismissLoading();
        activity.resetForm();
        // Sticky events stay posted in EventBus, so screens that subscribe later still receive
        // this wallet update.
        var event = new ProfileUpdateEvent("UPDATE_WALLET_BALANCE_AND_BONUS", "com.quanonix.games.WithdrawCashActivity1");
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(event);
        // feeRate is reduced by the withdrawn amount and shown with two decimals after the
        // rupee_sign string. For example, 1500.0 less 500 is formatted as "1000.00" in the default
        // locale.
        activity.feeRate -= (float) activity.withdrawAmount;
        activity.winningAmountLabel.setText(activity.getString(StringIds.rupee_sign) + "" + String.format("%.2f", activity.feeRate));
        activity.fetchWithdrawConfig();

        // If there is no body, or the body has no balance data, the id stays 0, so the popup shows
        // "0" and 0 is logged.
        int transaction_id = 0;

        if (type != null && type.getmCurrentBalanceData() != null)
            transaction_id = type.getmCurrentBalanceData().getMtxnId();
        // amount holds the transaction id as text, and this text is what the popup shows.
        String amount = String.valueOf(transaction_id);

        var dialog_builder = new AlertDialog.Builder(activity, StyleResIds.CustomAlertDialog);
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        View viewHintNow = LayoutInflater.from(activity).inflate(LayoutIds.withdrawal_request_raising_popup, viewGroup, false);
        dialog_builder.setView(viewHintNow);

        final AlertDialog dialog = dialog_builder.create();

        ImageView button = viewHintNow.findViewById(ViewIds.button_close);
        TextView transaction_id_holder = viewHintNow.findViewById(ViewIds.text_transaction_id);

        // The close icon gets a WithdrawCancelListener with this dialog and mode 2, and touches
        // outside the dialog do not dismiss it.
        WithdrawCancelListener dialog_close_listener = new WithdrawCancelListener(activity, dialog, 2);
        transaction_id_holder.setText(amount);
        button.setOnClickListener(dialog_close_listener);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        String view_id = "";

        // The last entry of getmKycs() becomes the logged id. It is an empty string when the
        // profile or the list is missing or empty.
        if (activity.profileDetails != null && activity.profileDetails.getmKycs() != null && !activity.profileDetails.getmKycs().isEmpty())
            view_id = activity.profileDetails.getmKycs().get(activity.profileDetails.getmKycs().size() - 1);

        AnalyticsEvents.logWithdrawal(activity, view_id, activity.withdrawAmount, "success", String.valueOf(activity.selectedBankId), transaction_id);
        // The amount field is cleared only after withdrawAmount has been logged.
        activity.amountEditText.setText("");
    }

    @Override
    public final void onUnsuccessful(Response response)
    {
        var type = (JoshWithdrawRaiseOrcancelResponse) response.body();

        // Loading is dismissed and the bank details are shown again before any dialog appears.
        activity.dismissLoading();
        WithdrawCashActivity1.showBankDetails(activity);

        String message = "";
        AIOErrorResponse error_body = null;
        // message stays empty unless an error body parses and carries a message, so the failure
        // popup below can show empty details.
        if (response.errorBody() != null && (error_body = ErrorResponseParser.parseError(response)) != null && error_body.getmMessage() != null)
        {
            message = error_body.getmMessage();

            // The first-deposit error is matched against the string resource ignoring case. It
            // opens a non-cancelable dialog whose action button and close icon get
            // DepositDialogListener modes 0 and 1, both tied to this callback.
            if (error_body.getmMessage().equalsIgnoreCase(activity.getResources().getString(StringIds.withdraw_need_first_deposit_err)))
            {
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(LayoutIds.dialog);

                Button btn_dialog = dialog.findViewById(ViewIds.btn_dialog);
                ImageView imgCloseHintNow = dialog.findViewById(ViewIds.button_close);

                DepositDialogListener close_listener_1 = new DepositDialogListener(this, dialog, 0);
                DepositDialogListener close_listener_2 = new DepositDialogListener(this, dialog, 1);
                btn_dialog.setOnClickListener(close_listener_1);
                imgCloseHintNow.setOnClickListener(close_listener_2);
                dialog.show();

            }
            else
                AppApplication.showShortToast(activity, error_body.getmMessage());
        }

        // This failure popup appears on every unsuccessful response. With the first-deposit error
        // it is shown as well as the deposit dialog; with any other parsed message it is shown
        // after the toast.
        AlertDialog.Builder dialog_builder = new AlertDialog.Builder(activity, StyleResIds.CustomAlertDialog);
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        View hint_view = LayoutInflater.from(activity).inflate(LayoutIds.withdrawal_faile_popup, viewGroup, false);
        dialog_builder.setView(hint_view);

        AlertDialog dialog = dialog_builder.create();

        ImageView button = hint_view.findViewById(ViewIds.button_close);
        Button retrybutton = hint_view.findViewById(ViewIds.btnRetry);
        TextView error_titile = hint_view.findViewById(ViewIds.text_details);
        error_titile.setText(message);

        // Close and retry both use WithdrawCancelListener with this dialog, in modes 3 and 4.
        WithdrawCancelListener close_listener = new WithdrawCancelListener(activity, dialog, 3);
        WithdrawCancelListener retry_listener = new WithdrawCancelListener(activity, dialog, 4);
        button.setOnClickListener(close_listener);
        retrybutton.setOnClickListener(retry_listener);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The proceed button returns to enabled and full opacity so another request can be
        // submitted.
        activity.proceedButton.setEnabled(true);
        activity.proceedButton.setAlpha(1f);

        String view_id = "";

        if (activity.profileDetails != null && activity.profileDetails.getmKycs() != null && !activity.profileDetails.getmKycs().isEmpty())
            view_id = activity.profileDetails.getmKycs().get(activity.profileDetails.getmKycs().size() - 1);
        // A failure is logged with transaction id 0.
        AnalyticsEvents.logWithdrawal(activity, view_id, activity.withdrawAmount, "failure", String.valueOf(activity.selectedBankId), 0);
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        activity.dismissLoading();
        // A failed call gets only the tech_issue_msg toast, with no popup and no analytics event.
        AppApplication.showShortToast(activity, activity.getString(StringIds.tech_issue_msg));
        WithdrawCashActivity1.showBankDetails(activity);
        activity.proceedButton.setEnabled(true);
        activity.proceedButton.setAlpha(1f);
    }
}
