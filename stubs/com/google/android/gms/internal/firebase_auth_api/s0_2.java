// Stand-in for firebase-auth's repackaged copy of Tink's HybridDecrypt (firebase-auth is not served).
// A ciphertext is the sender's ephemeral P-256 point (uncompressed, 65 bytes), a 12-byte IV and the
// AES-GCM ciphertext with its 16-byte tag; the AES key is HKDF-SHA256 of the point and the ECDH secret.
package com.google.android.gms.internal.firebase_auth_api;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class s0_2 {
    private static final int POINT_SIZE = 65;
    private static final int IV_SIZE = 12;
    private static final int TAG_SIZE = 16;

    private final ECPrivateKey privateKey;
    private final int demKeySize;

    public s0_2(ECPrivateKey privateKey, int demKeySize) {
        this.privateKey = privateKey;
        this.demKeySize = demKeySize;
    }

    /** Decrypts one ciphertext; a wrong key or a changed byte fails the GCM tag check. */
    public byte[] a(byte[] ciphertext) throws GeneralSecurityException {
        if (ciphertext.length < POINT_SIZE + IV_SIZE + TAG_SIZE || ciphertext[0] != 4) {
            throw new GeneralSecurityException("ciphertext too short or not an uncompressed point");
        }
        byte[] kem = Arrays.copyOfRange(ciphertext, 0, POINT_SIZE);
        ECPoint point = new ECPoint(new BigInteger(1, Arrays.copyOfRange(kem, 1, 33)), new BigInteger(1, Arrays.copyOfRange(kem, 33, POINT_SIZE)));
        PublicKey ephemeral = KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(point, privateKey.getParams()));
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(privateKey);
        agreement.doPhase(ephemeral, true);
        byte[] shared = agreement.generateSecret();
        byte[] ikm = new byte[kem.length + shared.length];
        System.arraycopy(kem, 0, ikm, 0, kem.length);
        System.arraycopy(shared, 0, ikm, kem.length, shared.length);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hkdf(ikm, demKeySize), "AES"), new GCMParameterSpec(TAG_SIZE * 8, ciphertext, POINT_SIZE, IV_SIZE));
        return cipher.doFinal(ciphertext, POINT_SIZE + IV_SIZE, ciphertext.length - POINT_SIZE - IV_SIZE);
    }

    /** HKDF-SHA256 with an empty salt and empty info, for keys up to one hash long. */
    private static byte[] hkdf(byte[] ikm, int length) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(new byte[32], "HmacSHA256"));
        byte[] prk = mac.doFinal(ikm);
        mac.init(new SecretKeySpec(prk, "HmacSHA256"));
        return Arrays.copyOf(mac.doFinal(new byte[]{1}), length);
    }
}
