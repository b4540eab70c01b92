/*
 * Routes Play services task completions by an integer kind fixed at construction, casting target
 * to a different type per kind. Kind 0 releases a latch, kind 1 sends a fetched FCM token to the
 * server API from the splash flow, and any kind above 3 or below 0 resumes a coroutine. Phone
 * sign-in spans two steps: kind 3 takes the credential sign-in result, stores the credential and
 * asks for an ID token with a new kind 2 handler wrapping itself; kind 2 then sends a register or
 * login request. Kind 2 therefore works only when its target is a kind 3 handler.
 */
package app.dispatch;

import android.view.View;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import app.api.RetrofitClients;
import app.callbacks2.CallbackHandler;
import app.fcm.TokenCallback;
import app.modules.AppRegistry;
import app.progress.ProgressTask;
import app.callbacks.StringIds;
import app.signup.PhoneRegisterCallback;

import com.google.android.gms.internal.measurement.w5_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.SignUpActivity;
import com.quanonix.games.SplashScreenActivity;
import com.quanonix.games.VerifyPhoneActivity;
import com.quanonix.games.model.JoshFCMTokenUpdateRequestData;
import com.quanonix.games.model.JoshLoginRequestData;
import com.quanonix.games.model.JoshRegisterRequestData;
import com.quanonix.games.util.AppApplication;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CountDownLatch;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

public final class AuthCallbackHandler implements OnCompleteListener {
    /**
     * Values 0 to 3 pick a fixed branch in onComplete; every other value is handled as a coroutine
     * bridge.
     */
    public final int kind;
    /**
     * Its runtime type must match kind: CountDownLatch for 0, TokenCallback for 1,
     * AuthCallbackHandler for 2, VerifyPhoneActivity for 3, CancellableContinuation otherwise; a
     * mismatch throws ClassCastException in onComplete.
     */
    public final Object target;

