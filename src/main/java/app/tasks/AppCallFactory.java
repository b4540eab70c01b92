package app.tasks;

import app.inject.DependencyFactory;
import app.inject.Provider;

/**
 * The asset-pack component's pack service part, built from six others (kind 0).
 */
public final class AppCallFactory extends DependencyFactory {
    public AppCallFactory(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, int kind) {
        super(kind, p1, p2, p3, p4, p5, p6);
    }
}
