package app.tasks;

/**
 * Carries out one kind of asset-pack extraction step.
 */
public interface TaskHandler<T extends ExtractionTask> {
    void handle(T task) throws Exception;
}
