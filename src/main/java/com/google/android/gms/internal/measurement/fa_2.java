package com.google.android.gms.internal.measurement;

/**
 * Gate of the bundled measurement feature settings, checked before they are read.
 */
public final class fa_2 {
    public static volatile boolean read;

    private fa_2() {
    }

    /** Notes that the settings are read from now on. */
    public static void a() {
        read = true;
    }
}
