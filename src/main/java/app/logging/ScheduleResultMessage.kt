/*
 * Builds the job-scheduling result log line when invoked; invoking throws ClassCastException
 * unless sdkInstance is an s5_2.
 */
package app.logging

import com.google.android.gms.internal.ads.s5_2

internal class ScheduleResultMessage(
    private val resultCode: Int,
    private val sdkInstance: Any
) : () -> String {

    override fun invoke(): String =
        "${(sdkInstance as s5_2).a} scheduleDataSendingJob() : Schedule Result: $resultCode"
}
