/*
 * Must run off the main thread, since Tasks.await and the synchronous execute() call both block.
 * Any kind other than 2 does nothing. Kind 2 fetches the current Firebase token and compares it
 * with the last one the server accepted. It uploads the token with the install key and the app
 * version code. The token is stored only after a successful reply, so a rejected or failed upload
 * is tried again on the next run.
 */
package push;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import app.api.RetrofitClients;
import app.callbacks.StringIds;
import app.prefs.Prefs;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.model.JoshFCMTokenUpdateRequestData;
import com.quanonix.games.util.AppApplication;

import retrofit2.Response;

/**
 * Background push task of PushManager; kind 2 (lobby start) makes sure the server has this
 * install's push token: when the token differs from the last one the server accepted
 * (app_rbfcmtoken_callbreak, e.g. after a failed upload at start-up), it is sent again.
 */
public final class PushCallback implements Runnable {
    public final PushManager manager;
    public final int kind;

    public PushCallback(PushManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                Context context = manager.context;
                // Null until PushManager.init has run; the task then quits without asking for a
                // token.
                if (context == null) {
                    return;
                }
                try {
                    String token = Tasks.await(FirebaseMessaging.getInstance().getToken());
                    Prefs.getInstance(context);
                    // The empty default means a token is always sent while none has ever been
                    // accepted; a null token or an unchanged one ends the task here.
                    if (token == null || token.equals(Prefs.preferences.getString("app_rbfcmtoken_callbreak", ""))) {
                        return;
                    }
                    int versionCode = 0;
                    // If the package lookup fails, the version code stays 0 and the upload still
                    // goes ahead.
                    try {
                        versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    String apiKey = context.getResources().getString(StringIds.app_rb_server_api_key);
                    Response response = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class)
                            .sendFcmTokenUpdateData(apiKey, new JoshFCMTokenUpdateRequestData("fcm", token, AppApplication.getInstallKey(context), versionCode))
                            .execute();
                    if (response.isSuccessful()) {
                        Prefs.putString("app_rbfcmtoken_callbreak", token);
                    }
                } catch (Exception e) {
                    Log.d("FcmService", "Push token refresh failed - " + e.getLocalizedMessage());
                }
                return;
            }
            default:
                return;
        }
    }
}
