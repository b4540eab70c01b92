package app.client;

import app.inject.DependencyFactory;
import app.inject.Provider;

/**
 * The asset-pack component's service client part, built from four of its other parts.
 */
public final class ClientInfo extends DependencyFactory {
    public ClientInfo(Provider p1, Provider p2, Provider p3, Provider p4) {
        super(0, p1, p2, p3, p4);
    }
}
