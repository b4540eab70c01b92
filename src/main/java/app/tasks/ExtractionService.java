package app.tasks;

/**
 * The asset-pack extraction service: the session registry and the extractor loop it runs.
 */
public final class ExtractionService {
    public final SessionRegistry sessionRegistry;
    public final ExtractorLoop extractorLoop;
    public boolean paused;

    public ExtractionService(SessionRegistry sessionRegistry, ExtractorLoop extractorLoop) {
        this.sessionRegistry = sessionRegistry;
        this.extractorLoop = extractorLoop;
    }

    public void resume() {
        paused = false;
    }
}
