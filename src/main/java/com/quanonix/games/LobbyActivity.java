/*
 * Runs the main lobby screen. It binds the header, drawer, exit popup and lucky-wheel views, fills
 * two side menus, and shows a six-page pager whose tab strip has only five tabs, opening on the
 * Home page. Menu entries are routed by title, and header taps by view identity, to other screens,
 * pager pages or drawers; a single popup serves both exit and logout, told apart by its title
 * text. Calls for balance, profile details, promotions and a poker game URL send the API key
 * string and the stored auth token, and callback objects handle their replies. The current page
 * and screen name live in the static AppApplication fields defaultVersion and defaultScreen, which
 * several methods update along with the pager, while EventBus events are received from onStart
 * until onStop.
 */
package com.quanonix.games;

import listeners.HistoryFetchCallback;

import push.PushCallback;
import push.PushManager;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.MainPagerAdapter;
import adapters.MenuAdapter;
import app.api.RetrofitClients;
import app.callbacks.BooleanDefaults;
import app.callbacks.ColorIds;
import app.callbacks.DrawableIds;
import app.callbacks.DrawableRes;
import app.callbacks.LayoutIds;
import app.callbacks.LobbyClickListener;
import app.callbacks.LobbyDataCallback;
import app.callbacks.PokerGameUrlCallback;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;
import app.fragments.GameWebviewFragment;
import app.fragments.HomeFragment;
import app.parse.ColorResources;
import logging.Logger2;
import events.ProfileUpdateEvent;
import wheel.PromotionItem;
import tasks.TaskLauncher;

import com.google.android.gms.internal.firebase_auth_api.q8_2;
import com.google.android.gms.internal.firebase_auth_api.r8_2;
import com.google.android.material.tabs.TabLayout;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.SpinningLuckyWheel.VumeLuckyWheelView;
import com.quanonix.games.SpinningLuckyWheel.VumePieView;
import com.quanonix.games.model.FantasyAllPromotionsResponseData;
import com.quanonix.games.model.JoshProfileDetailsResponseData;
import com.quanonix.games.model.NavigationItemModel;
import com.quanonix.games.transaction.TransactionHistory;
import com.quanonix.games.util.AppApplication;
import com.quanonix.games.util.CustomSwipeviewPager;

import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lobby screen that handles view clicks itself. Menu selections come in through onItemSelected2
 * and profile, withdrawal and wallet updates through onEvent.
 */
