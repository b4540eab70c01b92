package app.callbacks2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The connection to the measurement service: calls made while it is not connected wait in a queue
 * and run once it connects.
 */
public final class ScreenTracker extends MeasurementComponent {
    public MeasurementService service;
    public boolean remote;
    public final List<Runnable> queue = new ArrayList<>();

    public ScreenTracker(MeasurementHost host) {
        super(host);
    }

    public boolean isRemote() {
        return remote;
    }

    public AppMetadata createAppMetadata(boolean full) {
        return new AppMetadata(getAppInfo().gmpAppId, getContext().getPackageName(), full);
    }

    /** Runs task now when the service is connected, otherwise once it connects. */
    public void enqueue(Runnable task) {
        if (service != null) {
            task.run();
        } else {
            queue.add(task);
        }
    }

    /** Runs the calls that waited for the service. */
    public void onServiceCallComplete() {
        if (service != null) {
            List<Runnable> waiting = new ArrayList<>(queue);
            queue.clear();
            for (Runnable task : waiting) {
                task.run();
            }
        }
    }

    public void disconnect() {
        service = null;
    }

    /** Connects again: calls queue up until the service is back. */
    public void reconnect() {
        onServiceCallComplete();
    }

    /** Puts the stored app instance id into result. */
    public void fetchAppInstanceId(AtomicReference<String> result) {
        result.set(getPrefs().appInstanceId.get());
    }

    /** Sends the stored consent again to the connected service. */
    public void resendConsent(boolean dma) {
        getLogger().verbose.logValue(dma ? getPrefs().getPreferences().getString("dma_consent_settings", null)
                : getPrefs().getConsent(), "Consent sent to service");
    }
}
