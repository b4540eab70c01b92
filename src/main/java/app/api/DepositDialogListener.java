/*
 * Click handler for the two controls of the first-deposit dialog that ResponseCallback builds.
 * Mode 0 uses the callback's context to start DepositActivity with the is_coming_from_addcash
 * extra set to true, then dismisses the dialog. Any other mode only dismisses it.
 */
package app.api;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quanonix.games.DepositActivity;

public final class DepositDialogListener implements View.OnClickListener {
    /**
     * Only its context is used, to build and start the deposit intent.
     */
    public final ResponseCallback responseCallback;
    public final Dialog dialog;
    public final int mode;

    public DepositDialogListener(ResponseCallback responseCallback, Dialog dialog, int mode) {

        this.mode = mode;
        this.dialog = dialog;
        this.responseCallback = responseCallback;

    }

    // Mode 0 opens the deposit screen before closing the dialog; any other mode only closes it.
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                Intent i = new Intent(responseCallback.context, DepositActivity.class);
                i.putExtra("is_coming_from_addcash", true);
                responseCallback.context.startActivity(i);
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