public class LobbyActivity extends MainActivity
        implements View.OnClickListener {

    /**
     * Re-enabled by resetLuckyWheel; its click handler is set in setupSpinWheel.
     */
    public Button spinButton;
    public ImageView rummyLabel, logoLabel;
    // LuckyWheel
    public ConstraintLayout spinningWheelLayout;
    /**
     * Bound in onCreate but not otherwise used by the shown methods.
     */
    public View disableMoodView;
    public TextView spinWheelHeadingText, confirmTitleText;
    public LinearLayout nextSpinWheelLayout;
    /**
     * Touch is disabled in onCreate, so the wheel turns only through code, not by the user
     * dragging it.
     */
    public VumeLuckyWheelView luckyWheelView;
    public ConstraintLayout walletLayout2;
    /**
     * Self-reference set at the start of onCreate and used as the Context for intents, toasts and
     * adapters. It is null until onCreate runs, so static helpers that read it must only run after
     * that.
     */
    public LobbyActivity lobbyActivity;
    public TextView cashValueText;
    public ImageView logoutImage;
    public ImageView closeSpinWheelButton;
    public ImageView gameBackBackground;
    public RecyclerView navigationRecyclerView, profileNavigationRecyclerView;
    public ImageView aioIcon2, addIcon2;
    public DrawerLayout drawerLayout2;
    /**
     * Six pages: 0 Live Casino, 1 Casino, 2 Exchange, 3 Sportsbook, 4 Aviator, 5 Home. User
     * swiping is locked in onCreate, so pages change only through code.
     */
    public CustomSwipeviewPager sportsViewPager;
    /**
     * After onCreate it holds five tabs (0 to 4); the Home page at 5 has no tab.
     */
    public TabLayout sportsTabLayout;
    /**
     * Shared popup for both exit and logout. Its title text, set when the popup is shown, is what
     * the OK handler in onClick checks to choose between the two.
     */
    public View exitPopup2;
    public TextView cancelText2, okText2, confirmExitTitleText, confirmExitMessageText, logoutText2;

    public ConstraintLayout loyaltyLayout2;
    public AppCompatImageView loyaltyHeaderImage2, userLoyaltyLevelImage, profilePicImage2;
    public AppCompatTextView userNameLoyaltyText;
    public CardView profilePicCard2;
    public LinearLayout ratingLayout2, profileDetailsLayout2;

    /**
     * Not started in this class; onDestroy cancels it if something has assigned it.
     */
    public CountDownTimer countDownTimer;

    public View alert403Popup, bonusPopupView;
    public TextView contactUsText, bonusAmountMessage, appVersionText;
    /**
     * Index of the first tab and the round that resetLuckyWheel puts the wheel back to.
     */
    public static final int DEFAULT_INDEX = 0;
    public MenuAdapter navigationAdapter2, profileNavigationAdapter;
    public JoshProfileDetailsResponseData profileDetails;
    /**
     * Main drawer entries. The list is final and reused: setupNavigationMenus clears it and
     * refills it on each call.
     */
    public final ArrayList<NavigationItemModel> navigationItems = new ArrayList<>();
    /**
     * Footer entries, passed to both menu adapters, so the main and account menus show the same
     * footer.
     */
    public final ArrayList<NavigationItemModel> footerItems = new ArrayList<>();
    /**
     * Account drawer entries; the VIP manager entry is present only when setupNavigationMenus
     * finds the flag and link it needs.
     */
    public final ArrayList<NavigationItemModel> accountItems2 = new ArrayList<>();
    /**
     * True while the wheel is spinning. While it is set, back presses and the close button leave
     * the wheel open.
     */
    public boolean spinRunning = false;
    public boolean spinPending = false;
    /**
     * Wheel segments built by setupSpinWheel, one per reward of the first spin-wheel promotion, in
     * the order the promotion lists them.
     */
    public ArrayList<PromotionItem> spinRewards = new ArrayList<>();
    public FantasyAllPromotionsResponseData.PromotionReward winningReward = null;

    /**
     * Returns the wheel to its resting state after a failed or refused spin. It hides the progress
     * dialog, turns the pie back to angle 0, sets the round to DEFAULT_INDEX, toasts the warning,
     * clears both spin flags and re-enables the spin button so the user can try again.
     * activity.lobbyActivity must already be set, because it is the toast's context.
     */
    public static void resetLuckyWheel(LobbyActivity activity, String warningMsg){
        AppApplication.dismissProgressDialog();
        VumePieView pieView = activity.luckyWheelView.pieView;
        // Java's remainder keeps the sign of the dividend, so a random int times 3 taken modulo 2
        // gives -1, 0 or 1 as the third argument.
        pieView.rotateTo(0, true, new Random().nextInt() * 3 % 2);
        activity.luckyWheelView.setRound(DEFAULT_INDEX);
        AppApplication.showShortToast(activity.lobbyActivity, warningMsg);
        activity.spinPending = false;
        activity.spinRunning=false;
        activity.spinButton.setEnabled(true);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("lobby_navigate_to_poker")) {
            // hasExtra has just returned true, so getExtras is not null here; the stored value can
            // still be null or some other type.
            String aString = intent.getExtras().getString("lobby_navigate_to_poker");
            if ((aString != null) && aString.equalsIgnoreCase("poker")) {
                // The poker link opens the game at the URL the server gives (PokerGameUrlCallback).
                showLoading(getResources().getString(StringIds.loading_game));
                RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class)
                        .getRwitcGameUrl(getResources().getString(StringIds.app_rb_server_api_key), AppApplication.getAuthTokenValue(lobbyActivity), "poker")
                        .enqueue(new PokerGameUrlCallback(this, this, "Poker", "poker", 1));
            } else if (aString != null) {
                // For glpoker no URL is fetched; the game screen is opened straight away with the
                // launch type as an extra.
                if (aString.equalsIgnoreCase("glpoker")) {
                    Intent glPokerIntent = new Intent(lobbyActivity, GLPokerGameWebviewActivity.class);
                    glPokerIntent.putExtra("aio_launch_in_game_type", "glpoker");
                    AppApplication.startActivityWithoutAnimation(lobbyActivity, glPokerIntent);
                }
            }
        }
    }

    /**
     * Builds the wheel from the first promotion in AppApplication.allPromotions whose type is
     * spin_wheel, ignoring case. When there is none, the method changes nothing. Otherwise it
     * replaces spinRewards, hands them to the wheel, installs the spin and result listeners, and
     * leaves the wheel layout hidden. allPromotions must be non-null, and each promotion's type
     * must be non-null, or the loop throws.
     */
    public static void setupSpinWheel(LobbyActivity activity){
        ArrayList<FantasyAllPromotionsResponseData> tempAllPromotions = new ArrayList<>();
        for (FantasyAllPromotionsResponseData promo : (ArrayList<FantasyAllPromotionsResponseData>) AppApplication.allPromotions) {
            if (promo.getmPromoType().equalsIgnoreCase("spin_wheel")) {
                tempAllPromotions.add(promo);
            }
        }
        // Only the first matching promotion is used; any further spin_wheel promotions are
        // ignored.
        if (tempAllPromotions.size() > 0) {
            FantasyAllPromotionsResponseData promo = tempAllPromotions.get(0);
            int index = 0;
            // Defining colors order of wheel rewards
            int wheelColors[] = {ColorIds.one_wheel_color,
                    ColorIds.two_wheel_color,
                    ColorIds.three_wheel_color,
                    ColorIds.four_wheel_color,
                    ColorIds.five_wheel_color,
                    ColorIds.six_wheel_color,
                    ColorIds.seven_wheel_color,
                    ColorIds.eight_wheel_color,
                    ColorIds.nine_wheel_color,
                    ColorIds.ten_wheel_color,
                    ColorIds.eleven_wheel_color};
            // A fresh list, so rewards from an earlier call are not carried over.
            activity.spinRewards = new ArrayList<>();

            for (FantasyAllPromotionsResponseData.PromotionReward reward : promo.getPromotionRewards()) {
                PromotionItem item = new PromotionItem();
                // A reward with a value above zero shows its formatted value and suffix. A reward
                // of zero or less shows the better-luck text instead and has no value type set.
                if (reward.getSpinWinValue() > 0) {
                    item.text = formatSpinValue(reward.getSpinWinValue()) + reward.getSpinWinValueSuffix();
                    item.valueType = reward.getSpinWinValueType();
                } else {
                    item.text = activity.getResources().getString(StringIds.better_luck_nexttime);
                }

                // Assigning colors based on order to wheel rewards
                item.color = activity.getResources().getColor(wheelColors[index]);
                index++;
                // The color index wraps after the eleventh color. The 12th reward takes the first
                // color again, and the 13th the second.
                if (index >= wheelColors.length) {
                    index = 0;
                }
                item.id = reward.getmID();
                activity.spinRewards.add(item);
            }
            // The wheel must have its data before the listeners are attached. The layout is then
            // hidden, so the wheel appears only when other code makes it visible.
            activity.luckyWheelView.setData(activity.spinRewards);
            activity.spinButton.setOnClickListener(new androidx.appcompat.widget.c_2(3, activity, promo));
            activity.luckyWheelView.setLuckyRoundItemSelectedListener(new r8_2(activity, 17));
            activity.spinningWheelLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Drops a trailing .0 from whole values and leaves other values as Double.toString prints
     * them. 50.0 gives "50.0", whose part after the point is "0", so it returns "50"; 12.5 returns
     * "12.5". The value must not be null, since String.valueOf of a null Double yields "null",
     * which has no point for indexOf to find.
     */
    public static String formatSpinValue(Double value) {
        String val = String.valueOf(value);
        String afterDecimal = val.substring(val.indexOf(".")).substring(1);
        if (afterDecimal != null && !afterDecimal.isEmpty() && afterDecimal.equalsIgnoreCase("0")) {
            return String.format("%.0f", value);
        }
        return String.valueOf(value);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.wd_activity_lobby);
        lobbyActivity = this;

        // Games Main Ids
        gameBackBackground = findViewById(ViewIds.game_btn_back_bg);
        gameBackBackground.setOnClickListener(this);
        profileDetailsLayout2 = findViewById(ViewIds.profile_details_ll);
        profilePicCard2 = findViewById(ViewIds.profile_pic_cv);
        ratingLayout2 = findViewById(ViewIds.rating_lp_ll);
        loyaltyHeaderImage2 = findViewById(ViewIds.loyalty_header_iv);
        userLoyaltyLevelImage = findViewById(ViewIds.user_lp_level);
        userNameLoyaltyText = findViewById(ViewIds.user_name_lp);
        profilePicImage2 = findViewById(ViewIds.profile_pic_iv);
        loyaltyLayout2 = findViewById(ViewIds.loyalty_rl);

        // bonusPopupView
        bonusPopupView = findViewById(ViewIds.bonus_popup);
        bonusPopupView.setOnClickListener(this);
        bonusAmountMessage = findViewById(ViewIds.txt_bonus_amount_msg);

        // LuckyWheel IDs
        spinningWheelLayout = findViewById(ViewIds.spinningwheel_mainlayout);
        disableMoodView = findViewById(ViewIds.view_disable_mood);
        spinWheelHeadingText = findViewById(ViewIds.txt_spinningwheel_heading);
        confirmTitleText = findViewById(ViewIds.txt_Timer);
        nextSpinWheelLayout = findViewById(ViewIds.btn_nextspinewheel_ll);
        spinButton = findViewById(ViewIds.btn_spinthewheel);
        luckyWheelView = findViewById(ViewIds.luckyWheel);
        luckyWheelView.setTouchEnabled(false);
        closeSpinWheelButton = findViewById(ViewIds.btn_closespinningwheellayout);
        closeSpinWheelButton.setOnClickListener(this);

        // Exit popup ids
        exitPopup2 = findViewById(ViewIds.exit_popup);
        cancelText2 = findViewById(ViewIds.txt_cancel);
        okText2 = findViewById(ViewIds.txt_ok);
        confirmExitTitleText = findViewById(ViewIds.label_confirm_exit);
        confirmExitMessageText = findViewById(ViewIds.label_confirm_exit_msg);

        aioIcon2 = findViewById(ViewIds.aio_icon);
        addIcon2 = findViewById(ViewIds.icon_add_bg);
        logoutImage = findViewById(ViewIds.img_logout);
        cashValueText = findViewById(ViewIds.txt_cash_value);
        alert403Popup = findViewById(ViewIds.alert403_popup);
        contactUsText = findViewById(ViewIds.txt_contact_us);

        TextView alert403OK = findViewById(ViewIds.txt_alert403_ok);
        alert403OK.setOnClickListener(new LobbyClickListener(this, 2));

        contactUsText.setOnClickListener(new LobbyClickListener(this, 3));

        walletLayout2 = findViewById(ViewIds.layout_wallet);
        logoutText2 = findViewById(ViewIds.logout_text);
        rummyLabel = findViewById(ViewIds.label_rummy);
        logoLabel = findViewById(ViewIds.label_logo);

        rummyLabel.setOnClickListener(this);
        logoLabel.setOnClickListener(this);
        walletLayout2.setOnClickListener(this);
        aioIcon2.setOnClickListener(this);
        addIcon2.setOnClickListener(this);
        cancelText2.setOnClickListener(this);
        okText2.setOnClickListener(this);
        loyaltyLayout2.setOnClickListener(this);
        loyaltyHeaderImage2.setOnClickListener(this);
        profilePicCard2.setOnClickListener(this);
        profileDetailsLayout2.setOnClickListener(this);
        userLoyaltyLevelImage.setOnClickListener(this);
        drawerLayout2 = findViewById(ViewIds.my_drawer_layout);
        navigationRecyclerView = findViewById(ViewIds.navigation_rv);
        profileNavigationRecyclerView = findViewById(ViewIds.profile_navigation_rv);
        RecyclerView usesTermsRecyclerView = findViewById(ViewIds.uses_terms_rv);
        appVersionText = findViewById(ViewIds.app_version);
        // The label reads versionName(versionCode), with QA put in front when
        // BooleanDefaults.defaultFlag is true. If the package info can't be read, the label is
        // hidden instead.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int appVersionCode = packageInfo.versionCode;
            String versionName = packageInfo.versionName;
            String versionText = versionName + "(" + appVersionCode + ")";
            if (!BooleanDefaults.defaultFlag)
                appVersionText.setText(lobbyActivity.getResources().getString(StringIds.version, versionText));
            else {
                String qaText = "QA " + versionText;
                appVersionText.setText(lobbyActivity.getResources().getString(StringIds.version, qaText));

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appVersionText.setVisibility(View.GONE);
        }

        logoutText2.setOnClickListener(new LobbyClickListener(this, 0));

        logoutImage.setOnClickListener(new LobbyClickListener(this, 1));

        // Runs only after the loyalty views and both menu RecyclerViews have been found, since
        // setupNavigationMenus uses them.
        setupNavigationMenus();

        // Gets the shared PushManager, creating it under a class lock if none exists yet. The
        // second null check inside the lock stops two threads from each creating an instance. The
        // same pattern is repeated in onStart.
        PushManager pushManager = PushManager.instance;
        if (pushManager == null) {
            synchronized (PushManager.class) {
                pushManager = PushManager.instance;
                if (pushManager == null) {
                    pushManager = new PushManager();
                }
                PushManager.instance = pushManager;
            }
        }
        pushManager.init(lobbyActivity);

        sportsViewPager = findViewById(ViewIds.main_sports_viewpager);
        sportsViewPager.swipeLocked = Boolean.TRUE;
        // Titles are given in page order; the tab strip built from this adapter takes its tab
        // labels from them.
        MainPagerAdapter pageAdapter = new MainPagerAdapter(getSupportFragmentManager(), 0);
        pageAdapter.titles = new String[]{"Live Casino", "Casino", "Exchange", "Sportsbook", "Aviator", "Home"};
        sportsViewPager.setAdapter(pageAdapter);

        sportsTabLayout = findViewById(ViewIds.main_sports_sliding_tabs);
        // Tab icons can only be set after setupWithViewPager has created one tab per page. The
        // Home tab is removed only after that, so indexes 0 to 4 still match their pages.
        sportsTabLayout.setupWithViewPager(sportsViewPager);
        sportsTabLayout.getTabAt(DEFAULT_INDEX).setIcon(getTabIcon2(DEFAULT_INDEX));
        sportsTabLayout.getTabAt(4).setIcon(getTabIcon2(4));
        sportsTabLayout.getTabAt(3).setIcon(getTabIcon2(3));
        sportsTabLayout.getTabAt(2).setIcon(getTabIcon2(2));
        sportsTabLayout.getTabAt(1).setIcon(getTabIcon2(1));

        // Removes the sixth (Home) tab from the strip; the pager keeps its page
        sportsTabLayout.removeTabAt(5);

        // The pager still has six pages, so page 5 (Home) is shown with no matching tab in the
        // strip. defaultVersion mirrors the page.
        sportsViewPager.setCurrentItem(5);
        AppApplication.defaultVersion = 5;
        sportsTabLayout.setTabTextColors(lobbyActivity.getResources().getColor(ColorIds.white), lobbyActivity.getResources().getColor(ColorIds.white));
        sportsTabLayout.addOnTabSelectedListener(new HistoryFetchCallback(this, 1));

        // Balance request with the API key and auth token; the reply is handled by
        // LobbyDataCallback.
        AppApplication.getRummyBalanceCall(getResources().getString(StringIds.app_rb_server_api_key), AppApplication.getAuthTokenValue(lobbyActivity))
                .enqueue(new LobbyDataCallback(this, lobbyActivity, 1));

        // Profile details are requested once at start-up and again when an EditProfileActivity
        // update event arrives.
        fetchAppConfig();


        // After phone verification or sign-up, the deposit screen opens on top of the lobby. This
        // check must come after the pager is set up, because the lobby stays underneath.
        if(getIntent().hasExtra("intent_from_activiy")){
            if(getIntent().getExtras().getString("intent_from_activiy").equalsIgnoreCase(VerifyPhoneActivity.class.getName()) || getIntent().getExtras().getString("intent_from_activiy").equalsIgnoreCase(SignUpActivity.class.getName())){
                Intent intent = new Intent(this, DepositActivity.class);
                AppApplication.startActivityWithoutAnimation(lobbyActivity, intent);
            }
        }
        // Sets the Home defaults again after the redirect check. The deep-link block below is the
        // only code after this that may change them.
        AppApplication.defaultScreen = "Home";
        AppApplication.defaultVersion = 5;

        // A deep link needs both extras. The requested page then replaces the Home page set above,
        // and defaultVersion follows it.
        if (getIntent().hasExtra("is_coming_from_deeplinking") && getIntent().hasExtra("lobby_navigate_to_page") && sportsViewPager != null){
            // The page number comes from the intent; getInt gives 0, Live Casino, when the value
            // is absent or not an int.
            sportsViewPager.setCurrentItem(getIntent().getExtras().getInt("lobby_navigate_to_page"));
            AppApplication.defaultVersion = getIntent().getExtras().getInt("lobby_navigate_to_page");
        }
        // A poker link that started the lobby is served as one that reaches a running lobby.
        onNewIntent(getIntent());
    }

    /**
     * Despite its name, this requests the profile details with the API key and auth token and
     * hands the reply to LobbyDataCallback.
     */
    public final void fetchAppConfig(){
        AppApplication.getProfileDetailsCall(lobbyActivity.getResources().getString(StringIds.app_rb_server_api_key), AppApplication.getAuthTokenValue(lobbyActivity)).enqueue(new LobbyDataCallback(this, lobbyActivity, 0));
    }

    /**
     * Rebuilds both drawer menus from scratch. The three lists are cleared first so repeated calls
     * don't add duplicates, then filled in display order and bound to new adapters. A title added
     * here acts only if onItemSelected2 has a branch with the same text, compared ignoring case.
     */
    public final void setupNavigationMenus(){
        navigationItems.clear();
        accountItems2.clear();
        footerItems.clear();
      // Both branches hide the loyalty header and the level image.
      if( AppApplication.cachedValue != null && AppApplication.cachedValue.equalsIgnoreCase("yes") ){
            loyaltyLayout2.setVisibility(View.GONE);
            userLoyaltyLevelImage.setVisibility(View.GONE);
      }else{
          loyaltyLayout2.setVisibility(View.GONE);
          userLoyaltyLevelImage.setVisibility(View.GONE);
      }


        // Initilize Navigation Recyclevuew
        navigationItems.add(new NavigationItemModel(DrawableIds.sidebar_sportsbook_icon, "EXCHANGE"));
        navigationItems.add(new NavigationItemModel(DrawableIds.sidebar_sportsbook_icon, "SPORTSBOOK"));
        navigationItems.add(new NavigationItemModel(DrawableIds.sidebar_livecasino_icon, "LIVE CASINO"));
        navigationItems.add(new NavigationItemModel(DrawableIds.sidebar_casino_icon, "CASINO"));
         navigationItems.add(new NavigationItemModel(DrawableIds.sidebar_promotions_icon, "PROMOTIONS"));

        footerItems.add(new NavigationItemModel(DrawableRes.sidebar_tc_icon, "About Us"));
        footerItems.add(new NavigationItemModel(DrawableRes.sidebar_policy_icon, "Privacy Policy"));
        footerItems.add(new NavigationItemModel(DrawableRes.sidebar_policy_icon, "Responsible Gaming"));
        footerItems.add(new NavigationItemModel(DrawableRes.sidebar_tc_icon, "Terms & Conditions"));

        // Initialize Account recyclerview
        accountItems2.add(new NavigationItemModel(DrawableRes.account_icon, "Account"));
        accountItems2.add(new NavigationItemModel(DrawableRes.sidebar_deposit_icon, "Deposit"));
        accountItems2.add(new NavigationItemModel(DrawableRes.sidebar_withdraw_icon, "Withdraw"));
        // The VIP manager entry needs the flag "yes" and a non-null link. loyaltyProfile is read here,
        // so it must be set whenever the flag is "yes".
        if(AppApplication.cachedValue != null && AppApplication.cachedValue.equalsIgnoreCase("yes") && AppApplication.loyaltyProfile.getLlwhatsappurl() != null){
            accountItems2.add(new NavigationItemModel(DrawableIds.whatsapp_white, "Your VIP Manager"));
        }

        accountItems2.add(new NavigationItemModel(DrawableRes.sidebar_transaction_icon, "Transaction History"));
        accountItems2.add(new NavigationItemModel(DrawableRes.txn_history_icon, "Payment History"));

        accountItems2.add(new NavigationItemModel(DrawableRes.sidebar_game_history_icon, "Game History"));

        accountItems2.add(new NavigationItemModel(DrawableRes.txn_history_icon, "Bonus History"));

        accountItems2.add(new NavigationItemModel(DrawableRes.sidebar_profile_icon, "My Profile"));
        accountItems2.add(new NavigationItemModel(DrawableRes.faq_icon, "FAQs"));

        accountItems2.add(new NavigationItemModel(DrawableRes.sidebar_profile_icon, "Change Password"));
        accountItems2.add(new NavigationItemModel(DrawableRes.sidebar_verification_icon, "Verification"));
        accountItems2.add(new NavigationItemModel(DrawableRes.email_white_icon, "Contact Us"));
        accountItems2.add(new NavigationItemModel(DrawableRes.headphone_icon, "Support"));
        accountItems2.add(new NavigationItemModel(DrawableRes.sidebar_transaction_icon, "Usage & Terms"));

        // Both adapters share footerItems, so changing that list affects both drawers after
        // notifyDataSetChanged.
        navigationAdapter2 = new MenuAdapter(lobbyActivity, navigationItems, footerItems);
        navigationRecyclerView.setLayoutManager(new LinearLayoutManager(lobbyActivity));
        navigationRecyclerView.setAdapter(navigationAdapter2);
        profileNavigationAdapter = new MenuAdapter(lobbyActivity, accountItems2, footerItems);
        profileNavigationRecyclerView.setLayoutManager(new LinearLayoutManager(lobbyActivity));
        profileNavigationRecyclerView.setAdapter(profileNavigationAdapter);
    }

    /**
     * Moves the pager and selects the matching tab. The strip holds tabs 0 to 4 only, so there is
     * no tab for index 5 (Home). Does nothing if the pager has not been bound yet.
     */
    public final void selectTab(int index) {
        if (sportsViewPager != null) {
            sportsViewPager.setCurrentItem(index);
            sportsTabLayout.selectTab(sportsTabLayout.getTabAt((index)), true);
        }
    }

    /**
     * Marks the lobby page now on screen (a Home, Casino or Live Casino page) as the current page.
     * Home has no tab in the strip, so no tab text is shown as selected there.
     */
    public final void showLobby() {
        // Copies the visible page index, so the stored page always matches what is on screen at
        // this point.
        AppApplication.defaultVersion = sportsViewPager.getCurrentItem();
        AppApplication.defaultScreen = getScreenTitle("LobbyActivity");
        // On Home both tab text colors are set to white, so no tab looks selected.
        if (AppApplication.defaultVersion == 5) {
            sportsTabLayout.setTabTextColors(getResources().getColor(ColorIds.white), getResources().getColor(ColorIds.white));
        }
    }


    @Override
    public final void onItemSelected2(NavigationItemModel item) {
        drawerLayout2.closeDrawers();
        spinningWheelLayout.setVisibility(View.GONE);
        if (item.getTitle().equalsIgnoreCase("Loyalty Program")) {
            Intent intent = new Intent(lobbyActivity, LoyaltyProgramActivity.class);
            AppApplication.startActivityWithoutAnimation(lobbyActivity, intent);
        }else if (item.getTitle().equalsIgnoreCase("Your VIP Manager")) {
            // The link is checked again here because the profile may have changed since the menu
            // was built; without a link, tapping the entry does nothing.
            if(AppApplication.loyaltyProfile.getLlwhatsappurl() != null){
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(AppApplication.loyaltyProfile.getLlwhatsappurl()));
                startActivity(intent);
            }

        }else if (item.getTitle().equalsIgnoreCase("HOME")) {
            // Home has no tab, so the text colors are set to white by hand, the same as in
            // showLobby.
            sportsViewPager.setCurrentItem(5);
            sportsTabLayout.setTabTextColors(getResources().getColor(ColorIds.white), getResources().getColor(ColorIds.white));
        } else if (item.getTitle().equalsIgnoreCase("CASINO")) {
            sportsViewPager.setCurrentItem(1);
        } else if (item.getTitle().equalsIgnoreCase("LIVE CASINO")) {
            sportsViewPager.setCurrentItem(0);
        }  else if (item.getTitle().equalsIgnoreCase("PROMOTIONS")) {
            Intent intent = new Intent(lobbyActivity, PromotionsActivity.class);
            AppApplication.startActivityWithoutAnimation(lobbyActivity, intent);
        } else if (item.getTitle().equalsIgnoreCase("LEADERBOARD")) {
            Intent intent = new Intent(lobbyActivity, LeaderboardActivity.class);
            AppApplication.startActivityWithoutAnimation(lobbyActivity, intent);
        }  else if (item.getTitle().equalsIgnoreCase("Spin Wheel")) {
            // openSpinWheel is set before the promotions request, so the q8_2 reply handler can
            // read it.
            openSpinWheel = true;
            // Only fetches when the wheel is hidden. Without a network connection, a no-internet
            // toast is shown and no request is sent.
            if (spinningWheelLayout.getVisibility() == View.GONE) {
                spinningWheelLayout.setVisibility(View.GONE);
                if ( AppApplication.isNetworkConnected(lobbyActivity)) {
                    AppApplication.showProgressDialog(lobbyActivity, getResources().getString(StringIds.loading_details));
                    String api_key = getResources().getString(StringIds.app_rb_server_api_key);
                    String token = AppApplication.getAuthTokenValue(lobbyActivity);
                    RetrofitClients.getPrimaryRetrofit().create(AIOServicesInterface.class).getAllPromotions(api_key, token)
                            .enqueue(new q8_2(this, 23));
                } else {
                    AppApplication.showShortToast(lobbyActivity, getResources().getString(StringIds.no_internet_err));
                }
            }

        } else if (item.getTitle().equalsIgnoreCase("SPORTSBOOK")) {
            // Of the page-changing branches, only Sportsbook and Exchange also write the page
            // index to defaultVersion.
            sportsViewPager.setCurrentItem(3);
            AppApplication.defaultVersion = 3;
        } else if (item.getTitle().equalsIgnoreCase("EXCHANGE")) {
            sportsViewPager.setCurrentItem(2);
            AppApplication.defaultVersion = 2;
        } else if (item.getTitle().equalsIgnoreCase("Game History")) {
            Intent intent = new Intent(lobbyActivity, GameHistoryActivity.class);
            AppApplication.startActivityWithoutAnimation(lobbyActivity, intent);
        }
        else if (item.getTitle().equalsIgnoreCase("Referral")) {
            // Opens the game history screen with the raf extra set.
            Intent intent = new Intent(lobbyActivity, GameHistoryActivity.class);
            intent.putExtra("raf", "raf");
            AppApplication.startActivityWithoutAnimation(lobbyActivity, intent);
        } else if (item.getTitle().equalsIgnoreCase("Support")) {
            Intent intent = new Intent(lobbyActivity, ChatWidgetActivity.class);
            intent.putExtra("support", "support");
            AppApplication.startActivityWithoutAnimation(lobbyActivity, intent);
        } else if (item.getTitle().equalsIgnoreCase("Logout")) {
            // The title text set here, Confirm Logout, is what onClick checks on OK to log out
            // rather than exit.
            okText2.setText(lobbyActivity.getResources().getString(StringIds.txt_logout));
            confirmExitTitleText.setText("Confirm Logout");
            confirmExitMessageText.setText("Do you really want to logout?");
            exitPopup2.setVisibility(View.VISIBLE);
        } else if (item.getTitle().equalsIgnoreCase("Contact Us")) {
            Intent intent = new Intent(lobbyActivity, ContactWDActivity.class);
            intent.putExtra("mobilenumber", AppApplication.getUserPhoneNo(lobbyActivity));
            AppApplication.startActivityWithoutAnimation(lobbyActivity, intent);
        } else if (item.getTitle().equalsIgnoreCase("Privacy Policy")) {
            Intent intent = new Intent(lobbyActivity, PrivacyPolicyActivity.class);
            AppApplication.startActivityWithoutAnimation(lobbyActivity, intent);
        } else if (item.getTitle().equalsIgnoreCase("Terms & Conditions")) {
            Intent intent = new Intent(lobbyActivity, TermsAndConditionsActivity.class);
            AppApplication.startActivityWithoutAnimation(lobbyActivity, intent);
        } else if (item.getTitle().equalsIgnoreCase("Transaction History")) {
            Intent intent = new Intent(lobbyActivity, TransactionHistory.class);
            AppApplication.startActivityWithoutAnimation(lobbyActivity, intent);
        } else if (item.getTitle().equalsIgnoreCase("My Profile")) {
            Intent intent = new Intent(lobbyActivity, EditProfileActivity.class);
            AppApplication.startActivityWithoutAnimation(lobbyActivity, intent);
        } else if (item.getTitle().equalsIgnoreCase("Change Password")) {
            Intent intent = new Intent(lobbyActivity, ChangePasswordActivity.class);
            AppApplication.startActivityWithoutAnimation(lobbyActivity, intent);
        } else if (item.getTitle().equalsIgnoreCase("Account")) {
            Intent intent = new Intent(lobbyActivity, AccountActivity.class);
            AppApplication.startActivityWithoutAnimation(lobbyActivity, intent);
        } else if (item.getTitle().equalsIgnoreCase("Verification")) {
            Intent intent = new Intent(lobbyActivity, KycActivity.class);
            AppApplication.startActivityWithoutAnimation(lobbyActivity, intent);
        } else if (item.getTitle().equalsIgnoreCase("Withdraw")) {
            Intent intent = new Intent(lobbyActivity, WithdrawCashActivity1.class);
            AppApplication.startActivityWithoutAnimation(lobbyActivity, intent);
        } else if (item.getTitle().equalsIgnoreCase("Deposit")) {
            Intent intent = new Intent(lobbyActivity, DepositActivity.class);
            AppApplication.startActivityWithoutAnimation(lobbyActivity, intent);
        } else if (item.getTitle().equalsIgnoreCase("Payment History")) {
            Intent intent = new Intent(lobbyActivity, PaymentHistory.class);
            AppApplication.startActivityWithoutAnimation(lobbyActivity, intent);
        } else if (item.getTitle().equalsIgnoreCase("Bonus History")) {
            Intent intent = new Intent(lobbyActivity, BonusTransactionHistory.class);
            AppApplication.startActivityWithoutAnimation(lobbyActivity, intent);
        } else if (item.getTitle().equalsIgnoreCase("FAQs")) {
            Intent intent = new Intent(lobbyActivity, FAQActivity.class);
            AppApplication.startActivityWithoutAnimation(lobbyActivity, intent);
        }else if(item.getTitle().equalsIgnoreCase("Usage & Terms")){
            // The end drawer is the same one the add icon toggles in onClick.
            drawerLayout2.openDrawer(Gravity.END);
        }
    }

    @Override
    public final void onBackPressed() {
        if (spinningWheelLayout.getVisibility() == View.VISIBLE && !spinRunning) {
            spinningWheelLayout.setVisibility(View.GONE);
        }
        if (sportsViewPager.getCurrentItem() == 5) {
            confirmExitTitleText.setText("Are you sure you want to exit Acme Arcade?");
            confirmExitMessageText.setText("Do you really want to exit the app?");
            okText2.setText("Exit");
            exitPopup2.setVisibility(View.VISIBLE);
        } else if (sportsTabLayout.getTabAt(2).isSelected() || sportsTabLayout.getTabAt(3).isSelected()) {
            sportsViewPager.setCurrentItem(5);
            sportsTabLayout.setTabTextColors(getResources().getColor(ColorIds.white), getResources().getColor(ColorIds.white));
        } else {
            confirmExitTitleText.setText("Are you sure you want to exit Acme Arcade?");
            confirmExitMessageText.setText("Do you really want to exit the app?");
            okText2.setText("Exit");
            exitPopup2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == loyaltyHeaderImage2 || v == profileDetailsLayout2 || v ==userLoyaltyLevelImage) {
            Intent i = new Intent(LobbyActivity.this, LoyaltyProgramActivity.class);
            AppApplication.startActivityWithoutAnimation(lobbyActivity, i);
        } else if (v == profilePicCard2) {
            Intent i = new Intent(LobbyActivity.this, EditProfileActivity.class);
            AppApplication.startActivityWithoutAnimation(lobbyActivity, i);
        } else if (v == aioIcon2) {
            if (this.drawerLayout2.isDrawerOpen(Gravity.START)) {
                this.drawerLayout2.closeDrawer(Gravity.START);
            } else {
                drawerLayout2.openDrawer(Gravity.START);
            }

        } else if (v == addIcon2) {
            if (this.drawerLayout2.isDrawerOpen(Gravity.END)) {
                this.drawerLayout2.closeDrawer(Gravity.END);
            } else {
                drawerLayout2.openDrawer(Gravity.END);
            }
        } else if (v == walletLayout2) {
            Intent i = new Intent(lobbyActivity, DepositActivity.class);
            AppApplication.startActivityWithoutAnimation(lobbyActivity, i);
        } else if (v == cancelText2) {
            exitPopup2.setVisibility(View.GONE);
            if (confirmExitTitleText.getText().toString().equalsIgnoreCase("Confirm Logout")) {
            }
        } else if (v == okText2) {
            // The popup's title tells logout from exit. Logout first unsubscribes from the
            // user-<user id> push channel, then logs out. Exit calls the parent class's back
            // handling directly, skipping the override above, so the popup is not shown again.
            if (confirmExitTitleText.getText().toString().equalsIgnoreCase("Confirm Logout")) {
                pusher.unsubscribe("user-" + AppApplication.getUserId(selfActivity));
                logout();
            } else {
                super.onBackPressed();
            }
        } else if (v == closeSpinWheelButton) {
            // The wheel can't be closed while spinRunning is true; the user gets a toast instead.
            if (spinRunning == false) {
                spinningWheelLayout.setVisibility(View.GONE);
            } else {
                AppApplication.showShortToast(lobbyActivity, getResources().getString(StringIds.luckywheel_runningerror));
            }
        } else if (v == bonusPopupView) {
            bonusPopupView.setVisibility(View.GONE);
            Intent i = new Intent(lobbyActivity, DepositActivity.class);
            AppApplication.startActivityWithoutAnimation(lobbyActivity, i);
        } else if (v == rummyLabel || v == gameBackBackground) {
            // If the game back button is showing, it is hidden and the tab strip shown again
            // before going back to Home.
            if (gameBackBackground.getVisibility() == View.VISIBLE) {
                gameBackBackground.setVisibility(View.GONE);
                sportsTabLayout.setVisibility(View.VISIBLE);
            }
            AppApplication.defaultScreen = "Home";
            AppApplication.defaultVersion = 5;
            sportsViewPager.setCurrentItem(5);
            sportsTabLayout.setTabTextColors(getResources().getColor(ColorResources.white), getResources().getColor(ColorIds.white));
            this.drawerLayout2.closeDrawers();
            // Redraws the main menu after returning to Home.
            navigationAdapter2.notifyDataSetChanged();
        } else if (v == logoLabel) {
            AppApplication.defaultScreen = "Home";
            AppApplication.defaultVersion = 5;
            sportsViewPager.setCurrentItem(5);
            sportsTabLayout.setTabTextColors(getResources().getColor(ColorResources.white), getResources().getColor(ColorIds.white));
            this.drawerLayout2.closeDrawers();
            navigationAdapter2.notifyDataSetChanged();
        }
    }

    /**
     * Maps a page index to its tab icon: 0 Live Casino, 1 Casino, 2 Exchange, 3 Sportsbook, 4
     * Aviator, 5 Home. Any other index falls back to the launcher icon. onCreate asks only for 0
     * to 4, because tab 5 is removed.
     */
    public static int getTabIcon2(int i) {
        if (i == 0) {
            return DrawableRes.tab_live_casino_icon_selected;
        } else if (i == 1) {
            return DrawableRes.casino;
        } else if (i == 2) {
            return DrawableRes.tab_exchange_icon_selected;
        } else if (i == 3) {
            return DrawableRes.tab_sports_icon_selected;
        } else if (i == 4) {
            return DrawableRes.aviator;
        } else if (i == 5) {
            return DrawableRes.tab_home_icon_selected;
        }
        return DrawableRes.ic_launcher;
    }


    @Override
    public final void onResume() {
        super.onResume();
        cashValueText.setText(AppApplication.getCurrentBalance(lobbyActivity) + "");
        int indexOf = getClass().getName().indexOf("com.quanonix.games.");
        // "com.quanonix.games." is 19 characters long, so "com.quanonix.games.LobbyActivity"
        // yields "LobbyActivity".
        AppApplication.defaultScreen = getScreenTitle(getClass().getName().substring(indexOf + 19));
        navigationAdapter2.notifyDataSetChanged();
        profileNavigationAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onDestroy() {
        // Stops a running countdown so its callbacks don't reach a destroyed screen.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileUpdateEvent event) {
        String sourceActivity = event.source;
        String action2 = event.action;

        if (sourceActivity == "com.quanonix.games.EditProfileActivity" && action2.equalsIgnoreCase("UPDATE_PROFILE_DETAILS")) {
            fetchAppConfig();
        } else if (action2.equalsIgnoreCase("UPDATE_WITHDRAW_PENDING_REQUEST_COUNT")) {
            try {
                // Looks up the current page's fragment by a tag built from the pager view id and
                // the page index.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + ViewIds.main_sports_viewpager + ":" + sportsViewPager.getCurrentItem());
                int count = event.count;
                if (fragment != null && fragment instanceof HomeFragment) {
                    // A count of 0 hides the pending-withdrawal badge; any other count shows it
                    // with the number as text. Only HomeFragment and GameWebviewFragment pages are
                    // handled; on other pages nothing changes.
                    if (count == 0) {
                        ((HomeFragment)fragment).pending_withdraw.setVisibility(View.GONE);
                    } else {
                        ((HomeFragment)fragment).pending_withdraw.setVisibility(View.VISIBLE);
                        ((HomeFragment)fragment).withdrawalMsg.setText(String.valueOf(count));
                    }
                }else if(fragment != null && fragment instanceof GameWebviewFragment){
                    if(count == 0){
                        ((GameWebviewFragment)fragment).pendingWithdrawLayout.setVisibility(View.GONE);
                    }else {
                        ((GameWebviewFragment)fragment).pendingWithdrawLayout.setVisibility(View.VISIBLE);
                        ((GameWebviewFragment)fragment).pendingWithdrawText.setText(String.valueOf(count));
                    }
                }
            } catch (Exception ignored) {
            }
        } else if (action2.equalsIgnoreCase("UPDATE_WALLET_BALANCE_AND_BONUS")) {
            // Reads the balance from AppApplication again rather than from the event.
            cashValueText.setText(AppApplication.getCurrentBalance(lobbyActivity) + "");
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        PushManager pushManager = PushManager.instance;
        if (pushManager == null) {
            synchronized (PushManager.class) {
                pushManager = PushManager.instance;
                if (pushManager == null) {
                    pushManager = new PushManager();
                }
                PushManager.instance = pushManager;
            }
        }
        pushManager.init(this);
        PushManager pushManager2 = PushManager.instance;
        if (pushManager2 == null) {
            synchronized (PushManager.class) {
                pushManager2 = PushManager.instance;
                if (pushManager2 == null) {
                    pushManager2 = new PushManager();
                }
                PushManager.instance = pushManager2;
            }
        }
        TaskLauncher.launch(null, new PushCallback(pushManager2, 2), 7);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }else {
            Logger2.log("com.quanonix.games.LobbyActivity", "EventBus is registered");
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        ProfileUpdateEvent stickyEvent = EventBus.getDefault().getStickyEvent(ProfileUpdateEvent.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }else{
            Logger2.log("com.quanonix.games.LobbyActivity", "EventBus is not registered");
        }

    }

}
