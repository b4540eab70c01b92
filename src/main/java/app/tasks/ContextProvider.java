/*
 * Serves the context held by the AppContextHolder given at construction; every get() returns that
 * same object rather than a new one.
 */
package app.tasks;

import android.content.Context;

import app.inject.Provider;

/**
 * Provides the component's application context.
 */
public final class ContextProvider implements Provider {
    public final AppContextHolder appModule;

    public ContextProvider(AppContextHolder appModule) {
        this.appModule = appModule;
    }

    @Override
    public Context get() {
        return appModule.context;
    }
}
