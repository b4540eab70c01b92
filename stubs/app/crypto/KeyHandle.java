// Stand-in for firebase-auth's repackaged copy of Tink's KeysetHandle (firebase-auth is not served):
// one ECIES key pair, or its public half only.
package app.crypto;

import com.google.android.gms.internal.firebase_auth_api.KeysetWriter;
import com.google.android.gms.internal.firebase_auth_api.s0_2;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.interfaces.ECPrivateKey;

public final class KeyHandle {
    private final ECPrivateKey privateKey;
    private final PublicKey publicKey;
    private final int demKeySize;

    public KeyHandle(ECPrivateKey privateKey, PublicKey publicKey, int demKeySize) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.demKeySize = demKeySize;
    }

    /** The hybrid decrypter of this keyset; a public-only keyset has none. */
    public Object getPrimitive() throws GeneralSecurityException {
        if (privateKey == null) {
            throw new GeneralSecurityException("keyset has no private key");
        }
        return new s0_2(privateKey, demKeySize);
    }

    public KeyHandle getPublicKeysetHandle() throws GeneralSecurityException {
        return new KeyHandle(null, publicKey, demKeySize);
    }

    /** Writes the public key (X.509 encoding); a keyset holding secret key material is refused. */
    public void writeTo(KeysetWriter writer) throws IOException {
        if (privateKey != null) {
            throw new IOException("keyset contains secret key material");
        }
        writer.write(publicKey.getEncoded());
    }
}
