/*
 * Handles two lobby network replies, chosen by mode. Mode 0 is a profile-details reply and any
 * other value is a balance reply. The profile branch stores the body on the activity and saves
 * contact fields to preferences and app-wide state. It then sends user properties to analytics,
 * draws the loyalty pictures and star row, and always ends by setting up the navigation menus. The
 * balance branch runs only for successful responses: it sets the cash label, caches the balance
 * figures and sends them as analytics user properties. Both branches write straight into fields
 * and views of the lobby activity they were given.
 */
package app.callbacks;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.api.ResponseCallback;
import app.modules.AppRegistry;
import com.quanonix.games.LobbyActivity;
import com.quanonix.games.model.JoshFetchBalanceResponseData;
import com.quanonix.games.model.JoshProfileDetailsResponseData;
import com.quanonix.games.util.AppApplication;
import analytics.Analytics;
import app.prefs.Prefs;
import kotlin.jvm.internal.Intrinsics;
import bundling.PackTask;
import app.location.GeoPoint;

import java.util.LinkedHashMap;

import retrofit2.Response;

public final class LobbyDataCallback extends ResponseCallback {

    /**
     * Mode 0 treats the body as profile details, and every other value treats it as balance data;
     * a reply of the other type makes the body cast throw ClassCastException.
     */
    public final int mode;
    public final LobbyActivity lobby;

    public LobbyDataCallback(LobbyActivity lobbyActivity, Context context, int i) {
        super(context, 0);
        this.mode = i;
        this.lobby = lobbyActivity;
    }

