package app.util;

import android.content.Context;
import android.os.Build;

/**
 * Package manager questions about the app.
 */
public final class PackageWrappers {
    public final Context context;

    private PackageWrappers(Context context) {
        this.context = context;
    }

    public static PackageWrappers of(Context context) {
        return new PackageWrappers(context);
    }

    /** Whether the app runs as an instant app (never before Android 8). */
    public boolean isInstantApp() {
        return Build.VERSION.SDK_INT >= 26 && context.getPackageManager().isInstantApp();
    }
}