    public AuthCallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind selects which completion this instance handles
    @Override
    public final void onComplete(Task task) {
        int kind = this.kind;
        // Starts at 0 so the FCM update below still sends a version code when the package lookup
        // fails.
        int versionCode = 0;
        switch (kind) {
            // The task's outcome is ignored, so a waiting thread is released whether the task
            // succeeded, failed or was cancelled.
            case 0:
                ((CountDownLatch) this.target).countDown();
                return;
            case 1:
                Object splashTarget = this.target;
                if (task.isSuccessful()) {
                    try {
                        // Reads the splash activity's own package version; a NameNotFoundException
                        // is only printed, leaving versionCode at 0, and the token is still sent.
                        versionCode = ((SplashScreenActivity) ((TokenCallback) splashTarget).target).getPackageManager().getPackageInfo(((SplashScreenActivity) ((TokenCallback) splashTarget).target).getPackageName(), 0).versionCode;
                        SplashScreenActivity context = ((SplashScreenActivity) ((TokenCallback) splashTarget).target).self;
                        String attributeValue = String.valueOf(versionCode);
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(attributeValue, "attributeValue");
                        LinkedHashMap attributes = AppRegistry.apps;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // On success the task result is the FCM registration token string.
                    String fcmToken = (String) task.getResult();
                    // The token goes out with type "fcm", the install key and the version code,
                    // keyed by the server API key resource; the reply goes to a w5_2 built with
                    // this handler and the token, so the splash is not advanced in this branch.
                    RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class).sendFcmTokenUpdateData(((SplashScreenActivity) ((TokenCallback) splashTarget).target).getResources().getString(StringIds.app_rb_server_api_key), new JoshFCMTokenUpdateRequestData("fcm", fcmToken, AppApplication.getInstallKey(((SplashScreenActivity) ((TokenCallback) splashTarget).target).self), versionCode)).enqueue(new w5_2(20, this, fcmToken));
                    return;
                }
                int splashDefault = SplashScreenActivity.defaultValue;
                // Without a token the update is skipped and the splash moves on: the step becomes
                // go_to_next_activity and progress is driven to 100 both by a ProgressTask and by
                // animateProgress.
                Log.w("com.quanonix.games.SplashScreenActivity", "Fetching FCM registration token failed", task.getException());
                TokenCallback tokenCallback = (TokenCallback) splashTarget;
                ((SplashScreenActivity) tokenCallback.target).currentStep = "go_to_next_activity";
                new ProgressTask((SplashScreenActivity) tokenCallback.target, 5).execute(100);
                ((SplashScreenActivity) tokenCallback.target).animateProgress(100);
                return;
            case 2:
                // Here target is the kind 3 handler created in case 3, so the activity is reached
                // through two casts.
                Object outerTarget = this.target;
                if (!task.isSuccessful()) {
                    // A failed ID token fetch stops the flow with a generic error and no request
                    // is sent.
                    VerifyPhoneActivity failedActivity = (VerifyPhoneActivity) ((AuthCallbackHandler) outerTarget).target;
                    VerifyPhoneActivity failedContext = failedActivity.self;
                    failedActivity.dismissLoading();
                    failedActivity.errorMessage.setText(failedActivity.getResources().getString(StringIds.something_went_wromg));
                    failedActivity.errorMessage.setVisibility(View.VISIBLE);
                    return;
                }
                ((VerifyPhoneActivity) ((AuthCallbackHandler) outerTarget).target).verificationId = ((GetTokenResult) task.getResult()).getToken();
                Log.d("asisi REGISTER", "User UUID - \n\n" + AppApplication.getAuthTokenStore(((VerifyPhoneActivity) ((AuthCallbackHandler) outerTarget).target).self).getUid() + "\n\n--Phone =\n\n" + AppApplication.getAuthTokenStore(((VerifyPhoneActivity) ((AuthCallbackHandler) outerTarget).target).self).getPhoneNumber() + "\n\n--username -\n\n" + AppApplication.getAuthTokenStore(((VerifyPhoneActivity) ((AuthCallbackHandler) outerTarget).target).self).getDisplayName() + "\n\n--userproviderid -\n\n" + AppApplication.getAuthTokenStore(((VerifyPhoneActivity) ((AuthCallbackHandler) outerTarget).target).self).getProviderId());
                ((VerifyPhoneActivity) ((AuthCallbackHandler) outerTarget).target).errorMessage.setVisibility(View.GONE);
                int signUpDefault = SignUpActivity.ZERO_VALUE;
                // Opening from the sign-up screen registers; any other fromScreen value logs in,
                // and the comparison ignores case.
                if (((VerifyPhoneActivity) ((AuthCallbackHandler) outerTarget).target).fromScreen.equalsIgnoreCase("com.quanonix.games.SignUpActivity")) {
                    VerifyPhoneActivity registerActivity = (VerifyPhoneActivity) ((AuthCallbackHandler) outerTarget).target;
                    String registerToken = registerActivity.verificationId;
                    // pendingResult is the credential stored by case 3; concatenating with ""
                    // gives its string form, or "null" when it is unset.
                    String registerCredentials = "" + ((VerifyPhoneActivity) ((AuthCallbackHandler) outerTarget).target).pendingResult;
                    registerActivity.setLoadingMessage(registerActivity.getResources().getString(StringIds.registering_in));
                    // Without a connection no request is built and the error is shown instead.
                    if (AppApplication.isNetworkConnected(registerActivity.self)) {
                        String apiKey = registerActivity.getResources().getString(StringIds.app_rb_server_api_key);
                        String installKey = AppApplication.getInstallKey(registerActivity.self);
                        String promoCode = registerActivity.promoCode;
                        // A new random code is generated for each register attempt.
                        String randomCode = VerifyPhoneActivity.generateRandomCode();
                        String fingerprintRequestId = AppApplication.getFingerprintRequestId(registerActivity.self);
                        String fingerprintRequestId2 = AppApplication.getFingerprintRequestId2(registerActivity.self);
                        String adId = AppApplication.getUniqueAdId(registerActivity.self);
                        AIOServicesInterface services = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class);
                        // A blank or whitespace-only promo code is sent as null; for example "  "
                        // trims to "" and takes the null branch.
                        JoshRegisterRequestData registerRequestData = promoCode.trim().equalsIgnoreCase("") ? new JoshRegisterRequestData(registerToken, registerCredentials, installKey, true, null, randomCode) : new JoshRegisterRequestData(registerToken, registerCredentials, installKey, true, promoCode, randomCode);
                        // Only entries whose key and value are both non-null are copied into
                        // utm_data; a key equal to "stag" in any case also sets the stag field
                        // from the value's string form. When mapTwo is null no utm_data is
                        // attached.
                        if (AppApplication.mapTwo != null) {
                            HashMap utm_data = new HashMap<>();
                            Iterator<String> it = AppApplication.mapTwo.keySet().iterator();
                            while (it.hasNext()) {
                                String key = it.next();
                                if (key != null) {
                                    if (AppApplication.mapTwo.get(key) != null) {
                                        utm_data.put(key, AppApplication.mapTwo.get(key));
                                        if (key.equalsIgnoreCase("stag")) {
                                            registerRequestData.setStag(AppApplication.mapTwo.get(key).toString());
                                        }
                                    }
                                }
                            }
                            registerRequestData.setUtm_data(utm_data);
                        }
                        // The two fingerprint ids and the ad id travel as separate call arguments
                        // rather than in the request body; PhoneRegisterCallback receives the
                        // token and credential string for the reply.
                        services.sendRegisterData(apiKey, fingerprintRequestId, fingerprintRequestId2, adId, registerRequestData).enqueue(new PhoneRegisterCallback(registerActivity, registerToken, registerCredentials));
                        return;
                    }
                    registerActivity.dismissLoading();
                    registerActivity.errorMessage.setVisibility(View.VISIBLE);
                    registerActivity.errorMessage.setText(registerActivity.getResources().getString(StringIds.no_internet_err));
                    return;
                }
                VerifyPhoneActivity loginActivity = (VerifyPhoneActivity) ((AuthCallbackHandler) outerTarget).target;
                String loginToken = loginActivity.verificationId;
                String loginCredentials = "" + ((VerifyPhoneActivity) ((AuthCallbackHandler) outerTarget).target).pendingResult;
                // Unlike the register path, the loading message is set only after the connection
                // check passes.
                if (AppApplication.isNetworkConnected(loginActivity.self)) {
                    loginActivity.setLoadingMessage(loginActivity.getResources().getString(StringIds.logging_in_progress));
                    // The login body holds only the token, credential string and install key; the
                    // reply goes to a CallbackHandler of kind 19 with the activity and token.
                    RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class).sendLoginData(loginActivity.getResources().getString(StringIds.app_rb_server_api_key), new JoshLoginRequestData(loginToken, loginCredentials, AppApplication.getInstallKey(loginActivity.self))).enqueue(new CallbackHandler(19, loginActivity, loginToken));
                    return;
                }
                loginActivity.dismissLoading();
                loginActivity.errorMessage.setVisibility(View.VISIBLE);
                loginActivity.errorMessage.setText(loginActivity.getResources().getString(StringIds.no_internet_err));
                return;
            case 3:
                VerifyPhoneActivity verifyActivity = (VerifyPhoneActivity) this.target;
                // Cleared before checking the outcome so both success and failure end the
                // in-progress state.
                verifyActivity.isVerifying = false;
                if (task.isSuccessful()) {
                    VerifyPhoneActivity eventContext = verifyActivity.self;
                    String phoneNumber = verifyActivity.fullPhoneNumber;
                    AppApplication application = AppApplication.instance;
                    Bundle bundle = new Bundle();
                    bundle.putString("continue_registration_mobileno", phoneNumber);
                    // The analytics event carries the full phone number and is logged before the
                    // ID token is requested.
                    AppApplication.logAnalyticsEvent(eventContext, "continue_registration", bundle);
                    verifyActivity.errorMessage.setVisibility(View.GONE);
                    int verifyDefault = VerifyPhoneActivity.ZERO_VALUE;
                    Log.d("com.quanonix.games.VerifyPhoneActivity", "signInWithPhoneAuthCredential:success");
                    ((AuthResult) task.getResult()).getClass();
                    // Stored for case 2, which reads it after the token callback arrives.
                    verifyActivity.pendingResult = ((AuthResult) task.getResult()).getCredential();
                    FirebaseUser authTokenStore = AppApplication.getAuthTokenStore(verifyActivity.self);
                    // getClass() only forces a NullPointerException if the store returned null.
                    authTokenStore.getClass();
                    // With forceRefresh false a cached token may be returned; the new handler
                    // wraps this one so case 2 reaches the activity through its target.
                    authTokenStore.getIdToken(false).addOnCompleteListener(new AuthCallbackHandler(this, 2));
                    return;
                }
                verifyActivity.dismissLoading();
                int failureDefault = VerifyPhoneActivity.ZERO_VALUE;
                Log.w("com.quanonix.games.VerifyPhoneActivity", "signInWithPhoneAuthCredential:failure", task.getException());
                // Every sign-in failure is reported to the user as an invalid OTP.
                verifyActivity.errorMessage.setText(verifyActivity.getResources().getString(StringIds.invalid_otp));
                verifyActivity.errorMessage.setVisibility(View.VISIBLE);
                return;
            // An exception takes priority over cancellation. With neither, the continuation
            // resumes with the result.
            default:
                Exception exception = task.getException();
                if (exception != null) {
                    ((CancellableContinuation) this.target).resumeWith(ResultKt.createFailure(exception));
                    return;
                } else if (task.isCanceled()) {
                    ((CancellableContinuation) this.target).cancel(null);
                    return;
                } else {
                    ((CancellableContinuation) this.target).resumeWith(task.getResult());
                    return;
                }
        }
    }
}
