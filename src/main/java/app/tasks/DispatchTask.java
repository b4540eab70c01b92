/*
 * Runs one of fifteen tasks from run(), chosen by the switch over taskId, and each case casts
 * target to the type that task needs. The tasks cover four areas. Pack storage: marking stale
 * versions, pruning directories and syncing installed versions. Split-compat storage: activating
 * and cleaning it. Activity and fragment work: resetting flags, launching games, loading terms
 * text and storing the advertising id. Pusher channels: subscribing to the per-user channel and
 * binding event listeners. A target whose runtime type does not match its case fails with
 * ClassCastException.
 */
package app.tasks;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.core.text.HtmlCompat;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.internal.firebase_auth_api.k8_2;
import com.google.firebase.auth.FirebaseAuth;
import com.pusher.client.channel.Channel;
import com.pusher.client.connection.ConnectionState;
import com.quanonix.games.DepositActivity;
import com.quanonix.games.DepositActivityNew;
import com.quanonix.games.GLPokerGameWebviewActivity;
import com.quanonix.games.GameHistoryActivity;
import com.quanonix.games.LobbyActivity;
import com.quanonix.games.MainActivity;
import com.quanonix.games.PokerGameWebviewActivity;
import com.quanonix.games.SplashScreenActivity;
import com.quanonix.games.UsesAndTerms;
import com.quanonix.games.util.AppApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;

import retrofit2.Call;

import app.account.AnalyticsEvents;
import app.callbacks.ApiCallbackHandler;
import app.callbacks.PusherConnectionListener;
import app.callbacks.PolicyStringIds;
import app.callbacks.StringIds;
import app.callbacks.TaggedValue;
import app.fragments.AviatorFragment;
import app.fragments.GameWebviewFragment;
import app.fragments.HomeFragment;
import app.inject.CachedProvider;
import app.listeners.TaskExecutorAdapter;
import app.packs.PackTask;
import app.prefs.Prefs;
import app.splitcompat.SplitCompatMode;
import app.splitcompat.SplitCompatStorage;
import app.splits.SplitCompatHolder;
import app.splitstate.SplitCompatState;
import app.taskqueue.TaskSource;
import binding.ItemBinder;
import logging.Logger2;

/**
 * Runs one of several tasks on its target; the task is chosen by taskId.
 */
public final class DispatchTask implements Runnable {
    /**
     * Values 0 to 13 select a numbered case; any other value falls through to the default branch,
     * which expects a GameWebviewFragment target.
     */
    public final int taskId;
    public final Object target;

