package app.tasks;

import app.inject.DependencyFactory;
import app.inject.Provider;

/**
 * A part of the asset-pack component built from the application context (kind picks which).
 */
public final class ContextBoundFactory extends DependencyFactory {
    public ContextBoundFactory(Provider context, int kind) {
        super(kind, context);
    }
}
