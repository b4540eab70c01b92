/*
 * Returns the string value of settingKey from the Global, Secure or System settings table for type
 * 0, type 1 or any other value. A missing setting gives an empty string.
 */
package device.info

import android.content.ContentResolver
import android.provider.Settings
import device.settings.SettingsResolver

internal class SettingsValueReader(
    private val deviceInfo: SettingsResolver,
    private val settingKey: String,
    private val type: Int
) : () -> String {

    override fun invoke(): String =
        when (type) {
            0 -> Settings.Global.getString(deviceInfo.contentResolver as ContentResolver, settingKey) ?: ""
            1 -> Settings.Secure.getString(deviceInfo.contentResolver as ContentResolver, settingKey) ?: ""
            else -> Settings.System.getString(deviceInfo.contentResolver as ContentResolver, settingKey) ?: ""
        }
}
