package app.tasks;

import app.inject.DependencyFactory;
import app.inject.Provider;

/**
 * A part of the asset-pack component built from two others (kind picks which).
 */
public final class LinkedFactory extends DependencyFactory {
    public LinkedFactory(Provider first, Provider second, int kind) {
        super(kind, first, second);
    }
}
