package app.tasks;

import com.google.android.gms.internal.firebase_auth_api.PackLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.inject.LazyValue;
import app.inject.Provider;

/**
 * The asset-pack sessions: work on them runs under its lock.
 */
public final class SessionRegistry {
    private final Object lock = new Object();
    public static final PackLogger logger = new PackLogger("ExtractorSessionStoreView");
    /** The sessions by id. */
    public final Map<Integer, SessionEntry> sessions = new HashMap<>();
    /** The asset-pack service (a CachedProvider of PackSessionService), told when a session ends. */
    public LazyValue service;
    /** The packs' extraction progress. */
    public SessionStateMap stateMap;
    public Executor executor = Executors.newSingleThreadExecutor();

    /** The session with this id; there must be one. */
    public SessionEntry getSession(int sessionId) {
        SessionEntry entry = sessions.get(sessionId);
        if (entry == null) {
            throw new ExtractionException(String.format("Could not find session %d while trying to get it", sessionId), sessionId);
        }
        return entry;
    }

    /** Runs work off the caller's thread, on the registry's executor. */
    public void execute(Runnable work) {
        executor.execute(work);
    }

    /** Runs work under the registry's lock and hands back its result. */
    public Object withLock(Provider work) {
        synchronized (lock) {
            return work.get();
        }
    }
}
