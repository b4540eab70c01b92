// Stand-in for firebase-auth's repackaged copy of Tink's hybrid key templates (firebase-auth is not
// served): a is ECIES over NIST P-256 with HKDF-SHA256 and AES-128-GCM.
package com.google.android.gms.internal.firebase_auth_api;

public final class g2_2 {
    public static final g2_2 a = new g2_2("secp256r1", 16);

    /** Name of the elliptic curve the key pair is made on. */
    public final String curve;
    /** Length in bytes of the AES-GCM key derived for each message. */
    public final int demKeySize;

    public g2_2(String curve, int demKeySize) {
        this.curve = curve;
        this.demKeySize = demKeySize;
    }
}
