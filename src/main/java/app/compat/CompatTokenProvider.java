package app.compat;

import app.inject.Provider;

/**
 * Provides the asset-pack component's compatibility token: a fresh object each time (the component
 * caches it).
 */
public enum CompatTokenProvider implements Provider {
    INSTANCE;

    @Override
    public Object get() {
        return new Object();
    }
}
