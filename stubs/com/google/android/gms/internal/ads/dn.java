// Stand-in for Google Mobile Ads (play-services-ads, not served): only the members the bundled
// copies call.
package com.google.android.gms.internal.ads;

/** One flag of the SDK's flag store: its key and the value it has when nothing overrides it. */
public final class dn {
    public final String key;
    public final Object defaultValue;

    public dn(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
