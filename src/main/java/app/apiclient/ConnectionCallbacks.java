package app.apiclient;

import java.util.Set;

import app.api.ApiClient;
import app.common.AccountAccessor;
import app.connection.ConnectionStatus;

/**
 * What connecting a client and signing it in report to: the client, its key in the manager, and
 * the account and scopes sign-in gave.
 */
public final class ConnectionCallbacks {
    public final ApiManager manager;
    public final Object apiKey;
    public final ApiClient client;
    public boolean signInComplete;
    public AccountAccessor accountAccessor;
    public Set scopes;

    public ConnectionCallbacks(ApiManager manager, Object apiKey, ApiClient client) {
        this.manager = manager;
        this.apiKey = apiKey;
        this.client = client;
    }

    /** A failed sign-in fails the client's connection. */
    public void onSignInFailed(ConnectionStatus status) {
        ClientConnection connection = manager.clients.get(apiKey);
        if (connection != null) {
            connection.onConnectionFailed(status, null);
        }
    }
}
