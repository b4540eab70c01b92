package app.callbacks2;

import com.google.android.gms.internal.measurement.j5_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.session.SessionHelper;

/**
 * Where the app's measurement calls arrive: consent, user properties, trigger URIs and whether
 * measurement is on.
 */
public final class MeasurementFrontend extends MeasurementComponent implements FrontendComponent {
    public CallbackHandler eventInterceptor;
    public TcfRunnable tcfRunnable;
    public j5_2 tcfListener;
    public final UploadGate uploadGate;
    public ConsentSettings consent;
    public String cachedAppInstanceId;
    public String tcfString;
    public boolean collecting;
    public final Map<String, Object> userProperties = new HashMap<>();
    private final List<TriggerUri> triggerUris = new ArrayList<>();

    public MeasurementFrontend(MeasurementHost host) {
        super(host);
        this.uploadGate = new UploadGate(host);
    }

    /** Stores consent as the consent in force; store says whether it is also written to the prefs. */
    public void applyConsent(ConsentSettings consent, long time, boolean store) {
        this.consent = consent;
        if (store) {
            getPrefs().setConsent(consent);
        }
    }

    public void setConsent(ConsentSettings consent) {
        this.consent = consent;
    }

    /** Stores the DMA consent when its source takes precedence over the stored one. */
    public void applyDmaConsent(DmaConsent consent, boolean store) {
        DmaConsent stored = DmaConsent.parse(getPrefs().getPreferences().getString("dma_consent_settings", null));
        if (store && ConsentSettings.hasPrecedence(consent.source, stored.source)) {
            getPrefs().getPreferences().edit().putString("dma_consent_settings", consent.serialized).apply();
        }
    }

    public void setMeasurementEnabled(Boolean enabled, boolean store) {
        if (enabled == null) {
            getPrefs().getPreferences().edit().remove("measurement_enabled").apply();
        } else {
            getPrefs().getPreferences().edit().putBoolean("measurement_enabled", enabled).apply();
        }
    }

    public void setUserProperty(String origin, String name, String value, boolean fromApp, long time) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    public void setCachedAppInstanceId(String appInstanceId) {
        cachedAppInstanceId = appInstanceId;
    }

    public void startCollection() {
        collecting = true;
    }

    /** Reads the TCF consent string the consent tool stored (IABTCF_TCString). */
    public void updateTcfData() {
        tcfString = getPrefs().getDefaultPreferences().getString("IABTCF_TCString", null);
    }

    public List<TriggerUri> getTriggerUris() {
        return triggerUris;
    }

    /** Records the newest time per source of the held trigger URIs, then lets them go. */
    public void flushTriggerUris() {
        for (TriggerUri uri : triggerUris) {
            getPrefs().getPreferences().edit().putLong("trigger_time_" + uri.source, uri.timestamp).apply();
        }
        triggerUris.clear();
    }

    public SessionHelper getSessionHelper() {
        return new SessionHelper(this);
    }
}
