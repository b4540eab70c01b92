/*
 * Holds the upload parts, the shared app metadata and conditional properties, plus a queue of work
 * that waits until setup is done. Parts are reached through requireInitialized, which rejects ones
 * that were never created or are not initialized. Queued Runnables run only through runPending,
 * which does nothing until initialized is true and pendingTasks is non-null. startUploads marks
 * uploading and then drains the queue.
 */
package app.callbacks2;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uploads measurement data: its parts (database, stored state, alarm, session store, remote
 * part) and the work waiting for them. componentCount is how many parts must report ready.
 */
public final class MeasurementUploader {
    public final MeasurementHost host;
    public ConfigProvider configProvider = new ConfigProvider();
    public ConnectivityMonitor connectivityMonitor;
    public MeasurementDatabase database;
    public UploadState uploadState;
    public UploadAlarm uploadAlarm;
    public SessionStore sessionStore;
    public RemoteComponent remoteComponent;
    public NetworkReceiver networkReceiver;
    public int componentCount = 5;
    public int initializedCount;
    public boolean initialized;
    public boolean uploading;
    public List<Runnable> pendingTasks;
    public final Map<String, AppMetadata> apps = new HashMap<>();
    public final Map<String, Object> conditionalProperties = new HashMap<>();

    public MeasurementUploader(MeasurementHost host) {
        this.host = host;
    }

    /**
     * A null part throws here, and an existing part still has to pass its own checkInitialized.
     */
    public static void requireInitialized(MeasurementComponent part) {
        if (part == null) {
            throw new IllegalStateException("Upload Component not created");
        }
        part.checkInitialized();
    }

    public void ensureInitialized() {
        if (!initialized) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public WorkerScheduler getScheduler() {
        return host.scheduler;
    }

    public MeasurementConfig getConfig() {
        return host.config;
    }

    public MeasurementLogger getLogger() {
        return host.logger;
    }

    /**
     * Always the shared DefaultClock, not a per-host clock.
     */
    public Clock getClock() {
        return DefaultClock.getInstance();
    }

    public AppMetadata getAppMetadata(String appId) {
        return apps.get(appId);
    }

    public void setConditionalProperty(ConditionalProperty property, AppMetadata metadata) {
        // The key joins app id and property name with '/'. For example, app "a1" and property
        // "score" give "a1/score". A second set with the same key replaces the value.
        conditionalProperties.put(property.appId + "/" + property.property.name, property.property.getValue());
    }

    public void removeConditionalProperty(ConditionalProperty property, AppMetadata metadata) {
        // Uses the same "appId/name" key that setConditionalProperty builds.
        conditionalProperties.remove(property.appId + "/" + property.property.name);
    }

    /** Runs the queued work once the uploader is set up, in the order it was queued. */
    public void runPending() {
        if (!initialized || pendingTasks == null) {
            return;
        }
        // Tasks are copied and the list cleared before running. A task that queues more work adds
        // it to the cleared list for the next call, and the list is not changed while it is being
        // iterated.
        List<Runnable> tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public void startUploads() {
        // The flag is set before draining, so queued tasks already see uploading as true.
        uploading = true;
        runPending();
    }
}
