package app.callbacks2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Measurement settings: the app's manifest meta-data flags and the feature settings.
 */
public final class MeasurementConfig {
    public final MeasurementHost host;
    public ConfigProvider configProvider;
    /** The package chosen for fast debug logging (debug.firebase.analytics.app); none here. */
    public String debugAppId;

    public MeasurementConfig(MeasurementHost host) {
        this.host = host;
    }

    /** A boolean meta-data value of the app's manifest, or null when it is not set. */
    public Boolean getManifestFlag(String key) {
        try {
            ApplicationInfo info = host.context.getPackageManager()
                    .getApplicationInfo(host.context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || !metaData.containsKey(key)) {
                return null;
            }
            return metaData.getBoolean(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The consent default the manifest sets under key: granted, denied or not set. */
    public ConsentStatus getConsentDefault(String key, boolean unused) {
        Boolean value = getManifestFlag(key);
        if (value == null) {
            return ConsentStatus.UNINITIALIZED;
        }
        return value ? ConsentStatus.GRANTED : ConsentStatus.DENIED;
    }

    public boolean isFlagEnabled(String appId, FeatureFlag flag) {
        return Boolean.TRUE.equals(flag.get(appId));
    }

    /** Whether the manifest says if collection starts deferred. */
    public boolean hasDeferredCollection() {
        return getManifestFlag("firebase_analytics_collection_deactivated") != null;
    }

    /** Whether the receiver and service check is skipped: never here. */
    public boolean skipsComponentCheck() {
        return false;
    }
}
