/*
 * Runs phone-number OTP verification against one of two backends chosen by AppApplication.flagOne:
 * the SAS service through Retrofit, or Firebase phone auth. onCreate reads the number from the
 * intent extras, wires six single-character fields and asks for the first code, and onClick then
 * verifies the typed code, asks again, or goes back. Replies arrive in VerifyPhoneCallback,
 * PhoneVerificationCallbacks and AuthCallbackHandler, which are all built with this activity. The
 * Firebase verify and resend paths read pendingVerificationId and resendToken, which no method of
 * this class assigns. The static helpers take the activity as a parameter, reach its context
 * through self, and so need onCreate to have run first.
 */
package com.quanonix.games;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.InputTextWatcher;
import androidx.constraintlayout.widget.Group;

import analytics.Analytics;

import app.api.RetrofitClients;
import app.account.AnalyticsEvents;
import app.callbacks.BooleanDefaults;
import app.callbacks.LayoutIds;
import app.callbacks.MultiCountDownTimer;
import app.callbacks.PhoneVerificationCallbacks;
import app.callbacks.StringIds;
import app.callbacks.VerifyPhoneCallback;
import app.callbacks.ViewIds;
import app.dispatch.AuthCallbackHandler;

import com.google.android.gms.internal.firebase_auth_api.c6_2;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.model.SendSasOtpRequestData;
import com.quanonix.games.model.VerifySasOtpRequestData;
import com.quanonix.games.util.AppApplication;

