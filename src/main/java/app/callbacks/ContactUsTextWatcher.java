/*
 * Keeps the contact form's submit button in step with what the user types. With switchingVar 0 it
 * defers to the activity's own updateSubmitButton check. With any other value it checks the
 * trimmed email against the activity's emailPattern and shows or hides the validation message and
 * the button's enabled state.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.quanonix.games.ContactUsActivity;

public final class ContactUsTextWatcher implements TextWatcher {
    public final int switchingVar;

    public final ContactUsActivity activity;

    public ContactUsTextWatcher(ContactUsActivity activity, int switchingVar) {
        this.switchingVar = switchingVar;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // switchingVar is fixed at construction, so each watched field gets its own instance with
        // a fixed behaviour.
        switch (switchingVar) {
            case 0:
                activity.updateSubmitButton();
                break;
            default:
                String emailInputText = activity.emailInput.getText().toString().trim();
                // s is the field that was just edited, not necessarily the email field. The button
                // is enabled only when the email matches and that edited field is non-empty.
                if (emailInputText.matches(activity.emailPattern) && s.length() > 0) {
                    activity.emailValidMsg.setVisibility(View.GONE);
                    activity.submitButton.setEnabled(true);
                } else if (activity.emailValidMsg.getVisibility() == View.GONE) {
                    activity.emailValidMsg.setVisibility(View.VISIBLE);
                    activity.submitButton.setEnabled(false);
                }
                break;
        }
    }
}
