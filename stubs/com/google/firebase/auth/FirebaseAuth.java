// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, which no registry serves): phone sign-in only.
// It keeps its users and pending verifications in memory; PhoneAuthProvider delivers the codes as an SMS would.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final Map<String, FirebaseUser> usersByPhone = new HashMap<>();
    private FirebaseUser currentUser;
    /** The id-token listeners (FirebaseAuth.IdTokenListener in the real SDK); this stand-in adds none. */
    public final List<Object> d = new CopyOnWriteArrayList<>();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<AuthResult> result = new TaskCompletionSource<>();
        PhoneAuthCredential phone = (PhoneAuthCredential) credential;
        String number = PhoneAuthProvider.phoneFor(phone.getVerificationId(), phone.getSmsCode());
        if (number == null) {
            result.setException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The sms verification code used to create the phone auth credential is invalid."));
            return result.getTask();
        }
        FirebaseUser user = usersByPhone.get(number);
        if (user == null) {
            user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), number);
            usersByPhone.put(number, user);
        }
        user.newIdToken();
        currentUser = user;
        result.setResult(new AuthResult(user, credential));
        return result.getTask();
    }

    /**
     * What a game server learns when it checks an ID token with Firebase (the Admin SDK's verifyIdToken): the phone
     * number of the signed-in user the token was issued to, or null for a token Firebase did not issue or has replaced.
     */
    public synchronized String verifyIdToken(String idToken) {
        for (FirebaseUser user : usersByPhone.values()) {
            if (idToken != null && idToken.equals(user.idToken)) {
                return user.getPhoneNumber();
            }
        }
        return null;
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
