package app.callbacks2;

import com.google.android.gms.internal.measurement.h1_2;

/**
 * What measurement is started with: the start time and the app's init bundle (may be null).
 */
public final class InitParams {
    public final long timestamp;
    public final h1_2 bundleParams;

    public InitParams(long timestamp, h1_2 bundleParams) {
        this.timestamp = timestamp;
        this.bundleParams = bundleParams;
    }
}
