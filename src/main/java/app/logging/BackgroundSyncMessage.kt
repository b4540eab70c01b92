/*
 * Builds a log message only when invoked, prefixed with sdkInstance.a. Type 0 describes scheduling
 * a background sync, and any other type reports the sync type for the if-required check.
 */
package app.logging

import com.google.android.gms.internal.ads.s5_2

internal class BackgroundSyncMessage(
    private val sdkInstance: s5_2,
    private val syncType: String,
    private val type: Int
) : () -> String {

    override fun invoke(): String =
        when (type) {
            0 -> "${sdkInstance.a} scheduleBackgroundSync() : " +
                "Scheduling background sync, type: $syncType"

            else -> "${sdkInstance.a} scheduleBackgroundSyncIfRequired() : " +
                "SyncType: $syncType"
        }
}
