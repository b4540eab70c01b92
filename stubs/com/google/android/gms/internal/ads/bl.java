// Stand-in for Google Mobile Ads (play-services-ads, not served): only the members the bundled
// copies call.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's shared state: a() its one instance, f its flag store, b() its client utilities. */
public final class bl {
    private static final bl INSTANCE = new bl();

    public final FlagStore f = new FlagStore();
    public final w5_2 g = new w5_2();

    public static bl a() {
        return INSTANCE;
    }

    public static w5_2 b() {
        return INSTANCE.g;
    }

    /** Flag values: an override stored in the "google_ads_flags" preferences, else the default. */
    public static final class FlagStore {
        private SharedPreferences prefs;

        public synchronized void load(Context context) {
            if (prefs == null) {
                prefs = context.getApplicationContext().getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
            }
        }

        public synchronized Object a(dn flag) {
            if (prefs == null || !prefs.contains(flag.key)) {
                return flag.defaultValue;
            }
            if (flag.defaultValue instanceof Boolean) {
                return prefs.getBoolean(flag.key, (Boolean) flag.defaultValue);
            }
            return prefs.getString(flag.key, String.valueOf(flag.defaultValue));
        }
    }
}
