package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;

import app.callbacks2.MeasurementFrontend;

/**
 * Watches the app's default preferences: kind 1 has the frontend re-read the TCF consent data when
 * an IABTCF_ value changes.
 */
public final class j5_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MeasurementFrontend frontend;
    public final int kind;

    public j5_2(MeasurementFrontend frontend, int kind) {
        this.frontend = frontend;
        this.kind = kind;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (key != null && key.startsWith("IABTCF_")) {
            frontend.getScheduler().post(frontend.tcfRunnable);
        }
    }
}
