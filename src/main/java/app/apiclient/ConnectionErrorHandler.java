package app.apiclient;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicReference;

import app.connection.AvailabilityHelper;
import app.connection.ConnectionStatus;

/**
 * Resolves Play services connection failures while its screen is started: a, the screen's
 * fragment host; failureRef, the failure being resolved.
 */
public final class ConnectionErrorHandler {
    public final LifecycleFragmentHost a;
    public final AvailabilityHelper availability = new AvailabilityHelper();
    public final AtomicReference<ConnectionFailure> failureRef = new AtomicReference<>();
    public boolean started;
    public ConnectionStatus unresolved;
    public int unresolvedClientId;

    public ConnectionErrorHandler(LifecycleFragmentHost a) {
        this.a = a;
    }

    /** The screen. */
    public Activity b() {
        return a.activity;
    }

    /** Keeps a failure nothing can resolve, with the client it belongs to. */
    public void onUnresolvedFailure(ConnectionStatus status, int clientId) {
        unresolved = status;
        unresolvedClientId = clientId;
    }
}
