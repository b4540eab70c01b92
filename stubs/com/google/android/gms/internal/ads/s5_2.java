// Stand-in for a MoEngage core class (its data-sync scheduler, not served) that the optimizer renamed into
// the Mobile Ads package: only the members the bundled copies call.
package com.google.android.gms.internal.ads;

public class s5_2 {
    /** The scheduler's log tag, put before each of its log messages. */
    public String a = "Core_DataSyncManager";
}
