/*
 * Checks push messaging, live wallet updates and the in-app update under Robolectric, against a
 * BackendServer started fresh for each test. The FCM service is driven by calling onNewToken and
 * onMessageReceived directly, and its notifications are read back from the NotificationManager
 * shadow. The live test logs a user in, opens MainActivity and waits until the backend sees a
 * subscriber on that user's channel. It then changes store state and publishes it through
 * PushEndpoints, so the balance, toast and banner can be watched. The update test writes half an
 * APK, goes through the install-permission round trip, and checks the finished file byte for byte
 * before the installer intent is opened.
 */
package com.quanonix.games;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;
import app.api.RetrofitClients;
import app.callbacks.ViewIds;
import app.prefs.Prefs;
import backend.BackendServer;
import backend.PushEndpoints;
import backend.Store;
import com.google.firebase.messaging.RemoteMessage;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.Fcm.AIOFcmService;
import com.quanonix.games.model.JoshCancelWithdrawRequestData;
import com.quanonix.games.util.AppApplication;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Push messages and token, the live wallet and notifications (Pusher), the in-app update. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppRunner.backend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // Fifteen seconds of wall-clock time; each pass idles 100 ms of looper time, then sleeps
        // 20 ms so network threads can answer.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void aNewTokenIsRegisteredAndKeptAndAMessageShowsANotificationThatOpensTheApp() throws Exception {
        // setupService creates the service, and the token is then handed to it as FCM would hand
        // it.
        AIOFcmService service = Robolectric.setupService(AIOFcmService.class);
        service.onNewToken("token-42");
        // Called before the static Prefs.preferences is read in the wait below.
        Prefs.getInstance(service);
        // Waits until the token is stored under this key, then checks that the backend store
        // received it too.
        waitFor("the token upload", () -> "token-42".equals(Prefs.preferences.getString("app_rbfcmtoken_callbreak", null)));
        assertTrue(backend.store.pushTokens.containsValue("token-42"));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("refresh", "1").build());
        // A message that carries data but no title or body posts no notification.
        assertTrue("a data-only message shows nothing", shadowOf(manager).getAllNotifications().isEmpty());
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "Bonus").addData("body", "₹100 bonus is yours").build());
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Bonus", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("₹100 bonus is yours", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        // The notification's PendingIntent opens the splash screen.
        Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void balanceChangesAndTheBackOfficesNotificationsReachTheOpenScreenLive() throws Exception {
        Store.User user = backend.store.addUser("+919876543210", "player1", "secret12");
        // Winnings of 200 are the starting balance the refunds are added to below.
        user.winnings = 200;
        user.numDeposits = 1;
        Store.Withdrawal first = withdrawal(user, 77, 200), second = withdrawal(user, 78, 100);
        String token = backend.store.login(user);
        AIOActivity any = Robolectric.buildActivity(AIOActivity.class).create().get();
        AppApplication.setAuthToken(any, token);
        AppApplication.setUserId(any, user.id);

        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The channel is named "user-" plus the user id; waiting for the subscriber means the
        // publish below has someone listening.
        waitFor("the user's channel", () -> backend.pushServer.hasSubscribers("user-" + user.id));
        waitFor("the pending withdrawals banner", () -> screen.withdrawalMessage.getText().toString().equals("2"));

        // The back office rejects one withdrawal and refunds it: the new balance and a notification are pushed.
        second.rejectDescription = "Bank details do not match";
        second.status = "REJECTED";
        // The rejected 100 is refunded: 200 + 100 = 300.
        user.winnings += 100;
        // Publishes the store's changed state to the app's channel.
        PushEndpoints.publish(backend);
        waitFor("the new balance on screen", () -> screen.cash.getText().toString().equals("300.00"));
        // The pushed balance is also written to the app's stored balance, not just shown.
        assertEquals("300.00", AppApplication.getCurrentBalance(screen));
        waitFor("the notification toast", () -> ShadowToast.getLatestToast() != null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(ViewIds.notification_message);
        assertEquals("Your withdrawal of ₹100 was rejected: Bank details do not match.", toast.getText().toString());
        // The app marks the notification read on the backend after showing it.
        waitFor("the read receipt", () -> backend.store.notifications.get(0).read);
        // Only the first withdrawal is still pending, so the banner recounts to 1.
        waitFor("the recounted banner", () -> screen.withdrawalMessage.getText().toString().equals("1"));

        // The other one is cancelled from another device: the server's own change is pushed too.
        String apiKey = screen.getString(app.callbacks.StringIds.app_rb_server_api_key);
        // The cancel goes through the app's API client as another device would send it, so the
        // screen can learn of it only by push.
        assertTrue(RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class)
                .getCancelWithdrawRequestApi(apiKey, token, new JoshCancelWithdrawRequestData(first.id)).execute().isSuccessful());
        // 300 plus the cancelled 200 gives 500.00.
        waitFor("the balance with the refund", () -> screen.cash.getText().toString().equals("500.00"));
        // Still one notification: the cancellation adds none.
        assertEquals(1, backend.store.notifications.size());
    }

    /**
     * Adds a pending withdrawal, stamped with the current time, to the store and returns it so a
     * test can change it later.
     */
    private Store.Withdrawal withdrawal(Store.User user, int id, int amount) {
        Store.Withdrawal withdrawal = new Store.Withdrawal();
        withdrawal.id = id;
        withdrawal.user = user;
        withdrawal.amount = amount;
        withdrawal.timestamp = System.currentTimeMillis();
        backend.store.withdrawals.add(withdrawal);
        return withdrawal;
    }

    @Test
    public void theUpdateDownloadsWithProgressResumesAndOpensTheInstaller() throws Exception {
        // With latestVersion set to 7, the splash must send the user to the update screen, whose
        // text reads V.7.
        backend.store.latestVersion = 7;
        byte[] apk;
        // The full APK is fetched from the backend so it can be compared with what the app writes.
        try (InputStream in = new URL(backend.url() + backend.store.latestUrl).openStream()) {
            apk = in.readAllBytes();
        }
        Activity screen = AppRunner.launch(SplashScreenActivity.class, null);
        assertTrue(screen instanceof UpdateAppActivity);
        UpdateAppActivity update = (UpdateAppActivity) screen;
        assertTrue(AppRunner.visibleTexts(update).contains("About Update - V.7"));
        // Half of it came down before (a broken download): the rest is asked for.
        File file = new File(update.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "latest.apk");
        file.getParentFile().mkdirs();
        // Half the bytes are written to the app's download path, as an interrupted download would
        // leave them.
        Files.write(file.toPath(), Arrays.copyOf(apk, apk.length / 2));

        // Installing from this app is not allowed yet: the settings page is asked for; back without it, nothing.
        AppRunner.tap(UpdateAppActivity.updateButton);
        Intent settings = shadowOf(update).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // A cancelled settings result leaves the half file untouched, as the length check
        // confirms.
        shadowOf(update).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals("Install permission not granted", ShadowToast.getTextOfLatestToast());
        assertEquals(apk.length / 2, file.length());

        AppRunner.tap(UpdateAppActivity.updateButton);
        settings = shadowOf(update).getNextStartedActivityForResult().intent;
        // Install permission is granted before the OK result so the download can go ahead.
        shadowOf(update.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(update).receiveResult(settings, Activity.RESULT_OK, null);
        waitFor("the download", () -> UpdateAppActivity.updateButton.getText().toString().equals("Install Update Now"));
        assertEquals("100%", UpdateAppActivity.percentView.getText().toString());
        // The finished file must equal the whole APK byte for byte.
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        assertEquals(update.getString(app.callbacks.StringIds.update_done), ShadowToast.getTextOfLatestToast());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer receives a content URI under the app's FileProvider authority, not a raw
        // file path.
        assertEquals("com.quanonix.games.GenericFileProvider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/latest.apk"));

        // Asked again with the whole file there: the server has nothing more (416) and the installer opens again.
        AppRunner.tap(UpdateAppActivity.updateButton);
        // The button is enabled again once the second attempt has ended.
        waitFor("the second try", () -> UpdateAppActivity.updateButton.isEnabled());
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }
}
