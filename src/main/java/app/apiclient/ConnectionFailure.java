package app.apiclient;

import app.connection.ConnectionStatus;

/**
 * A failed connection: its result and the client it belongs to.
 */
public final class ConnectionFailure {
    public final ConnectionStatus result;
    public final int clientId;

    public ConnectionFailure(ConnectionStatus result, int clientId) {
        this.result = result;
        this.clientId = clientId;
    }
}
