package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences store. getInstance(context) must run before preferences is
 * read; it keeps the single instance and points preferences at the store. putString and putInt
 * are static, so they also work when called through the returned instance.
 */
public class Prefs {
    public static final String FILE_NAME = "app_rb_preferences";
    public static Context context;
    public static Prefs instance;
    public static SharedPreferences preferences;

    public Prefs() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public static Prefs getInstance(Context ctx) {
        context = ctx.getApplicationContext();
        if (instance == null) {
            synchronized (Prefs.class) {
                if (instance == null) {
                    instance = new Prefs();
                }
            }
        }
        preferences = ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return instance;
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /** The value comes first and the key second. */
    public static void putInt(int value, String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }
}
