/*
 * Builds a retry log line, with its interval in seconds and its attempt count, only when invoked.
 */
package app.logging

internal class RetryScheduleMessage(
    private val retryCount: Int,
    private val intervalInSeconds: Long
) : () -> String {

    override fun invoke(): String =
        "Core_ReportsManager scheduleRetry() : " +
            "Scheduling retry. Interval: $intervalInSeconds, attempt count: $retryCount"
}
