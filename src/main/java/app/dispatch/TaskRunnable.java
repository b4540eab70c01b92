/*
 * Runs one of many unrelated jobs, chosen by the int kind, so that a single Runnable type can be
 * posted to any executor or handler. Each branch of run casts target and payload to the types that
 * branch expects. The jobs fall into groups: timing out pending IPC requests, finishing API client
 * connection and sign-in, showing connection error resolutions, starting app measurement
 * (components, consent, app id checks, uploads), completing and chaining Job continuations and
 * delivering their listeners, running the pack extraction loop, and clearing split storage. The
 * fields are final and set once by a constructor, so one instance runs the same job each time it
 * is run, and kind 4 depends on this when it posts itself again.
 */
package app.dispatch;

import android.view.View;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.widget.ProgressBar;

import com.google.android.gms.cloudmessaging.zzt;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.firebase_auth_api.PackLogger;
import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.fa_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.j5_2;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.tasks.RuntimeExecutionException;

import app.tasks.ExtractionException;
import app.tasks.ExtractionService;
import app.tasks.ExtractionTask;
import app.tasks.ExtractorLoop;
import app.tasks.IntentDispatch;
import app.tasks.PackCompletedTask;
import app.tasks.PackDownloadedTask;
import app.tasks.PackStateManager;
import app.tasks.SessionRegistry;
import app.tasks.SliceCompressTask;
import app.tasks.SlicePatchTask;
import app.tasks.SliceVerifyTask;

import app.inject.CachedProvider;
import app.inject.Provider;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.callbacks2.AppInfo;
import app.callbacks2.AppMeasurementDynamiteService;
import app.callbacks2.AppMetadata;
import app.callbacks2.CallbackHandler;
import app.callbacks2.ComponentHost;
import app.callbacks2.ConditionalProperty;
import app.callbacks2.ConfigProvider;
import app.callbacks2.ConnectivityMonitor;
import app.callbacks2.ConsentSettings;
import app.callbacks2.ConsentStatus;
import app.callbacks2.ConsentType;
import app.callbacks2.DelayedTask;
import app.callbacks2.DmaConsent;
import app.callbacks2.EventLogger;
import app.callbacks2.FeatureFlag;
import app.callbacks2.FeatureFlags;
import app.callbacks2.FrontendComponent;
import app.callbacks2.FrontendTask;
import app.callbacks2.InitParams;
import app.callbacks2.LogChannel;
import app.callbacks2.LongPreference;
import app.callbacks2.MeasurementBinder;
import app.callbacks2.MeasurementConfig;
import app.callbacks2.MeasurementDatabase;
import app.callbacks2.MeasurementFrontend;
import app.callbacks2.MeasurementHost;
import app.callbacks2.MeasurementLogger;
import app.callbacks2.MeasurementPrefs;
import app.callbacks2.MeasurementService;
import app.callbacks2.MeasurementUploader;
import app.callbacks2.MeasurementUtils;
import app.callbacks2.NetworkReceiver;
import app.callbacks2.PlatformInfo;
import app.callbacks2.RemoteComponent;
import app.callbacks2.ScreenInfo;
import app.callbacks2.ScreenTracker;
import app.callbacks2.ServiceConnectionHandler;
import app.callbacks2.ServiceTask;
import app.callbacks2.SessionController;
import app.callbacks2.SessionStore;
import app.callbacks2.TcfRunnable;
import app.callbacks2.TriggerReceiver;
import app.callbacks2.TriggerUri;
import app.callbacks2.UploadAlarm;
import app.callbacks2.UploadGate;
import app.callbacks2.UploadState;
import app.callbacks2.WorkerScheduler;

import app.apiclient.ClientConnection;
import app.apiclient.ConnectionCallbacks;
import app.apiclient.ConnectionErrorHandler;
import app.apiclient.ConnectionFailure;
import app.apiclient.DialogDismisser;
import app.apiclient.LifecycleFragmentHost;
import app.apiclient.SignInCoordinator;

import app.taskapi.CancelListener;
import app.taskapi.CompleteListener;
import app.taskapi.ContinuationJob;
import app.taskapi.FailureListener;
import app.taskapi.Job;
import app.taskapi.JobExecutors;
import app.taskapi.JobImpl;
import app.taskapi.ListenerEntry;
import app.taskapi.SuccessContinuation;
import app.taskapi.SuccessListener;

import app.common.AccountAccessor;
import app.common.AccountAccessorProxy;
import app.common.AccountAccessorStub;
import app.common.ErrorMessages;
import app.common.ResolveAccountResponse;

import app.api.ApiClient;
import app.apibuilder.ClientBuilder;
import app.compat.Api26ReceiverRegistrar;
import app.compat.Api33ReceiverRegistrar;
import app.compat.ReceiverCompat;
import app.connection.AvailabilityHelper;
import app.connection.ConnectionStatus;
import app.listeners.FailureCallback;
import app.listeners.SuccessCallback;
import app.listeners.TaskExecutorAdapter;
import app.packs.PackTask;
import app.prefs.StringPreference;
import app.session.SessionHelper;
import app.signin.SignInResponse;
import app.splits.SplitCompatHolder;
import app.storage.SplitStorage;
import app.threading.ThreadChecks;
import app.util.Checks;
import app.util.PackageWrappers;

