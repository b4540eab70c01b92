package app.apiclient;

import app.connection.ConnectionStatus;

/**
 * One connection to a Play services API; the last failure is kept.
 */
public final class ClientConnection {
    public ConnectionStatus lastFailure;
    public Exception lastError;

    public void onConnectionFailed(ConnectionStatus status, Exception error) {
        lastFailure = status;
        lastError = error;
    }
}
