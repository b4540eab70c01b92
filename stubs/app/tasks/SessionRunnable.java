// Stand-in for Play Core's asset-pack session notifier (Play Core / asset-delivery is not served).
// Kind 1: once a session has reached a final status (4 completed, 5 failed, 6 canceled), tells the
// pack service, as the session registry re-sends it for a stale update.
package app.tasks;

import java.util.Arrays;

import app.inject.CachedProvider;

public final class SessionRunnable implements Runnable {
    public final SessionRegistry registry;
    public final int sessionId;
    public final int kind;

    public SessionRunnable(SessionRegistry registry, int sessionId, int kind) {
        this.registry = registry;
        this.sessionId = sessionId;
        this.kind = kind;
    }

    @Override
    public void run() {
        SessionEntry entry = (SessionEntry) registry.withLock(() -> registry.sessions.get(sessionId));
        if (entry == null) {
            return;
        }
        PackSessionService service = (PackSessionService) ((CachedProvider) registry.service).get();
        if (entry.info.status == 4) {
            service.notifyPack(sessionId, entry.info.packName);
        } else if (entry.info.status == 5) {
            service.notifySession(sessionId);
        } else if (entry.info.status == 6) {
            service.notifyPacks(Arrays.asList(entry.info.packName));
        }
    }
}
