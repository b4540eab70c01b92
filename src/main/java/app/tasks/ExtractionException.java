package app.tasks;

/**
 * An asset-pack extraction step failed; sessionId is the session it belongs to (-1 when none).
 */
public final class ExtractionException extends RuntimeException {
    public final int sessionId;

    public ExtractionException(String message, int sessionId) {
        super(message);
        this.sessionId = sessionId;
    }
}
