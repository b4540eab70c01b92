package app.progress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import app.api.RetrofitClients;
import app.callbacks.StringIds;
import app.fcm.TokenCallback;
import app.prefs.Prefs;

import com.google.android.gms.internal.firebase_auth_api.c6_2;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.LobbyActivity;
import com.quanonix.games.OnboardActivity;
import com.quanonix.games.SignUpActivity;
import com.quanonix.games.SplashScreenActivity;
import com.quanonix.games.UpdateAppActivity;
import com.quanonix.games.model.AIOUpdateDetailsResponse;
import com.quanonix.games.util.AppApplication;

/**
 * Start-up steps of the splash screen (kind 5). Each run sets the splash's progress and then acts
 * on its current step: "check_update" asks the server for the latest published build (c6_2 27,
 * which comes back to onUpdateChecked and then registers the push token); "go_to_next_activity"
 * at 100 opens the screen the app starts on (route).
 */
public final class ProgressTask extends AsyncTask<Integer, Integer, Integer> {
    public final int kind;
    public final SplashScreenActivity activity;

    public ProgressTask(SplashScreenActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    protected final Integer doInBackground(Integer... values) {
        return values.length > 0 ? values[0] : 0;
    }

    @Override
    protected final void onPostExecute(Integer progress) {
        switch (this.kind) {
            case 5: {
                SplashScreenActivity splash = this.activity;
                splash.currentProgress = progress;
                if (splash.isFinishing()) {
                    return;
                }
                if ("check_update".equals(splash.currentStep)) {
                    String apiKey = splash.getResources().getString(StringIds.app_rb_server_api_key);
                    String token = AppApplication.getAuthTokenValue(splash);
                    RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class)
                            .getUpdateDetailsApi(apiKey, token, splash.getPackageName())
                            .enqueue(new c6_2(splash, 27));
                } else if ("go_to_next_activity".equals(splash.currentStep) && progress >= 100) {
                    route(splash);
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * The update check has answered (details may be null when it failed): the push token is
     * registered next, and that step ends in SplashScreenActivity.goToNextActivity.
     */
    public static void onUpdateChecked(SplashScreenActivity splash) {
        splash.animateProgress(60);
        new TokenCallback(splash).requestToken();
    }

    /**
     * A newer published build than this one leads to the update screen. Builds up to
     * AppApplication.appBlockingFeatureOffVersion do not block (the app-blocking feature is off
     * for them). Otherwise a logged-in user goes to the lobby, one who has not finished onboarding
     * to onboarding, and everyone else to sign-up.
     */
    public static void route(SplashScreenActivity splash) {
        if (isUpdateRequired(splash, splash.updateDetails)) {
            openUpdate(splash, splash.updateDetails);
            return;
        }
        Intent intent;
        if (AppApplication.isUserLoggedIn(splash)) {
            intent = new Intent(splash, LobbyActivity.class);
        } else {
            Prefs.getInstance(splash);
            if (!Prefs.preferences.getBoolean("aio_completed_onboarding", false)) {
                intent = new Intent(splash, OnboardActivity.class);
            } else {
                intent = new Intent(splash, SignUpActivity.class);
            }
        }
        splash.startActivity(intent);
        splash.finish();
    }

    public static boolean isUpdateRequired(Context context, AIOUpdateDetailsResponse details) {
        if (details == null || details.getUrl() == null || details.getUrl().isEmpty()) {
            return false;
        }
        int installedVersion;
        try {
            installedVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            installedVersion = 0;
        }
        return details.getVersion() > installedVersion && details.getVersion() > AppApplication.appBlockingFeatureOffVersion;
    }

    public static void openUpdate(Activity activity, AIOUpdateDetailsResponse details) {
        Intent intent = new Intent(activity, UpdateAppActivity.class);
        intent.putExtra("app_update_url", details.getUrl());
        intent.putExtra("app_update_version", details.getVersion());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
