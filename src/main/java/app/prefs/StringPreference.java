package app.prefs;

import app.callbacks2.MeasurementPrefs;

/**
 * A string kept in the measurement preferences under key; null when never set, and set(null)
 * removes it.
 */
public final class StringPreference {
    public final MeasurementPrefs prefs;
    public final String key;

    public StringPreference(MeasurementPrefs prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public String get() {
        return prefs.getPreferences().getString(key, null);
    }

    public void set(String value) {
        if (value == null) {
            prefs.getPreferences().edit().remove(key).apply();
        } else {
            prefs.getPreferences().edit().putString(key, value).apply();
        }
    }
}
