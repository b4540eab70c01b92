package app.session;

import app.inject.DependencyFactory;
import app.inject.Provider;

/**
 * The asset-pack component's session part, built from four of its other parts.
 */
public final class SessionProvider extends DependencyFactory {
    public SessionProvider(Provider p1, Provider p2, Provider p3, Provider p4) {
        super(0, p1, p2, p3, p4);
    }
}
