/*
 * Base activity for the app's screens. It owns a loading dialog created in onCreate, along with
 * the helpers that show it, dismiss it and set its message. logout clears the stored session and
 * sends the user to SignUpActivity, and shareGame opens a share chooser for a game name. On every
 * resume it reapplies the immersive window setup and, for a logged-in user, enqueues a token
 * refresh. The activity field is set to this in onCreate, so logout and onResume read it only
 * after onCreate has run, and request code 1807 pairs shareGame with onActivityResult.
 */
package com.quanonix.games;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ApiCallbackHandler;
import app.callbacks.ImmersiveUiListener;
import app.callbacks.StringIds;

import com.quanonix.games.util.AppApplication;

import helpers.LoadingDialog;
import app.prefs.Prefs;

import immersive.ImmersiveManager;

import java.util.LinkedHashMap;

import app.modules.AppRegistry;

public class AIOActivity extends AppCompatActivity {

    public static final int ZERO_VALUE;
    static {
        ZERO_VALUE = 0;
    }
    public AIOActivity activity;
    /**
     * Created in onCreate; the loading helpers below return quietly while it is still null.
     */
    public LoadingDialog loadingDialog;

    // showing loading

    public final void showLoading(String message) {
        // Returns early when the dialog is missing or already up, so repeated calls neither
        // re-show it nor change its text; the message is applied only after show().
        Dialog dialog = this.loadingDialog;
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        this.loadingDialog.show();
        setLoadingMessage(message);
    }

    public final void dismissLoading() {
        // Dismiss is skipped for a dialog that is not showing, which keeps the call from onDestroy
        // harmless when nothing was shown.
        Dialog dialog = this.loadingDialog;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        this.loadingDialog.dismiss();
    }

    public final void setLoadingMessage(String message) {
        LoadingDialog loadingDialog2 = this.loadingDialog;
        // Either the dialog or its messageText view may be null, and then the message is dropped
        // without error.
        if (loadingDialog2 == null || loadingDialog2.messageText == null) {
            return;
        }
        TextView textView = loadingDialog2.messageText;
        textView.setText(message);
    }


    //logout

    public final void logout() {
        AIOActivity activity = this.activity;
        com.quanonix.games.util.AppApplication instance = AppApplication.instance;
        LinkedHashMap registry = AppRegistry.apps;
        AppApplication.getInstance2(activity);
        // Firebase sign-out runs only when the auth object exists, so logout still clears local
        // data without it.
        if (AppApplication.firebaseAuth != null) {
            AppApplication.getInstance2(activity);
            AppApplication.firebaseAuth.signOut();
        }
        Prefs.getInstance(activity);
        // The username and saved password are wiped only when the remember-me flag is false, which
        // is also its default when unset; every token, id and flag below is cleared either way.
        if (!Prefs.preferences.getBoolean("app_rb_rememberme", false)) {
            AppApplication.setUsername(activity, "");
            Prefs.getInstance(activity);
            Prefs.putString("app_rb_password", "");
        }
        Prefs.getInstance(activity);
        Prefs.putString("app_rb_auth_result_user_id_token", "");
        AppApplication.setAuthToken(activity, "");
        Prefs.getInstance(activity);
        Prefs.putString("app_rb_auth_result_credential", "");
        AppApplication.setUserId(activity, 0);
        Prefs.getInstance(activity);
        Prefs.putInt(0, "app_rb_oauth_user_id");
        Prefs.getInstance(activity);
        Prefs.putInt(0, "app_rb_device_id");
        Prefs.getInstance(activity);
        // Both verification flags are written with commit(), which writes synchronously before the
        // screen change below.
        SharedPreferences.Editor edit = Prefs.preferences.edit();
        edit.putBoolean("app_rb_iskyc_verified", false);
        edit.commit();
        Prefs.getInstance(activity);
        SharedPreferences.Editor edit2 = Prefs.preferences.edit();
        edit2.putBoolean("app_rb_isbankaccount_verified", false);
        edit2.commit();
        Prefs.getInstance(activity);
        // The profile URL is cleared with null, unlike the other string fields, which get an empty
        // string.
        Prefs.putString("app_rb_userprofileurl", null);
        Prefs.getInstance(activity);
        Prefs.putString("app_rb_email", "");
        AppApplication.setUserPhoneNo(activity, "");
        Prefs.getInstance(activity);
        Prefs.putString("app_rb_firstname", "");
        AppApplication.setCurrentCallbreakBalance(0.0f, activity);
        AppApplication.defaultVersion = 5;
        // Navigation comes last, after every stored value and the cached balance have been reset.
        Intent intent = new Intent(this.activity, (Class<?>) SignUpActivity.class);
        intent.addFlags(268468224);
        AppApplication.startActivityWithoutAnimation(this.activity, intent);
    }

