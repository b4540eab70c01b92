/*
 * Wraps a remote binder with its interface descriptor and a kind value; asBinder returns that
 * binder for IPC.
 */
package app.common;

import android.os.IBinder;

/**
 * An AccountAccessor in another process, reached through its binder.
 */
public final class AccountAccessorProxy implements AccountAccessor {
    public final IBinder binder;
    public final String descriptor;
    public final int kind;

    public AccountAccessorProxy(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    /**
     * Returns the same binder passed to the constructor, unchanged.
     */
    @Override
    public IBinder asBinder() {
        return binder;
    }
}
