/*
 * Turns a dialog button click into an action on the payment activity, chosen when the listener is
 * built. actionType 0 runs the activity's back handling, and any other value calls dismiss on the
 * activity's z field.
 */
package app.parse;

import android.content.DialogInterface;

import com.paytm.pgsdk.PaytmPGActivity;

public final class PaymentDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionType;
    public final PaytmPGActivity activity;

    public PaymentDialogClickListener(PaytmPGActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int actionType = this.actionType;
        PaytmPGActivity activity = this.activity;
        switch (actionType) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                activity.z.dismiss();
                return;
        }
    }
}
