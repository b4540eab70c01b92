// Stand-in for Google Mobile Ads (play-services-ads, not served): only the members the bundled
// copies call.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The SDK's flags; a(context) loads the stored overrides once. */
public final class fn {
    /** Prefix of the URL an ad page goes to when no ad was filled. */
    public static final dn s2 = new dn("gads:search_ad:no_fill_url", "gads://no_fill");
    /** Prefix of the URL an ad page goes to when loading the ad failed. */
    public static final dn t2 = new dn("gads:search_ad:error_url", "gads://error");
    /** Prefix of the URL an ad page goes to to change its height (query parameter "height", in dp). */
    public static final dn u2 = new dn("gads:search_ad:resize_url", "gads://resize");
    /** Whether the clearcut logger is loaded. */
    public static final dn Z2 = new dn("gads:clearcut_logging:enabled", Boolean.FALSE);

    private fn() {
    }

    public static void a(Context context) {
        bl.a().f.load(context);
    }
}
