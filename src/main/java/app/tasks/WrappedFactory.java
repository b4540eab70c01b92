package app.tasks;

import app.inject.DependencyFactory;
import app.inject.Provider;

/**
 * A part of the asset-pack component wrapping one other (kind picks which).
 */
public final class WrappedFactory extends DependencyFactory {
    public WrappedFactory(Provider source, int kind) {
        super(kind, source);
    }
}
