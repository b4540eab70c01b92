package app.callbacks2;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * What the bundled measurement parts share: the host they belong to (a MeasurementHost, or a
 * MeasurementUploader for the upload parts), whether they are set up, and the host's shared pieces.
 */
public class MeasurementComponent {
    public final Object host;
    public boolean initialized;

    public MeasurementComponent(Object host) {
        this.host = host;
    }

    /** The measurement host, reached through the uploader for the upload parts. */
    public final MeasurementHost measurementHost() {
        return host instanceof MeasurementUploader ? ((MeasurementUploader) host).host : (MeasurementHost) host;
    }

    /** Marks this part set up. */
    public void initialize() {
        initialized = true;
    }

    /** Marks this upload part set up and counts it on its uploader. */
    public final void initializeComponent() {
        initialize();
        if (host instanceof MeasurementUploader) {
            ((MeasurementUploader) host).initializedCount++;
        }
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void checkComponentInitialized() {
        checkInitialized();
    }

    public final void checkOnWorkerThread() {
        measurementHost().scheduler.checkOnWorkerThread();
    }

    public final Context getContext() {
        return measurementHost().context;
    }

    public final Clock getClock() {
        return DefaultClock.getInstance();
    }

    public final MeasurementLogger getLogger() {
        return measurementHost().logger;
    }

    public final MeasurementPrefs getPrefs() {
        return measurementHost().prefs;
    }

    public final MeasurementUtils getUtils() {
        return measurementHost().utils;
    }

    public final AppInfo getAppInfo() {
        return measurementHost().appInfo;
    }

    public final ScreenTracker getScreenTracker() {
        return measurementHost().screenTracker;
    }

    public final WorkerScheduler getScheduler() {
        return measurementHost().scheduler;
    }

    public final MeasurementConfig getConfig() {
        return measurementHost().config;
    }
}
