package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * The app's measurement init parameters: x, the origin of its values, and z, the bundle of
 * settings (consent and ad personalization values); either may be null.
 */
public final class h1_2 {
    public final String x;
    public final Bundle z;

    public h1_2(String x, Bundle z) {
        this.x = x;
        this.z = z;
    }
}
