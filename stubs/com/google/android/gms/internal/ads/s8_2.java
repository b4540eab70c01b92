// Stand-in for Google Mobile Ads (play-services-ads, not served): only the members the bundled
// copies call.
package com.google.android.gms.internal.ads;

import android.util.Log;

/** The SDK's log, under the tag "Ads". */
public final class s8_2 {
    private static final String TAG = "Ads";

    private s8_2() {
    }

    public static void k0(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void m0(String message) {
        Log.i(TAG, message);
    }

    public static void q0(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
