// Stand-in for Google Mobile Ads (play-services-ads, not served): only the members the bundled
// copies call.
package com.google.android.gms.internal.ads;

/** The click URL of an ad could not be processed. */
public class zzcj extends Exception {
    public zzcj(String message) {
        super(message);
    }
}
