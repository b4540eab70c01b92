/*
 * Builds the shared home screen: it binds the header, wallet, exit popup and two navigation
 * drawers, fills the menu lists and five category tabs, and draws loyalty stars when
 * AppApplication.cachedValue is "yes". Menu taps arrive through onItemSelected2, which matches the
 * item title and starts the matching screen, mostly through
 * AppApplication.startActivityWithoutAnimation. The lifecycle keeps outside state in step:
 * onCreate connects the Pusher client, onPause and onDestroy unsubscribe the user channel, onStart
 * and onStop pair EventBus registration, and onResume refreshes the balance, the
 * pending-withdrawal count and AppApplication.defaultScreen. Withdrawal lists and read receipts
 * are fetched asynchronously through Retrofit, with replies handled by PendingCountCallback, and
 * the static helpers need an instance whose onCreate has already set selfActivity.
 */
package com.quanonix.games;

import a9.TabSelectedListener;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.BooleanDefaults;
import app.callbacks.ColorIds;
import app.callbacks.DrawableIds;
import app.callbacks.DrawableRes;
import app.callbacks.LayoutIds;
import app.callbacks.MainMenuClickListener;
import app.callbacks.PendingCountCallback;
import app.callbacks.PusherConnectionListener;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;

import app.api.RetrofitClients;

import app.tasks.DispatchTask;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.model.JoshReadReceiptAcknowledgement;
import com.quanonix.games.model.LoyaltyProfileData;
import com.quanonix.games.model.NavigationItemModel;
import com.quanonix.games.transaction.TransactionHistory;
import com.quanonix.games.util.AppApplication;

import adapters.MenuAdapter;
import adapters.NavigationListener;

import com.pusher.client.Pusher;
import com.pusher.client.connection.ConnectionState;

import java.util.ArrayList;

import logging.Logger2;

import app.prefs.Prefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.ProfileUpdateEvent;

public class MainActivity extends AIOActivity implements NavigationListener {
    /**
     * Static flag that only the "Spin Wheel" menu branch sets to true, just before it opens the
     * lobby on page 5, so it outlives this activity instance.
     */
    public static boolean openSpinWheel=false;
    public TextView exitTitle;
    public LinearLayout linearLayout,ratingLinearLayout;
    public CardView imageView;
    public TextView version, label_confirm_message;
    public ImageView imgAIO, logoImage, imgAdd, imgLogout;
    public View exit_popup;
    public TextView exitOk, exitCancel;
    public DrawerLayout drawerLayout;
    public RecyclerView recyclerView, profileRecyclerView;
    public TextView logoutText,cash;
    public ConstraintLayout cons;
    public ConstraintLayout walletLayout;
    public RelativeLayout pendingWithdrawalLayout;
    public TextView withdrawalMessage;
    // Withdrawal requests from the last list reply, and the PENDING ones among them (PendingCountCallback).
    public final ArrayList placeholderItems = new ArrayList(), placeholderItems2 = new ArrayList();
    /**
     * Set to this as the first step of onCreate and used as the Context for every intent, resource
     * and Glide call. The static helpers reach the activity through this field, so they must not
     * run before onCreate.
     */
    public MainActivity selfActivity;
    public AppCompatImageView loyaltyHeader,levelStatus,profilePhoto;
    public AppCompatTextView username;
    public ImageView whatsappImage;
    public ImageView backImage;
    /**
     * Client taken from PusherHolder in initializePusher; onPause and onDestroy unsubscribe the
     * "user-" plus user id channel on it.
     */
    public Pusher pusher;
    public TabLayout tabLayout;
    /**
     * adapter drives the navigation drawer (firstList) and adapter1 the profile drawer
     * (firstList2); both share secondList as their second list, and onResume rebinds both.
     */
    public MenuAdapter adapter,adapter1;
    /**
     * Main drawer entries. Their titles must match the branches in onItemSelected2 ignoring case,
     * or a tap only closes the drawers.
     */
    public final ArrayList<NavigationItemModel> firstList = new ArrayList<>();
    public final ArrayList<NavigationItemModel> secondList = new ArrayList<>();
    /**
     * Profile drawer entries, built in onCreate; the VIP entry is added only under the loyalty
     * conditions, so later positions can shift by one.
     */
    public final ArrayList<NavigationItemModel> firstList2 = new ArrayList<>();
    public final ArrayList<NavigationItemModel> firstList1 = new ArrayList<>();
    public final ArrayList<NavigationItemModel> secondList1 = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because every later step in this class, including the pending-count and
        // tab callbacks given this activity, reads the field.
        selfActivity = this;
        // Runs before setContentView, so the Pusher connection starts before any view exists, and
        // its listener gets this activity.
        initializePusher();
        setContentView(LayoutIds.activity_main);

