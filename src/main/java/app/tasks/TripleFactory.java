package app.tasks;

import app.inject.DependencyFactory;
import app.inject.Provider;

/**
 * A part of the asset-pack component built from three others (kind picks which).
 */
public final class TripleFactory extends DependencyFactory {
    public TripleFactory(Provider first, Provider second, Provider third, int kind) {
        super(kind, first, second, third);
    }
}
