package app.callbacks2;

/**
 * The measurement service's binder side: calls it gets go to the uploader.
 */
public final class MeasurementBinder {
    public final MeasurementUploader uploader;

    public MeasurementBinder(MeasurementUploader uploader) {
        this.uploader = uploader;
    }
}
