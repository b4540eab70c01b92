package app.tasks;

import app.inject.DependencyFactory;
import app.inject.Provider;

/**
 * A part of the asset-pack component built from eight others (kind picks which).
 */
public final class CompositeFactory extends DependencyFactory {
    public CompositeFactory(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7, Provider p8, int kind) {
        super(kind, p1, p2, p3, p4, p5, p6, p7, p8);
    }
}
