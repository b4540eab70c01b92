package app.callbacks2;

/**
 * The uploader part that keeps session data.
 */
public final class SessionStore extends MeasurementComponent {
    public SessionStore(MeasurementUploader uploader) {
        super(uploader);
    }
}
