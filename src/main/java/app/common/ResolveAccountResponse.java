package app.common;

import android.os.IBinder;

import app.connection.ConnectionStatus;

/**
 * The answer to resolving the signed-in account: its status and the account accessor's binder.
 */
public final class ResolveAccountResponse {
    public final ConnectionStatus status;
    public final IBinder accessorBinder;

    public ResolveAccountResponse(ConnectionStatus status, IBinder accessorBinder) {
        this.status = status;
        this.accessorBinder = accessorBinder;
    }
}
