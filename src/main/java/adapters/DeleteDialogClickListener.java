/*
 * Handles the two buttons of the confirmation dialog opened by BankAccountSwitchListener, choosing
 * its behaviour from the action code given at construction. Both branches dismiss the dialog.
 */
package adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.quanonix.games.ManangeBankActivity;

public final class DeleteDialogClickListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog after;
    public final BankAccountSwitchListener item;

    public DeleteDialogClickListener(BankAccountSwitchListener tr, AlertDialog alertDialog, int i) {
        this.action = i;
        this.after = alertDialog;
        this.item = tr;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        AlertDialog alertDialog = this.after;
        BankAccountSwitchListener tr = this.item;
        // Action 0 confirms: it reports 0 with the account id to ManangeBankActivity, shows the
        // divider, keeps the switch enabled and disables the title, subtitle and icon. Any other
        // code cancels: it hides the divider and sets the switch back to unchecked.
        switch (i) {
            case 0:
                Activity activity = (Activity) tr.adapter.context;
                if (activity instanceof ManangeBankActivity) {
                    ((ManangeBankActivity) activity).updateBankEnableDisable(0, tr.account.getId());
                }
                SwitchViewHolder parent = tr.holder;
                parent.dividerView.setVisibility(View.VISIBLE);
                parent.switchView.setEnabled(true);
                parent.titleView.setEnabled(false);
                parent.titleView.setFocusable(false);
                parent.subtitleView.setEnabled(false);
                parent.iconView.setEnabled(false);
                parent.iconView.setFocusable(false);
                alertDialog.dismiss();
                return;
            default:
                tr.holder.dividerView.setVisibility(View.GONE);
                tr.holder.switchView.setChecked(false);
                alertDialog.dismiss();
                return;
        }
    }
}
