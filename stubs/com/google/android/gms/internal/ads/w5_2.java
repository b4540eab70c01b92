// Stand-in for Google Mobile Ads (play-services-ads, not served): only the members the bundled
// copies call.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.TypedValue;

/** Client utilities. */
public final class w5_2 {
    /** dp to pixels on this device's screen. */
    public static int b(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
