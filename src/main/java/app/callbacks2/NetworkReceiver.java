package app.callbacks2;

/**
 * Receives connectivity changes for the uploader.
 */
public final class NetworkReceiver {
    public final MeasurementUploader uploader;

    public NetworkReceiver(MeasurementUploader uploader) {
        this.uploader = uploader;
    }
}