    //shareGame

    public final void shareGame(String str) {
        try {
            // The progress dialog opened here stays up until onActivityResult sees request code
            // 1807 or the catch below closes it.
            AppApplication.showProgressDialog(this, "Loading");
            StringBuilder sb = new StringBuilder("Play ");
            // Upper-cases only the first character: "ludo" gives "Play Ludo and win Real Cash
            // Daily!! ". An empty or null name makes substring or toUpperCase throw, which the
            // catch turns into a toast.
            String substring = str.substring(0, 1);
            String upperCase = substring.toUpperCase();
            String substring2 = str.substring(1);
            sb.append(upperCase + substring2);
            sb.append(" and win Real Cash Daily!! ");
            StringBuilder sb2 = sb;
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", "AIO");
            intent.putExtra("android.intent.extra.TEXT", sb2.toString());
            startActivityForResult(Intent.createChooser(intent, "choose one"), 1807);
        } catch (Exception unused) {
            AppApplication.dismissProgressDialog();
            AppApplication.showShortToast(this, getResources().getString(StringIds.something_went_wromg));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the share chooser's result closes the progress dialog; other request codes go
        // straight to super.
        if (requestCode == 1807) {
            AppApplication.dismissProgressDialog();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Zero enter and exit animations remove the transition when going back.
        overridePendingTransition(0, 0);
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(2048, 2048);
        // activity must be set here before the dialog, logout and onResume use it.
        this.activity = this;
        LoadingDialog loadingDialog = new LoadingDialog(this.activity);
        loadingDialog.activity = this.activity;
        this.loadingDialog = loadingDialog;
    }


    @Override
    public void onDestroy() {
        // Dismisses the dialog before super.onDestroy so it is not left showing on a window that
        // is going away.
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersiveManager manager = ImmersiveManager.instance;
        // Lazily creates the shared ImmersiveManager, re-checking inside the class lock so two
        // threads that both see null create only one instance, which is stored back in the static
        // field.
        if (manager == null) {
            synchronized (ImmersiveManager.class) {
                manager = ImmersiveManager.instance;
                if (manager == null) {
                    manager = new ImmersiveManager();
                }
                ImmersiveManager.instance = manager;
            }
        }
        manager.attach(this);
        // The system UI flags are reapplied on each resume, and the listener installed below
        // receives the decor view.
        this.activity.getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView2 = getWindow().getDecorView();
        decorView2.setOnSystemUiVisibilityChangeListener(new ImmersiveUiListener(decorView2));
        // The refresh is sent only for a logged-in user, with the server key, stored auth token,
        // user id token, credential and install key; its response goes to ApiCallbackHandler with
        // mode 0.
        if (AppApplication.isUserLoggedIn(this.activity)) {
            AIOActivity aIOActivity = this.activity;
            AppApplication.refreshTokenCall(aIOActivity.getResources().getString(StringIds.app_rb_server_api_key), AppApplication.getAuthTokenValue(aIOActivity), AppApplication.getAuthUserIdToken(aIOActivity), AppApplication.getAuthCredential(aIOActivity), AppApplication.getInstallKey(aIOActivity)).enqueue(new ApiCallbackHandler(this, aIOActivity, 0));
        }
    }
}
