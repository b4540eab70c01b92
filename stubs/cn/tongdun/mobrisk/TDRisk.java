// Stand-in for the TongDun device-risk SDK (cn.tongdun.mobrisk), which no registry serves.
// It computes a device fingerprint ("blackbox") from what the device reports and hands it to the callback.
package cn.tongdun.mobrisk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import java.security.MessageDigest;

public final class TDRisk {

    /** Receives the device fingerprint once it is computed. */
    public interface Callback {
        void onEvent(String blackBox);
    }

    public static final class Builder {
        Callback callback;

        public Builder callback(Callback callback) {
            this.callback = callback;
            return this;
        }
    }

    private static volatile String blackBox;

    private TDRisk() {
    }

    public static void initWithOptions(Context context, Builder builder) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            blackBox = fingerprint(app);
            if (builder.callback != null) {
                builder.callback.onEvent(blackBox);
            }
        }, "TDRisk").start();
    }

    public static String getBlackBox() {
        return blackBox;
    }

    static String fingerprint(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String device = Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.FINGERPRINT + "|" + androidId + "|" + context.getPackageName();
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(device.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return Integer.toHexString(device.hashCode());
        }
    }
}
