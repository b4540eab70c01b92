/*
 * Live validation for two AddBankDetailsActivity inputs, chosen by mode: 0 checks the
 * confirm-account field through accountsMatch, and 1 checks the IFSC field's format. An empty
 * field always hides its error label, so a warning appears only once something is typed.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.quanonix.games.AddBankDetailsActivity;

public final class BankDetailsTextWatcher implements TextWatcher {
    public final int mode;
    public final AddBankDetailsActivity activity;

    public BankDetailsTextWatcher(AddBankDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int mode = this.mode;
        AddBankDetailsActivity activity = this.activity;
        // Modes other than 0 and 1 do nothing.
        switch (mode) {
            case 0:
                // The confirm field is trimmed before the empty test, so spaces alone count as
                // empty and hide the label.
                if (!activity.confirmAccountNo.getText().toString().trim().toString().equals("")) {
                    if (activity.accountsMatch()) {
                        activity.accountNotTheSame.setVisibility(View.GONE);
                    } else {
                        activity.accountNotTheSame.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.accountNotTheSame.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (!activity.ifscCodeEdit.getText().toString().equals("")) {
                    // IFSC: four letters, a zero, then six letters or digits
                    String regexStr = "^[A-Z]{4}[0][A-Z0-9]{6}$";
                    String inputString = activity.ifscCodeEdit.getText().toString().trim();
                    // The empty test above uses the untrimmed text but the match uses the trimmed
                    // text, so a field of only spaces shows the error. The pattern is
                    // case-sensitive: ABCD0123456 passes and abcd0123456 does not.
                    if (inputString.length() > 0 && inputString.matches(regexStr)) {
                        activity.ifscCodeErrorLabel.setVisibility(View.GONE);
                    } else {
                        activity.ifscCodeErrorLabel.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.ifscCodeErrorLabel.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
