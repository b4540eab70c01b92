package app.callbacks2;

/**
 * Re-reads the TCF consent data (IAB Transparency and Consent Framework) for the frontend.
 */
public final class TcfRunnable implements Runnable {
    public final MeasurementFrontend frontend;
    public final MeasurementHost host;
    public final int kind;

    public TcfRunnable(MeasurementFrontend frontend, MeasurementHost host, int kind) {
        this.frontend = frontend;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        frontend.updateTcfData();
    }
}
