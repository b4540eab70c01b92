package app.callbacks2;

/**
 * Told when the measurement service connects or disconnects, for its tracker.
 */
public final class ServiceConnectionHandler {
    public final ScreenTracker tracker;

    public ServiceConnectionHandler(ScreenTracker tracker) {
        this.tracker = tracker;
    }
}
