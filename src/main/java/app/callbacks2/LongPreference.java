/*
 * Wraps one long entry of the measurement SharedPreferences: get reads it, falling back to
 * defaultValue, and set writes it.
 */
package app.callbacks2;

/**
 * A long kept in the measurement preferences under key.
 */
public final class LongPreference {
    public final MeasurementPrefs prefs;
    public final String key;
    public final long defaultValue;

    public LongPreference(MeasurementPrefs prefs, String key, long defaultValue) {
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public long get() {
        return prefs.getPreferences().getLong(key, defaultValue);
    }

    public void set(long value) {
        // apply() updates the in-memory value at once, so get() sees it, and writes to disk later.
        prefs.getPreferences().edit().putLong(key, value).apply();
    }
}
