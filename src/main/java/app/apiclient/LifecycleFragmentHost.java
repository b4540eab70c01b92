package app.apiclient;

import android.app.Activity;
import android.content.Intent;

/**
 * The screen a connection error is resolved on, and how it starts the resolution.
 */
public final class LifecycleFragmentHost {
    public final Activity activity;

    public LifecycleFragmentHost(Activity activity) {
        this.activity = activity;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
