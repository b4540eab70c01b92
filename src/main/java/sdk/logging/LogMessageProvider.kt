/*
 * Maps a numeric message id to a fixed log text and exposes it as a zero-argument function that
 * returns Any.
 */
package sdk.logging

internal class LogMessageProvider(
    private val messageId: Int,
) : () -> Any {

    // Ids 1 and 2 are empty providers that only yield Unit
    override fun invoke(): Any {
        return when (messageId) {
            1,
            2,
            -> Unit
            else -> message()
        }
    }

    fun message(): String {
        // Ids 0 and 3 to 9 have their own text. Any other id, including negative ids and ids 1 or
        // 2 when message() is called directly, gets the final setupSDKDebuggerLogger text.
        return when (messageId) {
            0 -> "Core__LogUtil getSerializedEncodedData():"
            3 -> "Core__RemoteLogManager addRemoteAdaptersIfRequired() : "
            4 -> "Core__RemoteLogManager addRemoteAdaptersIfRequired() : initialising global remote logging"
            5 -> "Core__RemoteLogManager addRemoteAdaptersIfRequired() : adding instance remote log adapters"
            6 -> "Core__RemoteLogManager disableLogger() : disabling remote logging"
            7 -> "Core__RemoteLogManager disableLogger() : logs already disabled"
            8 -> "Core__RemoteLogManager setupLogger() : "
            9 -> "Core__RemoteLogManager setupRemoteConfigLogger() : "
            else -> "Core__RemoteLogManager setupSDKDebuggerLogger() : "
        }
    }

    companion object {

        /**
         * The shared instance has id 1, so invoking it returns Unit and never builds a string.
         */
        internal val instance = LogMessageProvider(
            messageId = 1,
        )
    }
}
