// Stand-in for Play services base's error-resolution screen (play-services-base 18.2, not served):
// only the members the bundled copies call.
package com.google.android.gms.common.api;

import android.app.Activity;

public class GoogleApiActivity extends Activity {
    /** A static int of the screen, read before it is started; nothing here sets it. */
    public static int b;
}
