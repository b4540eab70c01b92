package app.callbacks2;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.a1_2;

/**
 * Measurement helpers that need the app's context: permissions, components, versions and results
 * sent back to callers.
 */
public final class MeasurementUtils extends MeasurementComponent {
    public MeasurementUtils(MeasurementHost host) {
        super(host);
    }

    public void prepare() {
    }

    public boolean hasPermission(String permission) {
        return getContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** 1 when the platform has the ad-attribution trigger API (Android 13 and up), else 0. */
    public long getTriggerApiVersion() {
        return Build.VERSION.SDK_INT >= 33 ? 1L : 0L;
    }

    /** The installed Google Play services version, or 0 when it is not installed. */
    public long getGmsVersion() {
        try {
            return getContext().getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    /** Whether packageName is the app chosen for debug logging (debug.firebase.analytics.app). */
    public boolean isDebugApp(String packageName, String debugAppId) {
        return packageName != null && packageName.equals(debugAppId);
    }

    public static boolean isReceiverEnabled(Context context) {
        return isEnabled(context, "com.google.android.gms.measurement.AppMeasurementReceiver", true);
    }

    public static boolean isServiceEnabled(Context context) {
        return isEnabled(context, "com.google.android.gms.measurement.AppMeasurementService", false);
    }

    private static boolean isEnabled(Context context, String className, boolean receiver) {
        try {
            ComponentName name = new ComponentName(context, className);
            PackageManager manager = context.getPackageManager();
            return receiver ? manager.getReceiverInfo(name, 0).enabled : manager.getServiceInfo(name, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether either app id differs from the one stored (a null stored id counts as no change). */
    public static boolean appIdsChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        if (storedGmpAppId != null && !storedGmpAppId.equals(gmpAppId)) {
            return true;
        }
        return storedAdmobAppId != null && !storedAdmobAppId.equals(admobAppId);
    }

    /** Sends value to receiver as the long "r" of a bundle; a failure is logged. */
    public void sendLong(a1_2 receiver, Long value) {
        Bundle bundle = new Bundle();
        bundle.putLong("r", value);
        try {
            receiver.m3(bundle);
        } catch (RemoteException e) {
            getLogger().warning.logValue(e, "Error returning long value to wrapper");
        }
    }
}
