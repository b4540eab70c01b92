package app.tasks;

import android.content.Context;

/**
 * The root of the asset-pack component: the application context everything else is built with.
 */
public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
