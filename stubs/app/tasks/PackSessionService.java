// Stand-in for Play Core's asset-pack service client (Play Core / asset-delivery is not served). The
// real one tells the Play Store about the end of a session; with no store here it keeps what it was
// told: packs completed per session, failed sessions, and packs given up.
package app.tasks;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PackSessionService {
    public final Map<Integer, String> completedPacks = new HashMap<>();
    public final Set<Integer> failedSessions = new HashSet<>();
    public final List<String> removedPacks = new ArrayList<>();

    /** The session's pack finished extracting (status 4). */
    public synchronized void notifyPack(int sessionId, String packName) {
        Log.d("AssetPackService", "notifyModuleCompleted " + sessionId + " " + packName);
        completedPacks.put(sessionId, packName);
    }

    /** The session failed (status 5). */
    public synchronized void notifySession(int sessionId) {
        Log.d("AssetPackService", "notifySessionFailed " + sessionId);
        failedSessions.add(sessionId);
    }

    /** The packs' downloads were canceled (status 6): they are given up. */
    public synchronized void notifyPacks(List<String> packNames) {
        Log.d("AssetPackService", "removePacks " + packNames);
        removedPacks.addAll(packNames);
    }
}
