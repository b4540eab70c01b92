/*
 * Drives the lobby and the screens it leads to under Robolectric, against a BackendServer whose
 * Store each test seeds before launching anything. logIn adds a user with 100 cash and 25 bonus
 * and stores that user's token, name and id through AppApplication's setters. It also resets the
 * static EventBus sticky events, AppApplication.pokerGameUrlResponse and the watched screen, since
 * static state outlives a single test. Tests act through the helpers: waitUntil and frames run the
 * main looper and draw the watched screen, tap and tapText find and press what is shown, and
 * started drains the activity starts the app queued. Results are read back from the app's views,
 * from the backend store or from those intents.
 */
package com.quanonix.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.callbacks.JsBridge;
import app.callbacks.ViewIds;
import app.fragments.AviatorFragment;
import app.fragments.GameWebviewFragment;
import app.fragments.HomeFragment;
import backend.BackendServer;
import backend.Lobby;
import backend.Store;
import com.quanonix.games.model.NavigationItemModel;
import com.quanonix.games.util.AppApplication;
import events.ProfileUpdateEvent;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The lobby and what it leads to: home and casino pages, all games, game screens, lucky wheel, deep links. */
@RunWith(RobolectricTestRunner.class)
public class LobbyTest {

    /**
     * A new server from AppRunner.backend() for each test, stopped in stopBackend.
     */
    private BackendServer backend;
    /**
     * The player the tests log in as; its balances and name are later changed directly in the
     * store, so the app must fetch them again to show them.
     */
    private Store.User user;

    @Before
    public void logIn() throws Exception {
        backend = AppRunner.backend();
        user = backend.store.addUser("+919876543210", "player1", "secret12");
        // Cash 100 plus bonus 25 is the 125.00 the first test expects in the wallet.
        user.cash = 100;
        user.bonus = 25;
        // What the app's login writes (SignUpActivity / VerifyPhoneActivity), through its own setters.
        AIOActivity any = Robolectric.buildActivity(AIOActivity.class).create().get();
        // The token is the one the store itself issued for this user at login.
        AppApplication.setAuthToken(any, backend.store.login(user));
        AppApplication.setUsername(any, user.username);
        AppApplication.setUserId(any, user.id);
        // A fresh app process: no event or game answer left over from an earlier run.
        EventBus.getDefault().removeAllStickyEvents();
        AppApplication.pokerGameUrlResponse = null;
        // shown is static as well; null makes frames draw nothing until a test picks the screen to
        // watch.
        shown = null;
    }

    @After
    public void stopBackend() {
        // Runs after every test, failed or not, so no server outlives its test.
        backend.stop();
    }

    // ---- helpers: waiting, finding what the user sees, the screens the app started ----

    /** The screen being watched: its frames are drawn while the test waits, as the display would. */
    private static View shown;

