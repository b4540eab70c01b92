// Stand-in for Firebase Messaging's FirebaseMessagingService (firebase-messaging is not served). The app's
// subclass is declared in the manifest; the system calls it with new tokens and delivered messages.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
