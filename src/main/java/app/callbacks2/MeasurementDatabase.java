/*
 * Opens the uploader's SQLite database on first use, creates its trigger_uris table in prepare(),
 * and reports whether it opens.
 */
package app.callbacks2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The uploader's database (google_app_measurement.db); it holds the trigger_uris table.
 */
public final class MeasurementDatabase extends MeasurementComponent {
    private SQLiteDatabase database;

    public MeasurementDatabase(MeasurementUploader uploader) {
        super(uploader);
    }

    /** Opens the database and makes sure its table exists. */
    public void prepare() {
        getDatabase().execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (app_id TEXT, trigger_uri TEXT, source INTEGER, timestamp_millis INTEGER)");
    }

    public SQLiteDatabase getDatabase() {
        // Opened once and reused; a failed open throws and leaves database null, so the next call
        // retries.
        if (database == null) {
            database = getContext().openOrCreateDatabase("google_app_measurement.db", Context.MODE_PRIVATE, null);
        }
        return database;
    }

    public boolean isAvailable() {
        // Any RuntimeException while opening, such as SQLiteException, counts as unavailable
        // instead of propagating.
        try {
            return getDatabase().isOpen();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
