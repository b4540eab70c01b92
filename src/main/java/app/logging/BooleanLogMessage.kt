/*
 * Builds one of three log strings around the boolean value only when invoked. Type 0 is the
 * reports sync result, type 4 is in-app visibility, and any other type is the exact-schedule
 * permission check.
 */
package app.logging

internal class BooleanLogMessage(
    private val type: Int,
    private val value: Boolean
) : () -> Any {

    override fun invoke(): Any =
        when (type) {
            0 -> "Core_ReportsManager backgroundSync() : " +
                "Did report add succeed for all instances? $value"

            4 -> "InApp_8.6.0_InAppModuleManager updateInAppVisibility(): " +
                "Visibility State: $value"

            else -> "RichPush_5.1.0_RichPushTimerUtils " +
                "hasScheduleExactPermission() : $value"
        }
}
