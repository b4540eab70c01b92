/*
 * Bundles unrelated helpers into one class, choosing each instance's behaviour by `type` and
 * storing its two inputs in the untyped fields `payload` and `target`, which each method casts to
 * what it expects. One group wraps a per-uuid keyset manager: `getInstance` caches it, and
 * `decrypt` and `getPublicKey` read it under a lock on `target`. Another takes a cross-process
 * file lock with `acquireProcessLock`, which must be paired with `releaseLock`. Other members size
 * an `ExtendedFloatingActionButton`, apply window insets, read or record asset-pack sessions
 * through `get`, refresh a home list, and handle Retrofit callbacks for coupon, FCM-token and
 * phone-login requests.
 */
package app.callbacks2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.firebase_auth_api.c2_2;
import com.google.android.gms.internal.firebase_auth_api.g2_2;
import com.google.android.gms.internal.firebase_auth_api.i2_2;
import com.google.android.gms.internal.firebase_auth_api.KeysetManagerBuilder;
import com.google.android.gms.internal.firebase_auth_api.KeysetWriter;
import com.google.android.gms.internal.firebase_auth_api.s0_2;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.internal.ViewUtils;
import com.google.gson.internal.ObjectConstructor;
import com.quanonix.games.DepositActivityNew;
import com.quanonix.games.Fcm.AIOFcmService;
import com.quanonix.games.VerifyPhoneActivity;
import com.quanonix.games.model.AIOErrorResponse;
import com.quanonix.games.model.ApplyCouponResponse;
import com.quanonix.games.model.JoshFcmTokenUpdateResponseData;
import com.quanonix.games.model.JoshLoginResponseData;
import com.quanonix.games.model.OffersResponseData;
import com.quanonix.games.util.AppApplication;

import app.account.BundleKeys;
import app.callbacks.ColorIds;
import app.callbacks.DrawableIds;
import app.callbacks.StringIds;
import app.crypto.KeyHandle;
import app.fab.MeasurableView;
import app.fragments.HomeFragment;
import app.inject.CachedProvider;
import app.inject.LazyValue;
import app.inject.Provider;
import app.parse.ErrorResponseParser;
import app.prefs.Prefs;
import app.push.PushService;
import app.tasks.ChunkIntent;
import app.tasks.ContextProvider;
import app.tasks.ExtractionException;
import app.tasks.ModuleChunk;
import app.tasks.PackSessionService;
import app.tasks.PackStateHelper;
import app.tasks.SessionEntry;
import app.tasks.SessionInfo;
import app.tasks.SessionRunnable;
import app.tasks.SessionStateMap;
import app.tasks.SessionRegistry;
import app.tasks.SplitStateListener;
import app.tasks.StatusTransitions;
import binding.ItemBinder;
import carousel.Bounds;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An instance is only meant to serve the interface methods that match the constructor and `type`
 * it was built with; calling any other method makes its casts of `payload` or `target` throw
 * ClassCastException.
 */
