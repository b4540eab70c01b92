/*
 * Reads and writes measurement state in two private SharedPreferences files, one main and one for
 * deferred collection. The typed preference fields and the consent, session and trigger helpers
 * all go through getPreferences(), which opens both files on first use. Consent is stored as flat
 * "key=value;" text plus an int source, and parsed back into a Bundle for ConsentSettings. Writes
 * use apply(), so they are queued and not yet on disk when the method returns.
 */
package app.callbacks2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.SparseArray;

import app.prefs.StringPreference;

/**
 * Measurement's stored state, in the preferences file "com.google.android.gms.measurement.prefs".
 */
public final class MeasurementPrefs extends MeasurementComponent {
    /** A session ends after 30 minutes without activity. */
    public static final long SESSION_TIMEOUT = 30 * 60 * 1000L;

    /**
     * Stays null until openPreferences runs; getPreferences opens it on demand.
     */
    private SharedPreferences preferences;
    /**
     * Only openPreferences sets this, so setDeferredCollection needs getPreferences or
     * openPreferences to have run first.
     */
    public SharedPreferences deferredPreferences;
    public final LongPreference firstOpenTime = new LongPreference(this, "first_open_time", 0L);
    public final LongPreference sessionId = new LongPreference(this, "session_id", 0L);
    public final LongPreference lastActivity = new LongPreference(this, "last_activity", 0L);
    public final StringPreference appInstanceId = new StringPreference(this, "app_instance_id");
    public final StringPreference rolloutState = new StringPreference(this, "rollout_state");
    public final StringPreference uploadMarker = new StringPreference(this, "upload_marker");
    public final BooleanPreference personalizedAds = new BooleanPreference("allow_personalized_ads");
    public final BooleanPreference monitoring = new BooleanPreference("monitoring");
    public final BundlePreference consentBundle = new BundlePreference("consent_bundle");

    public MeasurementPrefs(MeasurementHost host) {
        super(host);
    }

    public void openPreferences() {
        preferences = getContext().getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        deferredPreferences = getContext().getSharedPreferences("com.google.android.gms.measurement.prefs_deferred", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        if (preferences == null) {
            openPreferences();
        }
        return preferences;
    }

    /** The app's default preferences, where the TCF consent data lives. */
    public SharedPreferences getDefaultPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(getContext());
    }

    /** The stored storage consents ("consent_settings", source "consent_source"). */
    public ConsentSettings getConsent() {
        Bundle bundle = new Bundle();
        // An unset value reads as "", whose single empty part has no '=' and adds nothing to the
        // bundle.
        String stored = getPreferences().getString("consent_settings", "");
        for (String part : stored.split(";")) {
            // The limit of 2 keeps any '=' after the first inside the value. For example,
            // "ad_storage=granted;analytics_storage=denied;" gives two entries, because split
            // drops the trailing empty part.
            String[] pair = part.split("=", 2);
            if (pair.length == 2) {
                bundle.putString(pair[0], pair[1]);
            }
        }
        // Stored consent without a saved source falls back to source 100.
        return ConsentSettings.fromBundle(getPreferences().getInt("consent_source", 100), bundle);
    }

    /** Stores the storage consents and their source. */
    public void setConsent(ConsentSettings consent) {
        StringBuilder text = new StringBuilder();
        for (ConsentType type : consent.statuses.keySet()) {
            ConsentStatus status = consent.statuses.get(type);
            // UNINITIALIZED statuses are left out, so they read back as absent. Every status other
            // than GRANTED is written as "denied".
            if (status != ConsentStatus.UNINITIALIZED) {
                text.append(type.key).append('=').append(status == ConsentStatus.GRANTED ? "granted" : "denied").append(';');
            }
        }
        // Text and source go in one edit, so they are applied together.
        getPreferences().edit().putString("consent_settings", text.toString()).putInt("consent_source", consent.source).apply();
    }

    public void setDeferredCollection(boolean deferred) {
        deferredPreferences.edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    /** Whether the session has had no activity for SESSION_TIMEOUT at now. */
    public boolean isSessionExpired(long now) {
        // The comparison is strict. With lastActivity at 1,000 ms, now = 1,801,000 is exactly 30
        // minutes later and not expired, while 1,801,001 is expired. An unset lastActivity of 0
        // makes almost any current time expired.
        return now - lastActivity.get() > SESSION_TIMEOUT;
    }

    /** The newest trigger URI time (ms) stored per source. */
    public SparseArray<Long> getTriggerTimestamps() {
        SparseArray<Long> timestamps = new SparseArray<>();
        for (String key : getPreferences().getAll().keySet()) {
            if (key.startsWith("trigger_time_")) {
                // 13 is the length of "trigger_time_", so "trigger_time_2" maps source 2 to its
                // stored long. A non-numeric suffix makes parseInt throw NumberFormatException.
                timestamps.put(Integer.parseInt(key.substring(13)), getPreferences().getLong(key, 0L));
            }
        }
        return timestamps;
    }

    /** A Boolean kept in the preferences under key; null when never set. */
    public final class BooleanPreference {
        public final String key;

        BooleanPreference(String key) {
            this.key = key;
        }

        public Boolean get() {
            // The contains check lets get() tell "never set" (null) apart from a stored false.
            return getPreferences().contains(key) ? getPreferences().getBoolean(key, false) : null;
        }

        public void set(boolean value) {
            getPreferences().edit().putBoolean(key, value).apply();
        }
    }

    /** A Bundle of strings kept in the preferences under key, as "name=value" lines. */
    public final class BundlePreference {
        public final String key;

        BundlePreference(String key) {
            this.key = key;
        }

        public Bundle getBundle() {
            Bundle bundle = new Bundle();
            // Entries are separated by newlines rather than ';', and each line is split at its
            // first '=' only. Lines without '=' are skipped.
            for (String line : getPreferences().getString(key, "").split("\n")) {
                String[] pair = line.split("=", 2);
                if (pair.length == 2) {
                    bundle.putString(pair[0], pair[1]);
                }
            }
            return bundle;
        }
    }
}
