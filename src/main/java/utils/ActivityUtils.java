package utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** The "Open Settings" action of the permission dialogs: this app's details page in Settings. */
    public static void handleDialogAction(Activity activity) {
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        activity.startActivity(intent);
    }
}
