// Stand-in for MoEngage PushBase's notification-permission screen (not served): only the members the
// bundled copies call.
package com.moengage.pushbase.internal.activity;

import android.app.Activity;

public class PermissionActivity extends Activity {
    /** The screen's log tag, put before each of its log messages. */
    public String v = "PushBase_PermissionActivity";
}
