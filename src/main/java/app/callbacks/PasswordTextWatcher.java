/*
 * Re-validates the change-password form on each text edit and switches the change button on or
 * off. In every mode a valid form enables the button and hides passwordError. An invalid form
 * shows the validation error and disables the button. Mode 1 also hides newPasswordError after
 * each edit, whether the form is valid or not. The before and after hooks are empty, so all the
 * work happens in onTextChanged.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.quanonix.games.ChangePasswordActivity;

/**
 * 3 implementations in One class, but differentiates based on the mode.
 */
public final class PasswordTextWatcher implements TextWatcher {
    /**
     * Only mode 1 adds a step. Mode 0 and any other value behave the same way.
     */
    public final int mode;
    public final ChangePasswordActivity activity;

    public PasswordTextWatcher(ChangePasswordActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // This runs on every edit, so the button state follows the current field contents.
        switch (mode) {
            case 0:
                if (activity.isFormValid()) {
                    activity.changeButton.setEnabled(true);
                    activity.passwordError.setVisibility(View.GONE);
                } else {
                    activity.showValidationError();
                    activity.changeButton.setEnabled(false);
                }
                break;

            case 1:
                if (activity.isFormValid()) {
                    activity.changeButton.setEnabled(true);
                    activity.passwordError.setVisibility(View.GONE);
                } else {
                    activity.showValidationError();
                    activity.changeButton.setEnabled(false);
                }

                // This runs after validation whatever its result. Any edit in mode 1 hides
                // newPasswordError, even while the form is still invalid.
                activity.newPasswordError.setVisibility(View.GONE);

                break;
            default:
                if (activity.isFormValid()) {
                    activity.changeButton.setEnabled(true);
                    activity.passwordError.setVisibility(View.GONE);
                } else {
                    activity.showValidationError();
                    activity.changeButton.setEnabled(false);
                }
                break;
        }
    }
}
