package app.tasks;

import app.inject.DependencyFactory;
import app.inject.Provider;

/**
 * A part of the asset-pack component that depends on one other (kind picks which).
 */
public final class DependentFactory extends DependencyFactory {
    public DependentFactory(Provider source, int kind) {
        super(kind, source);
    }
}
