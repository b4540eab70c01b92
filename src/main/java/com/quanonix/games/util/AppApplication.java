/*
 * Application-wide helper. Static accessors read and write user, session and balance values in the
 * shared Prefs store, and logging helpers send Firebase Analytics events tagged with either the
 * user ID or the install key. Factory methods build Retrofit Calls for token refresh, balance,
 * profile, payment and poker requests without sending them. Login state is worked out rather than
 * stored: isUserLoggedIn needs both a non-empty stored username and a non-empty auth token. The
 * toast, launch and status-bar helpers cast their Context to Activity, and getInstance2 creates
 * the single instance lazily while refreshing appContext and firebaseAuth.
 */
package com.quanonix.games.util;

import android.view.Gravity;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.ColorIds;
import app.callbacks.ViewIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringIds;
import app.callbacks.BooleanDefaults;
import app.callbacks.ImmersiveUiListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.quanonix.games.AIOActivity;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.MainActivity;
import com.quanonix.games.VerifyPhoneActivity;
import com.quanonix.games.model.ARGSType;
import com.quanonix.games.model.JoshInitiateManualTransactionRequest;
import com.quanonix.games.model.JoshInitiateTransactionRequest;
import com.quanonix.games.model.JoshLoginRequestData;
import com.quanonix.games.model.LoyaltyProfileData;
import com.quanonix.games.model.MPokerBuyinRequestData;
import com.quanonix.games.model.PokerGameUrlResponse;

