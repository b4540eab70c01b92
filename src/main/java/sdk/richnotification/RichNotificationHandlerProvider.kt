/*
 * Tries once, when the object is first accessed, to create a RichNotificationHandlerImpl through
 * its no-argument constructor, and keeps it as the handler or keeps null if that fails.
 */
package sdk.richnotification

import com.moengage.pushbase.internal.richnotification.RichNotificationHandler
import com.moengage.richnotification.internal.RichNotificationHandlerImpl
import sdk.logging.LogAdapter
import sdk.logging.Logger

internal object RichNotificationHandlerProvider {

    val handler: RichNotificationHandler? =
        try {
            RichNotificationHandlerImpl::class.java.newInstance() as RichNotificationHandler
        } catch (e: Throwable) {
            try {
                // The logger's adapters are visited without writing anything
                for (adapter in Logger.instance.b as Set<LogAdapter>) {
                }
            } catch (t: Throwable) {
            }
            // Any Throwable, such as a missing class or constructor, leaves handler null, so
            // callers must check for null before using it.
            null
        }
}