    /** Lets the app run (its loopers, HTTP calls and drawn frames) until the condition holds. */
    private static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time because HTTP answers come in on other threads; each pass
        // also idles about 112 ms of looper time, so looper time runs ahead of the clock.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Fails with the description once ten seconds have passed, instead of looping forever.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            frames(100);
            // The short real sleep gives background threads time to deliver answers that the next
            // looper pass can handle.
            Thread.sleep(10);
        }
    }

    /**
     * Draws the frames of the next millis of the screen: scrolling pagers and sliding drawers move only while
     * they are drawn.
     */
    private static void frames(int millis) {
        // Steps in 16 ms slices, about one display frame; frames(100) runs slices at t = 0, 16,
        // 32, 48, 64, 80 and 96, which is 7 slices or 112 ms.
        for (int t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Only a laid-out view is drawn: before layout its width is 0 and no bitmap of that
            // size can be made.
            if (shown != null && shown.getWidth() > 0) {
                // The bitmap is recreated only when the watched screen's size differs from it, for
                // example after a test switches to a new screen.
                if (screenBitmap == null || screenBitmap.getWidth() != shown.getWidth() || screenBitmap.getHeight() != shown.getHeight()) {
                    screenBitmap = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
                }
                // The pixels are never read; drawing is done only for what it does to the views.
                shown.draw(new Canvas(screenBitmap));
            }
        }
    }

    /**
     * Reused from frame to frame, and from test to test because it is static, so no bitmap is
     * created on every frame.
     */
    private static Bitmap screenBitmap;

    /** The text of the last toast the app showed (its toasts carry their own layout). */
    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown yet; otherwise the text comes from the textView1 child
        // of the toast's own view, and a toast without that child would throw here.
        return toast == null ? null : ((TextView) toast.getView().findViewById(ViewIds.textView1)).getText().toString();
    }

    /** Taps the view once it is laid out, then lets the screen react. */
    private static void tap(View view) {
        // Two 16 ms slices let a view that has just been shown get its layout before AppRunner.tap
        // presses it.
        frames(32);
        AppRunner.tap(view);
        // Gives drawer slides, pager scrolls and started screens 800 ms of looper time before the
        // caller makes its assertions.
        frames(800);
    }

    /** The shown view under root whose text is exactly text, or null. */
    private static TextView text(View root, String text) {
        // isShown is false when the view or any of its ancestors is not visible, so hidden copies
        // of a label are never matched.
        if (!root.isShown()) {
            return null;
        }
        // The text is trimmed and then compared exactly, with case, so labels padded with spaces
        // still match.
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().equals(text)) {
            return (TextView) root;
        }
        // Searches depth-first in child order and returns the first match, so when a text appears
        // twice the earlier one in the tree wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the view into sight, as the user would, and taps it. */
    private static void scrollTap(View view) {
        // Walks every ancestor up to the root and scrolls each NestedScrollView it meets, so each
        // nested scroller brings the view into its own viewport.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof NestedScrollView) {
                NestedScrollView scroller = (NestedScrollView) parent;
                // The view's own bounds are mapped into the scroller's coordinates to find how far
                // down its content the view sits.
                Rect where = new Rect(0, 0, view.getWidth(), view.getHeight());
                scroller.offsetDescendantRectToMyCoords(view, where);
                // Places the view a third of the way down the viewport: a top of 1200 in a
                // scroller 900 high scrolls to 1200 - 300 = 900; views near the top clamp the
                // scroll to 0.
                scroller.scrollTo(0, Math.max(0, where.top - scroller.getHeight() / 3));
            }
        }
        tap(view);
    }

    private static void tapText(View root, String text) throws InterruptedException {
        // Waits first because rows may arrive later from the backend; the view is then looked up
        // again, since the lambda keeps no result.
        waitUntil("\"" + text + "\" on screen", () -> text(root, text) != null);
        scrollTap(text(root, text));
    }

    /** The last screen the app started since the previous call (not followed). */
    private static Intent started() {
        Intent last = null;
        // Drains the application's queue of started activities and keeps only the last one, so
        // each call sees only what was started since the previous call.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = next;
        }
        // Null when nothing was started.
        return last;
    }

    private static String startedScreen() {
        Intent intent = started();
        // The short class name loses its leading dot, so ".DepositActivity" becomes
        // "DepositActivity"; an intent with no component would throw here.
        return intent == null ? null : intent.getComponent().getShortClassName().replaceFirst("^\\.", "");
    }

    private static Fragment page(LobbyActivity lobby, int position) {
        // Uses the tag format FragmentPagerAdapter gives its pages; the result is null until the
        // pager has created the page at that position.
        return lobby.getSupportFragmentManager().findFragmentByTag("android:switcher:" + ViewIds.main_sports_viewpager + ":" + position);
    }

    private static LobbyActivity lobby(Intent intent) throws InterruptedException {
        LobbyActivity lobby = (LobbyActivity) AppRunner.launch(LobbyActivity.class, intent);
        // From here on, frames draws the lobby window while tests wait.
        shown = lobby.getWindow().getDecorView();
        // Waiting for the wallet text means every test starts with the lobby's balance already on
        // screen.
        waitUntil("the wallet", () -> lobby.cashValueText.getText().length() > 0);
        return lobby;
    }

    private static String loadedUrl(WebView webView) {
        // Null while the WebView has loaded nothing.
        return shadowOf(webView).getLastLoadedUrl();
    }

    // ---- 1. the lobby ----

    @Test
    public void lobbyShowsWalletAndProfileAndRoutesHeaderDrawersBackAndPopups() throws Exception {
        // A null intent opens the lobby as a plain launch would.
        LobbyActivity lobby = lobby(null);
        View screen = lobby.getWindow().getDecorView();
        assertEquals("125.00", lobby.cashValueText.getText().toString());
        waitUntil("the profile", () -> "player1".equals(lobby.userNameLoyaltyText.getText().toString()));
        // Home sits at page 5 while the tab strip has only five tabs, 0 to 4.
        assertEquals("Home is the first page, with no tab of its own", 5, lobby.sportsViewPager.getCurrentItem());
        assertEquals(5, lobby.sportsTabLayout.getTabCount());

        // The games drawer: CASINO opens the Casino page.
        tap(lobby.aioIcon2);
        waitUntil("the games drawer", () -> lobby.drawerLayout2.isDrawerOpen(Gravity.START));
        // Pressing the CASINO entry moves the pager to the Casino page at position 1.
        tapText(lobby.navigationRecyclerView, "CASINO");
        assertEquals(1, lobby.sportsViewPager.getCurrentItem());
        waitUntil("the drawer closed", () -> !lobby.drawerLayout2.isDrawerVisible(Gravity.START));
        // The account drawer: the profile picture and the entries open their screens.
        tap(lobby.addIcon2);
        waitUntil("the account drawer", () -> lobby.drawerLayout2.isDrawerOpen(Gravity.END));
        tap(lobby.profilePicCard2);
        // startedScreen drains the queue, so each assertion sees only the screen that the tap just
        // opened.
        assertEquals("EditProfileActivity", startedScreen());
        tapText(lobby.profileNavigationRecyclerView, "Withdraw");
        assertEquals("WithdrawCashActivity1", startedScreen());
        waitUntil("the drawer closed", () -> !lobby.drawerLayout2.isDrawerVisible(Gravity.END));
        // The header: wallet, logo (back to Home).
        tap(lobby.walletLayout2);
        assertEquals("DepositActivity", startedScreen());
        tap(lobby.logoLabel);
        // The logo brings the pager back to 5 after the drawer left it at 1.
        assertEquals(5, lobby.sportsViewPager.getCurrentItem());

        // The state-restriction popup's buttons (nothing in the app shows it yet).
        lobby.alert403Popup.setVisibility(View.VISIBLE);
        tapText(screen, "OK");
        assertFalse(lobby.alert403Popup.isShown());
        lobby.alert403Popup.setVisibility(View.VISIBLE);
        tap(lobby.contactUsText);
        assertFalse(lobby.alert403Popup.isShown());
        assertEquals("ContactUsActivity", startedScreen());

        // Back on Home asks before leaving; Cancel stays, Exit leaves.
        lobby.onBackPressed();
        assertNotNull(text(screen, "Are you sure you want to exit Acme Arcade?"));
        tapText(screen, "Cancel");
        assertFalse(lobby.exitPopup2.isShown());
        // Cancel hides the exit popup and leaves the activity running.
        assertFalse(lobby.isFinishing());
        lobby.onBackPressed();
        tapText(screen, "Exit");
        assertTrue(lobby.isFinishing());
    }

    @Test
    public void eventsUpdateWalletProfileAndPendingWithdrawalBadge() throws Exception {
        // Added before the lobby launches, so the count is already 1 when Home loads.
        Store.Withdrawal pending = new Store.Withdrawal();
        pending.id = 1;
        pending.user = user;
        pending.amount = 500;
        backend.store.withdrawals.add(pending);
        LobbyActivity lobby = lobby(null);
        // The pager creates Home later, so the test waits until its fragment exists.
        waitUntil("the Home page", () -> page(lobby, 5) != null);
        HomeFragment home = (HomeFragment) page(lobby, 5);
        // The lobby's connection to the user's channel loads the pending count for the page on screen.
        waitUntil("the pending-withdrawal badge", () -> home.pending_withdraw.isShown());
        assertEquals("1", home.withdrawalMsg.getText().toString());
        tap(home.pending_withdraw);
        assertEquals("WithdrawCashActivity1", startedScreen());

        // A withdrawal elsewhere updates the wallet; a profile edit reloads the profile.
        AppApplication.setCurrentBalanceAmount(lobby, "75.00");
        // A sticky event still reaches a subscriber that registers after it was posted; logIn
        // clears any left over from earlier tests.
        EventBus.getDefault().postSticky(new ProfileUpdateEvent("UPDATE_WALLET_BALANCE_AND_BONUS", "com.quanonix.games.WithdrawCashActivity1"));
        waitUntil("the new balance", () -> "75.00".equals(lobby.cashValueText.getText().toString()));
        // The name is changed only in the store, so "ace" can only appear if the lobby asks the
        // backend for the profile again.
        user.username = "ace";
        EventBus.getDefault().postSticky(new ProfileUpdateEvent("UPDATE_PROFILE_DETAILS", "com.quanonix.games.EditProfileActivity"));
        waitUntil("the new name", () -> "ace".equals(lobby.userNameLoyaltyText.getText().toString()));
    }

    @Test
    public void childScreenFrameTabsOpenTheirLobbyPageAndShowWalletAndPendingBanner() throws Exception {
        // Two pending withdrawals, ids 1 and 2, so the banner should read 2.
        for (int id = 1; id <= 2; id++) {
            Store.Withdrawal pending = new Store.Withdrawal();
            pending.id = id;
            pending.user = user;
            pending.amount = 500;
            backend.store.withdrawals.add(pending);
        }
        // Stored before the frame is built; the next assertion checks that setup shows it.
        AppApplication.setCurrentBalanceAmount(RuntimeEnvironment.getApplication(), "42.50");
        MainActivity frame = Robolectric.buildActivity(MainActivity.class).setup().get();
        shown = frame.getWindow().getDecorView();
        assertEquals("42.50", frame.cash.getText().toString());
        waitUntil("the pending-withdrawal banner", () -> frame.pendingWithdrawalLayout.isShown());
        assertEquals("2", frame.withdrawalMessage.getText().toString());

        // Tab 3 of the frame starts the lobby as a new screen, and started() returns the intent it
        // used.
        tap(frame.tabLayout.getTabAt(3).view);
        Intent intent = started();
        assertEquals(LobbyActivity.class.getName(), intent.getComponent().getClassName());
        // That same intent is launched, so its extras choose page 3.
        LobbyActivity lobby = lobby(intent);
        assertEquals("the deep-linked page is shown", 3, lobby.sportsViewPager.getCurrentItem());
        GameWebviewFragment sportsbook = (GameWebviewFragment) page(lobby, 3);
        waitUntil("the sportsbook", () -> loadedUrl(sportsbook.webView) != null);
        assertTrue(loadedUrl(sportsbook.webView), loadedUrl(sportsbook.webView).contains("/play/dreamsports/sportsbook?session="));
    }

    // ---- 2. home, casino and live casino pages ----

    @Test
    public void homeAndCasinoPagesListFilterSearchRefreshAndLaunch() throws Exception {
        LobbyActivity lobby = lobby(null);
        HomeFragment home = (HomeFragment) page(lobby, 5);
        waitUntil("the ticker", () -> home.marqueeText.getText().toString().contains("Welcome to the lobby"));
        waitUntil("the home rows", () -> text(home.category_rv, "Go To Popular") != null);
        // Two banner slides give two dots.
        assertEquals("one dot per slide", 2, home.home_dots.getChildCount());
        assertEquals(2, home.banner_home.getAdapter().getCount());
        assertEquals("the home banner grid", 2, home.category_banner.getAdapter().getItemCount());
        assertNotNull(text(home.category_rv, "Over 4,200 games"));

        // Pull to refresh reloads the page's games through the listener the page registered.
        Lobby.Category popular = backend.store.lobby.category(13);
        popular.catName = "Trending";
        // SwipeRefreshLayout's private listener field is read by reflection, so the refresh runs
        // by calling the listener directly rather than by a drag gesture.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.rootView.findViewById(ViewIds.swipe_to_get_more_data))).onRefresh();
        waitUntil("the refreshed rows", () -> text(home.category_rv, "Go To Trending") != null);

        // "Go To Casino" opens the Casino page: its category strip, "Show All" rows, providers and search.
        tapText(home.category_rv, "Go To Casino");
        assertEquals(1, lobby.sportsViewPager.getCurrentItem());
        HomeFragment casino = (HomeFragment) page(lobby, 1);
        waitUntil("the casino rows", () -> text(casino.category_rv, "Table Games") != null);
        // Two categories before any filter; choosing one narrows the list to 1, and All brings
        // back 2.
        assertEquals(2, casino.filteredCategoryList.size());
        tapText(casino.category_banner, "Table Games");
        waitUntil("only Table Games", () -> casino.filteredCategoryList.size() == 1 && text(casino.category_rv, "Slots") == null);
        tapText(casino.category_banner, "All");
        waitUntil("all categories again", () -> casino.filteredCategoryList.size() == 2);

        // Opens the provider dialog, whose rows live in the dialog's own window rather than the
        // lobby's.
        scrollTap(casino.spinner_provider_type);
        View dialog = casino.dialog_games_provider.getWindow().getDecorView();
        tapText(dialog, "Evoplay");
        // Baccarat must disappear while the Evoplay game stays, so the list holds only that
        // provider's games.
        waitUntil("Evoplay games only", () -> text(casino.category_rv, "Three card poker") != null
                && text(casino.category_rv, "Baccarat") == null);
        tap(casino.dialog_games_provider.findViewById(ViewIds.close_btn));
        // Typing "three" into the search field must narrow the list to the one category with a
        // match.
        casino.et_search.setText("three");
        waitUntil("the search result", () -> casino.filteredCategoryList.size() == 1);

        // A game tile launches its game.
        tapText(casino.category_rv, "Three card poker");
        Intent game = started();
        waitUntil("the game", () -> game != null);
        assertEquals(PokerGameWebviewActivity.class.getName(), game.getComponent().getClassName());
        // The session URL names the provider and the game, and the name extra is the tile's title
        // in lower case.
        assertTrue(game.getStringExtra("aio_pokergameurl").contains("/play/Evoplay/poker3?session="));
        assertEquals("three card poker", game.getStringExtra("poker_game_name"));
    }

    // ---- 3. all games of a category ----

    @Test
    public void allGamesShowsTenAtATimeAndScrollingLoadsTheNextTen() throws Exception {
        LobbyActivity lobby = lobby(null);
        // selectTab(1) goes straight to the Casino page without using the drawer.
        lobby.selectTab(1);
        HomeFragment casino = (HomeFragment) page(lobby, 1);
        waitUntil("the casino rows", () -> text(casino.category_rv, "Slots") != null);
        // The row is the parent of its title text, so btn_go_2 is looked up inside the Slots row
        // only.
        View slotsRow = (View) text(casino.category_rv, "Slots").getParent();
        scrollTap(slotsRow.findViewById(ViewIds.btn_go_2));
        // AppRunner.follow is given the lobby and returns the screen it moved on to, cast here to
        // AllGamesActivity.
        AllGamesActivity all = (AllGamesActivity) AppRunner.follow(lobby);
        shown = all.getWindow().getDecorView();
        assertNotNull(text(all.getWindow().getDecorView(), "Slots"));
        assertEquals(2, ((GridLayoutManager) all.recyclerView.getLayoutManager()).getSpanCount());
        // Slots holds 25 games in the store, so pages of ten arrive as 10, 10 and 5.
        waitUntil("the first ten", () -> all.games.size() == 10);
        // A 5000 px scroll reaches the end of the list, and reaching the end asks for the next
        // page.
        all.recyclerView.scrollBy(0, 5000);
        waitUntil("the next ten", () -> all.games.size() == 20);
        all.recyclerView.scrollBy(0, 5000);
        waitUntil("the last five", () -> all.games.size() == 25);
        all.recyclerView.scrollBy(0, 5000);
        AppRunner.follow(all);
        // A fourth scroll gets an empty page, and the count stays at 25.
        assertEquals("an empty page ends the paging", 25, all.games.size());

        // Position 24 is the last of the 25 tiles, whose game is "slot 25".
        tap(all.recyclerView.findViewHolderForAdapterPosition(24).itemView);
        Intent game = started();
        waitUntil("the game", () -> game != null);
        assertEquals("slot 25", game.getStringExtra("poker_game_name"));
    }

    // ---- 4. game screens: the game page, its JsBridge messages; the lobby's sports and Aviator pages ----

    @Test
    public void gameScreenLoadsTheGameAndServesItsMessages() throws Exception {
        // The game screen is started directly with the same two extras a tile sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PokerGameWebviewActivity.class);
        intent.putExtra("aio_pokergameurl", backend.url() + "play/NetEnt/baccarat?session=s1");
        intent.putExtra("poker_game_name", "baccarat");
        PokerGameWebviewActivity game = Robolectric.buildActivity(PokerGameWebviewActivity.class, intent).setup().get();
        shown = game.getWindow().getDecorView();
        assertEquals(backend.url() + "play/NetEnt/baccarat?session=s1", loadedUrl(game.gameWebView));
        // The page's JavaScript interface is registered under the name "Android"; calling
        // receiveMessage on it plays the messages a game page would post.
        JsBridge page = (JsBridge) shadowOf(game.gameWebView).getJavascriptInterface("Android");

        // This message is JSON, unlike the plain-string messages that follow.
        page.receiveMessage("{\"funcName\":\"backButton\",\"isEnabled\":true}");
        // The dialog shows only after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("the page's back button asks before leaving", exit.isShowing());
        // The negative button dismisses the dialog so the messages that follow can still be
        // checked on this screen.
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        page.receiveMessage("goToAddCash");
        // Each started() call drains the queue, so each message is checked against the screen it
        // opened.
        assertEquals("com.quanonix.games.PokerGameWebviewActivity", started().getStringExtra("intent_from_activiy"));
        page.receiveMessage("goToWallet");
        assertTrue(started().getBooleanExtra("is_coming_from_addcash", false));
        page.receiveMessage("landscape");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());
        page.receiveMessage("portrait");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, game.getRequestedOrientation());
        // Blanking the WebView first means the next assertion can only pass if refreshGame loads
        // the intent's URL again.
        game.gameWebView.loadUrl("about:blank");
        page.receiveMessage("refreshGame");
        // Idling the looper runs any reload that was posted to it before the URL is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(backend.url() + "play/NetEnt/baccarat?session=s1", loadedUrl(game.gameWebView));
        page.receiveMessage("shareInvite");
        Intent chooser = started();
        // shareInvite starts a chooser, and the share intent travels inside it as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The game name "baccarat" appears capitalised, and the text ends with a space.
        assertEquals("Play Baccarat and win Real Cash Daily!! ", share.getStringExtra(Intent.EXTRA_TEXT));
        page.receiveMessage("goToLobby");
        assertTrue(game.isFinishing());
    }

    @Test
    public void exchangeSportsbookAndAviatorPagesLoadTheirGamesWhenChosen() throws Exception {
        LobbyActivity lobby = lobby(null);
        // Choosing tab 2 records version 2 and the screen name "Exchange" in AppApplication's
        // static fields.
        tap(lobby.sportsTabLayout.getTabAt(2).view);
        assertEquals(2, AppApplication.defaultVersion);
        assertEquals("Exchange", AppApplication.defaultScreen);
        GameWebviewFragment exchange = (GameWebviewFragment) page(lobby, 2);
        waitUntil("the exchange", () -> loadedUrl(exchange.webView) != null);
        assertTrue(loadedUrl(exchange.webView).contains("/play/sevens/sevens?session="));
        // gameBackBackground takes the tab strip's place while a game page is open.
        assertTrue("the game replaces the tab strip", lobby.gameBackBackground.isShown());

        // Back from a game page returns Home; the Sportsbook page's five tabs each load their game.
        lobby.onBackPressed();
        // Back from a game page returns the pager to Home at 5 and sets defaultVersion to 5 as
        // well.
        assertEquals(5, lobby.sportsViewPager.getCurrentItem());
        waitUntil("the tab strip", () -> lobby.sportsTabLayout.isShown());
        assertEquals(5, AppApplication.defaultVersion);
        tap(lobby.sportsTabLayout.getTabAt(3).view);
        GameWebviewFragment sportsbook = (GameWebviewFragment) page(lobby, 3);
        waitUntil("the sportsbook", () -> loadedUrl(sportsbook.webView) != null);
        assertTrue(loadedUrl(sportsbook.webView).contains("/play/dreamsports/sportsbook?session="));
        tap(sportsbook.betbyButton);
        // Betby loads an HTML file bundled in the app's assets rather than a backend URL; the
        // exchange button then returns the page to a session URL.
        waitUntil("betby", () -> "file:///android_asset/btrendererprod.html".equals(loadedUrl(sportsbook.webView)));
        tap(sportsbook.betExchangeButton);
        waitUntil("the bet exchange", () -> loadedUrl(sportsbook.webView).contains("/play/jetfire/sportsexchange?session="));

        // Tapping the back strip leaves the Sportsbook page so the tab strip is there again for
        // tab 4.
        tap(lobby.gameBackBackground);
        tap(lobby.sportsTabLayout.getTabAt(4).view);
        AviatorFragment aviator = (AviatorFragment) page(lobby, 4);
        waitUntil("Aviator", () -> loadedUrl(aviator.webView) != null);
        assertTrue(loadedUrl(aviator.webView).contains("/play/spribe/aviator?session="));
    }

    // ---- 5. lucky wheel ----

    @Test
    public void luckyWheelSpinsToTheRewardTheServerGives() throws Exception {
        // Promotion 1 is the wheel whose rewards the lobby lists.
        Lobby.Promotion wheel = backend.store.lobby.promotion(1);
        LobbyActivity lobby = lobby(null);
        // The menus list no "Spin Wheel" entry; its branch is reached through onItemSelected2.
        lobby.onItemSelected2(new NavigationItemModel(0, "Spin Wheel"));
        waitUntil("the wheel", () -> lobby.spinningWheelLayout.isShown());
        // Four rewards, in the store's order, as the id match at index 1 shows.
        assertEquals(4, lobby.spinRewards.size());
        assertEquals(wheel.promotionRewards.get(1).id, lobby.spinRewards.get(1).id);

        // Leaving reward 101 as the only one makes the outcome of the spin known in advance.
        wheel.promotionRewards.removeIf(reward -> reward.id != 101);
        tap(lobby.spinButton);
        waitUntil("the bonus", () -> lobby.bonusPopupView.isShown());
        assertTrue(lobby.bonusAmountMessage.getText().toString().contains("100%"));
        // The store records the redemption, and its reward must be 101.
        assertEquals(101, backend.store.lobby.redemptions.get(0).reward.id);
        tap(lobby.bonusPopupView);
        assertEquals("DepositActivity", startedScreen());

        // A miss: "Better Luck Next Time."
        wheel.promotionRewards.clear();
        // Reward 102 is now the only one; spinning must show the miss toast and close the wheel.
        wheel.promotionRewards.add(new Lobby.Reward(102, 0, null, null));
        lobby.onItemSelected2(new NavigationItemModel(0, "Spin Wheel"));
        waitUntil("the wheel", () -> lobby.spinningWheelLayout.isShown());
        tap(lobby.spinButton);
        waitUntil("the miss", () -> "Better Luck Next Time.".equals(toast()));
        assertFalse(lobby.spinningWheelLayout.isShown());
    }

    // ---- 6. deep links ----

    @Test
    public void pokerLinksOfALoggedInUserOpenTheGameThroughTheLobby() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://quanonix.games/play/poker"));
        // The screen AppRunner.launch returns must be the poker game, reached by way of the lobby.
        Activity game = AppRunner.launch(IntentForwardActivity.class, link);
        assertTrue("the lobby opens the poker game, not " + game, game instanceof PokerGameWebviewActivity);
        assertTrue(loadedUrl(((PokerGameWebviewActivity) game).gameWebView).contains("/play/poker/poker?session="));

        Intent glLink = new Intent(Intent.ACTION_VIEW, Uri.parse("https://quanonix.games/play/glpoker"));
        GLPokerGameWebviewActivity glGame = (GLPokerGameWebviewActivity) AppRunner.launch(IntentForwardActivity.class, glLink);
        // refreshGame is called on the GL screen, and the wait checks that its WebView ends up on
        // the glpoker session URL.
        glGame.refreshGame();
        waitUntil("the GL poker game", () -> loadedUrl(glGame.gameWebView).contains("/play/gl/glpoker?session="));

        AIOActivity any = Robolectric.buildActivity(AIOActivity.class).create().get();
        // With the stored token cleared, the same link must leave the forwarder on top and start
        // no screen.
        AppApplication.setAuthToken(any, "");
        assertTrue("a logged-out user's link opens nothing",
                AppRunner.launch(IntentForwardActivity.class, link) instanceof IntentForwardActivity);
        // started() drains everything queued so far, so null means no screen was started.
        assertNull(started());
    }
}
