/*
 * Shows a splash screen that stores deep-link data for logged-out users, starts the TDRisk SDK and
 * a background DispatchTask, applies the saved app language, and drives a progress bar. onCreate
 * does all of this setup in order and ends with the bar at 20 percent. goToNextActivity marks the
 * final step and moves the bar to 100 percent. Each progress point pairs a ProgressTask with
 * animateProgress, which animates only once progressBar has been looked up in onCreate.
 */
package com.quanonix.games;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import app.progress.ProgressTask;

import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import cn.tongdun.mobrisk.TDRisk;

import com.google.android.gms.internal.firebase_auth_api.r8_2;
import com.quanonix.games.model.AIOUpdateDetailsResponse;
import com.quanonix.games.util.AppApplication;


import java.util.Locale;

import logging.Logger2;

import storage.PaymentHost;
import app.prefs.Prefs;

import app.tasks.DispatchTask;

public class SplashScreenActivity extends AIOActivity {
    public SplashScreenActivity self;
    /**
     * Starts as "check_update"; goToNextActivity is the only place here that changes it, to
     * "go_to_next_activity".
     */
    public String currentStep = "check_update";

    /**
     * defaultValue is a compile-time constant, so this field is 0 even though the constant is
     * declared below it.
     */
    public int currentProgress = defaultValue;

    public static final int defaultValue = 0;

    public AIOUpdateDetailsResponse updateDetails;

    public ProgressBar progressBar;

    public final void goToNextActivity() {
        this.currentStep = "go_to_next_activity";

        // Set progress to 100%
        new ProgressTask(this, 5).execute(100);
        animateProgress(100);
    }
    /**
     * ObjectAnimator drives ProgressBar.setProgress through the "progress" property, moving from
     * the current value to the target over 500 ms with deceleration. If progressBar is still null,
     * for example before findViewById in onCreate, nothing is animated.
     */
    public final void animateProgress(int progress) {
        if (progressBar != null) {
            ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", progress);
            animation.setDuration(500); // 500ms animation
            animation.setInterpolator(new DecelerateInterpolator());
            animation.start();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The logged time covers only setContentView, since t1 is taken just before it.
        long t1=System.currentTimeMillis();
        setContentView(LayoutIds.activity_splash_screen);

        Log.i("com.quanonix.games.SplashScreenActivity", "onCreate: Load time = "+(System.currentTimeMillis()-t1));

        self = this;
        // Deep-link data is kept only when no user is logged in and the launching intent carries a
        // data URI.
        if(!AppApplication.isUserLoggedIn(self)) {
            Intent intent = getIntent();
            Uri data = intent.getData();
            if (data != null) {
                Logger2.log("DeepLink", data.toString());
                Prefs.getInstance(self).putString("app_install_utm_params", data.toString());
                // 7*24*60*60*1000 = 604,800,000 ms, one week; this fits in an int, so the product
                // is exact before being added to the long timestamp.
                long expiryTime = System.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000;
                // The return value is discarded; the next line then edits the static
                // Prefs.preferences directly, and commit writes synchronously.
                Prefs.getInstance(self);
                SharedPreferences.Editor editor = Prefs.preferences.edit();
                editor.putLong("app_install_utm_params_expiry", expiryTime);
                editor.commit();
            }
        }
        PaymentHost paymentHost = new PaymentHost();
        paymentHost.token = "";
        paymentHost.context = self;
        TDRisk.Builder builder = new TDRisk.Builder();
        builder.callback(new r8_2(paymentHost, 21));
        TDRisk.initWithOptions(self, builder);
        AsyncTask.execute(new DispatchTask(this,10));
        AppApplication.appBlockingFeatureOffVersion = 5;
        progressBar = findViewById(ViewIds.splash_progress);

        // The second null check inside the synchronized block means that, of threads racing here,
        // only the first assigns Prefs.instance.
        Prefs.context = self;
        if (Prefs.instance == null) {
            synchronized (Prefs.class) {
                if (Prefs.instance == null) {
                    Prefs listener = new Prefs();
                    if (Prefs.instance != null) {
                        throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
                    }
                    Prefs.instance = listener;
                }
            }
        }
        // Apply the saved language to the app resources
        Prefs.getInstance(Prefs.context);
        // The saved language defaults to "en" and is written back, so the key exists after the
        // first launch.
        String language = Prefs.preferences.getString("app_rb_selected_language", "en");
        Prefs.getInstance(Prefs.context).putString("app_rb_selected_language", language);
        Context context = Prefs.context;
        // Locale.setDefault changes the JVM-wide default; assigning configuration.locale and
        // calling updateConfiguration apply the same locale to Prefs.context's resources, which is
        // this activity.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        // Set initial progress
        new ProgressTask(this, 5).execute(20);
        animateProgress(20);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        // The immersive status bar is reapplied on every focus change, both gained and lost.
        AppApplication.setImmersiveStatusBar(self);
    }

}
