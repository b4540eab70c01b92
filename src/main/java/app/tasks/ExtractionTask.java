package app.tasks;

/**
 * One step of extracting a downloaded asset pack, for the session sessionId.
 */
public class ExtractionTask {
    public final int sessionId;
    public final String packName;

    public ExtractionTask(int sessionId, String packName) {
        this.sessionId = sessionId;
        this.packName = packName;
    }
}
