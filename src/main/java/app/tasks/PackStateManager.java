/*
 * Records failed session ids under the object's lock; because it is a set, marking a session twice
 * keeps one entry.
 */
package app.tasks;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps which asset-pack sessions failed.
 */
public final class PackStateManager {
    public final Set<Integer> failedSessions = new HashSet<>();

    public synchronized void markFailed(int sessionId) {
        failedSessions.add(sessionId);
    }
}
