package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The payment assist's own preferences (saved net-banking user IDs and the like), kept in the
 * app's private "easypay_prefs" file.
 */
public final class AssistPreferences {
    public final SharedPreferences preferences;

    public AssistPreferences(Context context) {
        this.preferences = context.getSharedPreferences("easypay_prefs", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
