package app.api;

import app.inject.DependencyFactory;
import app.inject.Provider;

/**
 * The asset-pack component's pack-state repository, built from nine of its other parts.
 */
public final class ApiRepository extends DependencyFactory {
    public ApiRepository(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7,
            Provider p8, Provider p9) {
        super(0, p1, p2, p3, p4, p5, p6, p7, p8, p9);
    }
}
