/*
 * Reads device identifiers through the content resolver held by sdkInstance and stores each one
 * back into it. Type 0 reads the secure Android ID, caches it in sdkInstance.androidId and returns
 * it. Any other type queries the Google services content provider, stores the second column of the
 * first row as gsfId, and returns Unit.
 */
package device.info

import android.content.ContentResolver
import android.net.Uri
import android.provider.Settings
import device.session.SessionProvider

internal class AndroidIdReader(
    private val sdkInstance: SessionProvider,
    private val type: Int
) : () -> Any? {

    override fun invoke(): Any? =
        when (type) {
            0 -> {
                val androidId = Settings.Secure.getString(
                    sdkInstance.contentResolver as ContentResolver,
                    ANDROID_ID
                )
                sdkInstance.androidId = androidId
                androidId
            }

            else -> {
                val gsfUri = Uri.parse(URI_STRING)
                val cursor = (sdkInstance.contentResolver as ContentResolver).query(
                    gsfUri,
                    null,
                    null,
                    arrayOf(GSF_ID_COLUMN),
                    null
                )

                if (cursor != null) {
                    // An empty result or fewer than two columns leaves gsfId unchanged. Every
                    // non-null cursor is closed on each path, including when reading the value
                    // throws.
                    if (!cursor.moveToFirst() || cursor.columnCount < 2) {
                        cursor.close()
                    } else {
                        try {
                            sdkInstance.gsfId = cursor.getString(1)
                            cursor.close()
                        } catch (e: Throwable) {
                            cursor.close()
                        }
                    }
                }
                // Unit lets this branch fit the shared Any? result type.
                Unit
            }
        }

    companion object {
        private const val ANDROID_ID = "android_id"

        private const val URI_STRING = "content://com.google.android.gsf.gservices"

        private const val GSF_ID_COLUMN = "android_id"
    }
}
