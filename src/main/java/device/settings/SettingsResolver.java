package device.settings;

import android.content.ContentResolver;

/**
 * Where SettingsValueReader reads the global, secure and system settings from.
 */
public final class SettingsResolver {
    public final ContentResolver contentResolver;

    public SettingsResolver(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }
}