public final class CallbackHandler implements MeasurableView, OnApplyWindowInsetsListener, Provider, SplitStateListener, ObjectConstructor,
        Callback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Returns the cached instance when its stored uuid matches the request, and otherwise builds a
     * new one that replaces the cache. For example, calls with "a", "a", "b", "a" build three
     * instances: the second call reuses the first, and the fourth rebuilds because "b" displaced
     * it.
     */
    public static CallbackHandler getInstance(Context context, String uuid) {
        CallbackHandler current = CallbackHandler.instance;
        if (current != null) {
            String currentUuid = (String) current.payload;
            // The `==` test also matches when both uuids are null, which `equals` alone could not
            // do.
            if (currentUuid == uuid || currentUuid != null && currentUuid.equals(uuid)) {
                return CallbackHandler.instance;
            }
        }
        CallbackHandler.instance = new CallbackHandler(context, uuid);
        return CallbackHandler.instance;
    }

    /**
     * Holds only the most recently built crypto instance, keyed implicitly by the uuid in its
     * `payload`.
     */
    public static CallbackHandler instance;

    /**
     * Opens or creates a lock file in the app's files directory and blocks in `lock()` until no
     * other process holds an exclusive lock on it. On success the returned type-11 instance owns
     * both the channel and the lock, and the caller must later call `releaseLock` on it. On
     * failure everything acquired so far is released and null is returned.
     */
    public static CallbackHandler acquireProcessLock(Context context) {
        FileChannel channel = null;
        FileLock fileLock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            // Throws OverlappingFileLockException if this process already holds an overlapping
            // lock on the same file, and that case is caught below like an IOException.
            fileLock = channel.lock();
            // In this constructor's argument order the channel goes into `payload` and the lock
            // into `target`, which is the layout `releaseLock` expects.
            return new CallbackHandler(channel, fileLock, 11);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // The lock is released before the channel is closed because it belongs to that
            // channel.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            // A null return means no lock is held, so callers must check for it before calling
            // `releaseLock`.
            return null;
        }
    }

    /**
     * Asks the resources which package owns a Play services string resource, and falls back to
     * this app's own package name when that resource cannot be found.
     */
    public static String getResourcePackage(Context context) {
        String packageName;
        try {
            packageName = context.getResources().getResourcePackageName(com.google.android.gms.common.R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            packageName = context.getPackageName();
        }
        return packageName;
    }

    /**
     * Builds a fresh LayoutParams object rather than handing out the button's own, so a caller
     * that changes the result leaves the button unaffected.
     */
    @Override
    public android.view.ViewGroup.LayoutParams getLayoutParams() {
        // A layout height of 0 means no fixed height was set, so the view wraps its content (-2); the width
        // always matches the parent (-1).
        int height = ((ExtendedFloatingActionButton) target).getLayoutParams().height == 0 ? -2 : ((ExtendedFloatingActionButton) target).getLayoutParams().height;
        return new android.view.ViewGroup.LayoutParams(-1, height);
    }

    /**
     * Needs the keyset manager that the (Context, String) constructor stores in `target`; if that
     * setup failed, it logs and returns null. Otherwise it decodes the input as URL-safe Base64,
     * gets the keyset handle's primitive, passes the bytes to it, and reads the result as UTF-8.
     * Security or encoding failures are logged and turned into null.
     */
    public String decrypt(String str) {
        if (target == null) {
            android.util.Log.e("FirebearCryptoHelper", "KeysetManager failed to initialize - unable to decrypt payload");
            return null;
        }
        try {
            s0_2 aeadFactory;
            byte[] decode;
            // Locking on `target` serialises handle lookup and primitive use across threads
            // sharing this instance; Java monitors are reentrant, so the inner block on the same
            // object re-enters without blocking.
            synchronized (target) {
                KeyHandle keysetHandle;
                synchronized (target) {
                    keysetHandle = ((i2_2) target).a.u();
                }
                aeadFactory = (s0_2) keysetHandle.getPrimitive();
                // Flag 8 is `Base64.URL_SAFE`. Malformed input makes `decode` throw
                // IllegalArgumentException, which is not one of the caught types, so it reaches
                // the caller.
                decode = android.util.Base64.decode(str, 8);
                return new String(aeadFactory.a(decode), "UTF-8");
            }
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            String valueOf = String.valueOf(e.getMessage());
            // `String.valueOf` turns a null message into "null", so the bare header is logged only
            // when the message is an empty string.
            android.util.Log.e("FirebearCryptoHelper", valueOf.length() != 0 ? "Exception encountered while decrypting bytes:\n".concat(valueOf) : new String("Exception encountered while decrypting bytes:\n"));
            return null;
        }
    }

    /**
     * Writes the public half of the current keyset handle through a KeysetWriter into an in-memory
     * buffer and returns the bytes as URL-safe Base64. It returns null when setup failed or when
     * reading or writing the keyset throws.
     */
    public String getPublicKey() {
        if (target == null) {
            android.util.Log.e("FirebearCryptoHelper", "KeysetManager failed to initialize - unable to get Public key");
            return null;
        }
        try {
            KeyHandle keysetHandle;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            KeysetWriter i2Var = new KeysetWriter(byteArrayOutputStream);
            synchronized (target) {
                synchronized (target) {
                    keysetHandle = ((i2_2) target).a.u();
                }
                keysetHandle.getPublicKeysetHandle().writeTo(i2Var);
            }
            // Uses the same URL_SAFE flag (8) that `decrypt` uses to decode its input.
            return android.util.Base64.encodeToString(byteArrayOutputStream.toByteArray(), 8);
        } catch (GeneralSecurityException | IOException e) {
            String valueOf = String.valueOf(e.getMessage());
            android.util.Log.e("FirebearCryptoHelper", valueOf.length() != 0 ? "Exception encountered when attempting to get Public Key:\n".concat(valueOf) : new String("Exception encountered when attempting to get Public Key:\n"));
            return null;
        }
    }

    // Selects which of the implemented behaviours this instance serves.
    public final int type;
    /**
     * Its meaning depends on `type`: the uuid string for crypto instances, the FileChannel for
     * lock instances, and otherwise a listener, provider, registry, refresh layout, offer or
     * token. Unlike `type` and `target`, it can be reassigned after construction.
     */
    public Object payload;
    /**
     * The main object each behaviour acts on, such as the keyset manager, file lock, button,
     * fragment, activity or bundle. For crypto instances it stays null when setup failed.
     */
    public final Object target;

    /**
     * Only valid on an instance returned by `acquireProcessLock`. An IOException from either step
     * is logged and swallowed, and one thrown by `release` also skips the channel close.
     */
    public void releaseLock() {
        try {
            ((FileLock) target).release();
            ((FileChannel) payload).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * `target` holds the padding recorded when the listener was set up. Passing a copy on each
     * call means every insets pass starts from that recorded padding instead of from values a
     * previous pass may have changed.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The adapter receives a new RelativePadding built from target rather than target itself.
        ViewUtils.RelativePadding initialState = new ViewUtils.RelativePadding((ViewUtils.RelativePadding) target);
        return ((ViewUtils.OnApplyWindowInsetsListener) payload).onApplyWindowInsets(view, insets, initialState);
    }

    /**
     * Dispatches on `type`: 6 builds a pack-state helper, 7 records or updates a session from a
     * bundle, and any other type finds the newest session for each requested pack name.
     */
    @Override
    public Object get() {
        switch (this.type) {
            case 6:
                {
                    // Each call builds a new PackStateHelper from the current values of both
                    // providers, so nothing is cached here.
                    Context context = ((ContextProvider) (Provider) payload).get();
                    Object stateMap = ((Provider) target).get();
                    return new PackStateHelper(context, (SessionStateMap) stateMap);
                }
            case 7:
                {
                    // For type 7, `payload` is the session registry and `target` is the incoming
                    // status bundle.
                    SessionRegistry splitSessionManager = (SessionRegistry) payload;
                    Bundle bundle = (Bundle) target;
                    // Has no effect except to throw NullPointerException when the registry is
                    // null.
                    splitSessionManager.getClass();
                    int i = bundle.getInt("session_id");
                    // `getInt` returns 0 for a missing key, so a bundle without a session id is
                    // rejected with false.
                    if (i == 0) {
                        return false;
                    }
                    if (!splitSessionManager.sessions.containsKey(i)) {
                        // A new session is built only from the first name in pack_names; any
                        // further names in the bundle are ignored.
                        List stringArrayList = bundle.getStringArrayList("pack_names");
                        if (stringArrayList != null) {
                            if (!stringArrayList.isEmpty()) {
                                String str = (String) stringArrayList.get(0);
                                long j = bundle.getLong(BundleKeys.packKey("pack_version", str));
                                int i2 = bundle.getInt(BundleKeys.packKey("status", str));
                                long j2 = bundle.getLong(BundleKeys.packKey("total_bytes_to_download", str));
                                List<String> stringArrayList2 = bundle.getStringArrayList(BundleKeys.packKey("slice_ids", str));
                                // A missing slice list is treated as empty, which gives a session
                                // with no chunks.
                                if (stringArrayList2 == null) {
                                    stringArrayList2 = Collections.emptyList();
                                }
                                ArrayList arrayList = new ArrayList();
                                for (String str2 : stringArrayList2) {
                                    List<Intent> parcelableArrayList = bundle.getParcelableArrayList(BundleKeys.sliceKey("chunk_intents", str, str2));
                                    List arrayList2 = new ArrayList();
                                    if (parcelableArrayList == null) {
                                        parcelableArrayList = Collections.emptyList();
                                    }
                                    // Each entry in chunk_intents becomes one ChunkIntent whose
                                    // flag records whether the entry is non-null; for example
                                    // [intent, null] gives [true, false].
                                    for (Intent intent : parcelableArrayList) {
                                        boolean z = intent != null;
                                        ChunkIntent chunkIntent = new ChunkIntent();
                                        chunkIntent.present = z;
                                        arrayList2.add(chunkIntent);
                                    }
                                    String string = bundle.getString(BundleKeys.sliceKey("uncompressed_hash_sha256", str, str2));
                                    long j3 = bundle.getLong(BundleKeys.sliceKey("uncompressed_size", str, str2));
                                    // Only one of the two format fields is kept. A non-zero
                                    // patch_format stores that value with compression 0; otherwise
                                    // compression_format is read and patch format is 0. For
                                    // example, patch_format 2 gives (…, 0, 2).
                                    int c = bundle.getInt(BundleKeys.sliceKey("patch_format", str, str2), 0);
                                    arrayList.add(c != 0 ? new ModuleChunk(str2, string, j3, arrayList2, 0, c) : new ModuleChunk(str2, string, j3, arrayList2, bundle.getInt(BundleKeys.sliceKey("compression_format", str, str2), 0), 0));
                                }
                                // Stores the new entry under its session id together with the
                                // bundle's app_version_code, so later bundles with this id take
                                // the update branch below.
                                splitSessionManager.sessions.put(i, new SessionEntry(i, bundle.getInt("app_version_code"), new SessionInfo(str, j, i2, j2, arrayList)));
                                return true;
                            }
                        }
                        // Reached when pack_names is missing or empty; the exception carries the
                        // session id.
                        throw new ExtractionException("Session without pack received.", i);
                    } else {
                        // An existing session reads the new status under the pack name it was
                        // first registered with.
                        SessionInfo info = splitSessionManager.getSession(i).info;
                        int status = bundle.getInt(BundleKeys.packKey("status", info.packName));
                        boolean stale = StatusTransitions.isStale(info.status, status);
                        String packName = info.packName;
                        // For a stale update the stored status stays as it is. Stored status 4
                        // notifies for the pack, 5 for the session, and 6 for a one-name pack
                        // list; any other stored status triggers nothing.
                        if (stale) {
                            Object[] args = {(Integer) i, info.status};
                            SessionRegistry.logger.log(android.util.Log.DEBUG, "Found stale update for session %s with status %d.", args);
                            int currentStatus = info.status;
                            LazyValue service = splitSessionManager.service;
                            if (currentStatus == 4) {
                                ((PackSessionService) ((CachedProvider) service).get()).notifyPack(i, packName);
                            } else if (currentStatus == 5) {
                                ((PackSessionService) ((CachedProvider) service).get()).notifySession(i);
                            } else if (currentStatus == 6) {
                                ((PackSessionService) ((CachedProvider) service).get()).notifyPacks(Arrays.asList(new String[]{packName}));
                            }
                        } else {
                            // A status that is not stale replaces the stored one before the chunk
                            // or progress handling below.
                            info.status = status;
                            // Statuses other than 4, 5 and 6 refresh chunk presence from the
                            // bundle. Those three instead schedule a SessionRunnable for the
                            // session and reset its progress.
                            if (status != 5 && status != 6 && status != 4) {
                                List chunks = info.chunks;
                                int size = chunks.size();
                                for (int chunkIndex = 0; chunkIndex < size; chunkIndex++) {
                                    ModuleChunk chunk = (ModuleChunk) chunks.get(chunkIndex);
                                    List intents = bundle.getParcelableArrayList(BundleKeys.sliceKey("chunk_intents",
                                            packName, chunk.sliceId));
                                    if (intents != null) {
                                        for (int intentIndex = 0; intentIndex < intents.size(); intentIndex++) {
                                            // An intent marks its chunk state present only when it
                                            // is non-null and carries a data URI. Matching is by
                                            // list position, and this loop never resets a flag to
                                            // false.
                                            if (intents.get(intentIndex) != null
                                                    && ((Intent) intents.get(intentIndex)).getData() != null) {
                                                ((ChunkIntent) chunk.chunkStates.get(intentIndex)).present = true;
                                            }
                                        }
                                    }
                                }
                            } else {
                                splitSessionManager.execute(new SessionRunnable(splitSessionManager, i, 1));
                                SessionStateMap stateMap = splitSessionManager.stateMap;
                                // The progress map is written while holding the state map's
                                // monitor, matching other code that locks on the same object.
                                synchronized (stateMap) {
                                    stateMap.progress.put(packName, 0.0);
                                }
                            }
                        }
                        // Any bundle for a known session returns true, whether it was stale or
                        // applied.
                        return true;
                    }
                }
            default:
                {
                    // By default, `payload` is the registry and `target` is the list of pack names
                    // to look up.
                    SessionRegistry splitSessionManager2 = (SessionRegistry) payload;
                    List list = (List) target;
                    splitSessionManager2.getClass();
                    // Maps each requested pack name to its entry with the highest session id;
                    // names without any session are left out. For example, sessions 3 and 7 for
                    // pack "a" give {a → 7}.
                    HashMap hashMap = new HashMap();
                    for (SessionEntry sessionEntry : (Collection<SessionEntry>) splitSessionManager2.sessions.values()) {
                        String str3 = sessionEntry.info.packName;
                        if (list.contains(str3)) {
                            // -1 stands for "no entry yet", so the first matching session for a
                            // pack replaces it whenever its id is above -1.
                            int i3 = ((SessionEntry) hashMap.get(str3)) == null ? -1 : ((SessionEntry) hashMap.get(str3)).sessionId;
                            if (i3 < sessionEntry.sessionId) {
                                hashMap.put(str3, sessionEntry);
                            }
                        }
                    }
                    return hashMap;
                }
        }
    }

    /**
     * `payload` is a no-argument Constructor; a null argument array is accepted as zero arguments.
     * InvocationTargetException is rethrown with the constructor's own exception as the cause, and
     * IllegalAccessException becomes an AssertionError.
     */
    @Override
    public Object construct() {
        try {
            return ((Constructor) payload).newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + (Constructor) payload + " with no args", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke " + (Constructor) payload + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Fills the parent's width when it can: parent width minus the parent's horizontal padding and
     * the button's horizontal margins. For example, width 400, padding 16+16 and margins 8+8 give
     * 400 - 16 - 32 = 352. Otherwise it defers to `payload`.
     */
    @Override
    public int getWidth() {
        // `getParent` returns a ViewParent, which may be null or a non-View root; in both cases
        // `instanceof` fails and the fallback is used.
        if (!(((ExtendedFloatingActionButton) target).getParent() instanceof View)) {
            return ((MeasurableView) payload).getWidth();
        }
        View view = (View) ((ExtendedFloatingActionButton) target).getParent();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A wrap_content parent has no width of its own for the button to fill, so the fallback
        // measurement is used.
        if (params != null && params.width == -2) {
            return ((MeasurableView) payload).getWidth();
        }
        int paddingLeft = view.getPaddingLeft();
        int parentPadding = paddingLeft + view.getPaddingRight();
        int margin = 0;
        // Only MarginLayoutParams carry margins; other params, or null ones, count as zero margin.
        if ((((ExtendedFloatingActionButton) target).getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) ((ExtendedFloatingActionButton) target).getLayoutParams();
            if (marginParams != null) {
                margin = marginParams.leftMargin + marginParams.rightMargin;
            }
        }
        return view.getWidth() - margin - parentPadding;
    }

    /**
     * Returns the button's end padding as the collapsed width.
     */
    @Override
    public int getCollapsedWidth() {
        return ((ExtendedFloatingActionButton) target).getPaddingEnd();
    }

    @Override
    public int getHeight() {
        // A layout height of -1 fills the parent's height using the same rule as getWidth. 0 or -2
        // defers to payload. Any other layout height is returned as a fixed height.
        if (((ExtendedFloatingActionButton) target).getLayoutParams().height == -1) {
            if ((((ExtendedFloatingActionButton) target).getParent() instanceof View)) {
                View view = (View) ((ExtendedFloatingActionButton) target).getParent();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Null parent params count as a fixed-height parent and are measured here; only a
                // wrap_content parent falls back to `payload`.
                if (params == null || params.height != -2) {
                    int paddingTop = view.getPaddingTop();
                    int paddingBottom = paddingTop + view.getPaddingBottom();
                    int margin = 0;
                    if ((((ExtendedFloatingActionButton) target).getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) ((ExtendedFloatingActionButton) target).getLayoutParams();
                        if (marginParams != null) {
                            margin = marginParams.topMargin + marginParams.bottomMargin;
                        }
                    }
                    // For example, parent height 600, padding 10+10 and margins 4+4 give 600 - 8 -
                    // 20 = 572.
                    return view.getHeight() - margin - paddingBottom;
                }
                return ((MeasurableView) payload).getHeight();
            }
            return ((MeasurableView) payload).getHeight();
        } else if (((ExtendedFloatingActionButton) target).getLayoutParams().height == 0 || ((ExtendedFloatingActionButton) target).getLayoutParams().height == -2) {
            return ((MeasurableView) payload).getHeight();
        } else {
            return ((ExtendedFloatingActionButton) target).getLayoutParams().height;
        }
    }

    @Override
    public int getCollapsedHeight() {
        // Returns the button's start padding as the collapsed height.
        return ((ExtendedFloatingActionButton) target).getPaddingStart();
    }

    /**
     * Pull-to-refresh handler with the fragment in `target` and the SwipeRefreshLayout in
     * `payload`.
     */
    @Override
    public void onRefresh() {
        ((HomeFragment) target).categoryList.clear();
        ((HomeFragment) target).filteredCategoryList.clear();
        ((HomeFragment) target).et_search.getText().clear();
        // Both lists and the search text are cleared first, so reloaded pages are not mixed with
        // old entries or filtered by a stale query.
        HomeFragment.loadGamePages((HomeFragment) target);
        ((SwipeRefreshLayout) payload).setRefreshing(false);
    }

    /**
     * Retrofit calls this when the request could not complete. Type 17 undoes the coupon UI, type
     * 18 only logs the FCM token failure, and every other type shows a server-not-responding error
     * on the phone verification screen.
     */
    @Override
    public void onFailure(Call call, Throwable th) {
        switch (this.type) {
            case 17:
                Dialog dialog = ((DepositActivityNew) target).loaderDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ((DepositActivityNew) target).setCouponSummaryVisible(0, "");
                DepositActivityNew.onCouponInvalid((DepositActivityNew) target);
                return;
            case 18:
                android.util.Log.d("FcmService", "OnNewToken Service getFcmTokenUpdateApiCall UnSuccessfull - " + th.getLocalizedMessage());
                return;
            default:
                VerifyPhoneActivity verifyPhoneActivity = (VerifyPhoneActivity) target;
                VerifyPhoneActivity verifyPhoneActivity2 = verifyPhoneActivity.self;
                verifyPhoneActivity.dismissLoading();
                android.util.Log.d("com.quanonix.games.VerifyPhoneActivity", "getRegisterLoginApiCall UnSuccessfull - " + th.getLocalizedMessage());
                // There is no HTTP response here, so the login error is logged with an empty error
                // code.
                AppApplication.logLoginError(((VerifyPhoneActivity) target).self, th.getLocalizedMessage(), "");
                ((VerifyPhoneActivity) target).errorMessage.setVisibility(View.VISIBLE);
                ((VerifyPhoneActivity) target).errorMessage.setText(((VerifyPhoneActivity) target).getResources().getString(StringIds.server_not_responding));
                return;
        }
    }

    /**
     * Retrofit calls this for every HTTP response, including error statuses, so each branch checks
     * `isSuccessful` (a 2xx code) before reading the body.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (this.type) {
            case 17:
                Dialog dialog = ((DepositActivityNew) target).loaderDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (response.isSuccessful()) {
                    android.util.Log.d("com.quanonix.games.DepositActivityNew", "getAllPromotionsApiCall Success - " + String.valueOf(response.body()));
                    ((DepositActivityNew) target).appliedCoupon = (ApplyCouponResponse) response.body();
                    // A null body counts as a rejected coupon, just like a body reporting it
                    // invalid. Both clear the code, deselect the offer at `offerIndex` and refresh
                    // the adapter.
                    if (((DepositActivityNew) target).appliedCoupon == null || !((DepositActivityNew) target).appliedCoupon.isCoupinValid()) {
                        ((DepositActivityNew) target).setCouponSummaryVisible(0, "");
                        ((DepositActivityNew) target).couponCode = "";
                        ((OffersResponseData) ((DepositActivityNew) target).coupons.get(((DepositActivityNew) target).offerIndex)).setCouponSelected(false);
                        ((DepositActivityNew) target).couponAdapter.notifyDataSetChanged();
                        DepositActivityNew.onCouponInvalid((DepositActivityNew) target);
                    } else {
                        // The message depends on couponType, compared without case:
                        // comboboost_coupon and freebet_coupon get fixed texts, and any other
                        // value, including null or empty, gets the cash-and-bonus text with both
                        // amounts formatted.
                        String string;
                        if (((DepositActivityNew) target).couponType != null && !((DepositActivityNew) target).couponType.isEmpty() && ((DepositActivityNew) target).couponType.equalsIgnoreCase("comboboost_coupon")) {
                            string = ((DepositActivityNew) target).getString(StringIds.comboboost_coupon_applied);
                        } else if (((DepositActivityNew) target).couponType == null || ((DepositActivityNew) target).couponType.isEmpty() || !((DepositActivityNew) target).couponType.equalsIgnoreCase("freebet_coupon")) {
                            string = ((DepositActivityNew) target).getResources().getString(StringIds.congrats_coupon_applied_cash_bonus, new Object[]{((DepositActivityNew) target).amountFormat.format(((DepositActivityNew) target).appliedCoupon.getmCash()), ((DepositActivityNew) target).amountFormat.format(((DepositActivityNew) target).appliedCoupon.getmBonus())});
                        } else {
                            string = ((DepositActivityNew) target).getString(StringIds.freebet_coupon_applied);
                        }
                        ((DepositActivityNew) target).couponApplied = true;
                        ((DepositActivityNew) target).amountStatusLayout.setVisibility(View.VISIBLE);
                        ((DepositActivityNew) target).setCouponSummaryVisible(1, ((OffersResponseData) payload).getmOfferName());
                        ((DepositActivityNew) target).amountStatusLayout.setBackground(((DepositActivityNew) target).getResources().getDrawable(DrawableIds.deposit_success_toast_bg));
                        ((DepositActivityNew) target).amountStatusIcon.setImageResource(DrawableIds.tick_info_icon);
                        ((DepositActivityNew) target).amountStatusHeaderText.setTextColor(((DepositActivityNew) target).getResources().getColor(ColorIds.secondary));
                        ((DepositActivityNew) target).amountStatusText.setTextColor(((DepositActivityNew) target).getResources().getColor(ColorIds.secondary));
                        ((DepositActivityNew) target).amountStatusHeaderText.setText(((DepositActivityNew) target).getString(StringIds.coupon_applied));
                        ((DepositActivityNew) target).amountStatusText.setText(string);
                        ((OffersResponseData) ((DepositActivityNew) target).coupons.get(((DepositActivityNew) target).offerIndex)).setCouponSelected(true);
                        ((DepositActivityNew) target).couponAdapter.notifyDataSetChanged();
                    }
                } else {
                    ((DepositActivityNew) target).setCouponSummaryVisible(0, "");
                    ((DepositActivityNew) target).couponCode = "";
                    ((OffersResponseData) ((DepositActivityNew) target).coupons.get(((DepositActivityNew) target).offerIndex)).setCouponSelected(false);
                    ((DepositActivityNew) target).couponAdapter.notifyDataSetChanged();
                    // When the error body parses, a red error box shows the no-criteria text plus
                    // the server message; when it does not parse, the coupon is simply marked
                    // invalid.
                    AIOErrorResponse aIOErrorResponse = ErrorResponseParser.parseError(response);
                    if (aIOErrorResponse != null) {
                        ((DepositActivityNew) target).couponApplied = false;
                        ((DepositActivityNew) target).amountStatusLayout.setVisibility(View.VISIBLE);
                        ((DepositActivityNew) target).amountStatusLayout.setBackground(((DepositActivityNew) target).getResources().getDrawable(DrawableIds.deposit_error_bg));
                        ((DepositActivityNew) target).amountStatusIcon.setImageResource(DrawableIds.error_info_icon);
                        ((DepositActivityNew) target).amountStatusHeaderText.setTextColor(((DepositActivityNew) target).getResources().getColor(ColorIds.error_red));
                        ((DepositActivityNew) target).amountStatusText.setTextColor(((DepositActivityNew) target).getResources().getColor(ColorIds.error_red));
                        ((DepositActivityNew) target).amountStatusHeaderText.setText(((DepositActivityNew) target).getString(StringIds.oops));
                        String criteria = ((DepositActivityNew) target).getResources().getString(StringIds.coupon_no_criteria);
                        // For example, criteria "X" with message "expired" gives "X expired"; a
                        // null or empty message leaves "X" alone.
                        String r = aIOErrorResponse.getmMessage() != null && !aIOErrorResponse.getmMessage().equalsIgnoreCase("")
                                ? ItemBinder.concat(criteria, " ").append(aIOErrorResponse.getmMessage()).toString() : criteria;
                        ((DepositActivityNew) target).amountStatusText.setText(r);
                    } else {
                        DepositActivityNew.onCouponInvalid((DepositActivityNew) target);
                    }
                }
                return;
            case 18:
                if (response.isSuccessful()) {
                    android.util.Log.d("FcmService", "OnNewToken Service getFcmTokenUpdateApiCall Success - " + ((JoshFcmTokenUpdateResponseData) response.body()).toString());
                    JoshFcmTokenUpdateResponseData joshFcmTokenUpdateResponseData = (JoshFcmTokenUpdateResponseData) response.body();
                    // For type 18, `payload` is the token that was sent; it is stored locally only
                    // after the server accepts it.
                    String str2 = (String) payload;
                    Context applicationContext = ((AIOFcmService) target).getApplicationContext();
                    AppApplication app = AppApplication.instance;
                    // The instance lookup runs before the static `putString` and its result is
                    // discarded, apart from the null check that `getClass` performs.
                    Prefs.getInstance(applicationContext).getClass();
                    Prefs.putString("app_rbfcmtoken_callbreak", str2);
                    return;
                }
                ErrorResponseParser.parseError(response);
                // On a failed token update only a log line is written, and the stored token
                // preference is left unchanged.
                android.util.Log.d("FcmService", "OnNewToken Service getFcmTokenUpdateApiCall UnSuccessfull - " + response.errorBody());
                return;
            default:
                if (response.isSuccessful()) {
                    VerifyPhoneActivity verifyPhoneActivity = (VerifyPhoneActivity) target;
                    VerifyPhoneActivity verifyPhoneActivity2 = verifyPhoneActivity.self;
                    verifyPhoneActivity.dismissLoading();
                    JoshLoginResponseData joshLoginResponseData = (JoshLoginResponseData) response.body();
                    // For login, `payload` is the user id token, saved before the session values
                    // taken from the response body.
                    String str = (String) payload;
                    VerifyPhoneActivity activity = ((VerifyPhoneActivity) target).self;
                    AppApplication app = AppApplication.instance;
                    Prefs.getInstance(activity).getClass();
                    Prefs.putString("app_rb_auth_result_user_id_token", str);
                    String mLoginToken = joshLoginResponseData.getmLoginToken();
                    AppApplication.setAuthToken(((VerifyPhoneActivity) target).self, mLoginToken);
                    String mUsername = joshLoginResponseData.getmUsername();
                    AppApplication.setUsername(((VerifyPhoneActivity) target).self, mUsername);
                    int mUserId = joshLoginResponseData.getmUserId();
                    AppApplication.setUserId(((VerifyPhoneActivity) target).self, mUserId);
                    android.util.Log.d("com.quanonix.games.VerifyPhoneActivity", "getRegisterLoginApiCall Success - " + ((JoshLoginResponseData) response.body()).toString());
                    AppApplication.logAnalyticsEvent(((VerifyPhoneActivity) target).self, "login", new Bundle());
                    AppApplication.logLogin(((VerifyPhoneActivity) target).self, "Username & Password");
                    AppApplication.setAnalyticsUserProperties(((VerifyPhoneActivity) target).self);
                    // The analytics user id is read back through AppApplication after `setUserId`
                    // above and turned into decimal text by concatenating it with "".
                    com.google.firebase.analytics.FirebaseAnalytics.getInstance(((VerifyPhoneActivity) target).self).setUserId("" + AppApplication.getUserId(((VerifyPhoneActivity) target).self));
                    // Navigation comes last, after every credential and analytics value has been
                    // set.
                    VerifyPhoneActivity.goToLobby((VerifyPhoneActivity) target);
                    return;
                }
                VerifyPhoneActivity failedActivity = (VerifyPhoneActivity) target;
                VerifyPhoneActivity failedActivity2 = failedActivity.self;
                failedActivity.dismissLoading();
                AIOErrorResponse aIOErrorResponse2 = ErrorResponseParser.parseError(response);
                String message;
                String errorCode;
                // Uses the server's message and code when the error body parses. Otherwise it
                // shows server-not-responding with the HTTP status as the code, for example "503".
                if (aIOErrorResponse2 != null) {
                    message = aIOErrorResponse2.getmMessage();
                    errorCode = aIOErrorResponse2.getmErrorCode();
                    android.util.Log.d("com.quanonix.games.VerifyPhoneActivity", "getRegisterLoginApiCall UnSuccessfull - " + response.errorBody());
                } else {
                    message = ((VerifyPhoneActivity) target).getResources().getString(StringIds.server_not_responding);
                    errorCode = String.valueOf(response.code());
                }
                AppApplication.logLoginError(((VerifyPhoneActivity) target).self, message, errorCode);
                ((VerifyPhoneActivity) target).errorMessage.setVisibility(View.VISIBLE);
                ((VerifyPhoneActivity) target).errorMessage.setText(message);
                return;
        }
    }

    /**
     * Type 9 holds a ConcurrentHashMap (initial capacity 16, load factor 0.75, concurrency level
     * 10) in `payload` and a ReferenceQueue in `target`.
     */
    public CallbackHandler() {
        type = 9;
        payload = new ConcurrentHashMap<>(16, 0.75F, 10);
        target = new ReferenceQueue<>();
    }

    /**
     * Type 10 keeps the uuid in `payload` and builds a keyset manager whose storage name and
     * keystore master-key URI both include the uuid. A security or I/O failure is logged and
     * leaves `target` null, so `decrypt` and `getPublicKey` then return null.
     */
    public CallbackHandler(Context context, String str) {
        this.type = 10;
        payload = str;
        i2_2 keysetManager;
        try {
            c2_2.a();
            KeysetManagerBuilder builder = new KeysetManagerBuilder();
            builder.q(context, String.format("com.google.firebase.auth.api.crypto.%s", new Object[]{str}));
            builder.o(g2_2.a);
            String format = String.format("android-keystore://firebear_master_key_id.%s", new Object[]{str});
            if (format.startsWith("android-keystore://")) {
                builder.b = format;
            } else {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            keysetManager = builder.r();
        } catch (GeneralSecurityException | IOException e) {
            String valueOf = String.valueOf(e.getMessage());
            Log.e("FirebearCryptoHelper", valueOf.length() != 0 ? "Exception encountered during crypto setup:\n".concat(valueOf) : new String("Exception encountered during crypto setup:\n"));
            keysetManager = null;
        }
        // `target` is final, so it is assigned once here after the try, covering both the success
        // and the failure path.
        target = keysetManager;
    }

    @Override
    public String toString() {
        // Only type 16 has a custom form, showing the push token from `payload` and the service
        // from `target`.
        switch (this.type) {
            case 16:
                return "Token(pushToken='" + ((String) payload) + "', service=" + ((PushService) target) + ")";
            default:
                return super.toString();
        }
    }

    /**
     * Takes `type` first and assigns `first` to `target` and `second` to `payload`. This is the
     * reverse of the three-argument constructor below, so check the argument order when choosing
     * between them.
     */
    public CallbackHandler(int type, Object first, Object second) {
        this.type = type;
        target = first;
        payload = second;
    }

    /**
     * Takes `type` last and assigns `payload` before `target`, which is the order
     * `acquireProcessLock` relies on.
     */
    public CallbackHandler(Object payload, Object target, int i) {
        this.type = i;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Requires `bounds.value <= otherBounds.value` and otherwise throws IllegalArgumentException
     * without a message; for example, values 1 and 3 are accepted, while 3 and 1 throw.
     */
    public CallbackHandler(Bounds bounds, Bounds otherBounds) {
        type = 3;
        if (!(bounds.value <= otherBounds.value)) {
            throw new IllegalArgumentException();
        }
        payload = bounds;
        target = otherBounds;
    }

    /**
     * Type 2 stores only the view state in `target` and leaves `payload` null.
     */
    public CallbackHandler(ViewState viewState) {
        type = 2;
        target = viewState;
    }
}
