// Stand-in for firebase-auth's repackaged copy of Tink's AndroidKeysetManager (firebase-auth is not
// served): a holds the keyset manager, whose u() gives the current keyset handle.
package com.google.android.gms.internal.firebase_auth_api;

import app.crypto.KeyHandle;

public final class i2_2 {
    public final KeysetManager a;

    public i2_2(KeyHandle keysetHandle) {
        a = new KeysetManager(keysetHandle);
    }

    /** Tink's KeysetManager: owns the keyset; u() is getKeysetHandle(). */
    public static final class KeysetManager {
        private final KeyHandle keysetHandle;

        KeysetManager(KeyHandle keysetHandle) {
            this.keysetHandle = keysetHandle;
        }

        public synchronized KeyHandle u() {
            return keysetHandle;
        }
    }
}
