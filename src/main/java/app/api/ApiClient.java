package app.api;

import java.util.Set;

import app.common.AccountAccessor;

/**
 * A client of one Play services API.
 */
public interface ApiClient {
    boolean requiresSignIn();

    Set getScopes();

    /** Asks the API's service for its remote side, acting for the account accessor gives. */
    void getRemoteService(AccountAccessor accessor, Set scopes);

    void disconnect(String reason);

    void disconnect();
}
