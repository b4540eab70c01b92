/*
 * Base Retrofit callback that logs each call's URL with its status code or failure text, then
 * hands the response to the subclass. Successful codes go to onSuccess; the others go to
 * onUnsuccessful, which does nothing unless overridden. In mode 0 it first parses the error body
 * with ErrorResponseParser and turns known server errors into toasts. For the
 * first-deposit-required withdrawal error it shows a dialog instead, whose buttons use
 * DepositDialogListener. Other modes skip all user feedback, and for 400–598 they call
 * onUnsuccessful only when an error body exists.
 */
package app.api;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import app.callbacks.LayoutIds;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;
import app.parse.ErrorResponseParser;

import com.quanonix.games.model.AIOErrorResponse;
import com.quanonix.games.util.AppApplication;

import logging.Logger2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResponseCallback implements Callback {

    /**
     * Used for toasts, string resources and the dialog, and read by DepositDialogListener to start
     * the deposit screen.
     */
    public final Context context;
    /**
     * 0 turns on the error toasts and dialog in onResponse; any other value only logs and
     * dispatches.
     */
    public final int mode;

    public ResponseCallback(Context context, int mode) {

        this.mode = mode;
        this.context = context;
    }

    public abstract void onSuccess(Response response);

    @Override
    public void onFailure(Call call, Throwable t) {
        call.request().url().toString();
        String errMsg = t.toString();
        Logger2.log(call.request().url().toString(), errMsg == null ? "No Error Msg" : errMsg);
    }

    @Override
    public void onResponse(Call call, Response response) {

        switch (mode) {
            case 0:
                Logger2.log(call.request().url().toString(), "Status Code " + response.code());
                // Retrofit gives an error body only for non-successful responses, so the feedback
                // below never runs for a 2xx reply.
                if (response.errorBody() != null) {
                    AIOErrorResponse errObj = ErrorResponseParser.parseError(response);
                    // The error text is toasted first, and a message-based toast or the dialog
                    // below can follow, so the user may see both.
                    if (errObj != null && errObj.getmError() != null) {
                        AppApplication.showShortToast(context, errObj.getmError());
                    }

                    if (errObj != null && errObj.getmMessage() != null) {
                        // Compared case-insensitively with a localized resource string. A match
                        // shows a non-cancelable, untitled dialog instead of a toast.
                        if (errObj.getmMessage().equalsIgnoreCase(context.getResources().getString(StringIds.withdraw_need_first_deposit_err))) {
                            final Dialog dialog = new Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(LayoutIds.dialog);
                            final Button buttonClose = (Button) dialog.findViewById(ViewIds.btn_dialog);
                            final ImageView imageCross = (ImageView) dialog.findViewById(ViewIds.button_close);

                            // Because the dialog cannot be cancelled, these two views are the only
                            // way to close it. The button (mode 0) also opens the deposit screen,
                            // while the cross (mode 1) only closes the dialog.
                            buttonClose.setOnClickListener(new DepositDialogListener(this, dialog, 0));
                            imageCross.setOnClickListener(new DepositDialogListener(this, dialog, 1));

                            dialog.show();
                        } else if (errObj.getmErrorString() != null && errObj.getmErrorString().equalsIgnoreCase("bnk_only_one_withdrawal_allowed"))

                            AppApplication.showShortToast(context, "");
                        else if (errObj.getmMessage() != null && errObj.getmMessage().equalsIgnoreCase("Supplied withdrawal id is invalid"))
                            AppApplication.showShortToast(context, "your request is already completed");
                        else
                            AppApplication.showShortToast(context, errObj.getmMessage());
                    } else if (errObj != null && errObj.getmErrorString() != null) {
                        // Reached only when there is no message. The raw error code is toasted,
                        // and two known codes are replaced by readable text through a substring
                        // match.
                        String msg = errObj.getmErrorString();
                        if (msg.contains("BANK_ACCT_ALREADY_EXISTS"))
                            msg = "This Bank Account is already in use. Please add new details.";
                        else if (msg.contains("bnk_payment_method_info_invalid"))
                            msg = "Please Enter Valid Bank Account Details";

                        AppApplication.showShortToast(context, msg);
                    }
                }
                // Dispatch happens after any feedback above. For example, 404 takes the first
                // branch, 200 goes to onSuccess, and 302 or 599 reach the last branch, so every
                // non-successful code ends in onUnsuccessful.
                if (response.code() >= 400 && response.code() < 599) {
                    onUnsuccessful(response);
                } else if (response.isSuccessful()) {
                    onSuccess(response);
                } else {
                    onUnsuccessful(response);
                }
                break;
            default:
                Logger2.log(call.request().url().toString(), "Status Code " + response.code());
                // Unlike mode 0, a 400–598 reply without an error body calls neither handler,
                // while 599 still reaches onUnsuccessful through the final else.
                if (response.code() >= 400 && response.code() < 599) {
                    if (response.errorBody() != null)
                        onUnsuccessful(response);
                } else if (response.isSuccessful()) {
                    onSuccess(response);
                } else {
                    onUnsuccessful(response);
                }


                break;
        }

    }

    /**
     * Default is empty. It is called only from onResponse, never from onFailure, so subclasses
     * must override onFailure to handle network errors.
     */
    public void onUnsuccessful(Response response) {

    }



}
