package app.callbacks2;

/**
 * Work a tracker queues for the measurement service: kind 1 sends the stored DMA consent.
 */
public final class ServiceTask implements Runnable {
    public final ScreenTracker tracker;
    public final int kind;

    public ServiceTask(ScreenTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void run() {
        tracker.resendConsent(true);
    }
}
