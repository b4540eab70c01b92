package app.callbacks2;

/**
 * The uploader's stored state: when uploads first ran.
 */
public final class UploadState extends MeasurementComponent {
    public final LongPreference firstRunTime;

    public UploadState(MeasurementUploader uploader) {
        super(uploader);
        this.firstRunTime = new LongPreference(uploader.host.prefs, "first_run_time", 0L);
    }
}
