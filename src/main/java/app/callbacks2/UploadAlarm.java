package app.callbacks2;

/**
 * The uploader part that schedules the next upload.
 */
public final class UploadAlarm extends MeasurementComponent {
    public UploadAlarm(MeasurementUploader uploader) {
        super(uploader);
    }
}
