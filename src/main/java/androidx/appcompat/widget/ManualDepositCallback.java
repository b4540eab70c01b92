/*
 * Retrofit callback that turns a manual deposit's reply into the success or failure screen of
 * DepositActivityNew, always restoring the loader and the submit buttons first.
 */
package androidx.appcompat.widget;

import android.app.Dialog;

import app.parse.ErrorResponseParser;

import com.quanonix.games.DepositActivityNew;
import com.quanonix.games.model.AIOErrorResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply to a manual (UTR / UPI) deposit of DepositActivityNew. Success shows the success screen
 * (7) with the amount, the UTR and the time; a refusal or a network failure shows the failure
 * screen with the server's message. Both submit buttons are usable again afterwards.
 */
public final class ManualDepositCallback implements Callback {
    public final DepositActivityNew activity;
    public final String amount;
    public final String utrCode;
    public final String pgCode;
    public final String couponCode;
    public final String depositType;

    public ManualDepositCallback(DepositActivityNew activity, String amount, String utrCode, String pgCode, String couponCode, String depositType) {
        this.activity = activity;
        this.amount = amount;
        this.utrCode = utrCode;
        this.pgCode = pgCode;
        this.couponCode = couponCode;
        this.depositType = depositType;
    }

    /**
     * Called first on both reply paths so the loader closes and the buttons work again whatever
     * the outcome; a null loader is skipped and only the buttons are re-enabled.
     */
    public final void done() {
        Dialog loader = activity.logoLoaderDialog;
        if (loader != null) {
            loader.dismiss();
        }
        activity.manualUtrButton.setEnabled(true);
        activity.upiPaymentButton.setEnabled(true);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        done();
        // Success is decided by the HTTP status alone (2xx); the response body is not read on this
        // path.
        if (response.isSuccessful()) {
            activity.showScreen(7);
            activity.amountSuccessText.setText("₹ " + amount);
            activity.utrnValueText.setText(utrCode);
            // The shown time is taken from the device clock when the reply arrives, not from the
            // server.
            activity.txnTimeValueText.setText(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date()));
            return;
        }
        AIOErrorResponse error = ErrorResponseParser.parseError(response);
        // The error parser may give null or a null message; either way the failure screen and
        // tracking get an empty message.
        String message = error != null && error.getmMessage() != null ? error.getmMessage() : "";
        DepositActivityNew.showFailure(activity, amount, message);
        DepositActivityNew.trackFailedDeposit(activity, amount, utrCode, message);
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        done();
        // A network failure reports the throwable's localized message, or an empty string when it
        // has none.
        String message = t.getLocalizedMessage() != null ? t.getLocalizedMessage() : "";
        DepositActivityNew.showFailure(activity, amount, message);
        DepositActivityNew.trackFailedDeposit(activity, amount, utrCode, message);
    }
}
