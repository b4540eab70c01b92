/*
 * Handles the replies to three account-screen requests for an AccountActivity, chosen by mode3: 0
 * loads the wallet balance, 1 uploads a profile photo and 2 loads the profile. Results are written
 * straight into the activity's views and fields, and into app-wide state held in AppApplication
 * and Prefs. In mode 1, onResponse skips the base class, closes the loader and calls fetchProfile
 * on the activity. Failures in modes 1 and 2 dismiss the loader and show a toast, while balance
 * errors are dropped.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.quanonix.games.AccountActivity;
import com.quanonix.games.model.AIOErrorResponse;
import com.quanonix.games.model.JoshFetchBalanceResponseData;
import com.quanonix.games.model.JoshProfileDetailsResponseData;
import com.quanonix.games.util.AppApplication;

import app.api.ResponseCallback;
import app.parse.ErrorResponseParser;
import events.ProfileUpdateEvent;
import images.ImageLoader;
import org.greenrobot.eventbus.EventBus;
import app.prefs.Prefs;

import retrofit2.Call;
import retrofit2.Response;

public final class AccountApiCallback extends ResponseCallback {
    /**
     * Selects the request this callback serves: 0 balance, 1 photo upload, 2 profile. onFailure
     * and onUnsuccessful treat any value other than 0 and 1 like 2, while onSuccess does nothing
     * for any mode except 0 and 2.
     */
    public final int mode3;
    /**
     * Screen whose views, loader and profileDetails field every handler writes into; the callback
     * keeps this reference until the reply arrives.
     */
    public final AccountActivity activity;

    public AccountApiCallback(AccountActivity activity, Context context, int mode) {
        // The base class always receives 0 as its second argument here, whatever the mode.
        super(context, 0);
        this.mode3 = mode;
        this.activity = activity;
    }

    /**
     * A request that never got an answer (no connection, timeout) fails like a refused one, with
     * the local text: the balance (mode 0) quietly, the photo upload and the profile with a message.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        // The base class's handling runs first, then the mode-specific loader and toast.
        super.onFailure(call, t);
        if (this.mode3 != 0) {
            activity.dismissLoading();
            AppApplication.showShortToast(activity.acctivityContext, activity.getResources().getString(
                    this.mode3 == 1 ? StringIds.upload_image_failed : StringIds.profile_update_failed));
        }
    }

    @Override
    public final void onUnsuccessful(Response response) {
        // Error replies: balance errors are ignored. The other modes close the loader and toast
        // the server's message, or the local failure text when parseError returns null.
        switch (this.mode3) {
            case 0:
                break;
            case 1:
                AccountActivity activity = this.activity;
                activity.dismissLoading();
                AIOErrorResponse errorResponse = ErrorResponseParser.parseError(response);
                String errorMessage = null;
                if (errorResponse != null) {
                    errorMessage = errorResponse.getmMessage();
                } else {
                    errorMessage = activity.getResources().getString(StringIds.upload_image_failed);
                }
                AppApplication.showShortToast(activity.acctivityContext, errorMessage);
                break;
            default:
                AccountActivity activity3 = this.activity;
                activity3.dismissLoading();
                AIOErrorResponse errorResponse3 = ErrorResponseParser.parseError(response);
                String errorMessage3 = null;
                if (errorResponse3 != null) {
                    errorMessage3 = errorResponse3.getmMessage();
                } else {
                    errorMessage3 = activity3.getResources().getString(StringIds.profile_update_failed);
                }
                AppApplication.showShortToast(activity3.acctivityContext, errorMessage3);
                return;
        }
    }

    @Override
    public final void onSuccess(Response response) {
        int mode = this.mode3;
        AccountActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The status is checked again here, so only a 2xx reply fills the balance fields.
                if (response.isSuccessful()) {
                    JoshFetchBalanceResponseData fetchBalanceResponse = (JoshFetchBalanceResponseData) response.body();
                    // Each amount is shown as the rupee sign, a space and the value exactly as its
                    // getter returns it, with no rounding.
                    activity.currentAmountTV.setText(activity.acctivityContext.getResources().getString(StringIds.rupee_sign) + " " + fetchBalanceResponse.getCurrentBalanceBonusSumAmount());
                    activity.bonusAmountTV.setText(activity.acctivityContext.getResources().getString(StringIds.rupee_sign) + " " + fetchBalanceResponse.getmTotalBonus());
                    activity.lockedBonusAmountTV.setText(activity.acctivityContext.getResources().getString(StringIds.rupee_sign) + " " + fetchBalanceResponse.getLockedBonus());
                    TextView textView = activity.depositAmountTV;
                    StringBuilder builder = new StringBuilder().append(activity.acctivityContext.getResources().getString(StringIds.rupee_sign)).append(" ");
                    Object[] objArr = new Object[1];
                    objArr[0] = fetchBalanceResponse.getmCurrrentBalance();
                    // Only the deposit field is rounded to two decimals, so a balance of 12.5
                    // shows as the rupee sign, a space and 12.50. String.format uses the device's
                    // default locale for the decimal separator, and it throws unless the getter
                    // returns a floating-point value.
                    textView.setText(builder.append(String.format("%.2f", objArr)).toString());
                    activity.winningAmountTV.setText(activity.acctivityContext.getResources().getString(StringIds.rupee_sign) + " " + fetchBalanceResponse.getmWinningCash());
                    // The same reply is also copied into AppApplication. The cash view is filled
                    // from getCurrentBalance only after these setters have run.
                    AppApplication.setCurrentCallbreakBalance(fetchBalanceResponse.getmCurrentBalanceBonusSum(), activity.acctivityContext);
                    String s = fetchBalanceResponse.getCurrentBalanceBonusSumAmount();
                    AppApplication.setCurrentBalanceAmount(activity.acctivityContext, s);
                    AppApplication.setCurrentBonusMoney(fetchBalanceResponse.getmTotalBonus(), activity.acctivityContext);
                    AppApplication.setCurrentCashMoney(fetchBalanceResponse.getmTotalCash(), activity.acctivityContext);
                    activity.cash.setText("" + AppApplication.getCurrentBalance(activity.acctivityContext));
                }
                return;
            case 2:
                activity.dismissLoading();
                // The parsed profile is kept on the activity as profileDetails, and every step
                // below reads it back from there.
                activity.profileDetails = (JoshProfileDetailsResponseData) response.body();
                activity.profileUsernameTV.setText(activity.profileDetails.getmUserName());
                activity.profileEmailTV.setText(activity.profileDetails.getmEmail());
                AppCompatActivity imageContext = activity.acctivityContext;
                ImageView imageView = activity.profileIV1;
                String profilePicUrl = activity.profileDetails.getmProfilePicUrl();
                // The picture is only touched when ImageLoader.canLoad allows it. With a URL,
                // Glide loads it and shows the default avatar until it arrives; with no URL, the
                // default avatar is set directly; with no ImageView, nothing happens.
                if (ImageLoader.canLoad(imageContext)) {
                    if (imageView != null && profilePicUrl != null) {
                        Glide.with(imageContext).load(profilePicUrl)
                                .placeholder(imageContext.getResources().getDrawable(DrawableRes.dummy_user_profile)).into(imageView);
                    } else if (imageView != null) {
                        imageView.setImageDrawable(imageContext.getResources().getDrawable(DrawableRes.dummy_user_profile));
                    }
                }
                String firstName = activity.profileDetails.getmFirstName();
                // Prefs.getInstance is called with the activity context before every static Prefs
                // use below, and that order is kept for each key.
                Prefs.getInstance(activity.acctivityContext);
                Prefs.putString("app_rb_firstname", firstName);
                AppApplication.setUsername(activity.acctivityContext, activity.profileDetails.getmUserName());
                AppApplication.setUserPhoneNo(activity.acctivityContext, activity.profileDetails.getmPhoneNumber());
                String userEmail = activity.profileDetails.getmEmail();
                Prefs.getInstance(activity.acctivityContext);
                Prefs.putString("app_rb_email", userEmail);
                String userProfileUrl = activity.profileDetails.getmProfilePicUrl();
                Prefs.getInstance(activity.acctivityContext);
                Prefs.putString("app_rb_userprofileurl", userProfileUrl);
                boolean isbankverified = activity.profileDetails.ismIsBankAcctVerified();
                Prefs.getInstance(activity.acctivityContext);
                // The two verification flags go through a SharedPreferences editor and are saved
                // with commit, which writes synchronously on the calling thread; its boolean
                // result is not checked.
                SharedPreferences.Editor editor = Prefs.preferences.edit();
                editor.putBoolean("app_rb_isbankaccount_verified", isbankverified);
                editor.commit();
                boolean isKycVerified = activity.profileDetails.ismIsKycVerified();
                Prefs.getInstance(activity.acctivityContext);
                SharedPreferences.Editor kycEditor = Prefs.preferences.edit();
                kycEditor.putBoolean("app_rb_iskyc_verified", isKycVerified);
                kycEditor.commit();
                // Loyalty values replace the cached AppApplication ones only when present, so a
                // reply without them keeps whatever was cached before.
                if (activity.profileDetails.getLoyaltyLevelEnabled() != null) {
                    AppApplication.cachedValue = activity.profileDetails.getLoyaltyLevelEnabled();
                }
                if (activity.profileDetails.getLoyaltyProfile() != null) {
                    AppApplication.loyaltyProfile = activity.profileDetails.getLoyaltyProfile();
                }
                ProfileUpdateEvent profileUpdateEventSource = new ProfileUpdateEvent("UPDATE_PROFILE_DETAILS", "com.quanonix.games.AccountActivity");
                // The event is posted sticky, so an EventBus subscriber that registers after this
                // point still receives the latest profile update.
                EventBus.getDefault().postSticky(profileUpdateEventSource);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Mode 1 never reaches the base class's onResponse, so the upload's status code is not
        // inspected here. Any HTTP reply, success or error, just closes the loader and asks the
        // activity to fetch the profile again.
        if (this.mode3 != 1) {
            super.onResponse(call, response);
        } else {
            AccountActivity activity = this.activity;
            activity.dismissLoading();
            activity.fetchProfile();
        }
    }
}