import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class VerifyPhoneActivity extends AIOActivity implements View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener {

    /**
     * Set to this in onCreate. Network calls and the static helpers get their context through it,
     * so it is null until onCreate runs.
     */
    public VerifyPhoneActivity self;
    public View backButton;
    public View resendButton;
    public EditText otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6;
    public TextView timerText, timerLabel, otpSentMessage, errorMessage;
    public Group resendOtpGroup;
    public Button verifyButton;
    public String phoneNumber, countryCode, promoCode, fromScreen;
    /**
     * Set when signInWithCredential starts a Firebase sign-in. No method here clears it, so later
     * calls on this instance start no new sign-in.
     */
    public boolean isVerifying = false;
    /**
     * countryCode followed by phoneNumber with no separator, e.g. "+44" and "123" give "+44123".
     * Only the Firebase path of onCreate assigns it, and the Firebase resend path reuses it.
     */
    public String fullPhoneNumber;
    public PhoneVerificationCallbacks verificationCallbacks;
    public String verificationId;
    /**
     * Given back to Firebase on resend through setForceResendingToken, so the new request is tied
     * to the earlier one.
     */
    public PhoneAuthProvider.ForceResendingToken resendToken;
    public MultiCountDownTimer countDownTimer;
    /**
     * Length of the resend countdown in seconds. startResendTimer resets it to 60 and multiplies
     * it by 1000, giving the timer's 60000 ms.
     */
    public int secondsLeft = 60;
    /**
     * Paired with the typed code by PhoneAuthProvider.getCredential in onClick's Firebase branch.
     */
    public String pendingVerificationId;
    public AuthCredential pendingResult;

    /**
     * Asks the SAS service to send an OTP to countryCode + phoneNumber. The reason is
     * "ExampleApp24" only when BooleanDefaults.defaultFlag is false, otherwise empty. The reply goes
     * to VerifyPhoneCallback with 0, while verify passes 1. Offline, nothing is sent and the
     * no-internet error is shown.
     */
    public final void sendSasOtp() {
        if (AppApplication.isNetworkConnected(self)) {
            String ospType = !BooleanDefaults.defaultFlag.booleanValue()
                    ? "ExampleApp24"
                    : "";
            String reason = ospType;
            setLoadingMessage(getResources().getString(StringIds.logging_in_progress));
            RetrofitClients.getSasRetrofit().create(AIOServicesInterface.class).getSasOtp(getResources().getString(StringIds.app_rb_server_api_key), AppApplication.getAuthTokenValue(self), new SendSasOtpRequestData(countryCode + phoneNumber, reason)).enqueue(new VerifyPhoneCallback(this, self, 0));
        } else {
            dismissLoading();
            errorMessage.setVisibility(View.VISIBLE);
            errorMessage.setText(getResources().getString(StringIds.no_internet_err));
            return;
        }
    }

    /**
     * Registered on all six digit fields but does nothing. Moving focus is handled in onKey.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
    }


    /**
     * On key release in a digit field, any key other than delete moves focus forward and delete
     * moves it back, so the code is typed left to right. The first field has nothing before it, so
     * delete there only logs. In the last field any key other than delete clears focus. Events
     * from the six fields are consumed on ACTION_UP only. Key-down events and other views return
     * false, so the field still handles the key press itself.
     */
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (view == otpDigit1) {
                if (keyCode != KeyEvent.KEYCODE_DEL) {
                    Log.d("OtpInput", "otpEdtFirstDigit Not Delete");
                    otpDigit2.requestFocus();
                } else {
                    Log.d("OtpInput", "otpEdtFirstDigit delete");
                }
                return true;
            } else if (view == otpDigit2) {
                if (keyCode != KeyEvent.KEYCODE_DEL) {
                    Log.d("OtpInput", "otpEdtSecondDigit Not Delete");
                    otpDigit3.requestFocus();
                } else {
                    Log.d("OtpInput", "otpEdtSecondDigit delete");
                    otpDigit1.requestFocus();
                }
                return true;
            } else if (view == otpDigit3) {
                if (keyCode != KeyEvent.KEYCODE_DEL) {
                    Log.d("OtpInput", "otpEdtThirdDigit Not Delete");
                    otpDigit4.requestFocus();
                } else {
                    Log.d("OtpInput", "otpEdtThirdDigit delete");
                    otpDigit2.requestFocus();
                }
                return true;
            } else if (view == otpDigit4) {
                if (keyCode != KeyEvent.KEYCODE_DEL) {
                    Log.d("OtpInput", "otpEdtFourthDigit Not delete");
                    otpDigit5.requestFocus();
                } else {
                    Log.d("OtpInput", "otpEdtFourthDigit delete");
                    otpDigit3.requestFocus();
                }
                return true;
            } else if (view == otpDigit5) {
                if (keyCode != KeyEvent.KEYCODE_DEL) {
                    Log.d("OtpInput", "otpEdtFifthDigit not delete");
                    otpDigit6.requestFocus();
                } else {
                    Log.d("OtpInput", "otpEdtFifthDigit delete");
                    otpDigit4.requestFocus();
                }
                return true;
            } else if (view == otpDigit6) {
                if (keyCode != KeyEvent.KEYCODE_DEL) {
                    Log.d("OtpInput", "otpEdtSixthDigit not delete");
                    otpDigit6.clearFocus();
                } else {
                    Log.d("OtpInput", "otpEdtSixthDigit delete");
                    otpDigit5.requestFocus();

                }

                return true;
            }

        }
        return false;
    }

    /**
     * Field initializers run before onCreate, so the single watcher is built with this activity
     * before any view exists. It is shared by all six fields.
     */
    public final InputTextWatcher otpTextWatcher = new InputTextWatcher(this, 6);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_verify_phone1);
        self = this;
        // Without extras the four fields stay null, and string concatenation then turns
        // countryCode + phoneNumber into "nullnull".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phoneNumber = bundle.getString("phonenokey");
            countryCode = bundle.getString("countrycodekey");
            // SignInActivity sends no promo code: none is an empty one.
            promoCode = bundle.getString("promocode_key", "");
            fromScreen = bundle.getString("fromscreen_key");
        }
        backButton = (View) findViewById(ViewIds.btn_back_bg);
        resendButton = (View) findViewById(ViewIds.btn_resendotp);
        backButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);
        otpDigit1 = findViewById(ViewIds.editText1);
        // Focus starts on the first field, where onKey's forward chain begins.
        otpDigit1.requestFocus();
        otpDigit2 = findViewById(ViewIds.editText2);
        otpDigit3 = findViewById(ViewIds.editText3);
        otpDigit4 = findViewById(ViewIds.editText4);
        otpDigit5 = findViewById(ViewIds.editText5);
        otpDigit6 = findViewById(ViewIds.editText6);
        timerText = (TextView) findViewById(ViewIds.txt_timer);
        timerLabel = (TextView) findViewById(ViewIds.label_txt_timer);
        resendOtpGroup = (Group) findViewById(ViewIds.resendOtpGroup);
        verifyButton = (Button) findViewById(ViewIds.btn_verifyotp);
        otpSentMessage = (TextView) findViewById(ViewIds.txt_otpsenttomsg);
        errorMessage = (TextView) findViewById(ViewIds.err_msg);
        TextView textView = otpSentMessage;
        // Shows the same concatenation that is sent as the request number.
        textView.setText(countryCode + phoneNumber);

        //Setting OnFocusChange Listener
        otpDigit1.setOnFocusChangeListener(this);
        otpDigit2.setOnFocusChangeListener(this);
        otpDigit3.setOnFocusChangeListener(this);
        otpDigit4.setOnFocusChangeListener(this);
        otpDigit5.setOnFocusChangeListener(this);
        otpDigit6.setOnFocusChangeListener(this);

        //Setting OnKey Listener
        otpDigit1.setOnKeyListener(this);
        otpDigit2.setOnKeyListener(this);
        otpDigit3.setOnKeyListener(this);
        otpDigit4.setOnKeyListener(this);
        otpDigit5.setOnKeyListener(this);
        otpDigit6.setOnKeyListener(this);

        verifyButton.setOnClickListener(this);

        // Assign callbacks
        verificationCallbacks = new PhoneVerificationCallbacks(this);

        // The resend controls start out GONE, taking no layout space.
        resendOtpGroup.setVisibility(View.GONE);
        // flagOne is read again on every verify and resend click, so the backend chosen here must
        // still be the one used when those clicks arrive.
        if (AppApplication.flagOne) {
            sendSasOtp();

        } else {
            if (AppApplication.isNetworkConnected(self)) {
                // Logs the device locale's country next to the country code that came in the
                // extras.
                Log.d("com.quanonix.games.VerifyPhoneActivity", "Register Country code - " + Locale.getDefault().getDisplayCountry() + "---" + "Register Country code--" + countryCode);
                fullPhoneNumber = countryCode + phoneNumber;
                // Build the phone auth options and start Firebase phone number verification
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                // Firebase verification: number, 60-second timeout, this activity and
                // verificationCallbacks.
                PhoneAuthOptions.Builder optionsBuilder = PhoneAuthOptions.newBuilder(firebaseAuth);
                optionsBuilder.setPhoneNumber(fullPhoneNumber);
                Long timeout = 60L;
                TimeUnit unit = TimeUnit.SECONDS;
                optionsBuilder.setTimeout(timeout, unit);
                optionsBuilder.setActivity(this);
                optionsBuilder.setCallbacks(verificationCallbacks);
                PhoneAuthProvider.verifyPhoneNumber(optionsBuilder.build());
                // Loading appears only after the request has been started, and any earlier error
                // line is hidden.
                showLoading(getResources().getString(StringIds.sending_verification_code));
                errorMessage.setVisibility(View.GONE);
            } else {
                // Offline, no request is made and no loading is shown. The fields below are still
                // wired, so the user can type.
                errorMessage.setVisibility(View.VISIBLE);
                errorMessage.setText(getResources().getString(StringIds.no_internet_err));
            }
        }
        // Watchers are attached after the listeners and before the first button state is computed.
        otpDigit1.addTextChangedListener(otpTextWatcher);
        otpDigit2.addTextChangedListener(otpTextWatcher);
        otpDigit3.addTextChangedListener(otpTextWatcher);
        otpDigit4.addTextChangedListener(otpTextWatcher);
        otpDigit5.addTextChangedListener(otpTextWatcher);
        otpDigit6.addTextChangedListener(otpTextWatcher);

        // The fields start empty, so verify starts disabled.
        updateVerifyButtonState();
    }

    /**
     * Enables verify only when all six fields are non-empty. For example, five filled and one
     * blank keeps it disabled. Only presence is checked, not that the text is a digit.
     */
    public final void updateVerifyButtonState() {
        String digit1 = otpDigit1.getText().toString();
        String digit2 = otpDigit2.getText().toString();
        String digit3 = otpDigit3.getText().toString();
        String digit4 = otpDigit4.getText().toString();
        String digit5 = otpDigit5.getText().toString();
        String digit6 = otpDigit6.getText().toString();

        if (digit1.equals("") || digit2.equals("") || digit3.equals("") || digit4.equals("") || digit5.equals("") || digit6.equals("")) {
            verifyButton.setEnabled(false);
        } else {
            verifyButton.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == verifyButton) {
            // If any field is empty the joined string is shorter than six, e.g. five digits give
            // length 5, which shows the enter-OTP error below.
            String otp = otpDigit1.getText().toString() + otpDigit2.getText().toString() + otpDigit3.getText().toString() + otpDigit4.getText().toString() + otpDigit5.getText().toString() + otpDigit6.getText().toString();
            if (otp.length() < 6) {
                errorMessage.setText(getResources().getString(StringIds.enter_your_otp_msg));
                errorMessage.setVisibility(View.VISIBLE);
                return;
            } else {
                if (AppApplication.isNetworkConnected(self)) {
                    if (AppApplication.flagOne) {
                        // The SAS request carries the code as an int, so leading zeros are lost:
                        // "004213" becomes 4213.
                        int otpVal = Integer.parseInt(otp);
                        if (AppApplication.isNetworkConnected(self)) {
                            showLoading(getResources().getString(StringIds.verifying_otp));
                            String ospType = !BooleanDefaults.defaultFlag.booleanValue()
                                    ? "ExampleApp24"
                                    : "";
                            String reason = ospType;

                            RetrofitClients.getSasRetrofit().create(AIOServicesInterface.class).VerifySasOtp(getResources().getString(StringIds.app_rb_server_api_key), AppApplication.getAuthTokenValue(self), new VerifySasOtpRequestData(countryCode + phoneNumber, reason, otpVal)).enqueue(new VerifyPhoneCallback(this, self, 1));
                        } else {
                            dismissLoading();
                            errorMessage.setVisibility(View.VISIBLE);
                            errorMessage.setText(getResources().getString(StringIds.no_internet_err));
                        }
                    } else {
                        // Firebase path builds the credential from pendingVerificationId, not the
                        // verificationId field.
                        String verificationId = pendingVerificationId;
                        if (AppApplication.isNetworkConnected(self)) {
                            PhoneAuthCredential c = PhoneAuthProvider.getCredential(verificationId, otp);
                            // Nothing is sent if a sign-in is already running, because
                            // signInWithCredential checks isVerifying.
                            signInWithCredential(c);
                        } else {
                            errorMessage.setText(getResources().getString(StringIds.no_internet_err));
                            errorMessage.setVisibility(View.VISIBLE);
                        }
                    }
                    errorMessage.setVisibility(View.GONE);
                } else {
                    errorMessage.setText(getResources().getString(StringIds.no_internet_err));
                    errorMessage.setVisibility(View.VISIBLE);
                    return;
                }
            }
        } else if (v == backButton) {
            onBackPressed();
        } else if (v == resendButton) {
            if (AppApplication.isNetworkConnected(self)) {
                // INVISIBLE hides the resend group but keeps its layout space, unlike the GONE
                // used in onCreate.
                resendOtpGroup.setVisibility(View.INVISIBLE);
                if (AppApplication.flagOne) {
                    sendSasOtp();
                } else {
                    String mobileNumber = fullPhoneNumber;
                    // The number comes from onCreate's Firebase path, and the token from the
                    // earlier verification.
                    PhoneAuthProvider.ForceResendingToken token = resendToken;
                    // Restart Firebase phone number verification with the resend token
                    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                    PhoneAuthOptions.Builder optionsBuilder = PhoneAuthOptions.newBuilder(firebaseAuth);
                    optionsBuilder.setPhoneNumber(mobileNumber);
                    Long timeout = 60L;
                    TimeUnit unit = TimeUnit.SECONDS;
                    optionsBuilder.setTimeout(timeout, unit);
                    optionsBuilder.setActivity(this);
                    optionsBuilder.setCallbacks(verificationCallbacks);
                    optionsBuilder.setForceResendingToken(token);
                    PhoneAuthProvider.verifyPhoneNumber(optionsBuilder.build());
                    AppApplication.showShortToast(self, getResources().getString(StringIds.code_resend));
                }
                // Both backends reach this line, so the resending message follows either the SAS
                // request or the Firebase restart.
                showLoading(getResources().getString(StringIds.resending_otp));
                errorMessage.setVisibility(View.GONE);
            } else {
                errorMessage.setVisibility(View.VISIBLE);
                errorMessage.setText(getResources().getString(StringIds.no_internet_err));
            }
        }
    }

    /**
     * Reads activity.self, so it needs onCreate to have run. The package name is passed as a
     * fixed argument.
     */
    public static void fetchUpdateDetails(final VerifyPhoneActivity activity) {
        Resources res = activity.self.getResources();
        String appApiKey = res.getString(StringIds.app_rb_server_api_key);
        String authTokenValue = AppApplication.getAuthTokenValue(activity.self);
        RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class).getUpdateDetailsApi(appApiKey, authTokenValue, "com.quanonix.games").enqueue(new c6_2(activity, 27));
    }

    /**
     * The isVerifying guard means repeated verify taps start at most one sign-in. The outcome goes
     * to AuthCallbackHandler, built with this activity.
     */
    public final void signInWithCredential(PhoneAuthCredential credential) {
        if (!isVerifying) {
            isVerifying = true;
            showLoading(getResources().getString(StringIds.verifying_otp));
            // The instance returned here is used only for getClass. The sign-in itself goes
            // through the static AppApplication.firebaseAuth.
            AppApplication.getInstance2(self).getClass();
            Task task = AppApplication.firebaseAuth.signInWithCredential(credential);
            AuthCallbackHandler authCallbackHandler = new AuthCallbackHandler(this, 3);
            // The listener runs on the main thread and is dropped when the activity stops.
            task.addOnCompleteListener(this, authCallbackHandler);
        }
    }

    /**
     * Stores the verified number and sends user id, phone and, when present, email to Analytics,
     * then replaces this screen with the lobby. The stored phone is countryCode followed by
     * phoneNumber. The user id is set twice, from activity and then from activity.self, which are
     * the same object once onCreate has run.
     */
    public static void goToLobby(VerifyPhoneActivity activity) {
        AnalyticsEvents.logScreenView(activity.self, "OTP Screen");
        Analytics.setUserId(activity.self, AppApplication.getUserId(activity));
        String phone=activity.countryCode+activity.phoneNumber;
        AppApplication.setUserPhoneNo(activity.self,phone);
        Analytics.setUserId(activity.self, AppApplication.getUserId(activity.self));
        Analytics.setUserPhone(activity.self, AppApplication.getUserPhoneNo(activity.self));
        Analytics.setUserProperty(activity.self, AppApplication.getUserId(activity.self), "UserId");
        // Email is sent only when AppApplication returns a non-null one.
        if (AppApplication.getEmail(activity.self) != null) {
            Analytics.setUserEmail(activity.self, AppApplication.getEmail(activity.self));
            Analytics.setUserProperty(activity.self, AppApplication.getEmail(activity.self), "Email");
        }
        Intent intent = new Intent(activity.self, LobbyActivity.class);
        intent.putExtra("intent_from_activiy", "com.quanonix.games.VerifyPhoneActivity");
        intent.setFlags(335577088);
        intent.addFlags(65536);
        // finish removes this screen once the lobby starts, and overridePendingTransition(0, 0)
        // right after it turns off the transition animation.
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Shows the timer text and its label and makes the label unclickable, then starts a 60-second
     * MultiCountDownTimer that ticks every 1000 ms. The new timer replaces the countDownTimer
     * field.
     */
    public static void startResendTimer(VerifyPhoneActivity activity) {

        activity.timerText.setVisibility(View.VISIBLE);
        activity.timerLabel.setVisibility(View.VISIBLE);
        activity.timerLabel.setClickable(false);
        activity.secondsLeft = 60;
        activity.countDownTimer = new MultiCountDownTimer(activity, activity.secondsLeft * 1000, 1000, 4);
        activity.countDownTimer.start();
    }

    /**
     * super.onBackPressed runs first, then a sign-up or sign-in screen is opened without
     * animation, depending on fromScreen.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Only a case-insensitive match of SignUpActivity's full class name goes back to sign-up.
        // Any other value goes to sign-in.
        Intent intent = fromScreen.equalsIgnoreCase("com.quanonix.games.SignUpActivity")
                ? new Intent(self, SignUpActivity.class)
                : new Intent(self, SignInActivity.class);
        intent.addFlags(603979776);
        AppApplication.startActivityWithoutAnimation(self, intent);
    }

    /**
     * Builds a 9-character string: 3 uppercase letters, then 6 characters drawn from upper case,
     * lower case and digits, e.g. "QXA" plus "b7Kp0Z" gives "QXAb7Kp0Z". Each character is picked
     * independently, so repeats can occur.
     */
    public static String generateRandomCode() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(3);
        for (int i = 0; i < 3; i++) {
            sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(random.nextInt("ABCDEFGHIJKLMNOPQRSTUVWXYZ".length())));
        }
        StringBuilder sb2 = new StringBuilder(6);
        for (int i2 = 0; i2 < 6; i2++) {
            sb2.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".length())));
        }
        return sb.toString() + sb2.toString();
    }
}
