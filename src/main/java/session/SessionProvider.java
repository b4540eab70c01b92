/*
 * One Retrofit callback is built per UTR submission and carries the amount shown in the result
 * popup. Both the reply path and the failure path first drop the progress dialog and re-enable
 * submit. They then move the screen to step 3 before opening the popup, so the popup appears over
 * that step.
 */
package session;

import app.parse.ErrorResponseParser;

import com.quanonix.games.DepositActivity;
import com.quanonix.games.model.AIOErrorResponse;
import com.quanonix.games.util.AppApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply to a manual (UTR) deposit of DepositActivity: the processing step (3) opens with the
 * success popup, or the failure popup with the server's message. Submit is usable again
 * afterwards.
 */
public final class SessionProvider implements Callback {
    public final DepositActivity activity;
    public final String amount;
    public final String couponCode;
    public final String depositType;

    public SessionProvider(DepositActivity activity, String amount, String couponCode, String depositType) {
        this.activity = activity;
        this.amount = amount;
        this.couponCode = couponCode;
        this.depositType = depositType;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        AppApplication.dismissProgressDialog();
        activity.submitUtrButton.setEnabled(true);
        // The UTR is read from the input when the reply arrives, not when the request was sent.
        String utr = activity.utrNumberInput.getText().toString();
        activity.showPaymentStep(3);
        if (response.isSuccessful()) {
            // Result code 1 means success and takes an empty message; 0 means failure.
            DepositActivity.showManualPaymentResult(activity, 1, utr, amount, "");
            return;
        }
        AIOErrorResponse error = ErrorResponseParser.parseError(response);
        // A null parse result or a missing message both become an empty string, so the popup never
        // receives null.
        String message = error != null && error.getmMessage() != null ? error.getmMessage() : "";
        DepositActivity.showManualPaymentResult(activity, 0, utr, amount, message);
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        AppApplication.dismissProgressDialog();
        activity.submitUtrButton.setEnabled(true);
        activity.showPaymentStep(3);
        // A transport failure shows the throwable's localized message, or an empty one when it has
        // none.
        String message = t.getLocalizedMessage() != null ? t.getLocalizedMessage() : "";
        DepositActivity.showManualPaymentResult(activity, 0, activity.utrNumberInput.getText().toString(), amount, message);
    }
}
