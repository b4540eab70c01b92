/*
 * Runs phone sign-up, password login, password reset request and password change on one screen, as
 * steps shown by showStep. Each showStep call swaps which views of the sign-up popup and the
 * change-password popup are visible and records the step in step. onClick reads step to decide
 * what the shared oneButtonSignup does: log in with password in step 2, request a code in step 4.
 * The new-password submit sits in the change-password popup, which only step 3 shows; onNewIntent
 * opens that step when it brings a reset token, user id and user name. The static completeLogin
 * ends the flow by storing the phone, setting analytics identity and opening LobbyActivity in a
 * fresh task.
 */
package com.quanonix.games;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.account.AnalyticsEvents;
import app.api.RetrofitClients;
import app.callbacks.ActivityApiCallback;
import app.callbacks.LayoutIds;
import app.callbacks.SignUpTextWatcher;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;

import com.google.android.gms.internal.firebase_auth_api.k8_2;
import com.google.android.gms.internal.firebase_auth_api.q8_2;
import com.google.android.gms.internal.firebase_auth_api.r8_2;
import com.hbb20.CountryCodePicker;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.model.LoginPwdRequestData;
import com.quanonix.games.model.ResetPwdRequestData;
import com.quanonix.games.util.AppApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import logging.Logger2;

import push.FirebaseHelper;

import retrofit2.Call;

import analytics.Analytics;

public class SignUpActivity extends AIOActivity implements View.OnClickListener {
    public TextView supportIconView;
    public TextView errorMessageView;
    public TextView changePasswordErrorView;
    public View changePasswordPopupView;
    public View signUpPopupView;
    public ImageView closeChangePasswordButton;
    public AppCompatEditText newPasswordEditText;
    public AppCompatEditText confirmPasswordEditText;
    public Button changePasswordButton;
    public CountryCodePicker countryCodePicker;
    public AppCompatTextView signUpWithOtpView;
    public EditText phoneEditText;
    public EditText promoCodeEditText;
    public Button continueButton;
    public ImageView closeSignupButton;
    public AppCompatButton oneButtonSignup;
    public AppCompatTextView forgotPasswordView;
    public AppCompatButton loginPasswordButton;
    public AppCompatEditText passwordEditText;
    public LinearLayout passwordLayout;
    public LinearLayout buttonPanel;
    public AppCompatTextView otpSecondaryView;
    /**
     * Reset data filled by onNewIntent from the set_password extras and sent back unchanged in the
     * reset request; these fields keep their defaults (null, 0) until such an intent arrives.
     */
    public String resetToken;
    public int userId;
    public String userName;
    public SignUpActivity activity;
    public static final int NO_FLAG = 0;

    public int step = NO_FLAG;// 0=initial, 1=phone sign-up (join now, continue), 2=password login, 3=change password, 4=forgot password
    /**
     * Set just before each sendVerificationCode call: false when the call comes from continue in
     * step 1, true when it comes from step 4.
     */
    public Boolean isLoginFlow = false;
    /**
     * True only while step 2 is shown; steps 1 and 4 set it back to false and step 3 leaves it as
     * it was.
     */
    public Boolean isLoginMode = false;
    public Boolean isSubmitting = false;
    public Boolean isPhoneVerified = false;
    /**
     * When true on entering step 4, the request button is enabled there; when false, the button
     * keeps whatever enabled state it had.
     */
    public Boolean isOtpRequested = false;

