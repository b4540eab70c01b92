// Stand-in for firebase-auth's repackaged copy of Tink's AndroidKeysetManager.Builder (firebase-auth is
// not served). The keyset is kept in the named SharedPreferences file, encrypted with an AES-GCM master
// key of the Android Keystore named by the key URI; where no Android Keystore exists (as Tink does on
// such devices) it is kept unencrypted.
package com.google.android.gms.internal.firebase_auth_api;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import app.crypto.KeyHandle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class KeysetManagerBuilder {
    private static final String KEYSET_NAME = "keyset";
    private static final String KEYSTORE_URI_PREFIX = "android-keystore://";

    private Context context;
    private String prefFileName;
    private g2_2 keyTemplate;
    /** Master key URI, "android-keystore://<alias>". */
    public String b;

    /** withSharedPref: the keyset lives in this SharedPreferences file. */
    public void q(Context context, String prefFileName) {
        this.context = context;
        this.prefFileName = prefFileName;
    }

    /** withKeyTemplate: the kind of key made when the file holds no keyset yet. */
    public void o(g2_2 keyTemplate) {
        this.keyTemplate = keyTemplate;
    }

    /** build: reads the stored keyset, or makes, stores and returns a new one. */
    public i2_2 r() throws GeneralSecurityException, IOException {
        // This stub requires a key template even when a keyset is already stored, and throws
        // IllegalArgumentException without one; Tink's builder needs a template only when it has
        // to make a new keyset.
        if (context == null || keyTemplate == null) {
            throw new IllegalArgumentException("need a shared-preferences file and a key template");
        }
        SharedPreferences prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SecretKey masterKey = masterKey();
        // The keyset sits under a fixed entry named "keyset", stored as Base64 of this stub's own
        // byte layout; Tink's builder takes the entry name from withSharedPref and stores a
        // hex-encoded Keyset protobuf.
        String stored = prefs.getString(KEYSET_NAME, null);
        if (stored != null) {
            byte[] keyset = Base64.decode(stored, Base64.NO_WRAP);
            return new i2_2(read(masterKey == null ? keyset : unwrap(masterKey, keyset)));
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec(keyTemplate.curve));
        KeyPair keyPair = generator.generateKeyPair();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(keyTemplate.demKeySize);
        byte[] privateKey = keyPair.getPrivate().getEncoded();
        out.writeInt(privateKey.length);
        out.write(privateKey);
        out.write(keyPair.getPublic().getEncoded());
        out.flush();
        byte[] keyset = bytes.toByteArray();
        if (!prefs.edit().putString(KEYSET_NAME, Base64.encodeToString(masterKey == null ? keyset : wrap(masterKey, keyset), Base64.NO_WRAP)).commit()) {
            throw new IOException("could not store the keyset");
        }
        return new i2_2(new KeyHandle((ECPrivateKey) keyPair.getPrivate(), keyPair.getPublic(), keyTemplate.demKeySize));
    }

    private static KeyHandle read(byte[] keyset) throws GeneralSecurityException, IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(keyset));
        int demKeySize = in.readInt();
        byte[] privateKey = new byte[in.readInt()];
        in.readFully(privateKey);
        byte[] publicKey = Arrays.copyOfRange(keyset, 8 + privateKey.length, keyset.length);
        KeyFactory factory = KeyFactory.getInstance("EC");
        return new KeyHandle((ECPrivateKey) factory.generatePrivate(new PKCS8EncodedKeySpec(privateKey)), factory.generatePublic(new X509EncodedKeySpec(publicKey)), demKeySize);
    }

    /** The Keystore key named by b, made on first use; null where there is no Android Keystore. */
    private SecretKey masterKey() throws GeneralSecurityException {
        if (b == null || !b.startsWith(KEYSTORE_URI_PREFIX)) {
            throw new IllegalArgumentException("key URI must start with android-keystore://");
        }
        String alias = b.substring(KEYSTORE_URI_PREFIX.length());
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
        } catch (GeneralSecurityException | IOException | RuntimeException e) {
            return null;
        }
        if (!keyStore.containsAlias(alias)) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setKeySize(256)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build());
            return generator.generateKey();
        }
        return (SecretKey) keyStore.getKey(alias, null);
    }

    private static byte[] wrap(SecretKey masterKey, byte[] keyset) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, masterKey);
        byte[] iv = cipher.getIV();
        byte[] sealed = cipher.doFinal(keyset);
        byte[] out = new byte[1 + iv.length + sealed.length];
        out[0] = (byte) iv.length;
        System.arraycopy(iv, 0, out, 1, iv.length);
        System.arraycopy(sealed, 0, out, 1 + iv.length, sealed.length);
        return out;
    }

    private static byte[] unwrap(SecretKey masterKey, byte[] stored) throws GeneralSecurityException {
        int ivLength = stored[0];
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, masterKey, new GCMParameterSpec(128, stored, 1, ivLength));
        return cipher.doFinal(stored, 1 + ivLength, stored.length - 1 - ivLength);
    }
}
