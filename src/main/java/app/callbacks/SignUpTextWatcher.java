/*
 * Updates sign-up and sign-in form state as fields change; switchingVar picks the field: 0 phone,
 * 1 password, any other value the promo code. The phone and password handlers share flags on the
 * activity. Phone edits set isPhoneVerified and isOtpRequested, and password edits set
 * isSubmitting. Each handler reads the other's flag before enabling oneButtonSignup, so the result
 * depends on which field was edited last.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.quanonix.games.SignUpActivity;

public final class SignUpTextWatcher implements TextWatcher {
    public final SignUpActivity activity;
    public final int switchingVar;

    public SignUpTextWatcher(SignUpActivity activity, int switchingVar) {
        this.switchingVar = switchingVar;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // toast_mag is used only as the password error text shown in errorMessageView.
        String toast_mag = "";
        switch (switchingVar) {
            case 0:
                /* Handling for change in phone text */
                if (activity.countryCodePicker.isValidFullNumber()) {

                    activity.continueButton.setAlpha(1.0f);
                    activity.continueButton.setEnabled(true);

                } else {

                    String countryCode = activity.countryCodePicker.getSelectedCountryCode();
                    String phoneNumber = activity.phoneEditText.getText().toString();
                    if (countryCode.equalsIgnoreCase("91")
                            && phoneNumber.equalsIgnoreCase("1111111111")) {

                        // The max length set in this block is overwritten in the same pass by the
                        // country-based block below.
                        SignUpActivity.setMaxLength(activity.phoneEditText, 10);
                        activity.continueButton.setAlpha(1.0f);
                        activity.continueButton.setEnabled(true);

                    } else {

                        SignUpActivity.setMaxLength(activity.phoneEditText, 15);
                        activity.continueButton.setEnabled(false);
                        activity.continueButton.setAlpha(0.7f);

                    }
                }

                /* Handling for change in phone text : submit button state */
                if (activity.countryCodePicker.getSelectedCountryName().equals("India")) {

                    // set length 10 for mobile number
                    SignUpActivity.setMaxLength(activity.phoneEditText, 10);

                    // The country is matched by display name "India", while the special-number
                    // check uses code "91". In login mode with a valid password already entered
                    // (isSubmitting), the button is enabled. In login mode otherwise, the phone is
                    // marked verified and focus moves to the password. In sign-up mode the button
                    // is enabled directly.
                    if (activity.countryCodePicker.isValidFullNumber()) {
                        if (activity.isLoginMode && activity.isSubmitting) {
                            activity.oneButtonSignup.setEnabled(true);
                            activity.oneButtonSignup.setAlpha(1.0f);
                        } else if (activity.isLoginMode) {
                            // isPhoneVerified is what the password handler (case 1) checks, so a
                            // valid password typed afterwards enables the button.
                            activity.isPhoneVerified = true;
                            activity.isOtpRequested = true;
                            activity.passwordEditText.requestFocus();
                        } else {
                            activity.isOtpRequested = true;
                            activity.oneButtonSignup.setEnabled(true);
                            activity.oneButtonSignup.setAlpha(1.0f);
                        }
                    } else {
                        // The same code-91 number is accepted here even though the picker reports
                        // it invalid, with the same three-way mode handling.
                        if (activity.countryCodePicker.getSelectedCountryCode().equalsIgnoreCase("91")
                                && activity.phoneEditText.getText().toString().equalsIgnoreCase("1111111111")) {

                            if (activity.isLoginMode && activity.isSubmitting) {
                                activity.oneButtonSignup.setEnabled(true);
                                activity.oneButtonSignup.setAlpha(1.0f);
                            } else if (activity.isLoginMode) {
                                activity.isPhoneVerified = true;
                                activity.isOtpRequested = true;
                                activity.passwordEditText.requestFocus();
                            } else {
                                activity.isOtpRequested = true;
                                activity.oneButtonSignup.setEnabled(true);
                                activity.oneButtonSignup.setAlpha(1.0f);
                            }
                        } else {
                            // Any other invalid number clears isOtpRequested and disables and dims
                            // the button.
                            activity.isOtpRequested = false;
                            activity.oneButtonSignup.setEnabled(false);
                            activity.oneButtonSignup.setAlpha(0.7f);
                        }
                    }
                } else {
                    // set 15 length for mobile number
                    SignUpActivity.setMaxLength(activity.phoneEditText, 15);

                    if (activity.countryCodePicker.isValidFullNumber()) {
                        if (activity.isLoginMode && activity.isSubmitting) {
                            // Unlike the India branch, this login-with-password case also sets
                            // isOtpRequested.
                            activity.isOtpRequested = true;
                            activity.oneButtonSignup.setEnabled(true);
                            activity.oneButtonSignup.setAlpha(1.0f);
                        } else if (activity.isLoginMode) {
                            activity.isPhoneVerified = true;
                            activity.isOtpRequested = true;
                            activity.passwordEditText.requestFocus();
                        } else {
                            activity.isOtpRequested = true;
                            activity.oneButtonSignup.setEnabled(true);
                            activity.oneButtonSignup.setAlpha(1.0f);
                        }
                    } else {
                        activity.isOtpRequested = false;
                        activity.oneButtonSignup.setEnabled(false);
                        activity.oneButtonSignup.setAlpha(0.7f);
                    }
                }
                break;
            case 1:
                int recivePasswordlength = activity.passwordEditText.getText().length();
                // Valid lengths are 6 to 25: a length of 6 passes the check (greater than 5), and
                // 26 fails (not less than 26).
                if (recivePasswordlength > 5 && recivePasswordlength < 26) {
                    // The button is enabled here only if the phone was already accepted.
                    // isSubmitting is set either way, so a later valid phone edit in login mode
                    // can enable it.
                    if (activity.isPhoneVerified) {
                        activity.isOtpRequested = true;
                        activity.oneButtonSignup.setEnabled(true);
                        activity.oneButtonSignup.setAlpha(1.0f);
                    }
                    activity.isSubmitting = true;

                    activity.errorMessageView.setVisibility(View.GONE);
                } else {
                    activity.isSubmitting = false;

                    // An empty field disables the button but shows no error, so clearing the
                    // password does not raise a message.
                    if (recivePasswordlength > 0) {
                        toast_mag = "Password must be 6-25 characters";

                        activity.errorMessageView.setText(toast_mag);
                        activity.errorMessageView.setVisibility(View.VISIBLE);
                    }
                    activity.oneButtonSignup.setEnabled(false);
                    activity.oneButtonSignup.setAlpha(0.7f);
                }
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (switchingVar) {
            case 0:
            case 1:
                break;
            default:
                String originalString = s.toString();
                // Forces uppercase and moves the cursor to the end. If this watcher is on
                // promoCodeEditText, setText calls it again; that second pass finds the text
                // already uppercase, which stops the repeat.
                if (!originalString.equals(originalString.toUpperCase())) {
                    originalString = originalString.toUpperCase();
                    activity.promoCodeEditText.setText(originalString);
                    activity.promoCodeEditText.setSelection(activity.promoCodeEditText.getText().length());
                }
                break;
        }
    }
}
