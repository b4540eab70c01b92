/*
 * Robolectric tests drive the account, payment, bonus, game and all-transactions screens against
 * an in-process backend whose store each test seeds directly. logIn registers one user and writes
 * the token, id and username where the app reads them. stopBackend tears the backend and app
 * singleton down again. The seeding helpers share one id counter and date records relative to now.
 * The other helpers act as the user and read a list's rows, and each test waits for the
 * asynchronous loads and settles before it checks the views.
 */
package com.quanonix.games;

import static com.quanonix.games.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.callbacks.StringIds;
import app.callbacks.TransactionHistoryFragment;
import app.callbacks.ViewIds;
import app.callbacks.WithdrawHistoryFragment;
import app.fragments.ReferEarnFragment;
import app.prefs.Prefs;
import backend.BackendServer;
import backend.HistoryEndpoints;
import backend.Store;
import com.quanonix.games.transaction.TransactionHistory;
import com.quanonix.games.util.AppApplication;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

/** The account screen and the histories: payment, bonus, game and all transactions, paged and refreshed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryTest {

    /**
     * Milliseconds per hour; the seeding helpers multiply hoursAgo by it, so 20 hours back is
     * 72,000,000 ms before now.
     */
    private static final long HOUR = 3600_000L;

    private BackendServer backend;
    private Store store;
    private Store.User user;
    private String token;
    /**
     * Shared by all four seeding helpers and pre-incremented, so the first record gets 5001 and
     * ids never repeat across kinds; after seeding, nextId is the id of the last record made,
     * which tests use as the newest one's id.
     */
    private int nextId = 5000;

    @Before
    public void logIn() throws Exception {
        backend = AppRunner.backend();
        store = backend.store;
        user = store.addUser("+919876500001", "lucky7", "secret77");
        // Kept so the refresh test can check that resuming replaced this token with another.
        token = store.login(user);
        // What the app's login stores.
        Application app = RuntimeEnvironment.getApplication();
        // Called for its effect before the static puts below; its result is not used.
        Prefs.getInstance(app);
        Prefs.putString("app_rb_login_authtoken_callbreak", token);
        Prefs.putInt(user.id, "app_rb_user_id");
        AppApplication.setUsername(app, user.username);
    }

    @After
    public void stopBackend() {
        // Stopped on every test, including the upload test that already stopped it once to
        // simulate an unreachable server.
        backend.stop();
        // As in a new process: no AppApplication singleton, so the next test's Application can be made.
        AppApplication.instance = null;
    }

    // ---- what the server recorded ----

    private Store.Bet bet(String game, double stake, double win, long hoursAgo) {
        Store.Bet bet = new Store.Bet();
        // The id also goes into gameName, so each bet's table name is distinct.
        bet.id = ++nextId;
        bet.user = user;
        bet.game = game;
        bet.gameName = game + " table " + bet.id;
        bet.stake = stake;
        bet.win = win;
        // Dated relative to the wall clock, so hoursAgo 0 means now; callers may overwrite the
        // timestamp on the returned record, as the game and all-transactions tests do.
        bet.timestamp = System.currentTimeMillis() - hoursAgo * HOUR;
        // Added straight to the store's list, so the backend serves it on the next request; a
        // record changed after return is seen by later requests too.
        store.bets.add(bet);
        return bet;
    }

    private Store.Withdrawal withdrawal(int amount, String status, String reason, long hoursAgo) {
        Store.Withdrawal withdrawal = new Store.Withdrawal();
        withdrawal.id = ++nextId;
        withdrawal.user = user;
        withdrawal.amount = amount;
        withdrawal.status = status;
        withdrawal.rejectDescription = reason;
        withdrawal.timestamp = System.currentTimeMillis() - hoursAgo * HOUR;
        store.withdrawals.add(withdrawal);
        return withdrawal;
    }

    /**
     * The tests below expect status 2 to read SUCCESS, 1 IN-PROGRESS, 0 INITIALIZED and -1 FAILED
     * in the payment list.
     */
    private Store.Deposit deposit(double amount, int status, String pgName, long hoursAgo) {
        Store.Deposit deposit = new Store.Deposit();
        deposit.id = ++nextId;
        deposit.user = user;
        deposit.amount = amount;
        deposit.status = status;
        deposit.pgName = pgName;
        deposit.timestamp = System.currentTimeMillis() - hoursAgo * HOUR;
        store.deposits.add(deposit);
        return deposit;
    }

    private Store.Bonus bonus(String name, double current, double released, boolean active, long hoursAgo) {
        Store.Bonus bonus = new Store.Bonus();
        bonus.id = ++nextId;
        bonus.user = user;
        bonus.name = name;
        bonus.current = current;
        bonus.released = released;
        bonus.active = active;
        bonus.timestamp = System.currentTimeMillis() - hoursAgo * HOUR;
        store.bonuses.add(bonus);
        return bonus;
    }

    // ---- the user's hands and eyes ----

    /** Lets the app run until it has been quiet for a while. */
    private static void settle(Activity activity) throws InterruptedException {
        // Used before reading views, so late callbacks such as a duplicate page load have happened
        // by the time a test asserts.
        AppRunner.follow(activity);
    }

    /** Scrolls the list to its end, as a finger would. */
    private static void scrollToEnd(RecyclerView list) {
        // 100,000 px is far beyond any list here, so the scroll stops at the end; idling the main
        // looper runs the scroll callbacks that ask for the next page.
        list.scrollBy(0, 100_000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the list down with a finger and lets go; the spinner's animation then runs as the display draws it. */
    private static void pullDown(Activity activity, View list) {
        // The touch starts at the list's horizontal centre, 20 px below its top in window
        // coordinates, so the gesture lands on the list.
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + 20;
        View root = activity.getWindow().getDecorView();
        // Real view animations make the refresh spinner animate as frames are drawn; the finally
        // block turns them off again so other tests keep the default.
        ShadowView.setUseRealViewAnimations(true);
        try {
            long t = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) {
                // Ten moves 16 ms apart, each 50 px lower than the start, drag the finger 500 px
                // down before it lifts at 200 ms.
                root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + i * 50, 0));
            }
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + 500, 0));
            AppRunner.frames(activity, 30);
        } finally {
            ShadowView.setUseRealViewAnimations(false);
        }
    }

    /** Taps a tab and lets the pager turn to it. */
    private static void openTab(PaymentHistory screen, int tab) {
        // The tab's own view is tapped, as a finger would; the 30 frames let the pager's page
        // change run.
        AppRunner.tap(screen.tabLayout.getTabAt(tab).view);
        AppRunner.frames(screen, 30);
    }

    /** The texts of the list's rows, one string per row, each bound as the list binds it. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is bound for every adapter position rather than reading on-screen
            // children, so rows below the visible area are included too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            StringBuilder row = new StringBuilder();
            collect(holder.itemView, row);
            // Each text is followed by " | " and trim only drops the final space, so a row reads
            // like "#5013 | ... |"; tests match the first field with startsWith("#" + id + " | ").
            rows.add(row.toString().trim());
        }
        return rows;
    }

    private static void collect(View view, StringBuilder row) {
        // Invisible and gone views are skipped with all their children, so hidden labels never
        // show up in a row's text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses count as text as well.
        if (view instanceof TextView) {
            row.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), row);
            }
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static byte[] png(int color) {
        // A 40 by 30 solid-colour PNG; PNG is lossless, so the colour survives the round trip
        // through file or content stream.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Whether the image view shows a picture of about this colour. */
    private static boolean shows(android.widget.ImageView view, int color) {
        Drawable drawable = view.getDrawable();
        // Placeholders and any non-bitmap drawable count as not showing the picture.
        if (!(drawable instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Only the centre pixel is compared, with under 24 per channel allowed, so scaling or
        // decoding may shift the colour slightly.
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Math.abs(Color.red(pixel) - Color.red(color)) < 24 && Math.abs(Color.green(pixel) - Color.green(color)) < 24
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 24;
    }

    // ---- the jobs ----

    @Test
    public void accountShowsBalanceAndProfileAndEachTransactionPageOnce() throws Exception {
        user.email = "lucky7@example.com";
        user.cash = 100;
        user.winnings = 50.5;
        user.bonus = 25;
        // Thirteen bets dated 20 down to 8 hours ago with stakes 10 to 22; the last one made is
        // the newest and has id nextId, and the list should load ten then three.
        for (int i = 0; i < 13; i++) {
            bet("casino", 10 + i, 0, 20 - i);
        }
        AccountActivity account = (AccountActivity) AppRunner.launch(AccountActivity.class, null);
        waitFor("the first page, profile and balance", () -> account.transactions.size() == 10 && account.profileDetails != null
                && !text(account, ViewIds.txtBalanceAmt).isEmpty());
        assertEquals("lucky7", text(account, ViewIds.tvUsername));
        assertEquals("lucky7@example.com", text(account, ViewIds.tvEmail));
        // Cash, winnings and bonus add up: 100 + 50.5 + 25 = 175.50, shown with two decimals.
        assertEquals("₹ 175.50", text(account, ViewIds.txtBalanceAmt));
        RecyclerView list = account.historyRecyclerView;
        assertTrue("newest first: " + rows(list), rows(list).get(0).startsWith("#" + nextId + " | "));

        // Reaching the end asks for the second page.
        scrollToEnd(list);
        waitFor("the second page", () -> account.transactions.size() >= 13);
        // Settling before the count means a second, duplicate load of the same page would already
        // have been appended and caught.
        settle(account);
        assertEquals("each page once", 13, account.transactions.size());
        // Distinct transaction ids confirm that no row was added twice.
        HashSet<Integer> ids = new HashSet<>();
        for (Object row : account.transactions) {
            ids.add(((com.quanonix.games.model.JoshAllTransactionsResponseData) row).getmTxnid());
        }
        assertEquals(13, ids.size());
    }

    @Test
    public void profilePhotoFromTheCameraOrTheGalleryIsUploadedAndShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountActivity account = (AccountActivity) AppRunner.launch(AccountActivity.class, null);

        // A camera app on the phone; the user allows the camera and takes a green photo.
        ResolveInfo camera = new ResolveInfo();
        // A resolvable camera activity plus the granted CAMERA permission make the tap take the
        // capture path.
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AppRunner.tap(account.profileIV1);
        Intent capture = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Writes the photo where the app expects the camera to save it; the result then carries no
        // data intent, so the app must read the file at imagePath.
        try (FileOutputStream out = new FileOutputStream(account.imagePath)) {
            out.write(png(0xFF20C040));
        }
        shadowOf(account).receiveResult(capture, Activity.RESULT_OK, null);
        // The server side records the upload on the user, separately from the image view updating.
        waitFor("the camera photo on the server", () -> user.profilePicture != null);
        waitFor("the camera photo on screen", () -> shows(account.profileIV1, 0xFF20C040));

        // The gallery: the user allows photos and picks a blue one.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        AppRunner.tap(account.selectPhotoIcon);
        Intent pick = shadowOf(account).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/42");
        byte[] blue = png(0xFF2040E0);
        // The content resolver returns the blue PNG for the picked URI, standing in for the photo
        // picker's file.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(blue));
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor("the gallery photo on screen", () -> shows(account.profileIV1, 0xFF2040E0));

        // With the server out of reach, the upload ends and says so.
        backend.stop();
        AppRunner.tap(account.selectPhotoIcon);
        shadowOf(account).receiveResult(shadowOf(account).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor("the failure", () -> !account.loadingDialog.isShowing() && ShadowToast.getLatestToast().getView() != null
                && app.getString(StringIds.upload_image_failed).equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(ViewIds.textView1)).getText().toString()));
    }

    @Test
    public void paymentHistoryListsDepositsAndWithdrawalsAndTellsWhyOneWasRejected() throws Exception {
        // The failed card deposit is 10 hours old and the UPI one 40, so the failed one must be
        // listed first.
        deposit(500, 2, "UPI", 40);
        Store.Deposit failed = deposit(300, -1, "Card", 10);
        withdrawal(1500, "APPROVED", null, 30);
        Store.Withdrawal rejected = withdrawal(2000, "REJECTED", "Bank account name does not match", 5);
        PaymentHistory screen = (PaymentHistory) AppRunner.launch(PaymentHistory.class, null);
        // The pager's fragment list holds deposits at index 0 and withdrawals at index 1.
        adapters.TabPagerAdapter tabs = (adapters.TabPagerAdapter) screen.viewPager.getAdapter();
        TransactionHistoryFragment deposits = (TransactionHistoryFragment) tabs.fragments.get(0);
        waitFor("the deposits", () -> deposits.items.size() == 2);
        settle(screen);
        assertEquals("Deposits", screen.tabLayout.getTabAt(0).getText().toString());
        List<String> rows = rows(deposits.recyclerView);
        assertTrue(rows.toString(), rows.get(0).startsWith("#" + failed.id + " | ") && rows.get(0).contains("Card") && rows.get(0).contains("FAILED"));
        assertTrue(rows.toString(), rows.get(1).contains("UPI") && rows.get(1).contains("500.0") && rows.get(1).contains("SUCCESS"));

        // The withdrawals tab loads only once it is opened, so the wait follows the tap.
        openTab(screen, 1);
        WithdrawHistoryFragment withdrawals = (WithdrawHistoryFragment) tabs.fragments.get(1);
        waitFor("the withdrawals", () -> withdrawals.transactions.size() == 2);
        settle(screen);
        rows = rows(withdrawals.recyclerView);
        assertTrue(rows.toString(), rows.get(0).startsWith("#" + rejected.id + " | ") && rows.get(0).contains("REJECTED"));
        assertTrue(rows.toString(), rows.get(1).contains("APPROVED"));

        // The first on-screen child is the rejected withdrawal, the newest one; tapping its
        // description shows the rejectDescription in a toast.
        AppRunner.tap(withdrawals.recyclerView.getChildAt(0).findViewById(ViewIds.txt_txndesc));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(ViewIds.textView1);
        assertEquals("Bank account name does not match", toast.getText().toString());
    }

    @Test
    public void bonusHistoryListsTheBonuses() throws Exception {
        bonus("Welcome bonus", 80, 20, true, 48);
        bonus("Weekend cashback", 0, 50, false, 2);
        Store.Deposit withCoupon = deposit(1000, 2, "UPI", 1);
        // Set after deposit returns but before launch, so the server already serves the promo code
        // and coupon bonus.
        withCoupon.promoCode = "FIRST100";
        withCoupon.couponBonus = 100;
        BonusTransactionHistory screen = (BonusTransactionHistory) AppRunner.launch(BonusTransactionHistory.class, null);
        waitFor("the bonuses", () -> screen.transactions.size() == 3);
        settle(screen);
        List<String> rows = rows(screen.historyRecycler);
        // Matching "| ACTIVE" with the separator keeps "INACTIVE" from passing; the rows are
        // newest first, by age 1, 2 and 48 hours.
        assertTrue(rows.toString(), rows.get(0).contains("Deposit bonus FIRST100") && rows.get(0).contains("| ACTIVE") && rows.get(0).contains("100.0"));
        assertTrue(rows.toString(), rows.get(1).contains("Weekend cashback") && rows.get(1).contains("INACTIVE") && rows.get(1).contains("50.0"));
        assertTrue(rows.toString(), rows.get(2).contains("Welcome bonus") && rows.get(2).contains("| ACTIVE") && rows.get(2).contains("80.0"));
    }

    @Test
    public void gameHistoryShowsBetCountsAndWinningsOrTheReferralPage() throws Exception {
        // Today's bets are spread over the part of today gone by, so the counts hold at any hour.
        long now = System.currentTimeMillis();
        // A quarter of the time since local midnight; at 10:00 a quarter is 2.5 h, so the bets
        // fall at 02:30, 05:00 and 07:30, all today.
        long quarter = (now - LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()) / 4;
        bet("casino", 100, 0, 0).timestamp = now - 3 * quarter;
        bet("casino", 100, 250, 0).timestamp = now - 2 * quarter;
        Store.Bet sports = bet("sports", 40, 0, 0);
        sports.timestamp = now - quarter;
        // 24 × 400 hours is 400 days back, outside the year, so the live-casino year count stays
        // 0.
        bet("live-casino", 60, 0, 24 * 400);
        GameHistoryActivity screen = (GameHistoryActivity) AppRunner.launch(GameHistoryActivity.class, null);
        // Four bets give five rows, because the bet that won 250 adds a Winnings row to its Wager
        // row.
        waitFor("the bet counts", () -> screen.betCountLayout.isShown() && screen.transactions.size() == 5);
        settle(screen);
        assertEquals("2", screen.casinoTodayText.getText().toString());
        assertEquals("2", screen.casinoYearText.getText().toString());
        assertEquals("0", screen.liveCasinoYearText.getText().toString());
        assertEquals("1", screen.sportsMonthText.getText().toString());
        List<String> rows = rows(screen.historyRecyclerView);
        // The sports bet, one quarter back, is the newest and heads the list; the winnings of the
        // casino bet two quarters back come second.
        assertTrue(rows.toString(), rows.get(0).startsWith("#" + sports.id + " | ") && rows.get(0).contains("- Rs 40.0") && rows.get(0).contains("Wager"));
        assertTrue(rows.toString(), rows.get(1).contains("+ Rs 250.0") && rows.get(1).contains("Winnings"));

        // The same screen launched with the boolean extra hosts ReferEarnFragment in
        // nav_host_fragment instead of the history.
        Activity referral = AppRunner.launch(GameHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameHistoryActivity.class).putExtra("raf", true));
        assertTrue(((GameHistoryActivity) referral).getSupportFragmentManager().findFragmentById(ViewIds.nav_host_fragment) instanceof ReferEarnFragment);
    }

    @Test
    public void allTransactionsAreListedAndTheTokenRefreshedOnResume() throws Exception {
        withdrawal(1200, "PENDING", null, 1);
        withdrawal(3000, "CANCELLED", null, 2);
        bet("casino", 75, 0, 3);
        bonus("Welcome bonus", 100, 0, true, 4);
        deposit(500, 2, "UPI", 5);
        deposit(700, -2, "Card", 6);
        // Yesterday at 00:05 local is always older than the six-hour records, so it is the last
        // row; the check is that its time reads " 00:05".
        withdrawal(900, "PENDING", null, 0).timestamp = LocalDate.now().minusDays(1).atTime(0, 5).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        TransactionHistory screen = (TransactionHistory) AppRunner.launch(TransactionHistory.class, null);
        // Seven records are seeded but five rows are expected; the cancelled withdrawal and the
        // status -2 deposit are not among the rows checked below.
        waitFor("the transactions", () -> screen.transactions.size() == 5);
        settle(screen);
        List<String> rows = rows(screen.recyclerView);
        assertTrue(rows.toString(), rows.get(0).contains("- Rs 1200.0") && rows.get(0).contains("Withdraw"));
        assertTrue(rows.toString(), rows.get(1).contains("- Rs 75.0") && rows.get(1).contains("Wager"));
        assertTrue(rows.toString(), rows.get(2).contains("+ Rs 100.0") && rows.get(2).contains("Bonus"));
        assertTrue(rows.toString(), rows.get(3).contains("+ Rs 500.0") && rows.get(3).contains("Deposit  -  UPI"));
        assertTrue("five past midnight reads 00:05: " + rows, rows.get(4).contains("- Rs 900.0") && rows.get(4).contains(" 00:05"));
        // Resuming swaps the stored token for a new one, and the server maps the new token to the
        // same user.
        String refreshed = AppApplication.getAuthTokenValue(screen);
        assertNotEquals("the token was refreshed on resume", token, refreshed);
        assertEquals(user, store.sessions.get(refreshed));
    }

    @Test
    public void anExpiredSessionOnResumeLogsOut() throws Exception {
        // With no sessions, the stored token is unknown to the server when the screen resumes.
        store.sessions.clear();
        // setup runs create, start and resume, which is when the token check happens.
        Activity screen = Robolectric.buildActivity(TransactionHistory.class).setup().get();
        waitFor("the sign-up screen", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(SignUpActivity.class.getName());
        });
        // Logging out also empties the stored token.
        assertEquals("", AppApplication.getAuthTokenValue(screen));
    }

    @Test
    public void theNextPageIsAskedAtTheEndOfTheListAndNoneAfterTheLast() throws Exception {
        for (int i = 0; i < 15; i++) {
            bet("casino", 10 + i, 0, 20 - i);
        }
        List<String> asked = new ArrayList<>();
        // Records each request's offset, then answers as the real endpoint would, so paging stays
        // unchanged.
        backend.route("GET", "transactions", request -> {
            asked.add(request.field("offset"));
            return HistoryEndpoints.transactions(store, request);
        });
        TransactionHistory screen = (TransactionHistory) AppRunner.launch(TransactionHistory.class, null);
        waitFor("the first page", () -> screen.transactions.size() == 10);
        settle(screen);
        assertEquals(List.of("0"), asked);
        scrollToEnd(screen.recyclerView);
        // Fifteen bets give a page of ten at offset 0 and five at offset 10.
        waitFor("the second page", () -> screen.transactions.size() == 15);
        // Further scrolls to the end check that the empty page returned at offset 15 stops paging.
        for (int i = 0; i < 4; i++) {
            scrollToEnd(screen.recyclerView);
            settle(screen);
        }
        // The empty page at 15 ends the paging: nothing is asked after it.
        assertEquals(List.of("0", "10", "15"), asked);
        assertEquals(15, screen.transactions.size());
    }

    @Test
    public void pullingAListDownShowsItAfresh() throws Exception {
        Store.Deposit manual = deposit(800, 1, "Bank transfer", 30);
        PaymentHistory screen = (PaymentHistory) AppRunner.launch(PaymentHistory.class, null);
        TransactionHistoryFragment deposits = (TransactionHistoryFragment) ((adapters.TabPagerAdapter) screen.viewPager.getAdapter()).fragments.get(0);
        waitFor("the deposit", () -> deposits.items.size() == 1);
        settle(screen);
        // A status 1 deposit first reads IN-PROGRESS.
        assertTrue(rows(deposits.recyclerView).toString(), rows(deposits.recyclerView).get(0).contains("IN-PROGRESS"));
        // The server now reports it as settled and holds a newer status 0 deposit that the screen
        // has not loaded yet.
        manual.status = 2;
        Store.Deposit newer = deposit(250, 0, "UPI", 1);

        pullDown(screen, deposits.recyclerView);
        waitFor("the list afresh", () -> deposits.items.size() == 2);
        settle(screen);
        List<String> rows = rows(deposits.recyclerView);
        // Exactly two items means the pull reloaded the list instead of appending to the old one.
        assertEquals(2, deposits.items.size());
        assertTrue(rows.toString(), rows.get(0).startsWith("#" + newer.id + " | ") && rows.get(0).contains("INITIALIZED"));
        assertTrue(rows.toString(), rows.get(1).contains("SUCCESS"));
    }
}
