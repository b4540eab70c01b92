/*
 * Builds log messages for the push messaging service, prefixed with service.B; indices 0 to 2
 * cover message receipt, and any other index gives the onNewToken text.
 */
package push

import com.moengage.firebase.MoEFireBaseMessagingService

class MessagingLog(
    private val service: MoEFireBaseMessagingService,
    private val caseIndex: Int
) : () -> String {
    override fun invoke(): String =
        when (caseIndex) {
            0 -> "${service.B} onMessageReceived() : Will try to show push"
            1 -> "${service.B} onMessageReceived() : Not a MoEngage Payload."
            2 -> "${service.B} onMessageReceived() : "
            else -> "${service.B} onNewToken() : "
        }
}
