package app.callbacks2;

/**
 * What measurement knows about the device platform; set up once the service starts.
 */
public final class PlatformInfo extends MeasurementComponent {
    public PlatformInfo(MeasurementHost host) {
        super(host);
    }

    public void initializeService() {
        initialize();
    }
}
