/*
 * Runs the change-password popup with old, new and confirm fields. A click on the change button
 * first calls isFormValid, which requires each field to be 6–25 characters and the new and confirm
 * values to be equal. If that fails, showValidationError shows the first failing rule. If it
 * passes, onClick still rejects a new password equal to the old one; otherwise it shows a loading
 * indicator and changePassword enqueues the request, with its result going to a q8_2 callback.
 * Each field also has its own PasswordTextWatcher, indexed 0 to 2.
 */
package com.quanonix.games;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.LayoutIds;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;
import app.callbacks.PasswordTextWatcher;

import com.google.android.gms.internal.firebase_auth_api.q8_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.model.ChangePwdRequestData;
import com.quanonix.games.util.AppApplication;

import app.api.RetrofitClients;

import i.ClickListener;

/**
 * Displays the change password popup where the user enters
 * the old password and a new one
 */
public class ChangePasswordActivity extends MainActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public TextInputLayout oldPasswordLayout;
    public TextInputEditText oldPasswordInput, newPasswordInput, confirmPasswordInput;
    /**
     * passwordError holds form-level validation messages. newPasswordError is only used for the
     * new-equals-old case.
     */
    public TextView newPasswordError, passwordError;
    public ImageView closeButton;
    public ChangePasswordActivity self;
    public Button changeButton;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.change_password_popup);
        self = this;

        oldPasswordLayout = findViewById(ViewIds.old_pws_til);
        oldPasswordInput = findViewById(ViewIds.edt_enter_old_pwd);
        newPasswordInput = findViewById(ViewIds.edt_enter_new_pwd);
        confirmPasswordInput = findViewById(ViewIds.edt_enter_confirm_pwd);
        passwordError = findViewById(ViewIds.txt_err_pwd);
        newPasswordError = findViewById(ViewIds.txt_err_npwd);
        changeButton = findViewById(ViewIds.btn_change_pwd);
        closeButton = findViewById(ViewIds.close_cp_iv);

        closeButton.setOnClickListener(this);
        changeButton.setOnClickListener(this);

        // The end icon of the old-password field is handled by a ClickListener with code 10.
        oldPasswordLayout.setEndIconOnClickListener(new ClickListener(this, 10));

        // The watcher index identifies the field: 0 is old, 1 is new and 2 is confirm.
        oldPasswordInput.addTextChangedListener(new PasswordTextWatcher(this, 0));

        newPasswordInput.addTextChangedListener(new PasswordTextWatcher(this, 1));

        confirmPasswordInput.addTextChangedListener(new PasswordTextWatcher(this, 2));
    }

    /**
     * Length > 5 and < 26 means 6 to 25 inclusive: 5 characters fail, 25 pass and 26 fail. The
     * match between new and confirm is an exact, case-sensitive equals. Old versus new is not
     * compared here; onClick does that.
     */
    public final boolean isFormValid() {
        String oldPwd = oldPasswordInput.getText().toString();
        String newPwd = newPasswordInput.getText().toString();
        String confirmPwd = confirmPasswordInput.getText().toString();
        return
                oldPwd.length() > 5 && newPwd.length() > 5 && confirmPwd.length() > 5 &&
                        oldPwd.length() < 26 && newPwd.length() < 26 && confirmPwd.length() < 26 &&
                        newPwd.equals(confirmPwd);
    }

    /**
     * Checks the same rules as isFormValid, in the order old, new, confirm, then mismatch, and
     * reports only the first failure. An empty field gets a "Please enter" message and a wrong
     * length gets the range message. When reached from onClick, isFormValid has failed, so one
     * branch always sets the text.
     */
    public final void showValidationError() {
        String oldPwd = oldPasswordInput.getText().toString();
        String newPwd = newPasswordInput.getText().toString();
        String confirmPwd = confirmPasswordInput.getText().toString();

        passwordError.setVisibility(View.VISIBLE);

        // Example: an old password "abc" (3 characters) gets the range message; an empty one gets
        // "Please enter Old Password".
        if (oldPwd.length() < 6 || oldPwd.length() > 25) {
            if (oldPwd.length() > 0) passwordError.setText("Password characters should be between 6-25");
            else passwordError.setText("Please enter Old Password");
        } else if (newPwd.length() < 6 || newPwd.length() > 25) {
            if (newPwd.length() > 0) passwordError.setText("New Password characters should be between 6-25");
            else passwordError.setText("Please enter New Password");
        } else if (confirmPwd.length() < 6 || confirmPwd.length() > 25) {
            if (confirmPwd.length() > 0)
                passwordError.setText("Confirm Password characters should be between 6-25");
            else passwordError.setText("Please enter and Confirm Password");
        } else if (!newPwd.equals(confirmPwd)) {
            passwordError.setText("Passwords do not match");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == changeButton) {
            if (isFormValid()) {
                String oldPwd = oldPasswordInput.getText().toString();
                String newPwd = newPasswordInput.getText().toString();
                String confirmPwd = confirmPasswordInput.getText().toString();
                // isFormValid already required new to equal confirm, so this test is true exactly
                // when the old password equals the new one.
                if (oldPwd.equals(newPwd) && oldPwd.equals(confirmPwd)) {
                    newPasswordError.setVisibility(View.VISIBLE);
                    newPasswordError.setText("New Password is same as Old Password");
                    newPasswordInput.requestFocus();
                } else {
                    // The loading indicator is shown before the request is enqueued;
                    // changePassword itself does not hide it.
                    showLoading("Loading");
                    changePassword();
                }
            } else {
                showValidationError();
            }
        } else if (v == closeButton) {
            // Calls the superclass back handling directly to close the popup.
            super.onBackPressed();
        }
    }

    /**
     * Re-reads all three fields when it runs. The auth token is sent both as a call argument and
     * inside ChangePwdRequestData, and the response goes to q8_2 with code 21.
     */
    private void changePassword() {
        final String newPassword = newPasswordInput.getText().toString();
        final String confirmPassword = confirmPasswordInput.getText().toString();
        final String oldPassword = oldPasswordInput.getText().toString();
        String apiKey = self.getResources().getString(StringIds.app_rb_server_api_key);
        String token = AppApplication.getAuthTokenValue(self);
        ChangePwdRequestData requestData = new ChangePwdRequestData(oldPassword, newPassword, confirmPassword, token);
        AIOServicesInterface services = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class);
        services.changePassword(apiKey, token, requestData)
                .enqueue(new q8_2(this, 21));
    }
}
