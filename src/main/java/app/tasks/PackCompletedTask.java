package app.tasks;

/**
 * Extraction step: All slices of a pack are in place: the pack is marked done.
 */
public final class PackCompletedTask extends ExtractionTask {
    public PackCompletedTask(int sessionId, String packName) {
        super(sessionId, packName);
    }
}
