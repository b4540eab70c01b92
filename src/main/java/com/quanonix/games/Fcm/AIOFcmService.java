/*
 * Handles two push events. onNewToken finds the app's version code and reads the server API key
 * from resources. It then posts the new token and the install key to the server through the
 * secondary Retrofit client, and CallbackHandler kind 18 gets the token and this service for the
 * reply. onMessageReceived ignores messages that have no notification part, makes sure the channel
 * exists on Android O and later, and posts a notification whose tap opens SplashScreenActivity.
 * The two paths share only CHANNEL_ID.
 */
package com.quanonix.games.Fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.api.RetrofitClients;
import app.callbacks.DrawableRes;
import app.callbacks.StringIds;
import app.callbacks2.CallbackHandler;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.SplashScreenActivity;
import com.quanonix.games.model.JoshFCMTokenUpdateRequestData;
import com.quanonix.games.util.AppApplication;

/**
 * Push service. A new registration token is sent to the server (CallbackHandler 18 keeps it once
 * accepted); a message with a title or body is shown as a notification that opens the app.
 */
public class AIOFcmService extends FirebaseMessagingService {
    /**
     * The same id is used to create the channel and to build each notification, so on O and later
     * every notification lands in the channel made here.
     */
    public static final String CHANNEL_ID = "aio_notifications";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("FcmService", "OnNewToken Service getFcmTokenUpdateApiCall");
        // If the package lookup fails the version stays 0, and the token is still sent with that
        // value.
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Context context = getApplicationContext();
        String apiKey = context.getResources().getString(StringIds.app_rb_server_api_key);
        RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class)
                .sendFcmTokenUpdateData(apiKey, new JoshFCMTokenUpdateRequestData("fcm", token, AppApplication.getInstallKey(context), versionCode))
                .enqueue(new CallbackHandler(18, this, token));
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        RemoteMessage.Notification notification = message.getNotification();
        // A data-only message has no notification part, so nothing is shown for it.
        if (notification == null) {
            return;
        }
        Context context = getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every message, because creating a channel with an id that already
            // exists does not make a second channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getResources().getString(StringIds.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Android 12 and later need FLAG_IMMUTABLE here. With request code 0 and
        // FLAG_UPDATE_CURRENT, all these notifications share one PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(DrawableRes.notification)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The current time cast to int gives each message its own notification id, so a new
        // message does not replace the last one. The cast keeps only the low 32 bits of the long.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
