package app.callbacks2;

/**
 * Work the frontend runs on a thread of its own: kind 0 sends the trigger URIs it holds.
 */
public final class FrontendTask implements Runnable {
    public final MeasurementFrontend frontend;
    public final int kind;

    public FrontendTask(MeasurementFrontend frontend, int kind) {
        this.frontend = frontend;
        this.kind = kind;
    }

    @Override
    public void run() {
        frontend.flushTriggerUris();
    }
}
