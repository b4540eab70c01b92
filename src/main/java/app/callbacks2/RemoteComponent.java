package app.callbacks2;

/**
 * The uploader part that talks to the measurement service.
 */
public final class RemoteComponent extends MeasurementComponent {
    public RemoteComponent(MeasurementUploader uploader) {
        super(uploader);
    }
}
