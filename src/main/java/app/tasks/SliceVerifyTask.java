package app.tasks;

/**
 * Extraction step: A downloaded slice is checked against its hash.
 */
public final class SliceVerifyTask extends ExtractionTask {
    public SliceVerifyTask(int sessionId, String packName) {
        super(sessionId, packName);
    }
}