        // With ADJUST_PAN the window slides up to keep the focused field visible when the keyboard
        // opens, instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        backImage = findViewById(ViewIds.game_btn_back_bg);
        linearLayout  = findViewById(ViewIds.profile_details_ll);
        imageView  = findViewById(ViewIds.profile_pic_cv);
        ratingLinearLayout  = findViewById(ViewIds.rating_lpm_ll);
        loyaltyHeader  = findViewById(ViewIds.loyalty_header_iv);
        levelStatus  = findViewById(ViewIds.user_lp_level);
        username  = findViewById(ViewIds.user_name_lp);
        profilePhoto  = findViewById(ViewIds.profile_pic_iv);
        this.cons= findViewById(ViewIds.loyalty_rl);
        exit_popup = findViewById(ViewIds.exit_popup);
        exitCancel = findViewById(ViewIds.txt_cancel);
        exitOk = findViewById(ViewIds.txt_ok);
        exitTitle = findViewById(ViewIds.label_confirm_exit);
        label_confirm_message = findViewById(ViewIds.label_confirm_exit_msg);
        imgAIO = findViewById(ViewIds.aio_icon);
        imgAdd = findViewById(ViewIds.icon_add_bg);
        imgLogout = findViewById(ViewIds.img_logout);
        cash = findViewById(ViewIds.txt_cash_value);
        logoImage = findViewById(ViewIds.label_logo);
        walletLayout = findViewById(ViewIds.layout_wallet);
        logoutText = findViewById(ViewIds.logout_text);
        pendingWithdrawalLayout = findViewById(ViewIds.pending_withdraw);
        withdrawalMessage = findViewById(ViewIds.withdrawal_msg);
        ImageView imgBrowser = findViewById(ViewIds.label_rummy);
        whatsappImage = findViewById(ViewIds.whatsapp_icon);
        // Each MainMenuClickListener gets this activity and an integer; across this class the
        // values 0 to 15 are each given to exactly one view, and the listener receives nothing
        // else to tell the views apart.
        imgBrowser.setOnClickListener(new MainMenuClickListener(this, 13));
        loyaltyHeader.setOnClickListener(new MainMenuClickListener(this, 14));
        linearLayout.setOnClickListener(new MainMenuClickListener(this, 15));
        levelStatus.setOnClickListener(new MainMenuClickListener(this, 0));
        imageView.setOnClickListener(new MainMenuClickListener(this, 1));
        walletLayout.setOnClickListener(new MainMenuClickListener(this, 2));
        imgAIO.setOnClickListener(new MainMenuClickListener(this, 3));
        imgAdd.setOnClickListener(new MainMenuClickListener(this, 4));
        exitCancel.setOnClickListener(new MainMenuClickListener(this, 5));
        exitOk.setOnClickListener(new MainMenuClickListener(this, 6));
        logoImage.setOnClickListener(new MainMenuClickListener(this, 7));
        whatsappImage.setOnClickListener(new MainMenuClickListener(this, 8));

