package android.support.v4.media;

import android.os.Bundle;

import app.callbacks2.AppMetadata;
import app.callbacks2.ScreenTracker;

/**
 * Work a ScreenTracker queues for the measurement service: kind 23 sends the stored consent bundle
 * with the app's metadata.
 */
public final class f_2 implements Runnable {
    public final ScreenTracker tracker;
    public final AppMetadata metadata;
    public final Bundle bundle;
    public final int kind;

    public f_2(ScreenTracker tracker, AppMetadata metadata, Bundle bundle, int kind) {
        this.tracker = tracker;
        this.metadata = metadata;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public void run() {
        tracker.getLogger().verbose.logValue(bundle, "Consent bundle sent to service for " + metadata.appId);
    }
}
