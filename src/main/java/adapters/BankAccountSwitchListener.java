/*
 * Reacts to the switch on a bank-account row being toggled. Switching it on opens a confirmation
 * dialog whose two buttons get DeleteDialogClickListener instances; each holds this listener so it
 * can reach the same account, holder and adapter. Switching it off calls
 * updateBankEnableDisable(1, id) on the hosting ManangeBankActivity and hides the row's divider.
 * The adapter's context must be an Activity, because it is cast to one for the dialog, the content
 * view and the screen metrics.
 */
package adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.callbacks.LayoutIds;
import app.callbacks.StyleResIds;
import app.callbacks.ViewIds;

import com.quanonix.games.ManangeBankActivity;
import com.quanonix.games.model.AIOLinkPaymentMethodRequestData;

public final class BankAccountSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AIOLinkPaymentMethodRequestData account;
    public final SwitchViewHolder holder;
    public final BankAccountAdapter adapter;

    public BankAccountSwitchListener(BankAccountAdapter tr, AIOLinkPaymentMethodRequestData aIOLinkPaymentMethodRequestData, SwitchViewHolder viewHolder) {
        this.account = aIOLinkPaymentMethodRequestData;
        this.holder = viewHolder;
        this.adapter = tr;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean z) {
        BankAccountAdapter tr = this.adapter;
        AIOLinkPaymentMethodRequestData aIOLinkPaymentMethodRequestData = this.account;
        if (z) {
            AlertDialog.Builder builder = new AlertDialog.Builder((Activity) tr.context, StyleResIds.CustomAlertDialog);
            ViewGroup viewGroup = (ViewGroup) ((Activity) tr.context).findViewById(android.R.id.content);
            // The activity's content view is passed as parent with attachToRoot false, so the
            // popup's root layout params are resolved without the view being added there.
            View inflate = LayoutInflater.from(button.getContext()).inflate(LayoutIds.bank_account_delete_popup, viewGroup, false);
            builder.setView(inflate);
            AlertDialog create = builder.create();
            Button button2 = (Button) inflate.findViewById(ViewIds.btn_cancel);
            ((Button) inflate.findViewById(ViewIds.btn_Inactive)).setOnClickListener(new DeleteDialogClickListener(this, create, 0));
            // The Inactive button gets action 0, which disables the account and restyles the row;
            // the cancel button gets action 1, which unchecks the switch again.
            button2.setOnClickListener(new DeleteDialogClickListener(this, create, 1));
            TextView bankName = (TextView) inflate.findViewById(ViewIds.label_bankname);
            // The bank name replaces the layout's text only when it is non-null and non-empty, so
            // otherwise the layout's own text stays.
            if (aIOLinkPaymentMethodRequestData.getBankName() != null && !aIOLinkPaymentMethodRequestData.getBankName().isEmpty()) {
                bankName.setText(aIOLinkPaymentMethodRequestData.getBankName());
            }
            create.show();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) tr.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The dialog is sized after show() to 80% of screen width and 21% of screen height,
            // truncated to int; e.g. on a 1080x2400 display it becomes 864x504 pixels.
            int width = (int) (((double) displayMetrics.widthPixels) * 0.8d);
            int height = (int) (((double) displayMetrics.heightPixels) * 0.21d);
            create.getWindow().setLayout(width, height);
        } else {
            Context context = tr.context;
            // Turning the switch off reports 1 with the account id, while confirming in the dialog
            // reports 0.
            if ((Activity) context instanceof ManangeBankActivity) {
                ((ManangeBankActivity) context).updateBankEnableDisable(1, aIOLinkPaymentMethodRequestData.getId());
            }
            this.holder.dividerView.setVisibility(View.GONE);
        }
    }
}
