// Stand-in for Play Core's asset-pack extractor session (Play Core / asset-delivery is not served):
// a session id, the app version it was started for, and its pack's state.
package app.tasks;

public final class SessionEntry {
    public final int sessionId;
    public final int appVersionCode;
    public final SessionInfo info;

    public SessionEntry(int sessionId, int appVersionCode, SessionInfo info) {
        this.sessionId = sessionId;
        this.appVersionCode = appVersionCode;
        this.info = info;
    }
}
