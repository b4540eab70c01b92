/*
 * Builds a log message for one PermissionActivity event when invoked, and every message starts
 * with activity.v. Types 0 to 4 name lifecycle callbacks, 5 and 6 the permission request, and 7 to
 * 9 the launcher's granted, denied and finishing outcomes; any other type gives a bare "()" tag.
 */
package app.push

import com.moengage.pushbase.internal.activity.PermissionActivity

internal class PermissionActivityLogger(
    private val activity: PermissionActivity,
    private val type: Int
) : () -> String {

    override fun invoke(): String =
        when (type) {
            0 -> "${activity.v} onCreate() : "
            1 -> "${activity.v} onPause() : "
            2 -> "${activity.v} onResume() : "
            3 -> "${activity.v} onStart() : "
            4 -> "${activity.v} onStop() : "
            5 -> "${activity.v} requestNotificationPermission() : Requesting permission"
            // Differs from type 5 only in having no text after the method name.
            6 -> "${activity.v} requestNotificationPermission() : "
            7 -> "${activity.v} requestNotificationPermissionLauncher " +
                ": Permission Granted."
            8 -> "${activity.v} requestNotificationPermissionLauncher " +
                ": Permission Denied."
            9 -> "${activity.v} requestNotificationPermissionLauncher " +
                ": Finishing activity."
            else -> "${activity.v} () : "
        }
}
