// Stand-in for Firebase Auth's FirebaseUser (firebase-auth is not served).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.security.SecureRandom;

public class FirebaseUser {

    private static final SecureRandom RANDOM = new SecureRandom();
    private final String uid;
    private final String phoneNumber;
    String idToken;

    FirebaseUser(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    void newIdToken() {
        // Unlike Firebase's signed JWT ID tokens, this stub's token is only the uid, a dot and a
        // random hex number.
        idToken = uid + "." + Long.toHexString(RANDOM.nextLong());
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** Phone sign-in sets no display name. */
    public String getDisplayName() {
        return null;
    }

    public String getProviderId() {
        return "firebase";
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (forceRefresh || idToken == null) {
            newIdToken();
        }
        return Tasks.forResult(new GetTokenResult(idToken));
    }
}
