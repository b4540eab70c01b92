package app.apiclient;

import java.util.Set;

import app.api.ApiClient;
import app.apibuilder.ClientBuilder;

/**
 * Signs a Play services API client in: the sign-in client, the scopes asked for and where the
 * result goes.
 */
public final class SignInCoordinator {
    public static final ClientBuilder defaultBuilder = new ClientBuilder();

    public final ConnectionCallbacks callbacks;
    public final ApiClient signInClient;
    public final Set scopes;

    public SignInCoordinator(ConnectionCallbacks callbacks, ApiClient signInClient, Set scopes) {
        this.callbacks = callbacks;
        this.signInClient = signInClient;
        this.scopes = scopes;
    }
}
