// Stand-in for Firebase Auth's PhoneAuthProvider (firebase-auth is not served). verifyPhoneNumber makes a random
// six-digit code and delivers it as an SMS would: it is logged (tag "FirebaseAuthSms") and kept in the stand-in's
// inbox for that number (smsInbox), where a user, or a test, reads it. Codes time out with the options' timeout.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.firebase.FirebaseException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PhoneAuthProvider {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String[]> PENDING = new HashMap<>();
    private static final Map<String, String> INBOX = new HashMap<>();

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }

    public static class ForceResendingToken {
        final String phoneNumber;

        ForceResendingToken(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        String number = options.phoneNumber == null ? "" : options.phoneNumber.replace(" ", "");
        if (!number.matches("\\+[1-9][0-9]{6,14}")) {
            main.post(() -> options.callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.")));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        synchronized (PhoneAuthProvider.class) {
            PENDING.put(verificationId, new String[]{number, code});
            INBOX.put(number, code);
        }
        Log.i("FirebaseAuthSms", "SMS to " + number + ": your verification code is " + code);
        main.post(() -> options.callbacks.onCodeSent(verificationId, new ForceResendingToken(number)));
        main.postDelayed(() -> options.callbacks.onCodeAutoRetrievalTimeOut(verificationId), options.timeoutMillis);
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The last code sent to this number, as it reached the phone's messages; null when none was sent. */
    public static synchronized String smsInbox(String phoneNumber) {
        return INBOX.get(phoneNumber);
    }

    /** The number the verification was for, when the code matches it; null otherwise. */
    static synchronized String phoneFor(String verificationId, String code) {
        String[] pending = verificationId == null ? null : PENDING.get(verificationId);
        if (pending == null || !pending[1].equals(code)) {
            return null;
        }
        return pending[0];
    }
}