    @Override
    public final void onSuccess(Response response) {
        int i = this.mode;
        LobbyActivity lobbyActivity = this.lobby;
        switch (i) {
            case 0:
                // The body is stored on the activity before the null check, so a null body leaves
                // profileDetails null, skips every profile step and goes straight to
                // setupNavigationMenus.
                lobbyActivity.profileDetails = (JoshProfileDetailsResponseData) response.body();
                JoshProfileDetailsResponseData joshProfileDetailsResponseData = lobbyActivity.profileDetails;
                if (joshProfileDetailsResponseData != null) {
                    String mProfilePicUrl = joshProfileDetailsResponseData.getmProfilePicUrl();
                    AppApplication application = AppApplication.instance;
                    Prefs.getInstance(lobbyActivity.lobbyActivity).getClass();
                    // Each contact field is saved before anything is drawn, so later readers of
                    // these preference keys and AppApplication setters see the new profile even if
                    // drawing fails.
                    Prefs.putString("app_rb_userprofileurl", mProfilePicUrl);
                    String email = lobbyActivity.profileDetails.getmEmail();
                    Prefs.getInstance(lobbyActivity.lobbyActivity).getClass();
                    Prefs.putString("app_rb_email", email);
                    String phoneNumber = lobbyActivity.profileDetails.getmPhoneNumber();
                    AppApplication.setUserPhoneNo(lobbyActivity.lobbyActivity, phoneNumber);
                    String userName = lobbyActivity.profileDetails.getmUserName();
                    AppApplication.setUsername(lobbyActivity.lobbyActivity, userName);
                    // A null or blank stored coordinate becomes 0.0, while text such as "12.5"
                    // parses to 12.5; text that is not a number makes parseDouble throw
                    // NumberFormatException out of this callback.
                    double latitude = (AppApplication.getCurrentLatitude(lobbyActivity.lobbyActivity) == null || AppApplication.getCurrentLatitude(lobbyActivity.lobbyActivity).trim().isEmpty()) ? 0.0d : Double.parseDouble(AppApplication.getCurrentLatitude(lobbyActivity.lobbyActivity));
                    double longitude = (AppApplication.getCurrentLongitude(lobbyActivity.lobbyActivity) == null || AppApplication.getCurrentLongitude(lobbyActivity.lobbyActivity).trim().isEmpty()) ? 0.0d : Double.parseDouble(AppApplication.getCurrentLongitude(lobbyActivity.lobbyActivity));
                    if (lobbyActivity.profileDetails.getmFirstName() != null) {
                        LobbyActivity context = lobbyActivity.lobbyActivity;
                        String value = lobbyActivity.profileDetails.getmFirstName();
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(value, "value");
                        LinkedHashMap apps = AppRegistry.apps;
                    }
                    if (lobbyActivity.profileDetails.getmLastname() != null) {
                        LobbyActivity context = lobbyActivity.lobbyActivity;
                        String value = lobbyActivity.profileDetails.getmLastname();
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(value, "value");
                        LinkedHashMap apps = AppRegistry.apps;
                    }
                    if (lobbyActivity.profileDetails.getmUserName() != null) {
                        LobbyActivity context = lobbyActivity.lobbyActivity;
                        String value = lobbyActivity.profileDetails.getmUserName();
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(value, "value");
                        LinkedHashMap apps = AppRegistry.apps;
                    }
                    LobbyActivity locationContext = lobbyActivity.lobbyActivity;
                    Intrinsics.checkNotNullParameter(locationContext, "context");
                    // The location property is sent even when both coordinates fell back, so a
                    // missing fix reaches analytics as (0.0, 0.0).
                    Analytics.setUserProperty(locationContext, new GeoPoint(latitude, longitude), "last_known_location");
                    // The phone number is read back through the AppApplication getter after being
                    // set from the profile above, and it is sent only when that getter returns
                    // non-null.
                    if (AppApplication.getUserPhoneNo(lobbyActivity.lobbyActivity) != null) {
                        LobbyActivity phoneContext = lobbyActivity.lobbyActivity;
                        Analytics.setUserPhone(phoneContext, AppApplication.getUserPhoneNo(phoneContext));
                    }
                    if (lobbyActivity.profileDetails.getmDateOfBirth() != null) {
                        Analytics.setUserDob(lobbyActivity.lobbyActivity, lobbyActivity.profileDetails.getmDateOfBirth());
                    }
                    if (lobbyActivity.profileDetails.getmEmail() != null) {
                        Analytics.setUserEmail(lobbyActivity.lobbyActivity, lobbyActivity.profileDetails.getmEmail());
                    }
                    // KYC status is always one of two fixed strings, so every profile load
                    // overwrites the previous value.
                    if (lobbyActivity.profileDetails.ismIsKycVerified()) {
                        Analytics.setUserProperty(lobbyActivity.lobbyActivity, "Verified", "KYC Status");
                    } else {
                        Analytics.setUserProperty(lobbyActivity.lobbyActivity, "Pending", "KYC Status");
                    }
                    lobbyActivity.userNameLoyaltyText.setText(lobbyActivity.profileDetails.getmUserName());
                    // A null loyalty flag keeps whatever AppApplication.cachedValue already held
                    // instead of clearing it.
                    if (lobbyActivity.profileDetails.getLoyaltyLevelEnabled() != null) {
                        AppApplication.cachedValue = lobbyActivity.profileDetails.getLoyaltyLevelEnabled();
                    }
                    // Every loyalty view below, including the profile picture, level images and
                    // stars, is filled only when the profile has a loyalty profile; without one,
                    // the profile picture is not loaded either.
                    if (lobbyActivity.profileDetails.getLoyaltyProfile() != null) {
                        AppApplication.loyaltyProfile = lobbyActivity.profileDetails.getLoyaltyProfile();
                        if (lobbyActivity.profileDetails.getmProfilePicUrl() != null) {
                            // Glide shows the bundled placeholder in profilePicImage2 while the
                            // remote picture loads; the request starts only when the URL is
                            // non-null.
                            RequestBuilder profilePicRequest = (RequestBuilder) Glide.with(lobbyActivity.lobbyActivity).load(lobbyActivity.profileDetails.getmProfilePicUrl()).placeholder(lobbyActivity.lobbyActivity.getResources().getDrawable(DrawableIds.dummy_profile_pic));
                            profilePicRequest.into(lobbyActivity.profilePicImage2);
                        }
                        if (lobbyActivity.profileDetails.getLoyaltyProfile().getLoyaltylevelimage() != null) {
                            // The same level image URL goes into two views, the loyalty badge and
                            // the loyalty header, through two separate Glide requests that share
                            // the bronze placeholder.
                            RequestBuilder levelImageRequest = (RequestBuilder) Glide.with(lobbyActivity.lobbyActivity).load(lobbyActivity.profileDetails.getLoyaltyProfile().getLoyaltylevelimage()).placeholder(lobbyActivity.lobbyActivity.getResources().getDrawable(DrawableIds.bronze_lp));
                            levelImageRequest.into(lobbyActivity.userLoyaltyLevelImage);
                            RequestBuilder headerImageRequest = (RequestBuilder) Glide.with(lobbyActivity.lobbyActivity).load(lobbyActivity.profileDetails.getLoyaltyProfile().getLoyaltylevelimage()).placeholder(lobbyActivity.lobbyActivity.getResources().getDrawable(DrawableIds.bronze_lp));
                            headerImageRequest.into(lobbyActivity.loyaltyHeaderImage2);
                        }
                        // With level 2 of 5 total, the loop below adds five stars: indices 0 and 1
                        // yellow, and 2, 3 and 4 transparent. A level at or above the total fills
                        // every star, and a total of 0 or less adds none.
                        int loyaltylevel = lobbyActivity.profileDetails.getLoyaltyProfile().getLoyaltylevel();
                        int llTotalLevel = lobbyActivity.profileDetails.getLoyaltyProfile().getLlTotalLevel();
                        // One star per level, filled up to the user's current level
                        for (int index = 0; index < llTotalLevel; index++) {
                            ImageView imageView = new ImageView(lobbyActivity);
                            if (index < loyaltylevel) {
                                imageView.setImageResource(DrawableIds.star_lp_yellow);
                            } else {
                                imageView.setImageResource(DrawableIds.star_lp_transparent);
                            }
                            // -2 is WRAP_CONTENT for both width and height, so each star takes its
                            // drawable's own size.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                            // Only stars after the first get a 4-pixel left margin, which spaces
                            // the stars without indenting the row.
                            if (index != 0) {
                                layoutParams.setMargins(4, 0, 0, 0);
                            }
                            imageView.setLayoutParams(layoutParams);
                            // Each star is appended to ratingLayout2's existing children; nothing
                            // in this method removes earlier views first.
                            lobbyActivity.ratingLayout2.addView(imageView);
                        }
                    }
                }
                // Runs for every mode-0 reply, including one with a null body, so the menus are
                // set up whether or not profile data arrived.
                lobbyActivity.setupNavigationMenus();
                return;
            default:
                // An unsuccessful balance response changes no label, cached value or analytics
                // property.
                if (response.isSuccessful()) {
                    JoshFetchBalanceResponseData joshFetchBalanceResponseData = (JoshFetchBalanceResponseData) response.body();
                    // The label shows the server's ready-made amount string, while the callbreak
                    // balance cached next uses the raw balance-plus-bonus sum.
                    lobbyActivity.cashValueText.setText("" + joshFetchBalanceResponseData.getCurrentBalanceBonusSumAmount());
                    AppApplication.setCurrentCallbreakBalance(joshFetchBalanceResponseData.getmCurrentBalanceBonusSum(), lobbyActivity.lobbyActivity);
                    String currentBalanceBonusSumAmount = joshFetchBalanceResponseData.getCurrentBalanceBonusSumAmount();
                    // Balance, bonus and cash are each stored through AppApplication setters, so
                    // other screens can read them without waiting for this response.
                    AppApplication.setCurrentBalanceAmount(lobbyActivity.lobbyActivity, currentBalanceBonusSumAmount);
                    AppApplication.setCurrentBonusMoney(joshFetchBalanceResponseData.getmTotalBonus(), lobbyActivity.lobbyActivity);
                    AppApplication.setCurrentCashMoney(joshFetchBalanceResponseData.getmTotalCash(), lobbyActivity.lobbyActivity);
                    LobbyActivity balanceContext = lobbyActivity.lobbyActivity;
                    PackTask packTask = new PackTask(6);
                    packTask.put(joshFetchBalanceResponseData.getmCurrrentBalance(), "Deposit Cash Balance");
                    packTask.put(joshFetchBalanceResponseData.getmTotalBonus(), "Earned Bonus Balance");
                    packTask.put(joshFetchBalanceResponseData.getLockedBonus(), "Locked Bonus Balance");
                    packTask.put(joshFetchBalanceResponseData.getmWinningCash(), "Withdrawal Cash Balance");
                    packTask.put(joshFetchBalanceResponseData.getmCurrentBalanceBonusSum(), "Total Balance");
                    packTask.put(AppApplication.getUserId(balanceContext), "UserId");
                    packTask.put("SampleArcade", "App Name");
                    Intrinsics.checkNotNullParameter(balanceContext, "context");
                    LinkedHashMap apps = AppRegistry.apps;
                    LobbyActivity analyticsContext = lobbyActivity.lobbyActivity;
                    // The same balance breakdown is sent as separate analytics user properties,
                    // along with the deposit count and a fixed app-name tag.
                    Analytics.setUserProperty(analyticsContext, joshFetchBalanceResponseData.getmTotalBonus(), "Bonus Winnings");
                    Analytics.setUserProperty(analyticsContext, joshFetchBalanceResponseData.getmCurrrentBalance(), "Deposit Cash");
                    Analytics.setUserProperty(analyticsContext, joshFetchBalanceResponseData.getmWinningCash(), "Winnings");
                    Analytics.setUserProperty(analyticsContext, joshFetchBalanceResponseData.getmCurrentBalanceBonusSum(), "Balance");
                    Analytics.setUserProperty(analyticsContext, joshFetchBalanceResponseData.getLockedBonus(), "Locked Bonus");
                    Analytics.setUserProperty(analyticsContext, joshFetchBalanceResponseData.getNumDeposits(), "Deposit Count");
                    Analytics.setUserProperty(analyticsContext, "SampleArcade", "App Name");
                }
                return;
        }
    }
}
