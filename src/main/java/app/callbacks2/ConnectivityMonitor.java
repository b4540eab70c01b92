package app.callbacks2;

/**
 * Watches whether the device is online, for the uploader.
 */
public final class ConnectivityMonitor {
    public final MeasurementUploader uploader;

    public ConnectivityMonitor(MeasurementUploader uploader) {
        this.uploader = uploader;
    }
}
