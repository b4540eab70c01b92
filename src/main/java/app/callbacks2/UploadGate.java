package app.callbacks2;

/**
 * Holds uploads back while the app asks for it: active while held, with uploads pending.
 */
public final class UploadGate {
    public final MeasurementHost host;
    public boolean active;
    public int pending;

    public UploadGate(MeasurementHost host) {
        this.host = host;
    }

    public boolean isActive() {
        return active;
    }

    public boolean hasPending() {
        return pending > 0;
    }
}
