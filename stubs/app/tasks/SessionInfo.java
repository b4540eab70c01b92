// Stand-in for Play Core's asset-pack pack extraction state (Play Core / asset-delivery is not
// served): the pack a session downloads, its version, its current status, its size and its slices.
package app.tasks;

import java.util.List;

public final class SessionInfo {
    public final String packName;
    public final long packVersion;
    public int status;
    public final long totalBytesToDownload;
    public final List chunks;

    public SessionInfo(String packName, long packVersion, int status, long totalBytesToDownload, List chunks) {
        this.packName = packName;
        this.packVersion = packVersion;
        this.status = status;
        this.totalBytesToDownload = totalBytesToDownload;
        this.chunks = chunks;
    }
}
