package app.tasks;

/**
 * Extraction step: A pack finished downloading: its slices are checked next.
 */
public final class PackDownloadedTask extends ExtractionTask {
    public PackDownloadedTask(int sessionId, String packName) {
        super(sessionId, packName);
    }
}
