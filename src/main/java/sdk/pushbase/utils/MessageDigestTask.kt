/*
 * Does one of two jobs, chosen by type. For type 2 it formats a log line from its two strings. For
 * any other type it hashes input with the named MessageDigest algorithm and returns the digest
 * encoded by ByteArrayUtils.
 */
package sdk.pushbase.utils

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import sdk.utils.ByteArrayUtils

internal class MessageDigestTask(
    private val algorithm: String,
    private val input: String,
    private val type: Int,
) : () -> Any {

    // Type 2 reuses the fields as campaign id and notification tag
    override fun invoke(): Any {
        return when (type) {
            2 -> notificationTagFromCampaignId()
            else -> {
                // getInstance throws NoSuchAlgorithmException for an unsupported algorithm name,
                // and nothing here catches it.
                val digest = MessageDigest.getInstance(algorithm)
                // Fixing UTF-8 makes the same input give the same digest whatever the platform's
                // default charset is.
                digest.update(input.toByteArray(StandardCharsets.UTF_8))
                ByteArrayUtils.encode(digest.digest())
            }
        }
    }

    private fun notificationTagFromCampaignId(): String {
        return "PushBase_8.3.0_Utils getNotificationTagFromCampaignId() : Campaign Id: $algorithm, Notification Tag : $input"
    }
}
