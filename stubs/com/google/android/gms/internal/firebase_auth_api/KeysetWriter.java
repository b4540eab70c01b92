// Stand-in for firebase-auth's repackaged copy of Tink's BinaryKeysetWriter (firebase-auth is not
// served): writes a keyset's bytes to a stream.
package com.google.android.gms.internal.firebase_auth_api;

import java.io.IOException;
import java.io.OutputStream;

public final class KeysetWriter {
    private final OutputStream out;

    public KeysetWriter(OutputStream out) {
        this.out = out;
    }

    public void write(byte[] keyset) throws IOException {
        out.write(keyset);
        out.flush();
    }
}
