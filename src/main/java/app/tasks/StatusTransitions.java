package app.tasks;

import app.inject.Provider;

import java.util.HashMap;

/**
 * Providers of the asset-pack component's shared state maps, one per kind of state: each get()
 * gives a fresh, empty map (the component caches it).
 */
public enum StatusTransitions implements Provider {
    ID, AUTH, STORY, SPORTS;

    @Override
    public Object get() {
        return new HashMap<>();
    }

    /**
     * Whether an update from status current to status incoming comes too late to apply: a pack
     * that completed (4), failed (5) or was canceled (6) stays so, and a download never goes back
     * to an earlier step.
     */
    public static boolean isStale(int current, int incoming) {
        if (current == 4 || current == 5 || current == 6) {
            return incoming != current;
        }
        if (current == 3) {
            return incoming == 1 || incoming == 2 || incoming == 7 || incoming == 8;
        }
        if (current == 2) {
            return incoming == 1 || incoming == 8;
        }
        return false;
    }
}