    /**
     * Replaces the field's whole filter array with a single length filter, so any filter set
     * earlier is dropped.
     */
    public static void setMaxLength(EditText editText, int max) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }

    @Override
    public void onClick(View view) {
        if (view == changePasswordButton) {
            String newPassword = newPasswordEditText.getText().toString();
            String confirmPassword = confirmPasswordEditText.getText().toString();
            // Both passwords must be 6 to 25 characters and equal; the bounds <= 5 and >= 26 match
            // the < 6 and > 25 checks below. Only the first failing rule is shown, checked in the
            // order new, confirm, match: for "abcde" and "abcdef" the message is about the new
            // password even though the two also differ.
            if (newPassword.length() <= 5 || confirmPassword.length() <= 5 || newPassword.length() >= 26 || confirmPassword.length() >= 26 || !newPassword.equals(confirmPassword)) {
                changePasswordErrorView.setVisibility(View.VISIBLE);
                if (newPassword.length() < 6 || newPassword.length() > 25) {
                    changePasswordErrorView.setText("New Password characters should be between 6-25");
                } else if (confirmPassword.length() < 6 || confirmPassword.length() > 25) {
                    changePasswordErrorView.setText("Confirm Password characters should be between 6-25");
                } else if (!newPassword.equals(confirmPassword)) {
                    changePasswordErrorView.setText("Passwords do not match");
                }
            } else {
                // Offline, no request is made; the loading indicator is dismissed and a
                // no-internet toast is shown.
                if (AppApplication.isNetworkConnected(activity)) {
                    showLoading(getResources().getString(StringIds.logging_in_progress));

                    Call call;
                    // AppApplication.flagOne picks the endpoint: sasResetPassword when set,
                    // otherwise resetPassword; both get the same body of token, user name, user id
                    // and the new password text.
                    if (AppApplication.flagOne) {
                        String resetToken = this.resetToken;
                        String userName = this.userName;
                        int userId = this.userId;
                        String newPassword2 = this.newPasswordEditText.getText().toString();
                        String apiKey = this.activity.getResources().getString(StringIds.app_rb_server_api_key);

                        call = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class).sasResetPassword(apiKey, new ResetPwdRequestData(resetToken, userName, userId, newPassword2));
                    } else {
                        String resetToken2 = this.resetToken;
                        String userName2 = this.userName;
                        int userId2 = this.userId;
                        String newPassword3 = this.newPasswordEditText.getText().toString();
                        String apiKey2 = this.activity.getResources().getString(StringIds.app_rb_server_api_key);

                        call = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class).resetPassword(apiKey2, new ResetPwdRequestData(resetToken2, userName2, userId2, newPassword3));
                    }
                    call.enqueue(new q8_2(this, 24));
                } else {
                    dismissLoading();
                    AppApplication.showShortToast(activity, getResources().getString(StringIds.no_internet_err));
                }
            }
        }
        // This chain is separate from the change-password check above; a click on
        // changePasswordButton matches none of its branches.
        if (view == forgotPasswordView) {
            showStep(4);
        } else if (view == closeChangePasswordButton) {
            showStep(1);
        } else if (view == loginPasswordButton) {
            showStep(2);
        } else if (view == continueButton) {
            // Continue only acts in step 1; in any other step a click on it does nothing.
            if (step == 1) {
                isLoginFlow = false;
                sendVerificationCode();
            }
        } else if (view == oneButtonSignup) {
            // The shared button's action depends on step; in steps 1 and 3 a click does nothing.
            switch (step) {
                case 2:
                    if (AppApplication.isNetworkConnected(activity)) {
                        errorMessageView.setVisibility(View.GONE);
                        showLoading(getResources().getString(StringIds.logging_in_progress));
                        // The picker code is trimmed but the typed number is not, since
                        // showStep(2) already trimmed it. For code "91" and number "9876543210"
                        // the login id is "+919876543210".
                        String phoneWithCountryCode = "+" + countryCodePicker.getSelectedCountryCode().trim() + phoneEditText.getText().toString();
                        String password = passwordEditText.getText().toString();

                        String apiKey = activity.getResources().getString(StringIds.app_rb_server_api_key);
                        // Besides the key and the phone and password body, the login call carries
                        // the values of getFingerprintRequestId, getFingerprintRequestId2 and
                        // getUniqueAdId from AppApplication.
                        String criticalValue = AppApplication.getFingerprintRequestId(activity);
                        String anotherCriticalValue = AppApplication.getFingerprintRequestId2(activity);
                        String uniqueValue = AppApplication.getUniqueAdId(activity);


                        Call call = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class).loginWithPassword(apiKey, criticalValue, anotherCriticalValue, uniqueValue, new LoginPwdRequestData(phoneWithCountryCode, password));
                        call.enqueue(new r8_2(this, 18));
                        break;
                    } else {
                        dismissLoading();
                        AppApplication.showShortToast(activity, getResources().getString(StringIds.no_internet_err));
                        break;
                    }
                case 4:
                    isLoginFlow = true;
                    sendVerificationCode();
                    break;
            }

        } else if (view == closeSignupButton) {
            // The close button uses the inherited back-press handling.
            super.onBackPressed();
        } else if (view == supportIconView) {
            Intent supportIntent = new Intent(activity, ChatWidgetActivity.class);
            AppApplication.startActivityWithoutAnimation(activity, supportIntent);
        }
    }

    public final void sendVerificationCode() {
        // A picker code of "0" is refused with the select-country message and no request is sent.
        if (!countryCodePicker.getSelectedCountryCode().equalsIgnoreCase("0")) {
            if (AppApplication.isNetworkConnected(activity)) {
                showLoading(getResources().getString(StringIds.sending_verification_code));
                String apiKey = activity.getResources().getString(StringIds.app_rb_server_api_key);
                // A code request starts with the getSasEnabled call, given the API key in both
                // arguments; what follows is up to the ActivityApiCallback created with this
                // activity.
                Call call = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class).getSasEnabled(apiKey, apiKey);
                call.enqueue(new ActivityApiCallback(this, activity, 1));
            } else {
                dismissLoading();
                // Unlike the login and reset paths, the offline error here goes to
                // errorMessageView instead of a toast.
                errorMessageView.setVisibility(View.VISIBLE);
                errorMessageView.setText(getResources().getString(StringIds.no_internet_err));
            }
        } else {
            errorMessageView.setText(activity.getResources().getString(StringIds.select_countrycode_errmsg));
            errorMessageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(LayoutIds.activity_sign_up1);
        // A pending deep link's query is parsed into AppApplication.mapTwo. Without a deep
        // link, the previously stored map is left unchanged.
        if (FirebaseHelper.getDeepLink(activity) != null) {

            Logger2.log("DeepLink SP", FirebaseHelper.getDeepLink(activity).toString());
            String url = FirebaseHelper.getDeepLink(activity).toString();
            Uri uri = Uri.parse(url);

            HashMap<String, String> valuesMap = new HashMap<>();

            try {
                String query = uri.getQuery();
                if (query != null) {
                    // Pairs are split on "&" and each at its first "=", so "ref=a=b" gives key
                    // "ref" and value "a=b". Pairs without "=" are skipped, names and values are
                    // URL-decoded ("promo%20code" becomes "promo code"), and a repeated key keeps
                    // its last value.
                    String[] pairs = query.split("&");
                    for (String pair : pairs) {
                        String[] keyValue = pair.split("=", 2);
                        if (keyValue.length == 2) {
                            valuesMap.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
                        }
                    }
                }
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // A malformed escape stops parsing; pairs decoded before it stay in the map, which
                // is still stored below.
                e.printStackTrace();
            }

            // The new map replaces the previous one even when the link has no query, in which case
            // it is empty.
            AppApplication.mapTwo = valuesMap;



        }
        supportIconView = (TextView) findViewById(ViewIds.support_icon);
        supportIconView.setOnClickListener(this);

        changePasswordErrorView = findViewById(ViewIds.cp_err_msg);
        changePasswordPopupView = findViewById(ViewIds.view_change_password_popup);
        signUpPopupView = findViewById(ViewIds.view_signup_popup);
        closeChangePasswordButton = findViewById(ViewIds.btn_close_cp_iv);
        newPasswordEditText = findViewById(ViewIds.enter_password_et);
        confirmPasswordEditText = findViewById(ViewIds.confrim_password_et);
        changePasswordButton = findViewById(ViewIds.change_password_btn);
        passwordLayout = (LinearLayout) findViewById(ViewIds.password_ll);
        passwordEditText = (AppCompatEditText) findViewById(ViewIds.password_et);
        forgotPasswordView = (AppCompatTextView) findViewById(ViewIds.forgot_password_tv);
        loginPasswordButton = (AppCompatButton) findViewById(ViewIds.login_password_tv);
        otpSecondaryView = (AppCompatTextView) findViewById(ViewIds.otp_secondary_tv);
        signUpWithOtpView = (AppCompatTextView) findViewById(ViewIds.txt_signup_with_otp);
        countryCodePicker = (CountryCodePicker) findViewById(ViewIds.txt_countrycode);
        errorMessageView = (TextView) findViewById(ViewIds.err_msg);
        errorMessageView.setVisibility(View.GONE);
        phoneEditText = (EditText) findViewById(ViewIds.edt_phoneno);
        promoCodeEditText = (EditText) findViewById(ViewIds.edt_promocode);
        continueButton = (Button) findViewById(ViewIds.btn_continuesignup);
        closeSignupButton = (ImageView) findViewById(ViewIds.btn_close_signup);
        oneButtonSignup = (AppCompatButton) findViewById(ViewIds.one_btn_signup);
        buttonPanel = (LinearLayout) findViewById(ViewIds.button_panel_signup_ll);

        // The picker is bound to the phone field and does not reformat the typed number.
        countryCodePicker.registerCarrierNumberEditText(phoneEditText);
        countryCodePicker.setNumberAutoFormattingEnabled(false);
        countryCodePicker.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        closeSignupButton.setOnClickListener(this);
        loginPasswordButton.setOnClickListener(this);
        closeChangePasswordButton.setOnClickListener(this);
        forgotPasswordView.setOnClickListener(this);
        changePasswordButton.setOnClickListener(this);
        oneButtonSignup.setOnClickListener(this);
        passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        newPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        countryCodePicker.setOnCountryChangeListener(new k8_2(this, 27));
        phoneEditText.addTextChangedListener(new SignUpTextWatcher(this, 0));
        passwordEditText.addTextChangedListener(new SignUpTextWatcher(this, 1));
        promoCodeEditText.addTextChangedListener(new SignUpTextWatcher(this, 2));
        // The screen always opens in step 1, the phone entry view.
        showStep(1);
    }


    /**
     * Values other than 1 to 4 change nothing. Steps 1, 2 and 4 set every sign-up view's state;
     * step 3 only swaps the two popups and clears the password fields, leaving the hidden sign-up
     * views as they were.
     */
    public final void showStep(int nextStep) {
        if (nextStep == 1) {
            oneButtonSignup.setVisibility(View.GONE);
            buttonPanel.setVisibility(View.VISIBLE);
            errorMessageView.setVisibility(View.GONE);
            changePasswordErrorView.setVisibility(View.GONE);
            // Entering step 1 clears the number and starts with continue disabled.
            continueButton.setEnabled(false);
            isLoginMode = false;
            step = 1;
            phoneEditText.getText().clear();
            changePasswordPopupView.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
            passwordEditText.setVisibility(View.GONE);
            forgotPasswordView.setVisibility(View.GONE);
            otpSecondaryView.setVisibility(View.GONE);
            signUpPopupView.setVisibility(View.VISIBLE);

            loginPasswordButton.setVisibility(View.VISIBLE);
            signUpWithOtpView.setText(getResources().getString(StringIds.join_now));

            promoCodeEditText.setVisibility(View.GONE);

        } else if (nextStep == 2) {
            oneButtonSignup.setVisibility(View.VISIBLE);
            buttonPanel.setVisibility(View.GONE);
            errorMessageView.setVisibility(View.GONE);
            changePasswordErrorView.setVisibility(View.GONE);
            oneButtonSignup.setEnabled(false);
            isLoginMode = true;
            step = 2;
            // The number typed in step 1 carries over to password login, trimmed of surrounding
            // spaces.
            String numericPhone = phoneEditText.getText().toString();
            phoneEditText.setText(numericPhone.trim());
            changePasswordPopupView.setVisibility(View.GONE);
            loginPasswordButton.setVisibility(View.GONE);

            signUpPopupView.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.VISIBLE);
            // The password is cleared on every entry to step 2, and the login button starts
            // disabled.
            passwordEditText.getText().clear();
            passwordEditText.setVisibility(View.VISIBLE);
            forgotPasswordView.setVisibility(View.VISIBLE);
            otpSecondaryView.setVisibility(View.VISIBLE);

            signUpWithOtpView.setText(getResources().getString(StringIds.join_now));
            oneButtonSignup.setText(getResources().getString(StringIds.login));
            promoCodeEditText.setVisibility(View.GONE);

        } else if (nextStep == 3) {
            step = 3;
            signUpPopupView.setVisibility(View.GONE);
            changePasswordPopupView.setVisibility(View.VISIBLE);
            newPasswordEditText.getText().clear();
            confirmPasswordEditText.getText().clear();
            changePasswordErrorView.setVisibility(View.GONE);
            promoCodeEditText.setVisibility(View.GONE);

        } else if (nextStep == 4) {
            oneButtonSignup.setVisibility(View.VISIBLE);
            buttonPanel.setVisibility(View.GONE);
            errorMessageView.setVisibility(View.GONE);
            changePasswordErrorView.setVisibility(View.GONE);
            isLoginMode = false;
            step = 4;
            // Coming from step 2, for example, the button stays disabled unless isOtpRequested is
            // true.
            if (isOtpRequested) {
                oneButtonSignup.setEnabled(true);
            }
            changePasswordPopupView.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
            passwordEditText.setVisibility(View.GONE);
            forgotPasswordView.setVisibility(View.GONE);
            loginPasswordButton.setVisibility(View.GONE);
            otpSecondaryView.setVisibility(View.VISIBLE);
            signUpPopupView.setVisibility(View.VISIBLE);
            signUpWithOtpView.setText(getResources().getString(StringIds.set_forgot_password));
            oneButtonSignup.setText(getResources().getString(StringIds.request_otp));
            promoCodeEditText.setVisibility(View.GONE);

        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent either shows an error, opens the change-password step with the reset data
        // it carries, or, without either extra, hides the error line.
        if (intent.hasExtra("showerror_key")) {
            errorMessageView.setText(intent.getStringExtra("showerror_key"));
            errorMessageView.setVisibility(View.VISIBLE);
        } else if (intent.hasExtra("set_password")) {
            // The reset data is kept in fields because the change-password submit reads it later.
            resetToken = intent.getExtras().getString("set_password_token");
            userId = intent.getExtras().getInt("set_password_user_id");
            userName = intent.getExtras().getString("set_password_user_name");
            showStep(3);
        } else {
            errorMessageView.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the joined number, for example "+1" and "5550100" become "+15550100". It then passes
     * user id, phone and, when present, email to Analytics and opens the lobby.
     */
    public static void completeLogin(SignUpActivity activity, String countryCode, String phoneNumber, String screenName) {
        // screenName is logged as a screen view before any user data is stored.
        AnalyticsEvents.logScreenView(activity.activity, screenName);
        Analytics.setUserId(activity.activity, AppApplication.getUserId(activity));

        String phoneWithCountryCode = countryCode + phoneNumber;
        AppApplication.setUserPhoneNo(activity.activity, phoneWithCountryCode);

        Analytics.setUserId(activity.activity, AppApplication.getUserId(activity.activity));
        Analytics.setUserPhone(activity.activity, AppApplication.getUserPhoneNo(activity.activity));

        if (AppApplication.getEmail(activity.activity) != null) Analytics.setUserEmail(activity.activity, AppApplication.getEmail(activity.activity));

        Intent lobbyIntent = new Intent(activity.activity, LobbyActivity.class);
        lobbyIntent.putExtra("intent_from_activiy", "com.quanonix.games.SignUpActivity");
        // The three task flags empty the existing task, so LobbyActivity is its only screen and
        // back cannot return here. NO_ANIMATION and overridePendingTransition with NO_FLAG (0)
        // remove both transitions.
        lobbyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        lobbyIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(lobbyIntent);
        activity.finish();
        activity.overridePendingTransition(NO_FLAG, NO_FLAG);
    }
}
