/*
 * The constructor throws once instance is set, so a second PushManager cannot be made. init stores
 * the context that PushCallback later reads.
 */
package push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import app.callbacks.StringIds;

import com.quanonix.games.Fcm.AIOFcmService;

/**
 * The app's push set-up, one shared instance: init keeps the application context and makes sure
 * the notification channel that AIOFcmService posts to exists.
 */
public final class PushManager {
    public static PushManager instance;
    public Context context;

    public PushManager() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public final void init(Context ctx) {
        // The application context outlives the screen that was passed in, so keeping it holds no
        // activity.
        this.context = ctx.getApplicationContext();
        // Notification channels exist only from Android O; the channel is created only when its id
        // is not registered yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(AIOFcmService.CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(AIOFcmService.CHANNEL_ID,
                        context.getResources().getString(StringIds.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }
}
