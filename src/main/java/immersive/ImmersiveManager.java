package immersive;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * Shared by every screen: attach(activity) runs on each resume, remembers the screen in front and
 * lets its full-screen content use the display cut-out area (Android 9 and later).
 */
public class ImmersiveManager {
    public static ImmersiveManager instance;
    public WeakReference<Activity> current;

    public void attach(Activity activity) {
        current = new WeakReference<>(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(attributes);
        }
    }
}
