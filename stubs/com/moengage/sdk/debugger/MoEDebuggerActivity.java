// Stand-in for MoEngage's SDK debugger screen (com.moengage:moe-android-sdk, not served): only the
// members the bundled copies call.
package com.moengage.sdk.debugger;

import android.app.Activity;

public class MoEDebuggerActivity extends Activity {
    /** A static int of the screen's Kotlin companion; nothing here sets it. */
    public static int C;
}
