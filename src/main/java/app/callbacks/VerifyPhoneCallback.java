/*
 * Handles replies for the phone verification screen, with mode choosing the request being
 * answered. In mode 0, the send-code reply, success hides loading, restarts the resend timer, logs
 * a registration-start event and shows a code-sent toast. An error reply in mode 0 sends the user
 * back to sign-up or sign-in with a message. Other modes answer the OTP check: success takes the
 * returned token and, when online, queues a signup call carrying the promo code, device ids and
 * UTM data. An OTP error either shows an inline invalid-code message or sends the user back. A
 * network failure in any mode shows a server-not-responding message on the screen.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.measurement.w5_2;
import app.api.ResponseCallback;
import app.api.RetrofitClients;
import app.parse.ErrorResponseParser;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.SignInActivity;
import com.quanonix.games.SignUpActivity;
import com.quanonix.games.VerifyPhoneActivity;
import com.quanonix.games.model.AIOErrorResponse;
import com.quanonix.games.model.JoshRegisterRequestData;
import com.quanonix.games.model.VerifySASOtpResponse;
import com.quanonix.games.util.AppApplication;

import java.util.HashMap;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

public final class VerifyPhoneCallback extends ResponseCallback {

    /**
     * 0 means the send-code response and every other value means the OTP verification response;
     * the same value picks the branch in all three callbacks.
     */
    public final int mode;
    public final VerifyPhoneActivity activity;

    public VerifyPhoneCallback(VerifyPhoneActivity verifyPhoneActivity, Context context, int i) {
        super(context, 1);
        this.mode = i;
        this.activity = verifyPhoneActivity;
    }

    @Override
    public final void onSuccess(Response response) {
        int i = mode;
        VerifyPhoneActivity verifyPhoneActivity = activity;
        switch (i) {
            case 0:
                VerifyPhoneActivity sourceActivity = verifyPhoneActivity.self;
                verifyPhoneActivity.dismissLoading();
                // The resend timer starts only once the server confirms a code was sent, so a
                // failed send does not start the countdown.
                VerifyPhoneActivity.startResendTimer(verifyPhoneActivity);
                VerifyPhoneActivity eventActivity = verifyPhoneActivity.self;
                String phoneNumber = verifyPhoneActivity.phoneNumber;
                AppApplication application = AppApplication.instance;
                Bundle bundle = new Bundle();
                bundle.putString("start_registration_mobileno", phoneNumber);
                AppApplication.logAnalyticsEvent(eventActivity, "start_registration", bundle);
                AppApplication.showShortToast(verifyPhoneActivity.self, verifyPhoneActivity.getResources().getString(StringIds.code_sent));
                return;
            default:
                // The token from the OTP check is the credential sent in the signup request built
                // below.
                String token = ((VerifySASOtpResponse) response.body()).getToken();
                // Connectivity is checked before the follow-up call; when offline, the token is
                // not used and the user sees the no-internet message on this screen.
                if (AppApplication.isNetworkConnected(verifyPhoneActivity.self)) {
                    verifyPhoneActivity.showLoading(verifyPhoneActivity.getResources().getString(StringIds.logging_in_progress));
                    String string = verifyPhoneActivity.self.getResources().getString(StringIds.app_rb_server_api_key);
                    String promoCode = verifyPhoneActivity.promoCode;
                    // A new random code is generated for each attempt and passed into the request
                    // body.
                    String generateRandomCode = VerifyPhoneActivity.generateRandomCode();
                    String fingerprintRequestId = AppApplication.getFingerprintRequestId(verifyPhoneActivity.self);
                    String secondFingerprintRequestId = AppApplication.getFingerprintRequestId2(verifyPhoneActivity.self);
                    String uniqueAdId = AppApplication.getUniqueAdId(verifyPhoneActivity.self);
                    AIOServicesInterface api = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class);
                    // A promo code that is empty after trimming is sent as null, so only a
                    // non-blank code reaches the server; the other constructor arguments are the
                    // same in both cases.
                    JoshRegisterRequestData joshRegisterRequestData = (promoCode.trim().equalsIgnoreCase("") ? new JoshRegisterRequestData(token, "", "", true, (String) null, generateRandomCode) : new JoshRegisterRequestData(token, "", "", true, promoCode, generateRandomCode));
                    HashMap utmSource = AppApplication.mapTwo;
                    // When AppApplication.mapTwo is set, its entries are copied into a new map for
                    // the request, skipping any entry whose key or value is null.
                    if (utmSource != null) {
                        HashMap utmData = new HashMap();
                        for (String key : (Set<String>) AppApplication.mapTwo.keySet()) {
                            if (!(key == null || AppApplication.mapTwo.get(key) == null)) {
                                utmData.put(key, AppApplication.mapTwo.get(key));
                                // A key equal to "stag", ignoring case, is also copied into the
                                // request's own stag field, besides staying in the UTM map.
                                if (key.equalsIgnoreCase("stag")) {
                                    joshRegisterRequestData.setStag(AppApplication.mapTwo.get(key).toString());
                                }
                            }
                        }
                        joshRegisterRequestData.setUtm_data(utmData);
                    }
                    // The api key, both fingerprint ids and the ad id travel as separate call
                    // arguments; the reply is handled by a w5_2 instance built with this activity
                    // and the token.
                    api.SASSignup(string, fingerprintRequestId, secondFingerprintRequestId, uniqueAdId, joshRegisterRequestData).enqueue(new w5_2(21, verifyPhoneActivity, token));
                } else {
                    verifyPhoneActivity.dismissLoading();
                    verifyPhoneActivity.errorMessage.setVisibility(View.VISIBLE);
                    verifyPhoneActivity.errorMessage.setText(verifyPhoneActivity.getResources().getString(StringIds.no_internet_err));
                }
                return;
        }
    }

    @Override
    public final void onUnsuccessful(Response response) {
        int i = mode;
        VerifyPhoneActivity verifyPhoneActivity = activity;
        switch (i) {
            case 0:
                VerifyPhoneActivity sourceActivity = verifyPhoneActivity.self;
                verifyPhoneActivity.dismissLoading();
                AIOErrorResponse errorResponse = ErrorResponseParser.parseError(response);
                // When the error body cannot be parsed, the server-not-responding text is used
                // instead; the error code and HTTP status are read but not used, and only the
                // error body is logged.
                String message = errorResponse != null ? errorResponse.getmMessage() : verifyPhoneActivity.getResources().getString(StringIds.server_not_responding);
                if (errorResponse != null) {
                    errorResponse.getmErrorCode();
                    Log.d("com.quanonix.games.VerifyPhoneActivity", "getRegisterLoginApiCall UnSuccessfull - " + response.errorBody());
                } else {
                    String.valueOf(response.code());
                }
                // The user returns to the sign-up screen only when fromScreen matches that class
                // name, ignoring case; any other value leads to sign-in.
                Intent intent = verifyPhoneActivity.fromScreen.equalsIgnoreCase("com.quanonix.games.SignUpActivity") ? new Intent(verifyPhoneActivity.self, SignUpActivity.class) : new Intent(verifyPhoneActivity.self, SignInActivity.class);
                intent.addFlags(603979776);
                // A null or empty server message is replaced with the invalid-phone text, so the
                // target screen always gets something under showerror_key.
                intent.putExtra("showerror_key", message == null || message.isEmpty() ? verifyPhoneActivity.getResources().getString(StringIds.invalid_ph_no_try_again) : message);
                AppApplication.startActivityWithoutAnimation(verifyPhoneActivity.self, intent);
                return;
            default:
                VerifyPhoneActivity otpActivity = verifyPhoneActivity.self;
                verifyPhoneActivity.dismissLoading();
                AIOErrorResponse otpErrorResponse = ErrorResponseParser.parseError(response);
                String otpMessage = otpErrorResponse != null ? otpErrorResponse.getmMessage() : verifyPhoneActivity.getResources().getString(StringIds.server_not_responding);
                if (otpErrorResponse != null) {
                    otpErrorResponse.getmErrorCode();
                    Log.d("com.quanonix.games.VerifyPhoneActivity", "getRegisterLoginApiCall UnSuccessfull - " + response.errorBody());
                } else {
                    String.valueOf(response.code());
                }
                // Only the server message "Invalid OTP, Try Again.", ignoring case, keeps the user
                // on this screen; any other message, or none, sends them back to the previous
                // screen.
                if (otpMessage == null || !otpMessage.equalsIgnoreCase("Invalid OTP, Try Again.")) {
                    Intent retryIntent = verifyPhoneActivity.fromScreen.equalsIgnoreCase("com.quanonix.games.SignUpActivity") ? new Intent(verifyPhoneActivity.self, SignUpActivity.class) : new Intent(verifyPhoneActivity.self, SignInActivity.class);
                    retryIntent.addFlags(603979776);
                    retryIntent.putExtra("showerror_key", otpMessage == null || otpMessage.isEmpty() ? verifyPhoneActivity.getResources().getString(StringIds.invalid_ph_no_try_again) : otpMessage);
                    AppApplication.startActivityWithoutAnimation(verifyPhoneActivity.self, retryIntent);
                    return;
                }
                verifyPhoneActivity.errorMessage.setText(verifyPhoneActivity.getResources().getString(StringIds.invalid_otp));
                verifyPhoneActivity.errorMessage.setVisibility(View.VISIBLE);
                // After a wrong code, the verify button is disabled; this class never re-enables
                // it.
                verifyPhoneActivity.verifyButton.setEnabled(false);
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        int i = mode;
        VerifyPhoneActivity verifyPhoneActivity = activity;
        switch (i) {
            case 0:
                VerifyPhoneActivity sourceActivity = verifyPhoneActivity.self;
                verifyPhoneActivity.dismissLoading();
                // Both failure branches do the same thing: log the throwable's message, record it
                // as a login error and show server-not-responding inline without leaving the
                // screen.
                Log.d("com.quanonix.games.VerifyPhoneActivity", "getRegisterLoginApiCall UnSuccessfull - " + throwable.getLocalizedMessage());
                AppApplication.logLoginError(verifyPhoneActivity.self, throwable.getLocalizedMessage(), "");
                verifyPhoneActivity.errorMessage.setVisibility(View.VISIBLE);
                verifyPhoneActivity.errorMessage.setText(verifyPhoneActivity.getResources().getString(StringIds.server_not_responding));
                return;
            default:
                VerifyPhoneActivity otpActivity = verifyPhoneActivity.self;
                verifyPhoneActivity.dismissLoading();
                Log.d("com.quanonix.games.VerifyPhoneActivity", "getRegisterLoginApiCall UnSuccessfull - " + throwable.getLocalizedMessage());
                AppApplication.logLoginError(verifyPhoneActivity.self, throwable.getLocalizedMessage(), "");
                verifyPhoneActivity.errorMessage.setVisibility(View.VISIBLE);
                verifyPhoneActivity.errorMessage.setText(verifyPhoneActivity.getResources().getString(StringIds.server_not_responding));
                return;
        }
    }
}
