/*
 * Handles Firebase phone-auth state changes for VerifyPhoneActivity. When a code is sent it stores
 * the verification id and resend token, starts the resend timer, logs a start_registration
 * analytics event and shows a toast. When verification completes automatically it logs
 * continue_registration and passes the credential to the activity's signInWithCredential. On
 * failure it picks an error message from the exception type and sends the user back to the sign-up
 * or sign-in screen, chosen by the activity's fromScreen.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.quanonix.games.SignInActivity;
import com.quanonix.games.SignUpActivity;
import com.quanonix.games.VerifyPhoneActivity;
import com.quanonix.games.util.AppApplication;

import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

public final class PhoneVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {

    public final VerifyPhoneActivity activity;

    public PhoneVerificationCallbacks(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeAutoRetrievalTimeOut(String verificationId) {
        // Only logs; nothing in the activity changes when SMS auto-retrieval times out.
        Log.i("PhoneAuthProvider", "Sms auto retrieval timed-out.");
    }

    @Override
    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
        Log.d("com.quanonix.games.VerifyPhoneActivity", "onCodeSent:" + verificationId);

        activity.dismissLoading();

        // The id is kept to build a credential from a typed code, and the token to request a
        // forced resend of the SMS.
        activity.pendingVerificationId = verificationId;
        activity.resendToken = forceResendingToken;

        // The resend countdown starts only after the code is actually sent, not when the request
        // is made.
        VerifyPhoneActivity.startResendTimer(activity);

        VerifyPhoneActivity context2 = activity.self;
        String phoneNumber = activity.phoneNumber;
        Bundle bundle = new Bundle();
        bundle.putString("start_registration_mobileno", phoneNumber);
        AppApplication.logAnalyticsEvent(context2, "start_registration", bundle);

        AppApplication.showShortToast(activity.self, activity.getResources().getString(StringIds.code_sent));
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
        Log.d("com.quanonix.games.VerifyPhoneActivity", "onVerificationCompleted:" + phoneAuthCredential);
        VerifyPhoneActivity context = activity.self;

        String phoneNumber = activity.phoneNumber;
        Bundle bundle = new Bundle();
        bundle.putString("continue_registration_mobileno", phoneNumber);
        AppApplication.logAnalyticsEvent(context, "continue_registration", bundle);

        // An auto-completed credential goes straight to sign-in, so the user never has to type the
        // code.
        activity.signInWithCredential(phoneAuthCredential);
    }

    @Override
    public void onVerificationFailed(FirebaseException e) {
        Log.d("com.quanonix.games.VerifyPhoneActivity", "onVerificationFailed", e);
        VerifyPhoneActivity context = activity.self;

        activity.dismissLoading();
        // A null message becomes "", so the isEmpty checks below can fall back to a resource
        // string.
        String errorMessage = e.getMessage() != null ? e.getMessage() : "";
        Intent intent;

        // FirebaseAuthInvalidCredentialsException is a subclass of FirebaseAuthException, so it
        // must be checked before the general FirebaseAuthException branch or it would never be
        // reached.
        if (e instanceof FirebaseAuthInvalidCredentialsException) {
            // fromScreen is compared, ignoring case, to the sign-up activity's full class name.
            // Any other value sends the user to SignInActivity.
            if (activity.fromScreen.equalsIgnoreCase("com.quanonix.games.SignUpActivity")) {
                intent = new Intent(context, SignUpActivity.class);
            } else {
                intent = new Intent(context, SignInActivity.class);
            }
            // Invalid request
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // CLEAR_TOP with SINGLE_TOP brings back an existing instance of the target screen and
            // drops the screens above it. The text travels under "showerror_key", using the
            // exception message when there is one.
            intent.putExtra("showerror_key", errorMessage.isEmpty() ? activity.getResources().getString(StringIds.invalid_mobile_no) : errorMessage);
            AppApplication.startActivityWithoutAnimation(context, intent);
        } else if (e instanceof FirebaseTooManyRequestsException) {
            // The SMS quota for the project has been exceeded
            if (activity.fromScreen.equalsIgnoreCase("com.quanonix.games.SignUpActivity")) {
                intent = new Intent(context, SignUpActivity.class);
            } else {
                intent = new Intent(context, SignInActivity.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The quota case uses its own fallback string, quota_exceeded, when Firebase gives no
            // message.
            intent.putExtra("showerror_key", errorMessage.isEmpty() ? activity.getResources().getString(StringIds.quota_exceeded) : errorMessage);
            AppApplication.startActivityWithoutAnimation(context, intent);
        } else if (e instanceof FirebaseAuthException) {
            if (activity.fromScreen.equalsIgnoreCase("com.quanonix.games.SignUpActivity")) {
                intent = new Intent(context, SignUpActivity.class);
            } else {
                intent = new Intent(context, SignInActivity.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("showerror_key", errorMessage.isEmpty() ? activity.getResources().getString(StringIds.invalid_mobile_no) : errorMessage);
            AppApplication.startActivityWithoutAnimation(context, intent);
        } else if (e instanceof FirebaseNetworkException) {
            if (activity.fromScreen.equalsIgnoreCase("com.quanonix.games.SignUpActivity")) {
                intent = new Intent(context, SignUpActivity.class);
            } else {
                intent = new Intent(context, SignInActivity.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Network failures fall back to a fixed text rather than a resource string.
            intent.putExtra("showerror_key", errorMessage.isEmpty() ? "Check your internet connection.!" : errorMessage);
            AppApplication.startActivityWithoutAnimation(context, intent);
        } else {
            if (activity.fromScreen.equalsIgnoreCase("com.quanonix.games.SignUpActivity")) {
                intent = new Intent(context, SignUpActivity.class);
            } else {
                intent = new Intent(context, SignInActivity.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Exception types not listed above ignore e's message and always show
            // invalid_mobile_no.
            intent.putExtra("showerror_key", activity.getResources().getString(StringIds.invalid_mobile_no));
            AppApplication.startActivityWithoutAnimation(context, intent);
        }
    }
}
