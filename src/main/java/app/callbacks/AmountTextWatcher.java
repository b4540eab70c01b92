/*
 * Reacts to edits in the deposit screen's text fields, and the constructor's mode picks which
 * field and which button it drives. Mode 0 checks the amount through the activity's
 * validateAmount, highlights the preset amount chip whose value matches the typed text exactly,
 * and drops any applied coupon. Mode 1 enables the manual UTR button by UTR length, and every
 * other mode does the same for the UPI payment button. Only onTextChanged does any work, and it
 * reads each field from the activity rather than from the callback arguments.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.quanonix.games.DepositActivityNew;

public final class AmountTextWatcher implements TextWatcher {
    public final DepositActivityNew parent_activity;
    public final int mode;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    public AmountTextWatcher(DepositActivityNew activity, int mode) {
        super();
        this.mode = mode;
        parent_activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        String str = null;

        switch (this.mode) {


            case 0:
                // The text is read from amountEditText itself, so the callback's own arguments
                // never affect this branch.
                str = parent_activity.amountEditText.getText().toString();

                // The submit button's enabled state follows validateAmount on every keystroke.
                if (parent_activity.validateAmount())
                    parent_activity.submitAmountButton.setEnabled(true);
                else
                    parent_activity.submitAmountButton.setEnabled(false);

                // Each chip is matched by exact string comparison, so "500" selects btn500, while
                // "0500" or "500.00" leaves every chip on porcelain_bg. Only the background
                // changes: the text colour is primary in both branches.
                if (!str.equalsIgnoreCase("500")) {
                    parent_activity.btn500.setBackground(parent_activity.self.getResources().getDrawable(DrawableIds.porcelain_bg));
                    parent_activity.btn500.setTextColor(parent_activity.self.getResources().getColor(ColorIds.primary));
                } else {
                    parent_activity.btn500.setBackground(parent_activity.self.getResources().getDrawable(DrawableIds.selected_chip_amount_bg));
                    parent_activity.btn500.setTextColor(parent_activity.self.getResources().getColor(ColorIds.primary));
                }

                if (!str.equalsIgnoreCase("1000")) {

                    parent_activity.btn1000.setBackground(parent_activity.self.getResources().getDrawable(DrawableIds.porcelain_bg));
                    parent_activity.btn1000.setTextColor(parent_activity.self.getResources().getColor(ColorIds.primary));
                } else {

                    parent_activity.btn1000.setBackground(parent_activity.self.getResources().getDrawable(DrawableIds.selected_chip_amount_bg));
                    parent_activity.btn1000.setTextColor(parent_activity.self.getResources().getColor(ColorIds.primary));
                }

                // btn2000 is highlighted when the text is "2000".
                if (!str.equalsIgnoreCase("2000")) {


                    parent_activity.btn2000.setBackground(parent_activity.self.getResources().getDrawable(DrawableIds.porcelain_bg));
                    parent_activity.btn2000.setTextColor(parent_activity.self.getResources().getColor(ColorIds.primary));
                } else {

                    parent_activity.btn2000.setBackground(parent_activity.self.getResources().getDrawable(DrawableIds.selected_chip_amount_bg));
                    parent_activity.btn2000.setTextColor(parent_activity.self.getResources().getColor(ColorIds.primary));
                }

                if (!str.equalsIgnoreCase("5000")) {


                    parent_activity.btn5000.setBackground(parent_activity.self.getResources().getDrawable(DrawableIds.porcelain_bg));
                    parent_activity.btn5000.setTextColor(parent_activity.self.getResources().getColor(ColorIds.primary));
                } else {

                    parent_activity.btn5000.setBackground(parent_activity.self.getResources().getDrawable(DrawableIds.selected_chip_amount_bg));
                    parent_activity.btn5000.setTextColor(parent_activity.self.getResources().getColor(ColorIds.primary));
                }

                // While a coupon is applied, any edit to the amount clears couponApplied, calls
                // setCouponSummaryVisible with 0 and an empty string, empties couponCode, and runs
                // clearCouponSelection and clearPgCouponSelection. The return then ends the call,
                // with the same effect as break.
                if (parent_activity.couponApplied)
                {
                    parent_activity.couponApplied = false;
                    parent_activity.setCouponSummaryVisible(0, "");
                    parent_activity.couponCode = "";
                    parent_activity.clearCouponSelection();
                    parent_activity.clearPgCouponSelection();
                    return;
                }
                break;

            case 1:
                // At least 12 characters enables the manual UTR button, so both 12 and 13
                // characters enable it.
                if (parent_activity.manualUtrEditText.getText().toString().length() >= 12)
                    parent_activity.manualUtrButton.setEnabled(true);
                else
                    parent_activity.manualUtrButton.setEnabled(false);
                break;

            default:
                // This branch needs exactly 12 characters, so 11 or 13 disable the UPI payment
                // button, unlike the manual branch above.
                if (parent_activity.upiUtrEditText.getText().toString().length() == 12)
                    parent_activity.upiPaymentButton.setEnabled(true);
                else
                    parent_activity.upiPaymentButton.setEnabled(false);
                break;

        }
    }

}
