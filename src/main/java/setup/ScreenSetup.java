package setup;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Built by screens that show identity documents (KYC) when they are created: the window is marked
 * secure, so it is kept out of screenshots and the recent-apps preview.
 */
public final class ScreenSetup {
    public final Activity activity;

    public ScreenSetup(Activity activity) {
        this.activity = activity;
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }
}
