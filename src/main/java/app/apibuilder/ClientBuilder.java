package app.apibuilder;

/**
 * Builds the sign-in client a SignInCoordinator uses.
 */
public final class ClientBuilder {
}