import app.api.RetrofitClients;
import app.api.AuthInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import app.prefs.Prefs;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppApplication extends Application {
   public static PokerGameUrlResponse pokerGameUrlResponse;
   public static int defaultVersion = 5;
   public static String defaultScreen = "HOME";
   /**
    * Volatile so that the double-checked creation in getInstance2 publishes a fully built object;
    * it is assigned only there, not in onCreate.
    */
   public static volatile AppApplication instance;
   public static Context appContext;
   /**
    * One shared dialog: it is created on the first show and reused until dismissProgressDialog
    * clears it.
    */
   public static ProgressDialog progressDialog;
   public static FirebaseAuth firebaseAuth;
   /**
    * Captured once, when the class loads.
    */
   public static final int sdkVersion = Build.VERSION.SDK_INT;
   public static final ArrayList gameList;
   public static final HashMap installedPackagesMap;
   public static HashMap gameUrlMap;
   public static final ArrayList imageList;
   public static boolean fabActive;
   public static LoyaltyProfileData loyaltyProfile;
   public static String cachedValue;
   public static boolean showAllGames;
   public static int appBlockingFeatureOffVersion;
   public static boolean flagOne;
   public static boolean flagTwo;
   public static boolean isFraud;
   public static HashMap mapTwo;
   public static HashMap offersMap;
   public static ArrayList listTwo;
   public static ArrayList allPromotions;

   static {
      mapTwo = new HashMap<>();
      offersMap = new HashMap<>();
      gameList = new ArrayList<>();
      installedPackagesMap = new HashMap<>();
      gameUrlMap = new HashMap<>();
      imageList = new ArrayList<>();
      listTwo = new ArrayList<>();
      allPromotions = new ArrayList<>();
      new ArrayList<>();
      new ArrayList<>();
      fabActive = false;
      // loyaltyProfile starts as an empty object rather than null.
      loyaltyProfile = new LoyaltyProfileData();
      cachedValue = "";
      showAllGames = false;
   }

   /**
    * Throws only when instance is already set; getInstance2 checks for null under its lock before
    * constructing, so its own call does not reach the throw.
    */
   public AppApplication() {
      if (AppApplication.instance != null) {
         throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
      }
   }

   /**
    * Returns the literal string "false" when nothing is stored, not an empty string. The accessors
    * here call Prefs.getInstance before reading the static Prefs.preferences.
    */
   public static String getFingerprintRequestId(Context context) {
      Prefs.getInstance(context);
      return Prefs.preferences.getString("fingerprint_request_id", "false");
   }

   public static String getFingerprintRequestId2(Context context) {
      Prefs.getInstance(context);
      return Prefs.preferences.getString("fingerprint_request_id_2", "false");
   }

   /**
    * Stored as a float and written with commit, which blocks until the write finishes; its success
    * result is discarded. The bonus and cash setters below work the same way under their own keys.
    */
   public static void setCurrentCallbreakBalance(float f, Context context) {
      Prefs.getInstance(context);
      SharedPreferences.Editor editor = Prefs.preferences.edit();
      editor.putFloat("app_rbcurrentbalance_callbreak", f);
      editor.commit();
   }

   /**
    * The balance is kept as a string, and getCurrentBalance reads it back with "0" when it is
    * unset.
    */
   public static void setCurrentBalanceAmount(Context context, String str) {
      Prefs.getInstance(context);
      Prefs.putString("app_rbcurrentbalance_amount", str);
   }

   public static void setCurrentBonusMoney(float f, Context context) {
      Prefs.getInstance(context);
      SharedPreferences.Editor editor = Prefs.preferences.edit();
      editor.putFloat("app_rbcurrentbonusmoney_callbreak", f);
      editor.commit();
   }

   public static void setCurrentCashMoney(float f, Context context) {
      Prefs.getInstance(context);
      SharedPreferences.Editor editor = Prefs.preferences.edit();
      editor.putFloat("aio_current_cash_money", f);
      editor.commit();
   }

   public static void setAuthToken(AIOActivity activity, String str) {
      Prefs.getInstance(activity);
      Prefs.putString("app_rb_login_authtoken_callbreak", str);
   }

   public static void setUserPhoneNo(Context context, String str) {
      Prefs.getInstance(context);
      Prefs.putString("app_rb_user_phoneno", str);
   }

   /**
    * Prefs.putInt takes the value before the key, the reverse of putString; getUserId reads it
    * back as 0 when it is unset.
    */
   public static void setUserId(AIOActivity activity, int i) {
      Prefs.getInstance(activity);
      Prefs.putInt(i, "app_rb_user_id");
   }

   public static void setUsername(Context context, String str) {
      Prefs.getInstance(context);
      Prefs.putString("app_rb_username", str);
   }

   public static void logFinishRegistration(AIOActivity activity, String str) {
      Bundle bundle = new Bundle();
      bundle.putString("finish_registration_userid", str);
      logAnalyticsEvent(activity, "finish_registration", bundle);
   }

   public static void logLoginError(AIOActivity activity, String str, String str2) {
      Bundle bundle = new Bundle();
      bundle.putString("login_error_msg", str);
      bundle.putString("login_error_code", str2);
      bundle.putString("method", "Username & Password");
      logAnalyticsEvent(activity, "login_error", bundle);
   }

   public static void logLogin(AIOActivity activity, String str) {
      Bundle bundle = new Bundle();
      bundle.putString("method", str);
      logAnalyticsEvent(activity, "login", bundle);
   }

   public static void logSignUp(AIOActivity activity) {
      Bundle bundle = new Bundle();
      bundle.putString("method", "Username & Password");
      logAnalyticsEvent(activity, "sign_up", bundle);
   }

   /**
    * When logged in, the numeric user ID and the username identify the analytics user. Otherwise
    * the install key is used and Username is not set, so this method leaves any earlier Username
    * value in place.
    */
   public static void setAnalyticsUserProperties(AIOActivity activity) {
      if (isUserLoggedIn(activity)) {
         FirebaseAnalytics instance = FirebaseAnalytics.getInstance(activity);
         instance.setUserId("" + getUserId(activity));
         FirebaseAnalytics.getInstance(activity).setUserProperty("event_user_id", "" + getUserId(activity));
         FirebaseAnalytics.getInstance(activity).setUserProperty("Username", getUsername(activity));
         FirebaseAnalytics.getInstance(activity).setUserProperty("ID_Type", "User ID");
         return;
      }
      FirebaseAnalytics instance2 = FirebaseAnalytics.getInstance(activity);
      instance2.setUserId(getInstallKey(activity));
      FirebaseAnalytics.getInstance(activity).setUserProperty("event_user_id", getInstallKey(activity));
      FirebaseAnalytics.getInstance(activity).setUserProperty("ID_Type", "Install Key");
   }

   public static void showShortToast(Context context, String str) {
      // Shown at the bottom with a 50 px vertical offset. context must be an Activity, or the casts
      // below throw ClassCastException.
      Toast toast = Toast.makeText(context, StringIds.app_name, Toast.LENGTH_SHORT);
      toast.setGravity(Gravity.BOTTOM, 0, 50);
      // The inflated toast_layout view, whose textView1 receives str, replaces the default view
      // made by makeText, so the app-name text passed there is not what appears.
      View inflate = ((Activity) context).getLayoutInflater().inflate(LayoutIds.toast_layout, (ViewGroup) ((Activity) context).findViewById(ViewIds.tastyLayout));
      ((TextView) inflate.findViewById(ViewIds.textView1)).setText(str);
      toast.setView(inflate);
      toast.show();
   }

   public static void showLongToast(Context context, String str) {
      // Identical to showShortToast except for the long duration.
      Toast toast = Toast.makeText(context, StringIds.app_name, Toast.LENGTH_LONG);
      toast.setGravity(Gravity.BOTTOM, 0, 50);
      View inflate = ((Activity) context).getLayoutInflater().inflate(LayoutIds.toast_layout, (ViewGroup) ((Activity) context).findViewById(ViewIds.tastyLayout));
      ((TextView) inflate.findViewById(ViewIds.textView1)).setText(str);
      toast.setView(inflate);
      toast.show();
   }

   public static String getCurrentBalance(MainActivity mainActivity) {
      Prefs.getInstance(mainActivity);
      return Prefs.preferences.getString("app_rbcurrentbalance_amount", "0");
   }

   public static String getAuthCredential(AIOActivity activity) {
      Prefs.getInstance(activity);
      return Prefs.preferences.getString("app_rb_auth_result_credential", "");
   }

   public static String getCurrentLatitude(Context context) {
      Prefs.getInstance(context);
      return Prefs.preferences.getString("aio_current_latitude", "");
   }

   public static String getAuthTokenValue(Context context) {
      Prefs.getInstance(context);
      return Prefs.preferences.getString("app_rb_login_authtoken_callbreak", "");
   }

   public static String getCurrentLongitude(Context context) {
      Prefs.getInstance(context);
      return Prefs.preferences.getString("aio_current_longitude", "");
   }

   public static String getEmail(Context context) {
      Prefs.getInstance(context);
      return Prefs.preferences.getString("app_rb_email", "");
   }

   public static String getAuthUserIdToken(AIOActivity activity) {
      Prefs.getInstance(activity);
      return Prefs.preferences.getString("app_rb_auth_result_user_id_token", "");
   }

   /**
    * context must be an Activity for the cast, and calling overridePendingTransition(0, 0) right
    * after startActivity turns off the transition animations for this launch.
    */
   public static void startActivityWithoutAnimation(Context context, Intent intent) {
      intent.addFlags(65536);
      context.startActivity(intent);
      ((Activity) context).overridePendingTransition(0, 0);
   }

   // Formats a duration in milliseconds; seconds are shown only when it is shorter than a day.
   public static String formatDuration(long millis) {
      long seconds = millis / 1000L;
      long minutes = seconds / 60L;
      long hours = minutes / 60L;
      long days = hours / 24L;
      String text = "";
      // A unit is added only when the total count at that scale is positive. For example, 3723000
      // ms gives 0 days, 1 hour, 62 minutes and 3723 seconds, which produces "1h:2m:3s".
      if (days > 0L) {
         text = days + "d ";
      }
      if (hours > 0L) {
         text = text + hours % 24L + "h:";
      }
      if (minutes > 0L) {
         text = text + minutes % 60L + "m:";
      }
      // From one day on, seconds are dropped: 90061000 ms gives "1d 1h:1m:". Exactly 86400000 ms
      // gives "1d 0h:0m:", because hours and minutes are tested as totals, not remainders.
      // Anything under one second gives an empty string.
      return days < 1L && seconds > 0L ? text + seconds % 60L + "s" : text;
   }

   /**
    * Only the three rotate orientations change the angle. Flipped or transposed values, a missing
    * tag, and any read or parse error all leave it at 0, and the input bitmap itself is returned.
    */
   public static Bitmap rotateBitmapByExif(String path, Bitmap bitmap) {
      int degree = 0;
      try {
         ExifInterface exif = new ExifInterface(path);
         String orientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
         if (!TextUtils.isEmpty(orientation)) {
            switch (Integer.parseInt(orientation)) {
               case ExifInterface.ORIENTATION_ROTATE_90:
                  degree = 90;
                  break;
               case ExifInterface.ORIENTATION_ROTATE_180:
                  degree = 180;
                  break;
               case ExifInterface.ORIENTATION_ROTATE_270:
                  degree = 270;
                  break;
            }
         }

      } catch (Exception ex) {
      }

      if (degree == 0 || degree % 360 == 0) {
         return bitmap;
      }

      Matrix matrix = new Matrix();
      matrix.postRotate(degree);
      // Returns a new bitmap: a 400 x 300 input rotated 90 degrees comes back as 300 x 400.
      return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
   }

   /**
    * Returns null, not an empty string, when no ID is stored; getInstallKey behaves the same way.
    */
   public static String getUniqueAdId(Context context) {
      Prefs.getInstance(context);
      return Prefs.preferences.getString("unique_ad_id", null);
   }

   public static void setImmersiveStatusBar(Context context) {
      int config = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
         | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
         | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
      View decorView = ((Activity) context).getWindow().getDecorView();
      // The immersive flags and their listener are applied only from SDK 19 on; the window flag
      // and status-bar color below are set on every version.
      if (sdkVersion >= 19) {
         decorView.setSystemUiVisibility(config);
         decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveUiListener(decorView));
      }
      Window window = ((Activity) context).getWindow();
      window.addFlags(Integer.MIN_VALUE);
      window.setStatusBarColor(context.getResources().getColor(ColorIds.wdprimary));
   }

   public static String getInstallKey(Context context) {
      Prefs.getInstance(context);
      return Prefs.preferences.getString("app_rb_install_key", null);
   }

   public static boolean isNetworkConnected(Context context) {
      ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
         Context.CONNECTIVITY_SERVICE);
      // With no active network, getActiveNetworkInfo returns null and the result is false;
      // otherwise the result is that network's connected state.
      return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo()
         .isConnected();
   }

   public static String getUsername(Context context) {
      Prefs.getInstance(context);
      return Prefs.preferences.getString("app_rb_username", "");
   }

   public static boolean isUserLoggedIn(Context context) {
      // Both the stored username and the auth token must be non-empty; if either is missing, for
      // example when only the token was written, the user counts as logged out.
      return !getUsername(context).equalsIgnoreCase("") && !getAuthTokenValue(context).equalsIgnoreCase("");
   }

   /**
    * Identity keys are written into the caller's bundle before logging, so the bundle passed in is
    * changed. When logged out, event_user_id is the install key, which is null if none was stored.
    */
   public static void logAnalyticsEvent(AIOActivity activity, String str, Bundle bundle) {
      if (isUserLoggedIn(activity)) {
         bundle.putString("event_user_id", "" + getUserId(activity));
         bundle.putString("event_user_name", getUsername(activity));
         bundle.putString("event_user_idtype", "User ID");
      } else {
         bundle.putString("event_user_id", getInstallKey(activity));
         bundle.putString("event_user_idtype", "Install Key");
      }
      FirebaseAnalytics.getInstance(activity).logEvent(str, bundle);
   }

   /**
    * The dialog stays bound to the context of the call that created it. Later calls reuse it and
    * ignore their own context until dismissProgressDialog clears it, and neither back nor an
    * outside touch can cancel it.
    */
   public static void showProgressDialog(Context context, String str) {
      if (progressDialog == null) {
         progressDialog = new ProgressDialog(context);
      }
      progressDialog.setMessage(str);
      progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      progressDialog.setCanceledOnTouchOutside(false);
      progressDialog.setCancelable(false);
      progressDialog.show();
   }

   public static void dismissProgressDialog() {
      Dialog dialog = progressDialog;
      if (dialog != null) {
         // Nulling the field makes the next show build a fresh dialog; when no dialog exists, this
         // call does nothing.
         dialog.dismiss();
         progressDialog = null;
      }
   }

   /**
    * Writes <str>.jpg into the app's files directory at full JPEG quality, replacing any file of
    * that name. On a write failure the error is only logged and the File is still returned, so the
    * file may be absent or incomplete.
    */
   public static File saveBitmapToFile(AIOActivity activity, Bitmap bitmap, String str) {
      File filesDir = activity.getFilesDir();
      File file = new File(filesDir, str + ".jpg");
      try (OutputStream fileOutputStream = new FileOutputStream(file)) {
         bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
         fileOutputStream.flush();
      } catch (Exception e) {
         Log.e("GAMEHUB", "Error writing bitmap", e);
      }
      return file;
   }

   public static int getUserId(Context context) {
      Prefs.getInstance(context);
      return Prefs.preferences.getInt("app_rb_user_id", 0);
   }

   public static String getUserPhoneNo(Context context) {
      Prefs.getInstance(context);
      return Prefs.preferences.getString("app_rb_user_phoneno", "");
   }

   /**
    * Builds the request but does not send it; the caller enqueues it, as
    * TransactionHistory.onResume does. The body carries user_id, credential and install_key, while
    * the API key and auth token are passed as separate arguments.
    */
   public static Call refreshTokenCall(String api_key, String auth_token, String user_id, String credential, String install_key) {
      AIOServicesInterface APIService = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class);
      JoshLoginRequestData joshLoginRequestData = new JoshLoginRequestData(user_id, credential, install_key);
      return APIService.refreshToken(api_key, auth_token, joshLoginRequestData);
   }

   /**
    * getInstance2 must run first because it assigns firebaseAuth. The result is null when no
    * Firebase user is signed in.
    */
   public static FirebaseUser getAuthTokenStore(VerifyPhoneActivity activity) {
      getInstance2(activity);
      return firebaseAuth.getCurrentUser();
   }

   public static Call getRummyBalanceCall(String api_key, String auth_token) {
      AIOServicesInterface APIService = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class);
      return APIService.getRummyBalance(api_key, auth_token);
   }

   /**
    * Every call overwrites appContext and firebaseAuth, even when the instance already exists. The
    * second null check inside the lock stops two threads from both constructing, which would make
    * the later constructor throw.
    */
   public static AppApplication getInstance2(AIOActivity activity) {
      AppApplication.appContext = activity;
      AppApplication.firebaseAuth = FirebaseAuth.getInstance();

      if (AppApplication.instance == null) {
         synchronized (AppApplication.class) {
            if (AppApplication.instance == null) {
               AppApplication.instance = new AppApplication();
            }
         }
      }

      return AppApplication.instance;
   }

   /**
    * The type is fixed to "offline_manual_dep" and args to "android"; the amount d and str, str2
    * and str3 go into the request unchanged.
    */
   public static Call getInitiateManualTransactionCall(String api_key, String auth_token, String user_id, String user_id_token, String credential, double d, String str, String str2, String str3) {
      ARGSType argsType = new ARGSType();
      argsType.setArgs("android");
      AIOServicesInterface APIService = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class);
      JoshInitiateManualTransactionRequest joshInitiateManualTransactionRequest = new JoshInitiateManualTransactionRequest(d, "offline_manual_dep", str, str2, str3, argsType);
      return APIService.getInitiateManualTransactionApi(api_key, auth_token, user_id, user_id_token, credential, joshInitiateManualTransactionRequest);
   }

   public static Call getProfileDetailsCall(String api_key, String auth_token) {
      AIOServicesInterface APIService = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class);
      return APIService.getProfileDetails(api_key, auth_token);
   }

   /**
    * str2 selects the client and is compared without regard to case. One value also blanks the UPI
    * address and uses the secondary client. Another routes through its own lazily built Retrofit
    * client with the auth interceptor, and any other value uses the secondary client.
    */
   public static Call getInitiatePaytmTransactionCall(String api_key, String auth_token, String user_id, String user_id_token, String credential, double d, String str, String str2, String str3) {
      ARGSType argsType = new ARGSType();
      AIOServicesInterface APIService;
      argsType.setArgs("android");
      if (str2.equalsIgnoreCase("nexapay")) {
         argsType.setUpiAddress("");
         APIService = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class);
      } else if (str2.equalsIgnoreCase("payrush")) {
         Retrofit primary = RetrofitClients.apiRetrofitPrimary;
         OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(RetrofitClients.userAgent));
         // Built once and cached in RetrofitClients.payrushRetrofit; the OkHttp builder above is
         // created on every call in this branch but used only for that first build.
         if (RetrofitClients.payrushRetrofit == null) {
            RetrofitClients.payrushRetrofit = new Retrofit.Builder().baseUrl("https://backend.service.example/")
               .addConverterFactory(GsonConverterFactory.create()).client(builder.build()).build();
         }
         APIService = RetrofitClients.payrushRetrofit.create(AIOServicesInterface.class);
      } else {
         APIService = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class);
      }
      JoshInitiateTransactionRequest joshInitiateTransactionRequest = new JoshInitiateTransactionRequest(d, str, str2, str3, argsType);
      return APIService.getInitiatePaytmTransactionApi2(api_key, auth_token, user_id, user_id_token, credential, joshInitiateTransactionRequest);
   }

   public static Call sendMPokerRequestCall(String api_key, String auth_token, String game_name, String extra_args) {
      Retrofit primary = RetrofitClients.apiRetrofitPrimary;
      // The flag chooses between two base URLs: false picks the first and true the staging one.
      String baseUrl = !BooleanDefaults.defaultFlag.booleanValue() ? "https://backend.service.example/" : "https://staging.service.example";
      // The URL matters only when the client is first built. Once pokerRetrofit is cached,
      // changing the flag has no effect until that field is cleared.
      if (RetrofitClients.pokerRetrofit == null) {
         OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(RetrofitClients.userAgent));
         RetrofitClients.pokerRetrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
            .client(builder.build()).build();
      }
      AIOServicesInterface APIService = RetrofitClients.pokerRetrofit.create(AIOServicesInterface.class);

      MPokerBuyinRequestData mPokerBuyinRequestData = new MPokerBuyinRequestData(game_name, extra_args);
      return APIService.sendMPokerRequestData(api_key, auth_token, mPokerBuyinRequestData);
   }

   @Override
   public final void onCreate() {
      super.onCreate();
   }
}
