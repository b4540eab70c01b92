// Stand-in for Firebase Auth's PhoneAuthCredential (firebase-auth is not served).
package com.google.firebase.auth;

/**
 * Not Parcelable here, unlike Firebase's credential, so it cannot be put in a Bundle.
 */
public class PhoneAuthCredential extends AuthCredential {

    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    String getVerificationId() {
        return verificationId;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