    public DispatchTask(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                // For each pack directory, the case prunes it, writes a staleness marker when its
                // newest version is not the current one, and then prunes each child directory.
                PackStore packStore = (PackStore) this.target;
                ArrayList arrayList = packStore.listPackDirectories();
                int size = arrayList.size();
                for (int i = 0; i < size; ++i) {
                    File packDir = (File) arrayList.get(i);
                    // File.listFiles returns null when the path is not a readable directory, so
                    // such entries are skipped and not pruned.
                    if (packDir.listFiles() == null) continue;
                    PackStore.pruneDirectory(packDir);
                    // For example, if the newest version found is 7 and currentVersion returns 8,
                    // the marker is created at packDir/7/stale.tmp.
                    long version = PackStore.latestVersion(packDir);
                    if (packStore.versionSource.currentVersion() != version) {
                        String string = String.valueOf(version);
                        File file = new File(packDir, string);
                        File file2 = new File(file, "stale.tmp");
                        try {
                            // An existing marker is left in place because createNewFile then
                            // returns false. A missing version directory raises IOException, which
                            // is only logged, and the loop goes on to the next pack.
                            file2.createNewFile();
                        }
                        catch (IOException iOException) {
                            Object[] objectArray = new Object[]{};
                            PackStore.logger.e("Could not write staleness marker.", objectArray);
                        }
                    }
                    for (File file : packDir.listFiles()) {
                        PackStore.pruneDirectory(file);
                    }
                }
                return;
            }
            case 1: {
                // Maps each installed pack's name to its newest inner version and passes that map
                // to syncVersions. The resulting task is then dispatched twice, once for each
                // executor-backed adapter.
                PackInstallRequest packInstallRequest = (PackInstallRequest) this.target;
                CachedProvider resultProvider = (CachedProvider) packInstallRequest.resultProvider;
                PackInstallResult packInstallResult = (PackInstallResult) resultProvider.get();
                PackStore packStore = packInstallRequest.packStore;
                HashMap hashMap = new HashMap();
                HashMap hashMap2 = new HashMap();
                try {
                    // keeps the IOException handler reachable
                    if (false) {
                        throw (IOException) null;
                    }
                    Iterator iterator = packStore.listPackDirectories().iterator();
                    while (iterator.hasNext()) {
                        File file = (File)iterator.next();
                        PackInfo packInfo = packStore.readPackInfo(file.getName());
                        if (packInfo == null) continue;
                        // Only packs with readable info are recorded, and this name-to-info map
                        // decides which packs get a version entry below.
                        hashMap2.put(file.getName(), packInfo);
                    }
                }
                catch (IOException iOException) {
                    // Packs collected before the failure stay in the map and are still synced.
                    Object[] objectArray = new Object[]{iOException};
                    PackStore.logger.e("Could not process directory while scanning installed packs: %s", objectArray);
                }
                for (String keyGet : (Set<String>) hashMap2.keySet()) {
                    File packsDir = packStore.packsDirectory();
                    // Two levels are resolved here: first the pack's newest version directory,
                    // then the newest entry inside it. For example, if pack "a" has newest version
                    // dir 3 and that dir's newest entry is 12, the map gets "a" -> 12.
                    int versionCode = (int)PackStore.latestVersion(new File(packsDir, keyGet));
                    File packsDirAgain = packStore.packsDirectory();
                    File packDir = new File(packsDirAgain, keyGet);
                    String versionCodeStr = String.valueOf(versionCode);
                    hashMap.put(keyGet, PackStore.latestVersion(new File(packDir, versionCodeStr)));
                }
                PackTask task = packInstallResult.syncVersions(hashMap);
                CachedProvider executorProvider = (CachedProvider) packInstallRequest.executorProvider;
                Executor executor = (Executor) executorProvider.get();

                k8_2 task1 = new k8_2(packStore, 15);
                TaskExecutorAdapter adapter = new TaskExecutorAdapter(executor, task1);
                ((TaskSource) task.source).add(adapter);
                task.dispatch();
                Executor executorProvider2 = (Executor) executorProvider.get();
                DebugConfig debugConfig = DebugConfig.INSTANCE;
                adapter = new TaskExecutorAdapter(executorProvider2, debugConfig);
                ((TaskSource) task.source).add(adapter);
                task.dispatch();
                return;
            }
            case 2: {
                Context context = (Context) this.target;
                SplitCompatState state;
                // The class lock makes concurrent runs create and share a single
                // SplitCompatStorage, and the instance lock keeps setting active and calling
                // update together.
                synchronized (SplitCompatStorage.class) {
                    if (SplitCompatStorage.instance == null) {
                        SplitCompatMode splitCompatMode = SplitCompatMode.INSTANCE;
                        SplitCompatStorage.instance = new SplitCompatStorage(context);
                    }
                    state = SplitCompatStorage.instance;
                }
                synchronized (state) {
                    state.active = true;
                    state.update();
                }
                return;
            }
            case 3: {
                try {
                    // Any exception from cleanup, including a failed cast, is logged under the
                    // SplitCompat tag and is not rethrown.
                    SplitCompatHolder splitCompatHolder = (SplitCompatHolder) this.target;
                    splitCompatHolder.storage.cleanup();
                }
                catch (Exception exception) {
                    Log.e("SplitCompat", "Failed to cleanup splitcompat storage", exception);
                }
                return;
            }
            case 4: {
                FirebaseAuth firebaseAuth = (FirebaseAuth) this.target;
                Iterator iterator = firebaseAuth.d.iterator();
                if (!iterator.hasNext()) return;
                Object object = iterator.next();
                ItemBinder.bind(object);
                throw null;
            }
            case 5: {
                ((DepositActivity) this.target).backPressedOnce = false;
                return;
            }
            case 6: {
                ((DepositActivityNew) this.target).backPressedOnce = false;
                return;
            }
            case 7: {
                // Without a cached poker URL response, the game is loaded by launch type:
                // "glrummy" matches case-insensitively, and any other value, including null, loads
                // "glpoker". With a cached response, the game launches directly.
                if (AppApplication.pokerGameUrlResponse == null) {
                    GLPokerGameWebviewActivity activity = (GLPokerGameWebviewActivity) this.target;
                    String launchType = activity.launchType;
                    if (launchType != null && launchType.equalsIgnoreCase("glrummy")) {
                        activity.loadGame("glrummy");
                        return;
                    } else {
                        activity.loadGame("glpoker");
                        return;
                    }
                } else {
                    GLPokerGameWebviewActivity activity = (GLPokerGameWebviewActivity) this.target;
                    activity.launchGame();
                    return;
                }
            }
            case 8: {
                // The channel name is "user-" plus the user id, so user id 42 gives "user-42".
                // loadPendingWithdrawals runs only when the channel is newly subscribed.
                MainActivity mainActivity = (MainActivity) this.target;
                boolean bool = MainActivity.openSpinWheel;
                StringBuilder channelNameBuilder = new StringBuilder();
                channelNameBuilder.append("user-");
                channelNameBuilder.append(AppApplication.getUserId(mainActivity.selfActivity));
                String channelName = channelNameBuilder.toString();
                Channel channel = mainActivity.pusher.getChannel(channelName);
                if (channel == null) {
                    channel = mainActivity.pusher.subscribe(channelName);
                    mainActivity.loadPendingWithdrawals();
                }

                Channel privateChannel = channel;
                Logger2.debug("Pusher", privateChannel.getName());
                // Both bindings are made on every run, whether the channel already existed or was
                // just subscribed.
                TaggedValue listener = new TaggedValue(mainActivity, 0);
                privateChannel.bind("notification", listener);
                listener = new TaggedValue(mainActivity, 1);
                privateChannel.bind("balance-update", listener);
                return;
            }
            case 9: {
                PokerGameWebviewActivity pokerGameWebviewActivity = (PokerGameWebviewActivity) this.target;
                // A fresh client is assigned on every run and connected with a listener for all
                // connection-state changes before any channel is looked up.
                pokerGameWebviewActivity.pusher = com.google.android.material.timepicker.PusherHolder.client();
                PusherConnectionListener listener = new PusherConnectionListener(this, 1);
                pokerGameWebviewActivity.pusher.connect(listener, ConnectionState.ALL);
                StringBuilder sbElements = new StringBuilder();
                sbElements.append("user-");
                sbElements.append(AppApplication.getUserId(pokerGameWebviewActivity.selfActivity));
                String channelName = sbElements.toString();
                boolean bl2 = pokerGameWebviewActivity.pusher.getChannel(channelName) != null;
                if (bl2) {
                    // The name is rebuilt here but is the same as channelName, so this fetches the
                    // channel just checked.
                    pokerGameWebviewActivity.userChannel = pokerGameWebviewActivity.pusher.getChannel("user-" + AppApplication.getUserId(pokerGameWebviewActivity.selfActivity));
                } else {
                    pokerGameWebviewActivity.userChannel = pokerGameWebviewActivity.pusher.subscribe("user-" + AppApplication.getUserId(pokerGameWebviewActivity.selfActivity));
                }
                Logger2.debug("Pusher", pokerGameWebviewActivity.userChannel.getName());
                Channel channelGameCallback = pokerGameWebviewActivity.userChannel;
                // The balance-update listener is built from this task, not from the activity,
                // unlike case 8.
                TaggedValue tv = new TaggedValue(this, 2);
                channelGameCallback.bind("balance-update", tv);
                return;
            }
            case 10: {
                try {
                    SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.target;

                    // getAdvertisingIdInfo blocks and throws when called on the main thread, so
                    // this case must run on a background thread. Any exception skips the write and
                    // leaves the stored value as it was.
                    String adId = AdvertisingIdClient.getAdvertisingIdInfo(splashScreenActivity).getId();

                    Context mcontext = ((SplashScreenActivity) this.target).self;
                    AppApplication app = AppApplication.instance;
                    Prefs.getInstance(mcontext);
                    Prefs.putString("unique_ad_id", adId);
                } catch (Exception e) {
                    // ignored
                }
                return;
            }
            case 11: {
                UsesAndTerms usesAndTerms = (UsesAndTerms) this.target;
                usesAndTerms.navigateBackView.setVisibility(View.VISIBLE);
                usesAndTerms.titleView.setText("Sports Book");
                usesAndTerms.termsTextView.setVisibility(View.VISIBLE);
                // The raw resource is copied byte by byte, and ByteArrayOutputStream.toString
                // decodes it with the platform default charset. If an IOException occurs, the
                // bytes read so far are still rendered.
                InputStream inStr = usesAndTerms.getResources().openRawResource(PolicyStringIds.sportsbookrules);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    int read = inStr.read();
                    while (read != -1) {
                        out.write(read);
                        read = inStr.read();
                    }
                    inStr.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                String text = out.toString();
                // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY, which separates block elements with
                // blank lines.
                usesAndTerms.termsTextView.setText(HtmlCompat.fromHtml(text, 0));
                usesAndTerms.dismissLoading();
                return;
            }
            case 12: {
                // Runs only when defaultVersion is 4; for any other value the case does nothing.
                if (AppApplication.defaultVersion == 4) {
                    AviatorFragment aviatorFragment = (AviatorFragment) this.target;
                    AnalyticsEvents.logGamePlayed(aviatorFragment.context, aviatorFragment.gameName, aviatorFragment.gameType, aviatorFragment.gameId, aviatorFragment.providerId, 0);
                    Context fragmentContext = aviatorFragment.context;
                    // The loading indicator is shown only in a LobbyActivity or
                    // GameHistoryActivity; other contexts get none, but the request is still sent.
                    if (fragmentContext instanceof LobbyActivity) {
                        ((LobbyActivity) fragmentContext).showLoading(fragmentContext.getResources().getString(StringIds.loading_details));
                    } else if (fragmentContext instanceof GameHistoryActivity) {
                        ((GameHistoryActivity) fragmentContext).showLoading(fragmentContext.getResources().getString(StringIds.loading_details));
                    }
                    Call sendRequest1 = AppApplication.sendMPokerRequestCall(aviatorFragment.getResources().getString(StringIds.app_rb_server_api_key), AppApplication.getAuthTokenValue(aviatorFragment.context), aviatorFragment.gameId, aviatorFragment.providerId);
                    Context contextB = aviatorFragment.context;
                    ApiCallbackHandler dataHandlerSend = new ApiCallbackHandler(aviatorFragment, contextB, 6);
                    // enqueue is asynchronous, so the lobby switches to the game background below
                    // before the response reaches the handler.
                    sendRequest1.enqueue(dataHandlerSend);
                    Context gameWebViewContext = aviatorFragment.context;
                    if (gameWebViewContext != null && (gameWebViewContext instanceof LobbyActivity)) {
                        LobbyActivity lobbyActivity = (LobbyActivity) gameWebViewContext;
                        lobbyActivity.sportsTabLayout.setVisibility(View.GONE);
                        lobbyActivity.gameBackBackground.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            }
            case 13: {
                HomeFragment homeFragment = (HomeFragment) this.target;
                // The page's games are loaded first (from the shared page cache when it holds
                // any). The lobby and sports tabs are restored only when the context is a
                // LobbyActivity.
                HomeFragment.loadGamePages(homeFragment);
                Context homeContext = homeFragment.context;
                if (homeContext != null && homeContext instanceof LobbyActivity) {
                    ((LobbyActivity) homeContext).showLobby();
                    Context lobbyContext = homeFragment.context;
                    if (lobbyContext != null && (lobbyContext instanceof LobbyActivity)) {
                        LobbyActivity lobbyActivity = (LobbyActivity) lobbyContext;
                        lobbyActivity.sportsTabLayout.setVisibility(View.VISIBLE);
                        lobbyActivity.gameBackBackground.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                // Only defaultVersion 2 or 3 loads the game URL. When the context is not a
                // LobbyActivity, the URL still loads, just without the tab and background switch.
                if (AppApplication.defaultVersion == 2 || AppApplication.defaultVersion == 3) {
                    GameWebviewFragment gameWebViewVal = (GameWebviewFragment) this.target;
                    Context webviewContext = gameWebViewVal.context;
                    if (webviewContext != null && (webviewContext instanceof LobbyActivity)) {
                        LobbyActivity lobbyActivity = (LobbyActivity) webviewContext;
                        lobbyActivity.sportsTabLayout.setVisibility(View.GONE);
                        lobbyActivity.gameBackBackground.setVisibility(View.VISIBLE);
                    }
                    gameWebViewVal.loadGameUrl();
                    return;
                }
                return;
            }
        }
    }
}