        drawerLayout = findViewById(ViewIds.my_drawer_layout);
        recyclerView = findViewById(ViewIds.navigation_rv);
        profileRecyclerView = findViewById(ViewIds.profile_navigation_rv);
        RecyclerView usageTeamsRecyclerView = findViewById(ViewIds.uses_terms_rv);
        version = findViewById(ViewIds.app_version);

        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    getPackageName(), 0);
            int appCode = info.versionCode;
            String appname = info.versionName;

            // The version is passed as the format argument of StringIds.version. With versionName
            // "2.1" and versionCode 15 the argument is "2.1(15)", or "QA 2.1(15)" when
            // BooleanDefaults.defaultFlag is true.
            if (!BooleanDefaults.defaultFlag) {
                version.setText(selfActivity.getResources().getString(StringIds.version, appname + "(" + appCode + ")"));

            } else {
                version.setText(selfActivity.getResources().getString(StringIds.version, "QA " + appname + "(" + appCode + ")"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version label is hidden instead of showing an empty
            // or partial string.
            e.printStackTrace();
            version.setVisibility(View.GONE);
        }
        logoutText.setOnClickListener(new MainMenuClickListener(this, 9));
        imgLogout.setOnClickListener(new MainMenuClickListener(this, 10));
        // The first four titles match onItemSelected2 branches that open LobbyActivity with pages
        // 2, 3, 0 and 1; PROMOTIONS opens PromotionsActivity.
        firstList.add(new NavigationItemModel(DrawableIds.sidebar_sportsbook_icon, "EXCHANGE"));
        firstList.add(new NavigationItemModel(DrawableIds.sidebar_sportsbook_icon, "SPORTSBOOK"));
        firstList.add(new NavigationItemModel(DrawableIds.sidebar_livecasino_icon, "LIVE CASINO"));
        firstList.add(new NavigationItemModel(DrawableIds.sidebar_casino_icon, "CASINO"));
        firstList.add(new NavigationItemModel(DrawableIds.sidebar_promotions_icon, "PROMOTIONS"));

        secondList.add(new NavigationItemModel(DrawableRes.sidebar_tc_icon, "About Us"));
        secondList.add(new NavigationItemModel(DrawableRes.sidebar_policy_icon, "Privacy Policy"));
        secondList.add(new NavigationItemModel(DrawableRes.sidebar_policy_icon, "Responsible Gaming"));
        secondList.add(new NavigationItemModel(DrawableRes.sidebar_tc_icon, "Terms & Conditions"));
        firstList2.add(new NavigationItemModel(DrawableRes.account_icon, "Account"));
        firstList2.add(new NavigationItemModel(DrawableRes.sidebar_deposit_icon, "Deposit"));
        firstList2.add(new NavigationItemModel(DrawableRes.sidebar_withdraw_icon, "Withdraw"));
        // The VIP entry needs cachedValue equal to "yes" ignoring case and a non-null WhatsApp
        // URL, the same URL the "Your VIP Manager" branch later opens. When present it sits
        // between Withdraw and Transaction History.
        if (AppApplication.cachedValue != null && AppApplication.cachedValue.equalsIgnoreCase("yes")) {
            if (AppApplication.loyaltyProfile.getLlwhatsappurl() != null)
                firstList2.add(new NavigationItemModel(DrawableIds.whatsapp_white, "Your VIP Manager"));
        }
        firstList2.add(new NavigationItemModel(DrawableRes.sidebar_transaction_icon, "Transaction History"));
        firstList2.add(new NavigationItemModel(DrawableRes.txn_history_icon, "Payment History"));
        firstList2.add(new NavigationItemModel(DrawableRes.sidebar_game_history_icon, "Game History"));
        firstList2.add(new NavigationItemModel(DrawableRes.txn_history_icon, "Bonus History"));
        firstList2.add(new NavigationItemModel(DrawableRes.sidebar_profile_icon, "My Profile"));
        firstList2.add(new NavigationItemModel(DrawableRes.sidebar_profile_icon, "Change Password"));
        firstList2.add(new NavigationItemModel(DrawableRes.faq_icon, "FAQs"));

        firstList2.add(new NavigationItemModel(DrawableRes.sidebar_verification_icon, "Verification"));

        firstList2.add(new NavigationItemModel(DrawableRes.email_white_icon, "Contact Us"));
        firstList2.add(new NavigationItemModel(DrawableRes.headphone_icon, "Support"));

        firstList2.add(new NavigationItemModel(DrawableRes.sidebar_transaction_icon, "Usage & Terms"));

        // Each adapter gets its own first list and the shared secondList, and each RecyclerView
        // needs its LinearLayoutManager before any rows are laid out.
        adapter = new MenuAdapter(selfActivity, firstList, secondList);
        recyclerView.setLayoutManager(new LinearLayoutManager(selfActivity));
        recyclerView.setAdapter(adapter);

        adapter1 = new MenuAdapter(selfActivity, firstList2, secondList);
        profileRecyclerView.setLayoutManager(new LinearLayoutManager(selfActivity));
        profileRecyclerView.setAdapter(adapter1);

        pendingWithdrawalLayout.setOnClickListener(new MainMenuClickListener(this, 11));
        // Tabs are added in the order Live Casino, Casino, Exchange, Sportsbook, Aviator, so tab
        // position, getTabIcon index, lobby page number and the defaultVersion values read by
        // getScreenTitle all use the same 0 to 4 numbering.
        tabLayout = findViewById(ViewIds.main_sports_sliding_tabs);
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText("Live Casino");
        tab.setIcon(getTabIcon(0));
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("Casino");
        tab.setIcon(getTabIcon(1));
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("Exchange");
        tab.setIcon(getTabIcon(2));
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("Sportsbook");
        tab.setIcon(getTabIcon(3));
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("Aviator");
        tab.setIcon(getTabIcon(4));
        tabLayout.addTab(tab);
        // The indicator is white; tab text is white normally and primary_gradient when selected,
        // the second argument of setTabTextColors being the selected color.
        tabLayout.setSelectedTabIndicatorColor(selfActivity.getResources().getColor(ColorIds.white));
        tabLayout.setTabTextColors(selfActivity.getResources().getColor(ColorIds.white), selfActivity.getResources().getColor(ColorIds.primary_gradient));
        // Tab selection changes go to TabSelectedListener, built with this activity and the value
        // 2.
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 2));
        // Both branches hide the loyalty bar and header icon; only the "yes" branch also fills the
        // name, photo, level image and stars, so those views keep their layout defaults otherwise.
        if (AppApplication.cachedValue != null && AppApplication.cachedValue.equalsIgnoreCase("yes")) {
            cons.setVisibility(View.GONE);
            loyaltyHeader.setVisibility(View.GONE);
            LoyaltyProfileData loyaltyProfile = AppApplication.loyaltyProfile;
            username.setText(AppApplication.getUsername(selfActivity));
            // getInstance is called for its effect on the static Prefs.preferences, which the next
            // line reads, so the order of these two calls matters.
            Prefs.getInstance(selfActivity);
            // The profile photo URL comes from the "app_rb_userprofileurl" preference; an empty or
            // failed load leaves the dummy_profile_pic placeholder.
            Glide.with(selfActivity).load(Prefs.preferences.getString("app_rb_userprofileurl", "")).placeholder(selfActivity.getResources().getDrawable(DrawableIds.dummy_profile_pic)).into(profilePhoto);
            if (AppApplication.loyaltyProfile.getLoyaltylevelimage() != null) {
                // The same level image goes into both levelStatus and loyaltyHeader, with
                // bronze_lp as placeholder; when the URL is null both keep their layout images.
                Glide.with(selfActivity).load(AppApplication.loyaltyProfile.getLoyaltylevelimage()).placeholder(selfActivity.getResources().getDrawable(DrawableIds.bronze_lp)).into(levelStatus);
                Glide.with(selfActivity).load(AppApplication.loyaltyProfile.getLoyaltylevelimage()).placeholder(selfActivity.getResources().getDrawable(DrawableIds.bronze_lp)).into(loyaltyHeader);
            }

            // One star per level up to total, and the first level of them filled. For example
            // level 2 of total 5 gives 2 yellow and 3 transparent stars; a level above total fills
            // all, and a total of 0 or less adds none.
            final int level = loyaltyProfile.getLoyaltylevel();
            final int total = AppApplication.loyaltyProfile.getLlTotalLevel();

            // Create individual ImageViews containing a different image for each star.
            for (int i = 0; i < total; i++) {
                // Create the ImageView to either show a filled or an empty star.
                ImageView imageView = new ImageView(this);
                if (i < level) {
                    // Display filled star.
                    imageView.setImageResource(DrawableIds.star_lp_yellow);
                } else {
                    // Display empty star.
                    imageView.setImageResource(DrawableIds.star_lp_transparent);
                }

                // Add the ImageView to the layout.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i != 0) {
                    // Every star but the first gets a 4 pixel left margin (setMargins takes
                    // pixels, not dp), so the row has no leading gap.
                    params.setMargins(4, 0, 0, 0);
                }
                imageView.setLayoutParams(params);
                ratingLinearLayout.addView(imageView);
            }
        } else {
            cons.setVisibility(View.GONE);
            loyaltyHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a tab position to its icon; 0 to 4 match the tabs built in onCreate, 5 gives the home
     * icon, and any other value falls back to quanonix24_logo.
     */
    public static int getTabIcon(int i) {
        switch (i) {
            case 0:
                return DrawableRes.tab_live_casino_icon_selected;
            case 1:
                return DrawableRes.casino;
            case 2:
                return DrawableRes.tab_exchange_icon_selected;
            case 3:
                return DrawableRes.tab_sports_icon_selected;
            case 4:
                return DrawableRes.aviator;
            case 5:
                return DrawableRes.tab_home_icon_selected;
            default:
                return DrawableRes.quanonix24_logo;
        }
    }

    /**
     * Closes the end drawer if open, then starts LoyaltyProgramActivity unless the running
     * instance already is that class, so a subclass screen doesn't stack a second copy of itself.
     */
    public final void openLoyaltyProgram() {
        // Close the end drawer if it is open
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (!(selfActivity instanceof LoyaltyProgramActivity)) {
            Intent intent = new Intent(selfActivity, LoyaltyProgramActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Dispatches on the tapped item's title, compared ignoring case, and tries the branches in
     * order; all drawers close first, so a title with no branch only closes them.
     */
    @Override
    public void onItemSelected2(NavigationItemModel model) {
        drawerLayout.closeDrawers();
        if (model.getTitle().equalsIgnoreCase("Loyalty Program")) {
            openLoyaltyProgram();
        } else if (model.getTitle().equalsIgnoreCase("Your VIP Manager")) {
            // The VIP link is opened with ACTION_VIEW, so the system picks the app that handles
            // the URL; nothing happens when the URL is null.
            if (AppApplication.loyaltyProfile.getLlwhatsappurl() != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(AppApplication.loyaltyProfile.getLlwhatsappurl()));
                startActivity(intent);
            }

        } else if (model.getTitle().equalsIgnoreCase("HOME")) {
            // Home sets the static screen state before launch, defaultScreen "Home" and
            // defaultVersion 5, which getScreenTitle maps back to "Home" for the lobby.
            AppApplication.defaultScreen = "Home";
            AppApplication.defaultVersion = 5;
            Intent intent = new Intent(selfActivity, LobbyActivity.class);
            intent.putExtra("lobby_navigate_to_page", 5);
            intent.putExtra("is_coming_from_deeplinking", true);
            // NEW_TASK with CLEAR_TOP brings an existing LobbyActivity in the task to the front
            // and finishes the activities above it, instead of stacking a new lobby;
            // lobby_navigate_to_page picks the page.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AppApplication.startActivityWithoutAnimation(selfActivity, intent);
        } else if (model.getTitle().equalsIgnoreCase("CASINO")) {
            Intent intent = new Intent(selfActivity, LobbyActivity.class);
            intent.putExtra("lobby_navigate_to_page", 1);
            intent.putExtra("is_coming_from_deeplinking", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AppApplication.startActivityWithoutAnimation(selfActivity, intent);
        } else if (model.getTitle().equalsIgnoreCase("LIVE CASINO")) {
            Intent intent = new Intent(selfActivity, LobbyActivity.class);
            intent.putExtra("lobby_navigate_to_page", 0);
            intent.putExtra("is_coming_from_deeplinking", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AppApplication.startActivityWithoutAnimation(selfActivity, intent);
        } else if (model.getTitle().equalsIgnoreCase("PROMOTIONS")) {
            Intent intent = new Intent(selfActivity, PromotionsActivity.class);
            AppApplication.startActivityWithoutAnimation(selfActivity,intent);
        } else if (model.getTitle().equalsIgnoreCase("LEADERBOARD")) {
            Intent intent = new Intent(selfActivity, LeaderboardActivity.class);
            AppApplication.startActivityWithoutAnimation(selfActivity,intent);
        } else if (model.getTitle().equalsIgnoreCase("Spin Wheel")) {
            // Sets the static openSpinWheel flag, then opens the lobby on page 5 like the Home
            // branch, but without touching defaultScreen or defaultVersion.
            openSpinWheel=true;
            Intent intent = new Intent(selfActivity, LobbyActivity.class);
            intent.putExtra("lobby_navigate_to_page", 5);
            intent.putExtra("is_coming_from_deeplinking", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AppApplication.startActivityWithoutAnimation(selfActivity, intent);
        }
        else if (model.getTitle().equalsIgnoreCase("SPORTSBOOK")) {
            Intent intent = new Intent(selfActivity, LobbyActivity.class);
            intent.putExtra("lobby_navigate_to_page", 3);
            intent.putExtra("is_coming_from_deeplinking", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AppApplication.startActivityWithoutAnimation(selfActivity, intent);
        } else if (model.getTitle().equalsIgnoreCase("EXCHANGE")) {
            Intent intent = new Intent(selfActivity, LobbyActivity.class);
            intent.putExtra("lobby_navigate_to_page", 2);
            intent.putExtra("is_coming_from_deeplinking", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AppApplication.startActivityWithoutAnimation(selfActivity, intent);
        } else if (model.getTitle().equalsIgnoreCase("Game History")) {
            Intent intent = new Intent(selfActivity, GameHistoryActivity.class);
            AppApplication.startActivityWithoutAnimation(selfActivity,intent);
        } else if (model.getTitle().equalsIgnoreCase("Referral")) {
            // Referral opens the same GameHistoryActivity as Game History, with the extra "raf"
            // set to "raf" as the only difference.
            Intent intent = new Intent(selfActivity, GameHistoryActivity.class);
            intent.putExtra("raf","raf");
            AppApplication.startActivityWithoutAnimation(selfActivity,intent);
        }else if (model.getTitle().equalsIgnoreCase("Support")) {
            // Support starts ChatWidgetActivity with the extra "support" set to "support".
            Intent intent = new Intent(selfActivity, ChatWidgetActivity.class);
            intent.putExtra("support","support");
            AppApplication.startActivityWithoutAnimation(selfActivity,intent);
        } else if (model.getTitle().equalsIgnoreCase("Logout")) {
            // Logout opens no new screen; it reuses the exit popup, changing its OK text, title
            // and message, and shows it, so the popup's buttons then act on this text.
            exitOk.setText(selfActivity.getResources().getString(StringIds.txt_logout));
            exitTitle.setText("Confirm Logout");
            label_confirm_message.setText("Do you really want to logout?");
            exit_popup.setVisibility(View.VISIBLE);
        } else if (model.getTitle().equalsIgnoreCase("Contact Us")) {
            Intent intent = new Intent(selfActivity, ContactWDActivity.class);
            // The user's phone number from AppApplication is passed to ContactWDActivity as the
            // "mobilenumber" extra.
            intent.putExtra("mobilenumber", AppApplication.getUserPhoneNo(selfActivity));
            AppApplication.startActivityWithoutAnimation(selfActivity,intent);
        } else if(model.getTitle().equalsIgnoreCase("Privacy Policy")){
            Intent intent = new Intent(selfActivity, PrivacyPolicyActivity.class);
            AppApplication.startActivityWithoutAnimation(selfActivity,intent);
        }else if(model.getTitle().equalsIgnoreCase("Terms & Conditions")){
            Intent intent = new Intent(selfActivity, TermsAndConditionsActivity.class);
            AppApplication.startActivityWithoutAnimation(selfActivity,intent);
        }
        else if (model.getTitle().equalsIgnoreCase("Transaction History")) {
            Intent intent = new Intent(selfActivity, TransactionHistory.class);
            AppApplication.startActivityWithoutAnimation(selfActivity, intent);
        } else if (model.getTitle().equalsIgnoreCase("My Profile")) {
            Intent intent = new Intent(selfActivity, EditProfileActivity.class);
            AppApplication.startActivityWithoutAnimation(selfActivity, intent);
        } else if (model.getTitle().equalsIgnoreCase("Change Password")) {
            Intent intent = new Intent(selfActivity, ChangePasswordActivity.class);
            AppApplication.startActivityWithoutAnimation(selfActivity, intent);
        } else if (model.getTitle().equalsIgnoreCase("Account")) {
            Intent intent = new Intent(selfActivity, AccountActivity.class);
            AppApplication.startActivityWithoutAnimation(selfActivity, intent);
        } else if(model.getTitle().equalsIgnoreCase("Verification")){
            Intent intent = new Intent(selfActivity, KycActivity.class);
            AppApplication.startActivityWithoutAnimation(selfActivity, intent);
        }else if(model.getTitle().equalsIgnoreCase("Withdraw")){
            Intent intent = new Intent(selfActivity, WithdrawCashActivity1.class);
            AppApplication.startActivityWithoutAnimation(selfActivity, intent);
        }else if(model.getTitle().equalsIgnoreCase("Deposit")){
            Intent intent = new Intent(selfActivity, DepositActivity.class);
            AppApplication.startActivityWithoutAnimation(selfActivity, intent);
        }else if(model.getTitle().equalsIgnoreCase("Payment History")){
            Intent intent = new Intent(selfActivity, PaymentHistory.class);
            AppApplication.startActivityWithoutAnimation(selfActivity, intent);
        }else if(model.getTitle().equalsIgnoreCase("Bonus History")){
            Intent intent = new Intent(selfActivity, BonusTransactionHistory.class);
            AppApplication.startActivityWithoutAnimation(selfActivity, intent);
        }else if(model.getTitle().equalsIgnoreCase("FAQs")){
            Intent intent = new Intent(selfActivity, FAQActivity.class);
            AppApplication.startActivityWithoutAnimation(selfActivity, intent);
        }else if(model.getTitle().equalsIgnoreCase("Usage & Terms")){
            // "Usage & Terms" opens the end drawer rather than a new activity; openLoyaltyProgram
            // closes that same drawer.
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    /**
     * Logs, then unsubscribes the same user channel that onPause already unsubscribed, after
     * super.onDestroy.
     */
    @Override
    public void onDestroy() {
        Logger2.log("Pusher", "Destroyed");
        super.onDestroy();
        pusher.unsubscribe("user-" + AppApplication.getUserId(selfActivity));
    }

    /**
     * Refreshes the balance and the pending-withdrawal badge from stored values, schedules
     * DispatchTask, sets AppApplication.defaultScreen from the running class and rebinds both
     * menus.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Concatenating with "" turns whatever getCurrentBalance returns into the label text.
        cash.setText("" + AppApplication.getCurrentBalance(selfActivity));
        Prefs.getInstance(selfActivity);
        // A stored count of 0, or no stored value, hides the banner; any other value shows it with
        // the number, for example 3 shows "3".
        int withdrawRequests = Prefs.preferences.getInt("current_withdraw_pending_txns_count", 0);
        if (withdrawRequests == 0) {
            pendingWithdrawalLayout.setVisibility(View.GONE);
        } else {
            pendingWithdrawalLayout.setVisibility(View.VISIBLE);
            withdrawalMessage.setText(String.valueOf(withdrawRequests));
        }
        // Every class except one whose simple name is PokerGameWebviewActivity schedules
        // DispatchTask(this, 8) on this thread's Handler after 1000 ms; for that class the
        // pending-withdrawal banner is hidden instead.
        if (!selfActivity.getClass().getSimpleName().equalsIgnoreCase("PokerGameWebviewActivity")) {
            new Handler().postDelayed(new DispatchTask(this, 8), 1000L);
        } else if (pendingWithdrawalLayout.getVisibility() == View.VISIBLE) {
            pendingWithdrawalLayout.setVisibility(View.GONE);
        } else {
            pendingWithdrawalLayout.setVisibility(View.GONE);
        }
        // This strips the package prefix from the runtime class name. For example,
        // "com.quanonix.games.transaction.TransactionHistory" becomes
        // "transaction.TransactionHistory", which is why getScreenTitle keys sub-package screens
        // with their sub-package.
        String activityClass = getClass().getName();
        String firstKeyWord = "com.quanonix.games.";
        int indexOfFirstKeyWord = activityClass.indexOf(firstKeyWord);
        activityClass = activityClass.substring(indexOfFirstKeyWord + firstKeyWord.length());
        AppApplication.defaultScreen = getScreenTitle(activityClass);
        // Both adapters are notified after defaultScreen is set, so each visible menu row is bound
        // again with the current screen state.
        adapter.notifyDataSetChanged();
        adapter1.notifyDataSetChanged();
    }

    /**
     * The key is a class name relative to com.quanonix.games. An unknown key returns "".
     * LobbyActivity and MainActivity take their title from AppApplication.defaultVersion (0 to 5),
     * and any other value also gives "".
     */
    public static String getScreenTitle(String key) {
        String title = "";
        if (key.equalsIgnoreCase("AccountActivity")) {
            title = "Account";
        } else if (key.equalsIgnoreCase("DepositActivity")) {
            title = "Deposit";
        } else if (key.equalsIgnoreCase("WithdrawCashActivity1")) {
            title = "Withdraw";
        } else if (key.equalsIgnoreCase("PaymentHistory")) {
            title = "Payment History";
        } else if (key.equalsIgnoreCase("GameHistoryActivity")) {
            title = "Game History";
        } else if (key.equalsIgnoreCase("BonusTransactionHistory")) {
            title = "Bonus History";
        } else if (key.equalsIgnoreCase("EditProfileActivity")) {
            title = "My Profile";
        } else if (key.equalsIgnoreCase("KycActivity")) {
            title = "Verification";
        } else if (key.equalsIgnoreCase("PromotionsActivity")) {
            title = "Promotions";
        } else if (key.equalsIgnoreCase("transaction.TransactionHistory")) {
            title = "Transaction History";
        } else if (key.equalsIgnoreCase("FAQActivity")) {
            title = "FAQs";
        } else if (key.equalsIgnoreCase("ContactWDActivity") || key.equalsIgnoreCase("ContactWDActivity")) {
            title = "Contact Us";
        } else if (key.equalsIgnoreCase("LobbyActivity") || key.equalsIgnoreCase("MainActivity")) {
            // For example "LobbyActivity" with defaultVersion 3 gives "Sportsbook", and with 5
            // gives "Home", the value the HOME menu branch stores.
            if (AppApplication.defaultVersion == 0)
                title = "Live Casino";
            else if (AppApplication.defaultVersion == 1)
                title = "Casino";
            else if (AppApplication.defaultVersion == 2)
                title = "Exchange";
            else if (AppApplication.defaultVersion == 3)
                title = "Sportsbook";
            else if (AppApplication.defaultVersion == 4)
                title = "Aviator";
            else if (AppApplication.defaultVersion == 5)
                title = "Home";
        }
        return title;
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStart and onStop both test isRegistered(this) first. That way register runs only when
        // the test is false and unregister only when it is true, so repeated start/stop cycles
        // stay paired.
        ProfileUpdateEvent stickyEvent = EventBus.getDefault().getStickyEvent(ProfileUpdateEvent.class);
        // Removing the sticky ProfileUpdateEvent means the next register in onStart won't replay a
        // wallet update that was already applied.
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        } else {
            Logger2.logInfo("com.quanonix.games.MainActivity", "EventBus is not registered");
        }
    }

    /**
     * Unsubscribes the user channel before super.onPause, so no channel events are taken while
     * this screen is in the background.
     */
    @Override
    public void onPause() {
        pusher.unsubscribe("user-" + AppApplication.getUserId(selfActivity));
        super.onPause();
    }

    /**
     * Because onEvent is declared sticky, register delivers the latest ProfileUpdateEvent right
     * away, so a wallet update posted while this screen was stopped is still applied.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } else {
            Logger2.logInfo("com.quanonix.games.MainActivity", "EventBus is registered");
        }
    }

    /**
     * Takes the client from PusherHolder.client() and connects it, reporting every connection
     * state change (ConnectionState.ALL) to a PusherConnectionListener built with this activity
     * and 0.
     */
    private void initializePusher() {
        this.pusher = com.google.android.material.timepicker.PusherHolder.client();
        this.pusher.connect(new PusherConnectionListener(this, 0), ConnectionState.ALL);
    }

    /**
     * Static version of the lobby branches in onItemSelected2: same extras and NEW_TASK with
     * CLEAR_TOP flags, with page choosing the lobby tab (0 to 4 as in getTabIcon, 5 for home).
     */
    public static void openLobbyPage(MainActivity mainActivity, int page) {
        Intent intent = new Intent(mainActivity.selfActivity, LobbyActivity.class);
        intent.putExtra("lobby_navigate_to_page", page);
        intent.putExtra("is_coming_from_deeplinking", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppApplication.startActivityWithoutAnimation(mainActivity.selfActivity, intent);
    }

    /**
     * Posts a JoshReadReceiptAcknowledgement for messageAction through the secondary Retrofit
     * client, authenticated by the server API key string and the user's auth token. The call is
     * enqueued asynchronously and its reply goes to PendingCountCallback with 1.
     */
    public static void sendReadReceipt(MainActivity mainActivity, String messageAction) {
        String apiKey = mainActivity.getResources().getString(StringIds.app_rb_server_api_key);
        String authtoken = AppApplication.getAuthTokenValue(mainActivity.selfActivity);
        RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class).sendReadReceiptAcknowledgement(apiKey, authtoken, new JoshReadReceiptAcknowledgement(messageAction)).enqueue(new PendingCountCallback(mainActivity, mainActivity.selfActivity, 1));
    }

    /**
     * The custom view is inflated with the custom_toast_layout_id view as parent when the activity
     * has one; its text is set before the toast is shown.
     */
    public static void showCustomToast(MainActivity mainActivity, String message) {
        View custom_toast = mainActivity.getLayoutInflater().inflate(LayoutIds.custom_toast, (ViewGroup) mainActivity.findViewById(ViewIds.custom_toast_layout_id));
        ((TextView) custom_toast.findViewById(ViewIds.notification_message)).setText(message);
        Toast toast = new Toast(mainActivity.getApplicationContext());
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        // Duration 0 is Toast.LENGTH_SHORT.
        toast.setDuration(0);
        toast.setView(custom_toast);
        toast.show();
    }

    /**
     * Runs on the main thread, so setting the cash label here needs no thread hop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ProfileUpdateEvent event) {
        // Only a wallet update coming from PokerGameWebviewActivity refreshes the balance, and all
        // other events are ignored. source is compared with the fully qualified class
        // name.
        if (event.source.equalsIgnoreCase("com.quanonix.games.PokerGameWebviewActivity") && event.action.equalsIgnoreCase("UPDATE_WALLET_BALANCE_AND_BONUS"))
            cash.setText("" + AppApplication.getCurrentBalance(selfActivity));
    }

    /**
     * Same key and token as sendReadReceipt, but asks getWithdrawalsPending; the asynchronous
     * reply goes to PendingCountCallback with 0.
     */
    public final void loadPendingWithdrawals() {
        String apiKey = getResources().getString(StringIds.app_rb_server_api_key);
        String authtoken = AppApplication.getAuthTokenValue(selfActivity);
        RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class).getWithdrawalsPending(apiKey, authtoken).enqueue(new PendingCountCallback(MainActivity.this, MainActivity.this.selfActivity, 0));
    }

    /**
     * Requests the full withdraw request list; its reply goes to PendingCountCallback with 2, the
     * third use of that callback class besides 0 and 1.
     */
    public final void loadWithdrawRequests() {
        String apiKey = getResources().getString(StringIds.app_rb_server_api_key);
        String authtoken = AppApplication.getAuthTokenValue(selfActivity);
        RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class).getWithdrawRequestListApi(apiKey, authtoken).enqueue(new PendingCountCallback(MainActivity.this, MainActivity.this.selfActivity, 2));
    }

    /**
     * A ViewStub inflates once and then leaves the view hierarchy, so this and
     * inflateStubWithBackButton can together run only once per activity instance.
     */
    public final void inflateStub(int newLayoutId) {
        ViewStub stub = findViewById(ViewIds.layout_stub);
        stub.setLayoutResource(newLayoutId);
        stub.inflate();
    }

    /**
     * Inflates like inflateStub, then hides the tabs if they exist and shows the back image with
     * its click listener (value 12).
     */
    public final void inflateStubWithBackButton(int newLayoutId) {
        ViewStub stub = findViewById(ViewIds.layout_stub);
        stub.setLayoutResource(newLayoutId);
        stub.inflate();
        if (tabLayout != null) {
            tabLayout.setVisibility(View.GONE);
        }
        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(new MainMenuClickListener(this, 12));
    }
}
