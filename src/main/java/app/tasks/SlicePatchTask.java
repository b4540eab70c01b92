package app.tasks;

/**
 * Extraction step: A slice is patched onto the installed pack.
 */
public final class SlicePatchTask extends ExtractionTask {
    public SlicePatchTask(int sessionId, String packName) {
        super(sessionId, packName);
    }
}
