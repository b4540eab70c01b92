package app.tasks;

/**
 * Extraction step: A slice is uncompressed into the pack.
 */
public final class SliceCompressTask extends ExtractionTask {
    public SliceCompressTask(int sessionId, String packName) {
        super(sessionId, packName);
    }
}
