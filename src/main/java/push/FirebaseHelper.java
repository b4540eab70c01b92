package push;

import android.content.Context;
import android.net.Uri;

import app.prefs.Prefs;

/**
 * The install deep link the splash screen stored (app_install_utm_params), while its expiry
 * (app_install_utm_params_expiry, epoch ms) has not passed.
 */
public final class FirebaseHelper {
    private FirebaseHelper() {
    }

    /** The stored link, or null when none is stored or it has expired. */
    public static Uri getDeepLink(Context context) {
        Prefs.getInstance(context);
        String link = Prefs.preferences.getString("app_install_utm_params", null);
        long expiry = Prefs.preferences.getLong("app_install_utm_params_expiry", 0L);
        if (link == null || link.isEmpty() || System.currentTimeMillis() > expiry) {
            return null;
        }
        return Uri.parse(link);
    }
}