/**
 * Runnable whose work is selected by {@code kind}; {@code payload} and {@code target}
 * are the operands of the selected task.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run. Kinds 0 to 28 each have their own case, and any other value falls
     * to the default branch, which treats target as a TaskExecutorAdapter and payload as a failed
     * PackTask.
     */
    public final int kind;
    /**
     * The runtime type of target depends on kind. A pairing that does not match is caught only
     * when run casts it, as a ClassCastException, and not when the object is built.
     */
    public final Object target;
    /**
     * Second operand, cast per kind in the same way as target. For several kinds it is the
     * component that does the work, and target is the argument.
     */
    public final Object payload;

    /**
     * Takes its arguments in the order kind, payload, target, unlike the constructor that takes
     * target, payload, kind. Both operands are Object, so swapping them still compiles and only
     * fails at run time.
     */
    public TaskRunnable(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Kind 0, where payload is the MessengerIpcClient and target is the PendingRequest. It fails
     * the request only if its id is still in pendingRequests, so a request that was already
     * removed by a response or an earlier timeout is left alone.
     */
    private final void timeOutRequest() {
        MessengerIpcClient messengerIpcClient = (MessengerIpcClient) this.payload;
        int i = ((PendingRequest) target).requestId;
        // The lookup, removal, failure and drain happen as one step for any other code that locks
        // the same client object.
        synchronized (messengerIpcClient) {
            PendingRequest sb = (PendingRequest) messengerIpcClient.pendingRequests.get(i);
            if (sb != null) {
                Log.w("MessengerIpcClient", "Timing out request: " + i);
                // The entry leaves the map before it is failed, so the id is no longer pending
                // when the failure is delivered, and a repeated timeout for the same id finds
                // nothing.
                messengerIpcClient.pendingRequests.remove(i);
                sb.fail(new zzt("Timed out waiting for response", null));
                // drainQueue is reached only when a request was actually timed out here.
                messengerIpcClient.drainQueue();
            }
        }
    }

    /**
     * Kind 5, where target is the MeasurementHost and payload is the InitParams. The first half
     * builds the host's components and sets host.initialized. The second half, from host2 on,
     * settles consent, registers receivers, checks app ids and may start collection.
     */
    private final void initializeMeasurement() {
        MeasurementHost host = (MeasurementHost) this.target;
        InitParams init = (InitParams) payload;
        WorkerScheduler scheduler = host.scheduler;
        MeasurementHost.requireRegistered(scheduler);
        // Enforces that the whole startup runs on the scheduler's worker thread, before any
        // component is built or any preference is read.
        scheduler.checkOnWorkerThread();
        PlatformInfo platformInfo = new PlatformInfo(host);
        platformInfo.initializeService();
        host.platformInfo = platformInfo;
        // The AppInfo gets the start timestamp from the InitParams, and its cached time and
        // pending identifier are reset before initialize runs.
        long timestamp = init.timestamp;
        AppInfo appInfo = new AppInfo(host);
        appInfo.cachedTime = 0L;
        appInfo.pendingIdentifier = null;
        appInfo.timestamp = timestamp;
        appInfo.initialize();
        host.appInfo = appInfo;
        EventLogger eventLogger = new EventLogger(host);
        eventLogger.initialize();
        host.eventLogger = eventLogger;
        ScreenTracker screenTracker = new ScreenTracker(host);
        screenTracker.initialize();
        host.screenTracker = screenTracker;
        MeasurementUtils utils = host.utils;
        // utils, prefs and the host's AppInfo use the same guard: throw if the component is
        // already initialized, run its setup, report it to the host with onComponentReady, then
        // set the flag. Running this kind twice for one host therefore throws at the first guard.
        if (utils.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        utils.prepare();
        ((MeasurementHost) utils.host).onComponentReady();
        utils.initialized = true;
        MeasurementPrefs prefs = host.prefs;
        if (prefs.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        prefs.openPreferences();
        ((MeasurementHost) prefs.host).onComponentReady();
        prefs.initialized = true;
        // This is the AppInfo stored on the host a few lines above, so initialize and loadInfo
        // both run on the same object as separate steps.
        AppInfo hostAppInfo = host.appInfo;
        if (hostAppInfo.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        hostAppInfo.loadInfo();
        ((MeasurementHost) hostAppInfo.host).onComponentReady();
        hostAppInfo.initialized = true;
        MeasurementLogger logger = host.logger;
        MeasurementHost.requireRegistered(logger);
        // The number is only logged as the measurement version on the info channel.
        Long version = 106000L;
        LogChannel infoChannel = logger.info;
        infoChannel.logValue(version, "App measurement initialized, version");
        MeasurementHost.requireRegistered(logger);
        infoChannel.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        String appPackage = appInfo.getAppPackage();
        // The debug mode hints are logged only when the host has no custom app id. isDebugApp
        // picks between the message that says fast debug logging is on and the one that says how
        // to turn it on for this package.
        if (TextUtils.isEmpty(host.customAppId)) {
            if (utils.isDebugApp(appPackage, host.config.debugAppId)) {
                MeasurementHost.requireRegistered(logger);
                infoChannel.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
            } else {
                MeasurementHost.requireRegistered(logger);
                infoChannel.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                        + appPackage);
            }
        }
        MeasurementHost.requireRegistered(logger);
        logger.debug.log("Debug-level message logging enabled");
        // A mismatch between the expected component count and the count that reported ready is
        // only logged as an error. Startup still continues and sets host.initialized.
        int componentCount = host.componentCount;
        AtomicInteger initializedComponents = host.initializedComponents;
        if (componentCount != initializedComponents.get()) {
            MeasurementHost.requireRegistered(logger);
            Integer expected = host.componentCount;
            Integer actual = initializedComponents.get();
            logger.error.logValues(expected, actual, "Not all components initialized");
        }
        host.initialized = true;

        // The second phase reads target and payload again. host2 and the params are the same
        // objects as host and init above.
        MeasurementHost host2 = (MeasurementHost) this.target;
        h1_2 bundleParams = ((InitParams) payload).bundleParams;
        WorkerScheduler scheduler2 = host2.scheduler;
        MeasurementHost.requireRegistered(scheduler2);
        scheduler2.checkOnWorkerThread();
        fa_2.a();
        FeatureFlag triggersFlag = FeatureFlags.triggersEnabled;
        MeasurementConfig config = host2.config;
        // The trigger receiver is registered only when the triggers flag is on and the trigger API
        // version is exactly 1.
        boolean triggersEnabled = config.isFlagEnabled(null, triggersFlag);
        MeasurementUtils utils2 = host2.utils;
        if (triggersEnabled) {
            MeasurementHost.requireReady(utils2);
            utils2.checkOnWorkerThread();
            if (utils2.getTriggerApiVersion() == 1L) {
                utils2.checkOnWorkerThread();
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                MeasurementHost receiverHost = (MeasurementHost) utils2.host;
                TriggerReceiver receiver = new TriggerReceiver(receiverHost);
                Context context = utils2.getContext();
                Object lock = ReceiverCompat.LOCK;
                // Picks the registration call by SDK level: 33 and up, 26 to 32, or the plain
                // Context method below 26. Both registrar calls pass the same flag value 2.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33) {
                    Api33ReceiverRegistrar.register(context, receiver, filter, null, null, 2);
                } else if (sdkInt >= 26) {
                    Api26ReceiverRegistrar.register(context, receiver, filter, null, null, 2);
                } else {
                    context.registerReceiver(receiver, filter, null, null);
                }
                utils2.getLogger().debug.log("Registered app receiver");
            }
        }
        MeasurementPrefs prefs2 = host2.prefs;
        MeasurementHost.requireReady(prefs2);
        // consent starts as the settings stored in prefs. A manifest or bundle result found below
        // replaces it before it reaches the frontend.
        ConsentSettings consent = prefs2.getConsent();
        ConsentStatus adStorageDefault = config.getConsentDefault("google_analytics_default_allow_ad_storage", false);
        ConsentStatus analyticsDefault = config.getConsentDefault("google_analytics_default_allow_analytics_storage", false);
        ConsentStatus uninitialized = ConsentStatus.UNINITIALIZED;
        ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
        long startTime = host2.startTime;
        MeasurementFrontend frontend = host2.frontend;
        ConsentSettings manifestConsent;
        // Sets manifestConsent. When at least one manifest default for ad or analytics storage is
        // set, and source -10 has precedence over the stored consent_source (100 when none is
        // stored), consent is built from those two defaults at source -10. Otherwise the code
        // below may apply an empty -10 setting or take consent from the bundle, and in all other
        // cases manifestConsent is null.
        resolveConsent: {
            if (adStorageDefault == uninitialized && analyticsDefault == uninitialized
                    || !ConsentSettings.hasPrecedence(-10, prefs2.getPreferences().getInt("consent_source", 100))) {
                noConsent: {
                    if (!TextUtils.isEmpty(host2.getAppInfo().getGmpAppId())) {
                        // With a GMP app id and a stored source of 0, 10, 30 or 40, empty settings
                        // at source -10 are applied. The break then leaves manifestConsent null,
                        // so the stored consent stays in use.
                        int source = consent.source;
                        if (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40) {
                            MeasurementHost.requireActive(frontend);
                            frontend.applyConsent(new ConsentSettings(-10), startTime, false);
                            break noConsent;
                        }
                    }
                    if (TextUtils.isEmpty(host2.getAppInfo().getGmpAppId()) && bundleParams != null) {
                        Bundle bundle = bundleParams.z;
                        // Only used when there is no GMP app id, the params carry a bundle, and
                        // source 30 has precedence over the stored consent_source.
                        if (bundle != null && ConsentSettings.hasPrecedence(30, prefs2.getPreferences().getInt("consent_source", 100))) {
                            manifestConsent = ConsentSettings.fromBundle(30, bundle);
                            Iterator iterator = manifestConsent.statuses.values().iterator();
                            // Scans the statuses read from the bundle. If all of them are
                            // UNINITIALIZED, the break to noConsent makes manifestConsent null. If
                            // the first status that is set is found, for example ad storage
                            // UNINITIALIZED and analytics storage GRANTED, the loop stops and the
                            // bundle consent is kept.
                            do {
                                if (!iterator.hasNext()) {
                                    break noConsent;
                                }
                            } while ((ConsentStatus) iterator.next() == uninitialized);
                            break resolveConsent;
                        }
                    }
                }
                manifestConsent = null;
            } else {
                EnumMap map = new EnumMap<>(ConsentType.class);
                map.put(ConsentType.AD_STORAGE, adStorageDefault);
                map.put(analyticsStorage, analyticsDefault);
                manifestConsent = new ConsentSettings(map, -10);
            }
        }
        // A replacement found above is applied with startTime, and it then becomes the consent
        // passed to setConsent. In the empty -10 case the stored consent is applied as is.
        if (manifestConsent != null) {
            MeasurementHost.requireActive(frontend);
            frontend.applyConsent(manifestConsent, startTime, true);
            consent = manifestConsent;
        }
        MeasurementHost.requireActive(frontend);
        frontend.setConsent(consent);
        prefs2.checkOnWorkerThread();
        // The source of the stored DMA consent decides whether the manifest or the bundle values
        // may override it below.
        int dmaSource = DmaConsent.parse(prefs2.getPreferences().getString("dma_consent_settings", null)).source;
        // The ad personalization default is read here only so that it can be logged when set.
        ConsentStatus adPersonalizationDefault = config.getConsentDefault("google_analytics_default_allow_ad_personalization_signals", true);
        MeasurementLogger logger2 = host2.logger;
        if (adPersonalizationDefault != uninitialized) {
            MeasurementHost.requireRegistered(logger2);
            logger2.verbose.logValue(adPersonalizationDefault, "Default ad personalization consent from Manifest");
        }
        ConsentStatus adUserDataDefault = config.getConsentDefault("google_analytics_default_allow_ad_user_data", true);
        // There are three ways to set DMA consent. A set ad user data default from the manifest is
        // used when -10 has precedence over the stored DMA source. Otherwise, with a GMP app id
        // and a stored source of 0 or 30, an all-null DmaConsent at -10 is applied. Otherwise the
        // bundle values are used.
        if (adUserDataDefault != uninitialized && ConsentSettings.hasPrecedence(-10, dmaSource)) {
            MeasurementHost.requireActive(frontend);
            EnumMap map = new EnumMap<>(ConsentType.class);
            map.put(ConsentType.AD_USER_DATA, adUserDataDefault);
            frontend.applyDmaConsent(new DmaConsent(map, -10, null, null), true);
        } else if (!TextUtils.isEmpty(host2.getAppInfo().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
            MeasurementHost.requireActive(frontend);
            frontend.applyDmaConsent(new DmaConsent((Boolean) null, -10, (Boolean) null, (String) null), true);
        } else {
            // Uses the same scan as for storage consent: the bundle DMA consent is applied only if
            // at least one of its statuses is not UNINITIALIZED.
            dmaFromBundle: {
                if (TextUtils.isEmpty(host2.getAppInfo().getGmpAppId()) && bundleParams != null) {
                    Bundle bundle = bundleParams.z;
                    if (bundle != null && ConsentSettings.hasPrecedence(30, dmaSource)) {
                        DmaConsent bundleConsent = DmaConsent.fromBundle(30, bundle);
                        Iterator iterator = bundleConsent.statuses.values().iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break dmaFromBundle;
                            }
                        } while ((ConsentStatus) iterator.next() == uninitialized);
                        MeasurementHost.requireActive(frontend);
                        frontend.applyDmaConsent(bundleConsent, true);
                    }
                }
            }
            // The allow_personalized_ads user property is taken from the bundle only when there is
            // no GMP app id and no personalization value is stored yet. A null result from the
            // bundle writes nothing.
            if (TextUtils.isEmpty(host2.getAppInfo().getGmpAppId()) && bundleParams != null) {
                Bundle bundle = bundleParams.z;
                if (bundle != null && prefs2.personalizedAds.get() == null) {
                    Boolean personalization = DmaConsent.adPersonalization(bundle);
                    if (personalization != null) {
                        MeasurementHost.requireActive(frontend);
                        String value = personalization.toString();
                        String origin = bundleParams.x;
                        ((DefaultClock) frontend.getClock()).getClass();
                        frontend.setUserProperty(origin, "allow_personalized_ads", value, false, System.currentTimeMillis());
                    }
                }
            }
        }
        Boolean tcfEnabled = config.getManifestFlag("google_analytics_tcf_data_enabled");
        // TCF handling is on unless the manifest flag is explicitly false. A missing flag reads as
        // null and counts as enabled.
        if (tcfEnabled == null || tcfEnabled) {
            MeasurementHost.requireRegistered(logger2);
            logger2.debug.log("TCF client enabled.");
            MeasurementHost.requireActive(frontend);
            frontend.checkOnWorkerThread();
            frontend.getLogger().debug.log("Register tcfPrefChangeListener.");
            // The TCF runnable and listener are created once per frontend. Registering that same
            // listener instance again on SharedPreferences does not add a second entry.
            if (frontend.tcfListener == null) {
                MeasurementHost frontendHost = (MeasurementHost) frontend.host;
                frontend.tcfRunnable = new TcfRunnable(frontend, frontendHost, 1);
                frontend.tcfListener = new j5_2(frontend, 1);
            }
            frontend.getPrefs().getDefaultPreferences().registerOnSharedPreferenceChangeListener(frontend.tcfListener);
            MeasurementHost.requireActive(frontend);
            // After the listener is registered, the current TCF data is read at once, so values
            // that were present before startup are also applied.
            frontend.updateTcfData();
        }
        LongPreference firstOpenTime = prefs2.firstOpenTime;
        // The first open time is written only when it is still 0, using the host start time. Later
        // startups keep the first value.
        if (firstOpenTime.get() == 0L) {
            MeasurementHost.requireRegistered(logger2);
            Long firstOpen = startTime;
            logger2.verbose.logValue(firstOpen, "Persisting first open");
            firstOpenTime.set(startTime);
        }
        MeasurementHost.requireActive(frontend);
        UploadGate uploadGate = frontend.uploadGate;
        // The stored upload marker is cleared only when the gate is both active and has something
        // pending.
        if (uploadGate.isActive() && uploadGate.hasPending()) {
            MeasurementPrefs gatePrefs = uploadGate.host.prefs;
            MeasurementHost.requireReady(gatePrefs);
            gatePrefs.uploadMarker.set(null);
        }
        startupChecks: {
            // When uploading is not possible, the problems are logged only if measurement is
            // enabled. A disabled app gets no errors here, and the rest of the startup checks are
            // skipped either way.
            if (!host2.canUpload()) {
                if (host2.isEnabled()) {
                    MeasurementHost.requireReady(utils2);
                    if (!utils2.hasPermission("android.permission.INTERNET")) {
                        MeasurementHost.requireRegistered(logger2);
                        logger2.error.log("App is missing INTERNET permission");
                    }
                    if (!utils2.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                        MeasurementHost.requireRegistered(logger2);
                        logger2.error.log("App is missing ACCESS_NETWORK_STATE permission");
                    }
                    Context appContext = host2.context;
                    // The receiver and service checks are skipped for instant apps, or when the
                    // config says to skip the component check.
                    if (!PackageWrappers.of(appContext).isInstantApp() && !config.skipsComponentCheck()) {
                        if (!MeasurementUtils.isReceiverEnabled(appContext)) {
                            MeasurementHost.requireRegistered(logger2);
                            logger2.error.log("AppMeasurementReceiver not registered/enabled");
                        }
                        if (!MeasurementUtils.isServiceEnabled(appContext)) {
                            MeasurementHost.requireRegistered(logger2);
                            logger2.error.log("AppMeasurementService not registered/enabled");
                        }
                    }
                    MeasurementHost.requireRegistered(logger2);
                    logger2.error.log("Uploading is not possible. App measurement disabled");
                }
            } else {
                // The app id block runs when there is a GMP app id. Without one it runs only when
                // an AdMob app id is present.
                boolean noGmpAppId = TextUtils.isEmpty(host2.getAppInfo().getGmpAppId());
                StringPreference appInstanceId = prefs2.appInstanceId;
                appIdCheck: {
                    if (noGmpAppId) {
                        AppInfo appInfo2 = host2.getAppInfo();
                        appInfo2.checkInitialized();
                        if (TextUtils.isEmpty(appInfo2.admobAppId)) {
                            break appIdCheck;
                        }
                    }
                    host2.checkAppId();
                    String gmpAppId = host2.getAppInfo().getGmpAppId();
                    prefs2.checkOnWorkerThread();
                    String storedGmpAppId = prefs2.getPreferences().getString("gmp_app_id", null);
                    AppInfo appInfo3 = host2.getAppInfo();
                    appInfo3.checkInitialized();
                    String admobAppId = appInfo3.admobAppId;
                    prefs2.checkOnWorkerThread();
                    // When either id differs from the stored ones, all stored preferences are
                    // cleared, the event logger is reset, the screen tracker reconnects, the first
                    // open time restarts at startTime, and the app instance id is dropped.
                    if (MeasurementUtils.appIdsChanged(gmpAppId, storedGmpAppId, admobAppId, prefs2.getPreferences().getString("admob_app_id", null))) {
                        MeasurementHost.requireRegistered(logger2);
                        logger2.info.log("Rechecking which service to use due to a GMP App Id change");
                        prefs2.checkOnWorkerThread();
                        prefs2.checkOnWorkerThread();
                        Boolean measurementEnabled;
                        // measurement_enabled is read before the clear, and contains is used so
                        // that a key that is absent can be told apart from one stored as true.
                        // Only a value that was present is written back.
                        if (prefs2.getPreferences().contains("measurement_enabled")) {
                            measurementEnabled = prefs2.getPreferences().getBoolean("measurement_enabled", true);
                        } else {
                            measurementEnabled = null;
                        }
                        SharedPreferences.Editor clearEditor = prefs2.getPreferences().edit();
                        clearEditor.clear();
                        clearEditor.apply();
                        if (measurementEnabled != null) {
                            prefs2.checkOnWorkerThread();
                            SharedPreferences.Editor restoreEditor = prefs2.getPreferences().edit();
                            restoreEditor.putBoolean("measurement_enabled", measurementEnabled);
                            restoreEditor.apply();
                        }
                        MeasurementHost.requireActive(host2.eventLogger);
                        host2.eventLogger.reset();
                        host2.screenTracker.disconnect();
                        host2.screenTracker.reconnect();
                        firstOpenTime.set(startTime);
                        appInstanceId.set(null);
                    }
                    // The current ids are stored whether or not they changed, so the next startup
                    // compares against this run's values.
                    String newGmpAppId = host2.getAppInfo().getGmpAppId();
                    prefs2.checkOnWorkerThread();
                    SharedPreferences.Editor appIdEditor = prefs2.getPreferences().edit();
                    appIdEditor.putString("gmp_app_id", newGmpAppId);
                    appIdEditor.apply();
                    AppInfo appInfo4 = host2.getAppInfo();
                    appInfo4.checkInitialized();
                    String newAdmobAppId = appInfo4.admobAppId;
                    prefs2.checkOnWorkerThread();
                    SharedPreferences.Editor admobEditor = prefs2.getPreferences().edit();
                    admobEditor.putString("admob_app_id", newAdmobAppId);
                    admobEditor.apply();
                }
                // Without analytics storage consent the instance id is cleared first, so the
                // frontend caches null.
                if (!prefs2.getConsent().isGranted(analyticsStorage)) {
                    appInstanceId.set(null);
                }
                MeasurementHost.requireActive(frontend);
                frontend.setCachedAppInstanceId(appInstanceId.get());
                MeasurementHost.requireReady(utils2);
                // Probes for the remote config class. Only when loading it fails and a rollout
                // state is stored is that state cleared, with a warning.
                try {
                    utils2.getContext().getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                } catch (ClassNotFoundException e) {
                    StringPreference rolloutState = prefs2.rolloutState;
                    if (!TextUtils.isEmpty(rolloutState.get())) {
                        MeasurementHost.requireRegistered(logger2);
                        logger2.warning.log("Remote config removed with active feature rollouts");
                        rolloutState.set(null);
                    }
                }
                // Collection setup is skipped when neither a GMP app id nor an AdMob app id is
                // present.
                if (TextUtils.isEmpty(host2.getAppInfo().getGmpAppId())) {
                    AppInfo appInfo5 = host2.getAppInfo();
                    appInfo5.checkInitialized();
                    if (TextUtils.isEmpty(appInfo5.admobAppId)) {
                        break startupChecks;
                    }
                }
                boolean enabled = host2.isEnabled();
                SharedPreferences deferredPreferences = prefs2.deferredPreferences;
                // The deferred collection value is written as the opposite of enabled, and only
                // when it is not already stored and the config does not define it. For example, an
                // enabled app with neither set stores false.
                if ((deferredPreferences == null || !deferredPreferences.contains("deferred_analytics_collection")) && !config.hasDeferredCollection()) {
                    prefs2.setDeferredCollection(!enabled);
                }
                if (enabled) {
                    MeasurementHost.requireActive(frontend);
                    frontend.startCollection();
                }
                SessionController sessionController = host2.sessionController;
                MeasurementHost.requireActive(sessionController);
                // The session timer restarts. The instance id fetch is given a new AtomicReference
                // whose result is not read here.
                sessionController.timer.reset();
                host2.getScreenTracker().fetchAppInstanceId(new AtomicReference<>());
                ScreenTracker tracker = host2.getScreenTracker();
                Bundle consentBundle = prefs2.consentBundle.getBundle();
                tracker.checkOnWorkerThread();
                tracker.checkInitialized();
                AppMetadata metadata = tracker.createAppMetadata(false);
                // The app metadata and the stored consent bundle are queued on the screen tracker
                // after its worker thread and initialized checks pass.
                tracker.enqueue(new android.support.v4.media.f_2(tracker, metadata, consentBundle, 23));
            }
        }
        fa_2.a();
        // The triggers flag and version are checked again. When they match, FrontendTask runs on a
        // new thread instead of on the worker thread.
        if (config.isFlagEnabled(null, FeatureFlags.triggersEnabled)) {
            MeasurementHost.requireReady(utils2);
            utils2.checkOnWorkerThread();
            if (utils2.getTriggerApiVersion() == 1L) {
                MeasurementHost.requireActive(frontend);
                FrontendTask frontendTask = new FrontendTask(frontend, 0);
                new Thread(frontendTask).start();
            }
        }
        // monitoring is set only at the very end, after every earlier step returned without
        // throwing.
        prefs2.monitoring.set(true);
    }

    /**
     * Kind 19, where target is the ListenerEntry and payload is the finished Job. The listener is
     * read and called while the entry's handle is locked, so code that clears the listener under
     * that lock either prevents the call or waits for it to return.
     */
    private final void notifyCompleteListener() {
        synchronized (((ListenerEntry) target).handle) {
            CompleteListener listener = (CompleteListener) ((ListenerEntry) target).listener;
            if (listener != null) {
                listener.onComplete((Job) payload);
            }
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                timeOutRequest();
                return;
            // Kind 1, where target is the ConnectionCallbacks and payload is the ConnectionStatus.
            // Nothing happens when no ClientConnection is still registered under the callbacks'
            // apiKey.
            case 1: {
                ConnectionCallbacks callbacks = (ConnectionCallbacks) target;
                ClientConnection connection = (ClientConnection) callbacks.manager.clients.get(callbacks.apiKey);
                if (connection != null) {
                    if (((ConnectionStatus) payload).isSuccess()) {
                        ConnectionCallbacks callbacks2 = (ConnectionCallbacks) target;
                        callbacks2.signInComplete = true;
                        // Clients that need sign-in get the remote service only once an account
                        // accessor is known. Other clients get it at once, with a null accessor
                        // and their own scopes.
                        if (callbacks2.client.requiresSignIn()) {
                            ConnectionCallbacks callbacks3 = (ConnectionCallbacks) target;
                            // signInComplete was just set, so here only the accessor decides. If
                            // it is still null, kind 2 makes the call later when it stores the
                            // accessor, because it also checks signInComplete. Whichever of the
                            // two runs last makes the call.
                            if (callbacks3.signInComplete) {
                                AccountAccessor accessor = callbacks3.accountAccessor;
                                if (accessor != null) {
                                    callbacks3.client.getRemoteService(accessor, callbacks3.scopes);
                                }
                            }
                        } else {
                            try {
                                ApiClient client = ((ConnectionCallbacks) target).client;
                                client.getRemoteService(null, client.getScopes());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                ((ConnectionCallbacks) target).client.disconnect("Failed to get service from broker.");
                                // A SecurityException from the broker disconnects the client and
                                // reports connection status 10 to the connection.
                                connection.onConnectionFailed(new ConnectionStatus(10), null);
                            }
                        }
                    } else {
                        connection.onConnectionFailed((ConnectionStatus) payload, null);
                    }
                }
                return;
            }
            // Kind 2, where target is the SignInCoordinator and payload is the SignInResponse. On
            // the success path it stores the accessor and scopes on the callbacks, or reports a
            // sign-in failure.
            case 2: {
                SignInCoordinator coordinator = (SignInCoordinator) target;
                SignInResponse response = (SignInResponse) payload;
                ClientBuilder defaultBuilder = SignInCoordinator.defaultBuilder;
                ConnectionStatus status = response.status;
                if (status.isSuccess()) {
                    ResolveAccountResponse accountResponse = response.accountResponse;
                    Checks.checkNotNull(accountResponse);
                    ConnectionStatus accountStatus = accountResponse.status;
                    // A successful sign-in whose account resolution failed is reported with the
                    // account status. The method returns early after its own disconnect, so the
                    // disconnect at the end is not reached a second time.
                    if (!accountStatus.isSuccess()) {
                        String statusText = String.valueOf(accountStatus);
                        Exception e = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(statusText), e);
                        coordinator.callbacks.onSignInFailed(accountStatus);
                        coordinator.signInClient.disconnect();
                        return;
                    }
                    ConnectionCallbacks callbacks = coordinator.callbacks;
                    IBinder binder = accountResponse.accessorBinder;
                    AccountAccessor accessor = null;
                    // A local interface that implements AccountAccessor is used directly.
                    // Otherwise the binder is wrapped in a proxy with the accessor descriptor. A
                    // null binder leaves the accessor null, which leads to the status 4 failure
                    // below.
                    if (binder != null) {
                        int stubVersion = AccountAccessorStub.version;
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (localInterface instanceof AccountAccessor) {
                            accessor = (AccountAccessor) localInterface;
                        } else {
                            accessor = new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 3);
                        }
                    }
                    callbacks.getClass();
                    Set scopes;
                    // Both the accessor and the coordinator's scopes must be non-null. They are
                    // stored on the callbacks so that kind 1 can use them if the connection
                    // finishes after this.
                    if (accessor != null && (scopes = coordinator.scopes) != null) {
                        callbacks.accountAccessor = accessor;
                        callbacks.scopes = scopes;
                        if (callbacks.signInComplete) {
                            callbacks.client.getRemoteService(accessor, scopes);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        callbacks.onSignInFailed(new ConnectionStatus(4));
                    }
                } else {
                    coordinator.callbacks.onSignInFailed(status);
                }
                // The sign-in client is disconnected after both a successful sign-in and a failed
                // status.
                coordinator.signInClient.disconnect();
                return;
            }
            // Kind 3, where target is the ConnectionErrorHandler and payload is the
            // ConnectionFailure. Nothing is done unless the handler is started.
            case 3:
                if (((ConnectionErrorHandler) target).started) {
                    ConnectionStatus status = ((ConnectionFailure) payload).result;
                    // The order of checks is: a resolution PendingIntent, then an error resolution
                    // intent from the availability helper, then error code 18, then the unresolved
                    // failure report.
                    if (status.hasResolution()) {
                        ConnectionErrorHandler callback = (ConnectionErrorHandler) target;
                        LifecycleFragmentHost fragment = callback.a;
                        Activity activity = callback.b();
                        PendingIntent resolution = status.resolution;
                        Checks.checkNotNull(resolution);
                        int clientId = ((ConnectionFailure) payload).clientId;
                        int activityFlag = GoogleApiActivity.b;
                        Intent intent = new Intent(activity, GoogleApiActivity.class);
                        // The launched activity gets the pending intent, the failing client id
                        // from the payload, and notify_manager set to false. It is started for
                        // result with request code 1.
                        intent.putExtra("pending_intent", resolution);
                        intent.putExtra("failing_client_id", clientId);
                        intent.putExtra("notify_manager", false);
                        fragment.startActivityForResult(intent, 1);
                    } else {
                        ConnectionErrorHandler handler = (ConnectionErrorHandler) target;
                        Activity activity = handler.b();
                        int errorCode = status.errorCode;
                        if (handler.availability.getErrorResolutionIntent(errorCode, activity, null) != null) {
                            ConnectionErrorHandler handler2 = (ConnectionErrorHandler) target;
                            Activity activity2 = handler2.b();
                            LifecycleFragmentHost fragment = handler2.a;
                            int code = status.errorCode;
                            ConnectionErrorHandler handler3 = (ConnectionErrorHandler) target;
                            handler2.availability.showErrorDialog(activity2, fragment, code, handler3);
                        } else if (status.errorCode == 18) {
                            ConnectionErrorHandler handler2 = (ConnectionErrorHandler) target;
                            AvailabilityHelper availability = handler2.availability;
                            Activity activity2 = handler2.b();
                            availability.getClass();
                            // For error code 18, an indeterminate large progress bar is shown in a
                            // dialog with the message for that code, under the
                            // GooglePlayServicesUpdatingDialog tag.
                            ProgressBar bar = new ProgressBar(activity2, null, android.R.attr.progressBarStyleLarge);
                            bar.setIndeterminate(true);
                            bar.setVisibility(View.VISIBLE);
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity2);
                            builder.setView(bar);
                            builder.setMessage(ErrorMessages.getMessage(activity2, 18));
                            builder.setPositiveButton("", null);
                            AlertDialog dialog = builder.create();
                            AvailabilityHelper.showDialog(activity2, dialog, "GooglePlayServicesUpdatingDialog", handler2);
                            ConnectionErrorHandler handler3 = (ConnectionErrorHandler) target;
                            Context applicationContext = handler3.b().getApplicationContext();
                            // The dismisser gets this runnable and the dialog, and is registered
                            // on the application context so that it outlives the activity.
                            DialogDismisser dismisser = new DialogDismisser(this, dialog);
                            handler3.availability.getClass();
                            AvailabilityHelper.registerUpdateReceiver(applicationContext, dismisser);
                        } else {
                            ConnectionErrorHandler handler2 = (ConnectionErrorHandler) target;
                            int clientId = ((ConnectionFailure) payload).clientId;
                            // The stored failure is cleared before the unresolved failure is
                            // reported with its client id.
                            handler2.failureRef.set(null);
                            handler2.onUnresolvedFailure(status, clientId);
                        }
                    }
                }
                return;
            // Kind 4, where payload is the ComponentHost and target is the DelayedTask. On the
            // main thread it only posts itself to the host's scheduler, where the same checks run
            // again.
            case 4: {
                ((ComponentHost) payload).checkAlive();
                if (ThreadChecks.isMainThread()) {
                    ((ComponentHost) payload).getScheduler().post(this);
                } else {
                    // scheduledAt is read and then cleared, and fire runs only if it was non-zero.
                    // A task already at 0 does not fire, and a second run after the clear does
                    // nothing.
                    boolean pending = ((DelayedTask) target).scheduledAt != 0L;
                    ((DelayedTask) target).scheduledAt = 0L;
                    if (pending) {
                        ((DelayedTask) target).fire();
                    }
                }
                return;
            }
            case 5:
                initializeMeasurement();
                return;
            // Kind 6, where target is the MeasurementBinder and payload is the
            // ConditionalProperty. A null property value removes the property and a non-null one
            // sets it. In both cases the appId must be non-null, and nothing happens when no
            // metadata exists for it.
            case 6:
                ((MeasurementBinder) target).uploader.ensureInitialized();
                if (((ConditionalProperty) payload).property.getValue() == null) {
                    MeasurementUploader uploader = ((MeasurementBinder) target).uploader;
                    ConditionalProperty property = (ConditionalProperty) payload;
                    uploader.getClass();
                    String appId = property.appId;
                    Checks.checkNotNull(appId);
                    AppMetadata metadata = uploader.getAppMetadata(appId);
                    if (metadata != null) {
                        uploader.removeConditionalProperty(property, metadata);
                    }
                } else {
                    MeasurementUploader uploader = ((MeasurementBinder) target).uploader;
                    ConditionalProperty property = (ConditionalProperty) payload;
                    uploader.getClass();
                    String appId = property.appId;
                    Checks.checkNotNull(appId);
                    AppMetadata metadata = uploader.getAppMetadata(appId);
                    if (metadata != null) {
                        uploader.setConditionalProperty(property, metadata);
                    }
                }
                return;
            // Kind 7, where payload is the frontend and target is the list of TriggerUri. This
            // runs only on SDK 30 and up. Trigger uris already covered by the stored per-source
            // timestamps are skipped.
            case 7: {
                MeasurementFrontend frontend = (MeasurementFrontend) payload;
                List uris = (List) target;
                frontend.checkOnWorkerThread();
                if (Build.VERSION.SDK_INT >= 30) {
                    SparseArray timestamps = frontend.getPrefs().getTriggerTimestamps();
                    for (TriggerUri uri : (List<TriggerUri>) uris) {
                        // A uri is skipped when its source has a stored timestamp at least as new
                        // as its own. With source 5 stored at 1000, a uri from source 5 at 900 is
                        // skipped and one at 1100 is added.
                        if (timestamps.contains(uri.source) && (Long) timestamps.get(uri.source) >= uri.timestamp) {
                            continue;
                        }
                        frontend.getTriggerUris().add(uri);
                    }
                    // The flush runs once per call, even when every uri was skipped.
                    frontend.flushTriggerUris();
                }
                return;
            }
            // Kind 8, where payload is the frontend and target is the new identifier.
            // onIdentifierChanged runs only when a previous identifier existed and differs. Going
            // from null to "x" does not trigger it, while going from "x" to null or to "y" does.
            case 8: {
                FrontendComponent component = (MeasurementFrontend) payload;
                String identifier = (String) target;
                AppInfo appInfo = component.getAppInfo();
                String current = appInfo.pendingIdentifier;
                boolean changed = current != null && !current.equals(identifier);
                appInfo.pendingIdentifier = identifier;
                if (changed) {
                    component.getAppInfo().onIdentifierChanged();
                }
                return;
            }
            // Kind 9, where target is the frontend and payload is the a1_2 receiver. A session id
            // is given only with analytics storage consent, an unexpired session and a non-zero
            // stored id.
            case 9: {
                SessionHelper helper = ((MeasurementFrontend) target).getSessionHelper();
                Long currentSessionId;
                if (!helper.getPrefs().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    helper.getLogger().notice.log("Analytics storage consent denied; will not get session id");
                    currentSessionId = null;
                } else {
                    MeasurementPrefs prefs = helper.getPrefs();
                    ((DefaultClock) helper.getClock()).getClass();
                    if (!prefs.isSessionExpired(System.currentTimeMillis()) && helper.getPrefs().sessionId.get() != 0L) {
                        currentSessionId = helper.getPrefs().sessionId.get();
                    } else {
                        currentSessionId = null;
                    }
                }
                if (currentSessionId != null) {
                    MeasurementUtils utils = ((MeasurementHost) ((MeasurementFrontend) target).host).utils;
                    MeasurementHost.requireReady(utils);
                    // utils.sendLong passes the id to the payload. Without an id, the payload's m3
                    // is called with null, and a RemoteException there is logged.
                    utils.sendLong((a1_2) payload, currentSessionId);
                } else {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ((a1_2) payload).m3(null);
                    } catch (RemoteException e) {
                        MeasurementLogger logger = ((MeasurementHost) ((MeasurementFrontend) target).host).logger;
                        MeasurementHost.requireRegistered(logger);
                        logger.error.logValue(e, "getSessionId failed with exception");
                    }
                }
                return;
            }
            // Kind 10 passes the payload Boolean to setMeasurementEnabled, together with true.
            case 10:
                ((MeasurementFrontend) target).setMeasurementEnabled((Boolean) payload, true);
                return;
            // Kind 11, where target is the frontend and payload is the proposed DmaConsent. The
            // proposal is stored only when its source has precedence over the stored source. A
            // lower source is logged and dropped.
            case 11: {
                MeasurementPrefs prefs = ((MeasurementFrontend) target).getPrefs();
                DmaConsent proposed = (DmaConsent) payload;
                prefs.checkOnWorkerThread();
                prefs.checkOnWorkerThread();
                DmaConsent stored = DmaConsent.parse(prefs.getPreferences().getString("dma_consent_settings", null));
                if (ConsentSettings.hasPrecedence(proposed.source, stored.source)) {
                    SharedPreferences.Editor editor = prefs.getPreferences().edit();
                    editor.putString("dma_consent_settings", proposed.serialized);
                    editor.apply();
                    MeasurementLogger logger = ((MeasurementFrontend) target).getLogger();
                    DmaConsent applied = (DmaConsent) payload;
                    logger.verbose.logValue(applied, "Setting DMA consent(FE)");
                    ScreenTracker tracker = ((MeasurementFrontend) target).getScreenTracker();
                    tracker.checkOnWorkerThread();
                    tracker.checkInitialized();
                    // The ServiceTask is queued when the tracker is local or the service version
                    // is at least 241200. Otherwise the consent is sent again with
                    // resendConsent(false).
                    if (!tracker.isRemote() || tracker.getUtils().getGmsVersion() >= 241200) {
                        ScreenTracker tracker2 = ((MeasurementFrontend) target).getScreenTracker();
                        tracker2.checkOnWorkerThread();
                        tracker2.checkInitialized();
                        tracker2.enqueue(new ServiceTask(tracker2, 1));
                    } else {
                        ((MeasurementFrontend) target).getScreenTracker().resendConsent(false);
                    }
                } else {
                    MeasurementLogger logger = ((MeasurementFrontend) target).getLogger();
                    Integer source = ((DmaConsent) payload).source;
                    logger.info.logValue(source, "Lower precedence consent source ignored, proposed source");
                }
                return;
            }
            // Kind 12, where target is the dynamite service and payload is the interceptor.
            // Passing null or the same interceptor always succeeds. A different non-null
            // interceptor while one is already set fails checkState, for example A then B, while A
            // then null then B is allowed.
            case 12: {
                MeasurementFrontend frontend = ((AppMeasurementDynamiteService) target).a.frontend;
                MeasurementHost.requireActive(frontend);
                CallbackHandler interceptor = (CallbackHandler) payload;
                frontend.checkOnWorkerThread();
                frontend.checkInitialized();
                if (interceptor != null) {
                    CallbackHandler current = frontend.eventInterceptor;
                    if (interceptor != current) {
                        Checks.checkState("EventInterceptor already set.", current == null);
                    }
                }
                frontend.eventInterceptor = interceptor;
                return;
            }
            // Kind 13, where target is the ScreenTracker and payload is the ScreenInfo. Without a
            // bound service it only logs. A null screen is sent as id 0 with null names, and the
            // app package name is sent in both cases.
            case 13: {
                ScreenTracker tracker = (ScreenTracker) target;
                MeasurementService service = tracker.service;
                if (service == null) {
                    tracker.getLogger().error.log("Failed to send current screen to service");
                } else {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ScreenInfo screen = (ScreenInfo) payload;
                        if (screen == null) {
                            service.setCurrentScreen(0L, null, null, tracker.getContext().getPackageName());
                        } else {
                            service.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass, tracker.getContext().getPackageName());
                        }
                        ((ScreenTracker) target).onServiceCallComplete();
                    } catch (RemoteException e) {
                        ((ScreenTracker) target).getLogger().error.logValue(e, "Failed to send current screen to the service");
                    }
                }
                return;
            }
            // Kind 14, where target is the connection handler and payload is the ComponentName.
            // The disconnect is handled only while a service is still set, so a repeated
            // disconnect does not reconnect twice.
            case 14: {
                ScreenTracker tracker = ((ServiceConnectionHandler) target).tracker;
                ComponentName componentName = (ComponentName) payload;
                tracker.checkOnWorkerThread();
                if (tracker.service != null) {
                    tracker.service = null;
                    tracker.getLogger().verbose.logValue(componentName, "Disconnected from device MeasurementService");
                    tracker.checkOnWorkerThread();
                    tracker.reconnect();
                }
                return;
            }
            // Kind 15, built by the constructor that takes the uploader and a Runnable. The
            // runnable is added to a lazily created pending list, and runPending is called right
            // after.
            case 15: {
                ((MeasurementUploader) payload).ensureInitialized();
                MeasurementUploader uploader = (MeasurementUploader) payload;
                Runnable runnable = (Runnable) target;
                uploader.getScheduler().checkOnWorkerThread();
                if (uploader.pendingTasks == null) {
                    uploader.pendingTasks = new ArrayList<>();
                }
                uploader.pendingTasks.add(runnable);
                ((MeasurementUploader) payload).runPending();
                return;
            }
            // Kind 16, where target is the MeasurementUploader. It builds the upload components in
            // order, requiring the config provider to be non-null, sets initialized, prepares the
            // database, removes old trigger uris, records the first run time and starts uploads.
            case 16: {
                MeasurementUploader uploader = (MeasurementUploader) target;
                uploader.getScheduler().checkOnWorkerThread();
                uploader.connectivityMonitor = new ConnectivityMonitor(uploader);
                MeasurementDatabase database = new MeasurementDatabase(uploader);
                database.initializeComponent();
                uploader.database = database;
                MeasurementConfig config = uploader.getConfig();
                ConfigProvider configProvider = uploader.configProvider;
                Checks.checkNotNull(configProvider);
                config.configProvider = configProvider;
                UploadState uploadState = new UploadState(uploader);
                uploadState.initializeComponent();
                uploader.uploadState = uploadState;
                UploadAlarm uploadAlarm = new UploadAlarm(uploader);
                uploadAlarm.initializeComponent();
                uploader.uploadAlarm = uploadAlarm;
                SessionStore sessionStore = new SessionStore(uploader);
                sessionStore.initializeComponent();
                uploader.sessionStore = sessionStore;
                RemoteComponent remoteComponent = new RemoteComponent(uploader);
                remoteComponent.initializeComponent();
                uploader.remoteComponent = remoteComponent;
                uploader.networkReceiver = new NetworkReceiver(uploader);
                // As in the host startup, a component count mismatch is only logged. initialized
                // is still set to true.
                if (uploader.componentCount != uploader.initializedCount) {
                    MeasurementLogger logger = uploader.getLogger();
                    Integer expected = uploader.componentCount;
                    Integer actual = uploader.initializedCount;
                    logger.error.logValues(expected, actual, "Not all upload components initialized");
                }
                uploader.initialized = true;
                MeasurementUploader uploader2 = (MeasurementUploader) target;
                uploader2.getScheduler().checkOnWorkerThread();
                MeasurementDatabase database2 = uploader2.database;
                MeasurementUploader.requireInitialized(database2);
                database2.prepare();
                MeasurementDatabase database3 = uploader2.database;
                MeasurementUploader.requireInitialized(database3);
                database3.checkOnWorkerThread();
                database3.checkComponentInitialized();
                if (database3.isAvailable()) {
                    FeatureFlag maxAge = FeatureFlags.triggerUriMaxAge;
                    // Cleanup runs only when the database is available and the max age flag is
                    // non-zero.
                    if (((Long) maxAge.get(null)).longValue() != 0L) {
                        SQLiteDatabase db = database3.getDatabase();
                        ((DefaultClock) database3.getClock()).getClass();
                        // Removes rows whose time is too far from now in either direction. With
                        // now 10000 and a max age of 3000, a row at 6000 (off by 4000) is deleted,
                        // while rows at 8000 or 12500 are kept.
                        int deleted = db.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                        if (deleted > 0) {
                            MeasurementLogger logger = database3.getLogger();
                            Integer count = deleted;
                            logger.verbose.logValue(count, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // The first run time is written only once, when it is still 0.
                if (uploader2.uploadState.firstRunTime.get() == 0L) {
                    LongPreference firstRunTime = uploader2.uploadState.firstRunTime;
                    ((DefaultClock) uploader2.getClock()).getClass();
                    firstRunTime.set(System.currentTimeMillis());
                }
                uploader2.startUploads();
                return;
            }
            // Kind 17, where target is the ContinuationJob and payload is the source Job. A
            // canceled source cancels the result job. Otherwise the continuation's return value
            // becomes the result.
            case 17:
                if (((JobImpl) (Job) payload).canceled) {
                    ((ContinuationJob) target).resultJob.cancel();
                } else {
                    Object result;
                    try {
                        result = ((ContinuationJob) target).continuation.apply((Job) payload);
                    } catch (RuntimeExecutionException e) {
                        // A RuntimeExecutionException is unwrapped so that the result job fails
                        // with its cause, when that cause is an Exception.
                        if (e.getCause() instanceof Exception) {
                            ((ContinuationJob) target).resultJob.setException((Exception) e.getCause());
                            return;
                        }
                        ((ContinuationJob) target).resultJob.setException(e);
                        return;
                    } catch (Exception e) {
                        ((ContinuationJob) target).resultJob.setException(e);
                        return;
                    }
                    ((ContinuationJob) target).resultJob.setResult(result);
                }
                return;
            // Kind 18, where the continuation returns another Job. The result job then follows
            // that Job through success, failure and cancel listeners, all on the immediate
            // executor.
            case 18: {
                Job next;
                try {
                    next = (Job) ((ContinuationJob) target).continuation.apply((Job) payload);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationJob) target).resultJob.setException((Exception) e.getCause());
                        return;
                    }
                    ((ContinuationJob) target).resultJob.setException(e);
                    return;
                } catch (Exception e) {
                    ((ContinuationJob) target).resultJob.setException(e);
                    return;
                }
                // A null Job from the continuation fails the chain with a NullPointerException
                // instead of leaving the result job pending.
                if (next == null) {
                    ((ContinuationJob) target).onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    ContinuationJob continuationJob = (ContinuationJob) target;
                    DirectExecutor executor = JobExecutors.IMMEDIATE;
                    next.addSuccessListener(executor, continuationJob);
                    next.addFailureListener(executor, (ContinuationJob) target);
                    ContinuationJob continuationJob2 = (ContinuationJob) target;
                    JobImpl nextImpl = (JobImpl) next;
                    ListenerEntry entry = new ListenerEntry(executor, (CancelListener) continuationJob2::onCanceled);
                    // The cancel listener goes straight into the listener queue. flushIfDone then
                    // delivers at once if next has already finished, so a Job that completed early
                    // still reaches the chain.
                    nextImpl.listenerQueue.add(entry);
                    nextImpl.flushIfDone();
                }
                return;
            }
            case 19:
                notifyCompleteListener();
                return;
            // Kind 20 calls the failure listener under the handle lock with the Job's exception,
            // which must be non-null.
            case 20:
                synchronized (((ListenerEntry) target).handle) {
                    FailureListener listener = (FailureListener) ((ListenerEntry) target).listener;
                    if (listener != null) {
                        Exception e = ((Job) payload).getException();
                        Checks.checkNotNull(e);
                        listener.onFailure(e);
                    }
                }
                return;
            // Kind 21 passes the Job's result to the success listener under the handle lock. A
            // cleared listener is skipped.
            case 21:
                synchronized (((ListenerEntry) target).handle) {
                    SuccessListener listener = (SuccessListener) ((ListenerEntry) target).listener;
                    if (listener != null) {
                        listener.onSuccess(((Job) payload).getResult());
                    }
                }
                return;
            // Kind 22, where the SuccessContinuation is held in the entry's handle. Unlike kind
            // 18, a CancellationException from then marks the entry canceled instead of failed.
            case 22: {
                Job next;
                try {
                    next = ((SuccessContinuation) ((ListenerEntry) target).handle).then(((Job) payload).getResult());
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((ListenerEntry) target).onFailure((Exception) e.getCause());
                        return;
                    }
                    ((ListenerEntry) target).onFailure(e);
                    return;
                } catch (CancellationException e) {
                    ((ListenerEntry) target).onCanceled();
                    return;
                } catch (Exception e) {
                    ((ListenerEntry) target).onFailure(e);
                    return;
                }
                // A null Job fails the entry, and a non-null one is chained with the same three
                // listeners and early flush as kind 18.
                if (next == null) {
                    ((ListenerEntry) target).onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    ListenerEntry listenerEntry = (ListenerEntry) target;
                    DirectExecutor executor = JobExecutors.IMMEDIATE;
                    next.addSuccessListener(executor, listenerEntry);
                    next.addFailureListener(executor, (ListenerEntry) target);
                    ListenerEntry listenerEntry2 = (ListenerEntry) target;
                    JobImpl nextImpl = (JobImpl) next;
                    ListenerEntry entry = new ListenerEntry(executor, (CancelListener) listenerEntry2::onCanceled);
                    nextImpl.listenerQueue.add(entry);
                    nextImpl.flushIfDone();
                }
                return;
            }
            // Kind 23, where target is the Callable and payload is the JobImpl. Exceptions fail
            // the job as they are, and other Throwables such as Errors are wrapped in a
            // RuntimeException first.
            case 23:
                try {
                    ((JobImpl) payload).setResult(((Callable) target).call());
                } catch (Exception e) {
                    ((JobImpl) payload).setException(e);
                } catch (Throwable th) {
                    ((JobImpl) payload).setException(new RuntimeException(th));
                }
                return;
            // Kind 24 resumes the extraction service given as payload.
            case 24:
                ((ExtractionService) payload).resume();
                return;
            // Kind 25, where payload is the ExtractionService and target is the Bundle. The
            // extractor loop runs only when the registry check on the bundle, done under the
            // registry lock, returns true.
            case 25: {
                ExtractionService service = (ExtractionService) payload;
                Bundle bundle = (Bundle) target;
                SessionRegistry registry = service.sessionRegistry;
                registry.getClass();
                if ((Boolean) registry.withLock(new CallbackHandler(registry, bundle, 7))) {
                    ExtractorLoop loop = service.extractorLoop;
                    Provider managerProvider = loop.stateManagerProvider;
                    Object[] args = new Object[0];
                    PackLogger extractorLog = ExtractorLoop.logger;
                    extractorLog.log(android.util.Log.DEBUG, "Run extractor loop", args);
                    AtomicBoolean looping = loop.looping;
                    // The compareAndSet lets only one loop run at a time. A concurrent run logs a
                    // warning and returns without taking any task.
                    if (looping.compareAndSet(false, true)) {
                        while (true) {
                            ExtractionTask task;
                            try {
                                task = loop.taskQueue.next();
                            } catch (ExtractionException e) {
                                extractorLog.e("Error while getting next extraction task: %s", e.getMessage());
                                // An error from fetching a task marks its session failed only when
                                // the session id is at least 0. The task is then set to null,
                                // which ends the whole loop.
                                int sessionId = e.sessionId;
                                if (sessionId >= 0) {
                                    ((PackStateManager) ((CachedProvider) managerProvider).get()).markFailed(sessionId);
                                    loop.failSession(sessionId, e);
                                }
                                task = null;
                            }
                            // A null task means the queue is empty, so the loop stops and looping
                            // is cleared.
                            if (task == null) {
                                break;
                            }
                            try {
                                if (task instanceof PackDownloadedTask) {
                                    loop.downloadHandler.handle((PackDownloadedTask) task);
                                    continue;
                                }
                                if (task instanceof SliceVerifyTask) {
                                    loop.verifyHandler.handle((SliceVerifyTask) task);
                                    continue;
                                }
                                if (task instanceof SlicePatchTask) {
                                    loop.patchHandler.handle((SlicePatchTask) task);
                                    continue;
                                }
                                if (task instanceof SliceCompressTask) {
                                    loop.compressHandler.handle((SliceCompressTask) task);
                                    continue;
                                }
                                if (task instanceof PackCompletedTask) {
                                    loop.completionHandler.handle((PackCompletedTask) task);
                                    continue;
                                }
                                extractorLog.e("Unknown task type: %s", task.getClass().getName());
                            } catch (Exception e) {
                                extractorLog.e("Error during extraction task: %s", e.getMessage());
                                ((PackStateManager) ((CachedProvider) managerProvider).get()).markFailed(task.sessionId);
                                loop.failSession(task.sessionId, e);
                            }
                        }
                        looping.set(false);
                        return;
                    }
                    extractorLog.log(android.util.Log.WARN, "runLoop already looping; return", new Object[0]);
                }
                return;
            }
            // Kind 26 hands the target Intent to the dispatch receiver, together with the dispatch
            // context.
            case 26: {
                IntentDispatch dispatch = (IntentDispatch) payload;
                Intent intent = (Intent) target;
                dispatch.receiver.deliver(dispatch.context, intent);
                return;
            }
            // Kind 27, where payload is a set of split ids and target is the SplitCompatHolder.
            // For each id it deletes verified-splits/<id>.apk under the storage root, so id
            // "feature" removes verified-splits/feature.apk.
            case 27:
                try {
                    for (String splitId : (Set<String>) payload) {
                        SplitStorage storage = ((SplitCompatHolder) target).storage;
                        storage.getClass();
                        File verifiedDir = new File(storage.getRoot(), "verified-splits");
                        SplitStorage.ensureDir(verifiedDir);
                        SplitStorage.deleteFile(SplitStorage.resolve(verifiedDir, String.valueOf(splitId).concat(".apk")));
                    }
                } catch (Exception e) {
                    Log.e("SplitCompat", "Failed to remove from splitcompat storage split that is already installed", e);
                }
                return;
            // Kind 28 passes the PackTask to the success callback while the adapter's lock is
            // held. A cleared callback is skipped.
            case 28:
                synchronized (((TaskExecutorAdapter) target).lock) {
                    SuccessCallback callback = (SuccessCallback) ((TaskExecutorAdapter) target).listener;
                    if (callback != null) {
                        callback.onSuccess((PackTask) payload);
                    }
                }
                return;
            // Any other kind passes the PackTask's exception to the failure callback. The
            // exception is read under the task's own lock while the adapter lock is held, so the
            // locks are always taken adapter first, then task.
            default:
                synchronized (((TaskExecutorAdapter) target).lock) {
                    FailureCallback callback = (FailureCallback) ((TaskExecutorAdapter) target).listener;
                    if (callback != null) {
                        PackTask packTask = (PackTask) payload;
                        Exception e;
                        synchronized (packTask.lock) {
                            e = (Exception) packTask.exception;
                        }
                        callback.onFailure(e);
                    }
                }
                return;
        }
    }

    /**
     * Takes target first and kind last, the reverse of the constructor that starts with kind. It
     * fills the same three fields.
     */
    public TaskRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes kind at 15, so the runnable is added to the uploader's pending list and the list is
     * run.
     */
    public TaskRunnable(MeasurementUploader payload, Runnable target) {
        this.kind = 15;
        this.payload = payload;
        this.target = target;
    }
}
