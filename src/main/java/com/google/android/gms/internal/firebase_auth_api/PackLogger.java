package com.google.android.gms.internal.firebase_auth_api;

import android.util.Log;

import java.util.Locale;

/**
 * Logger of the bundled asset-pack code: lines go to Logcat under tag, formatted with
 * String.format.
 */
public final class PackLogger {
    public final String tag;

    public PackLogger(String tag) {
        this.tag = tag;
    }

    /** Writes a line at priority (a Log level: 3 debug, 5 warning, ...). */
    public void log(int priority, String format, Object[] args) {
        if (Log.isLoggable(tag, priority)) {
            Log.println(priority, tag, String.format(Locale.US, format, args));
        }
    }

    public void e(String format, Object... args) {
        Log.e(tag, String.format(Locale.US, format, args));
    }
}
