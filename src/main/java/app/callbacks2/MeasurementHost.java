package app.callbacks2;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The bundled measurement service of one app: its parts, its settings and its start time. Parts
 * report ready through onComponentReady(); componentCount is how many are expected.
 */
public final class MeasurementHost {
    public final Context context;
    public final long startTime;
    public String customAppId;
    public final WorkerScheduler scheduler;
    public final MeasurementConfig config;
    public final MeasurementLogger logger = new MeasurementLogger();
    public final MeasurementUtils utils;
    public final MeasurementPrefs prefs;
    public final MeasurementFrontend frontend;
    public final SessionController sessionController;
    public PlatformInfo platformInfo;
    public AppInfo appInfo;
    public EventLogger eventLogger;
    public ScreenTracker screenTracker;
    public int componentCount = 3;
    public final AtomicInteger initializedComponents = new AtomicInteger();
    public boolean initialized;

    public MeasurementHost(Context context, String customAppId) {
        this.context = context;
        this.customAppId = customAppId;
        this.startTime = System.currentTimeMillis();
        this.scheduler = new WorkerScheduler();
        this.config = new MeasurementConfig(this);
        this.utils = new MeasurementUtils(this);
        this.prefs = new MeasurementPrefs(this);
        this.frontend = new MeasurementFrontend(this);
        this.sessionController = new SessionController();
    }

    /** Fails when part was never created. */
    public static void requireRegistered(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Fails when part was never created or is not set up yet. */
    public static void requireReady(Object part) {
        requireRegistered(part);
        if (part instanceof MeasurementComponent && !((MeasurementComponent) part).initialized) {
            throw new IllegalStateException("Component not initialized: " + part.getClass().getSimpleName());
        }
    }

    /** Same check as requireReady, for parts that serve calls from the app. */
    public static void requireActive(Object part) {
        requireReady(part);
    }

    public void onComponentReady() {
        initializedComponents.incrementAndGet();
    }

    public AppInfo getAppInfo() {
        requireReady(appInfo);
        return appInfo;
    }

    public ScreenTracker getScreenTracker() {
        requireReady(screenTracker);
        return screenTracker;
    }

    /** Measurement is on unless the app turned it off (stored "measurement_enabled" false). */
    public boolean isEnabled() {
        return prefs.getPreferences().getBoolean("measurement_enabled", true);
    }

    /** Uploading needs measurement on and the INTERNET and ACCESS_NETWORK_STATE permissions. */
    public boolean canUpload() {
        return isEnabled()
                && context.checkCallingOrSelfPermission("android.permission.INTERNET") == PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED;
    }

    /** Fails when the app info part is not set up, before app ids are read from it. */
    public void checkAppId() {
        getAppInfo().checkInitialized();
    }
}
