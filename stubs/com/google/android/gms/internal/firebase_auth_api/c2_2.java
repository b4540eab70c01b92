// Stand-in for firebase-auth's repackaged copy of Tink's HybridConfig (firebase-auth is not served):
// a() registers the hybrid-encryption key types before a keyset is built.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;

public final class c2_2 {
    private static volatile boolean registered;

    private c2_2() {
    }

    /** Checks once that the platform offers every algorithm the ECIES key type uses. */
    public static void a() throws GeneralSecurityException {
        if (registered) {
            return;
        }
        KeyPairGenerator.getInstance("EC");
        KeyAgreement.getInstance("ECDH");
        Mac.getInstance("HmacSHA256");
        Cipher.getInstance("AES/GCM/NoPadding");
        registered = true;
    }
}
