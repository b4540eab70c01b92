/*
 * Handles the outcome of API calls for several screens with one class: the kind code fixed at
 * construction tells each callback which screen target is, and each callback switches on it, casts
 * target to that type and updates its views or the values kept on AppApplication. On a response,
 * kinds 0 to 7 serve the auto sign-in, games list, contact form, poker URL, loyalty, withdrawals,
 * aviator URL and referral screens, and every other kind is read as the transaction history
 * screen. A target of the wrong type for its kind fails with ClassCastException at the cast. Kinds
 * 3 to 6 clear their loading indicator in all three callbacks before reading the result, so no
 * outcome leaves it showing.
 */
package app.callbacks;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.LoyaltyPagerAdapter;
import adapters.WithdrawalAdapter;

import app.api.ResponseCallback;
import app.fragments.AviatorFragment;
import app.fragments.ReferEarnFragment;
import app.parse.ErrorResponseParser;

import com.quanonix.games.AIOActivity;
import com.quanonix.games.AllGamesActivity;
import com.quanonix.games.ContactUsActivity;
import com.quanonix.games.GLPokerGameWebviewActivity;
import com.quanonix.games.LoyaltyProgramActivity;
import com.quanonix.games.WithdrawalTransactionsActivity;
import com.quanonix.games.model.AIOErrorResponse;
import com.quanonix.games.model.AIORefreshTokenResponseData;
import com.quanonix.games.model.AioReferAFriendResponseData;
import com.quanonix.games.model.ContactUsOnlyStatusResponseData;
import com.quanonix.games.model.JoshWithdrawalTransactionsResponseData;
import com.quanonix.games.model.LoyaltyProfileData;
import com.quanonix.games.model.PokerGameUrlResponse;
import com.quanonix.games.transaction.TransactionHistory;
import com.quanonix.games.util.AppApplication;


import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public final class ApiCallbackHandler extends ResponseCallback {

    // Selects which screen this callback reports to
    public final int kind;
    /**
     * Declared as Object so one class can serve every screen; each branch casts it back to the
     * type its kind expects, e.g. kind 5 to WithdrawalTransactionsActivity.
     */
    public final Object target;

    /**
     * Only the context reaches the base class; kind and target are kept here and must match, since
     * the casts in every callback depend on it.
     */
    public ApiCallbackHandler(Object target, Context context, int kind) {
        super(context, 0);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs when a call fails without any HTTP response. Kinds 0 and 8 only log the error message,
     * kind 1 ignores it, kinds 3 to 7 restore their screens, and kind 2 or any kind outside 0 to 8
     * goes to the base class handling.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
        switch (kind) {
            case 0:
                Log.d("com.quanonix.games.AIOActivity", "getRegisterLoginApiCall UnSuccessfull - " + th.getLocalizedMessage());
                return;
            case 1:
                return;
            case 3:
                GLPokerGameWebviewActivity gLPokerGameWebviewActivity = (GLPokerGameWebviewActivity) target;
                gLPokerGameWebviewActivity.dismissLoading();
                AppCompatActivity appCompatActivity = gLPokerGameWebviewActivity.self;
                AppApplication.showShortToast(appCompatActivity, appCompatActivity.getResources().getString(StringIds.server_not_responding_title));
                return;
            case 4:
                LoyaltyProgramActivity loyaltyProgramActivity = (LoyaltyProgramActivity) target;
                // Failure leaves the loyalty screen in its error state: shimmer stopped and
                // hidden, slider hidden, error text shown; onUnsuccessful repeats the same four
                // steps.
                loyaltyProgramActivity.shimmerLayout.stopShimmer();
                loyaltyProgramActivity.shimmerLayout.setVisibility(View.GONE);
                loyaltyProgramActivity.privilegesSlider.setVisibility(View.GONE);
                loyaltyProgramActivity.errorText.setVisibility(View.VISIBLE);
                return;
            case 5:
                ((WithdrawalTransactionsActivity) target).progressBar.setVisibility(View.GONE);
                return;
            case 6:
                AviatorFragment aviatorFragment1 = (AviatorFragment) target;
                // Kind 6 mirrors kind 3 for the aviator fragment: hide loading, then toast the
                // server-not-responding title.
                AviatorFragment.hideLoading(aviatorFragment1);
                Context context = aviatorFragment1.context;
                AppApplication.showShortToast(context, context.getResources().getString(StringIds.server_not_responding_title));
                return;
            case 7:
                ReferEarnFragment.showContent((ReferEarnFragment) target);
                return;
            case 8:
                Log.d("com.quanonix.games.transaction.TransactionHistory", "getRegisterLoginApiCall UnSuccessfull - " + th.getLocalizedMessage());
                return;
            default:
                super.onFailure(call, th);
                return;
        }
    }

    /**
     * Handles a response; every kind except 7 checks isSuccessful itself before reading the body,
     * and kind 0 and the default kinds also log the user out on a 401 here.
     */
    @Override
    public final void onSuccess(Response response) {
        switch (kind) {
            case 0:
                // The code is only consulted after the success test fails: 401 logs the user out,
                // any other code is just logged.
                int code = response.code();
                if ( response.isSuccessful() ) {
                    AIOActivity aioActivity = (AIOActivity) target;
                    Log.d("com.quanonix.games.AIOActivity", "getRegisterLoginApiCall Success");
                    AIORefreshTokenResponseData tokenData = (AIORefreshTokenResponseData) response.body();
                    // The new token, username and user id are saved through AppApplication before
                    // the sign-in is logged as an automatic one.
                    AppApplication.setAuthToken(aioActivity.activity, tokenData.getmServerAccessToken());
                    AppApplication.setUsername(aioActivity.activity, tokenData.getmUsername());
                    AppApplication.setUserId(aioActivity.activity, tokenData.getmUserId());
                    AppApplication.logLogin(aioActivity.activity, "Auto SignIn");
                    return;
                } else if (code == 401) {
                    ((AIOActivity) target).logout();
                    return;
                } else {
                    Log.d("com.quanonix.games.AIOActivity", "getRegisterLoginApiCall UnSuccessfull - ");
                    return;
                }
            case 1:
                if ( response.isSuccessful() ) {
                    AllGamesActivity allGamesActivity1 = (AllGamesActivity) target;
                    // The body is appended to the games already held rather than replacing them.
                    // The promotions layout is then shown with a transparent background when the
                    // list has any entry and hidden when it is empty, e.g. an empty reply on an
                    // empty list hides it.
                    allGamesActivity1.games.addAll((Collection) response.body());
                    if ( allGamesActivity1.games.size() <= 0) {
                        allGamesActivity1.promotionsLayout.setVisibility(View.GONE);
                    } else {
                        allGamesActivity1.promotionsLayout.setVisibility(View.VISIBLE);
                        allGamesActivity1.promotionsLayout.setBackgroundColor(allGamesActivity1.self.getResources().getColor(ColorIds.transparent));
                    }
                    // One full-data-set change notice covers the bulk append.
                    allGamesActivity1.gamesAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 2:
                ContactUsActivity contactUsActivity = (ContactUsActivity) target;
                // The progress dialog is closed first, so it goes away whether or not the reply
                // succeeded.
                AppApplication.dismissProgressDialog();
                if (response.isSuccessful()) {
                    ContactUsOnlyStatusResponseData contactUsOnlyStatusResponseData = (ContactUsOnlyStatusResponseData) response.body();
                    // A 2xx reply is still treated as failure unless status equals success
                    // ignoring case: SUCCESS passes, while a null or any other status shows the
                    // generic error toast and keeps the form open.
                    if (contactUsOnlyStatusResponseData.getmStatus() == null || !contactUsOnlyStatusResponseData.getmStatus().equalsIgnoreCase("success")) {
                        AppCompatActivity appCompatActivity = contactUsActivity.self;
                        AppApplication.showShortToast(appCompatActivity, appCompatActivity.getResources().getString(StringIds.something_went_wromg));
                        return;
                    }
                    AppCompatActivity appCompatActivity2 = contactUsActivity.self;
                    AppApplication.showShortToast(appCompatActivity2, appCompatActivity2.getResources().getString(StringIds.contact_us_sumbit_succful_msg));
                    // The form closes only after the server confirms success.
                    contactUsActivity.finish();
                    return;
                }
                return;
            case 3:
                GLPokerGameWebviewActivity gLPokerGameWebviewActivity = (GLPokerGameWebviewActivity) target;
                gLPokerGameWebviewActivity.dismissLoading();
                if (response.isSuccessful()) {
                    PokerGameUrlResponse pokerGameUrlResponse = (PokerGameUrlResponse) response.body();
                    if (pokerGameUrlResponse != null) {
                        // A body with a null or empty URL stops here with a toast; launchGame is
                        // reached only with a non-empty URL.
                        if (pokerGameUrlResponse.getUrl() == null || pokerGameUrlResponse.getUrl().isEmpty()) {
                            AppApplication.showShortToast(gLPokerGameWebviewActivity.self, "URL is Null or Empty");
                            return;
                        } else {
                            // Stored on AppApplication before launchGame is called.
                            AppApplication.pokerGameUrlResponse = pokerGameUrlResponse;
                            gLPokerGameWebviewActivity.launchGame();
                            return;
                        }
                    } else {
                        // A null body on a 2xx reply shows the generic error toast instead.
                        AppCompatActivity appCompatActivity3 = gLPokerGameWebviewActivity.self;
                        AppApplication.showShortToast(appCompatActivity3, appCompatActivity3.getResources().getString(StringIds.something_went_wromg));
                        return;
                    }
                }
                return;
            case 4:
                LoyaltyProgramActivity loyaltyProgramActivity = (LoyaltyProgramActivity) target;
                loyaltyProgramActivity.shimmerLayout.stopShimmer();
                loyaltyProgramActivity.shimmerLayout.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // On success the slider and error text are first set for content; an empty
                    // list flips them back below.
                    loyaltyProgramActivity.privilegesSlider.setVisibility(View.VISIBLE);
                    loyaltyProgramActivity.errorText.setVisibility(View.GONE);

                    // The body replaces the privileges list outright; only a non-empty list gets a
                    // new pager adapter.
                    loyaltyProgramActivity.privileges = (List) response.body();
                    if (loyaltyProgramActivity.privileges.size() > 0) {
                        loyaltyProgramActivity.privilegesSlider.setAdapter(new LoyaltyPagerAdapter(
                                loyaltyProgramActivity.getSupportFragmentManager(),
                                loyaltyProgramActivity.self,
                                loyaltyProgramActivity.privileges));

                        LoyaltyProfileData loyaltyProfileData = AppApplication.loyaltyProfile;
                        if (loyaltyProfileData != null && loyaltyProfileData.getLoyaltylevel() != 0) {
                            // Loyalty level is treated as one-based against zero-based pages, so
                            // level 3 opens page 2; a missing profile or level 0 keeps the slider
                            // on its default page.
                            loyaltyProgramActivity.privilegesSlider.setCurrentItem(loyaltyProfileData.getLoyaltylevel() - 1);
                        }
                    } else {
                        loyaltyProgramActivity.privilegesSlider.setVisibility(View.GONE);
                        loyaltyProgramActivity.errorText.setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 5:
                WithdrawalTransactionsActivity withdrawalTransactionsActivity = (WithdrawalTransactionsActivity) target;
                withdrawalTransactionsActivity.progressBar.setVisibility(View.GONE);
                if ( response.isSuccessful() ) {
                    JoshWithdrawalTransactionsResponseData joshWithdrawalTransactionsResponseData = (JoshWithdrawalTransactionsResponseData) response.body();
                    // Withdrawals are appended to items only on success, but the adapter and
                    // layout setup below run in both cases, so a failed reply still shows whatever
                    // items were already held.
                    withdrawalTransactionsActivity.items.addAll(joshWithdrawalTransactionsResponseData.getmWithdrawalTxns());
                }
                // A fresh adapter is attached on each reply rather than notifying an existing one.
                withdrawalTransactionsActivity.adapter = new WithdrawalAdapter(withdrawalTransactionsActivity.context, withdrawalTransactionsActivity.items, false, 1);
                withdrawalTransactionsActivity.recyclerView.setHasFixedSize(true);
                // use a linear layout manager
                withdrawalTransactionsActivity.recyclerView.setLayoutManager(new LinearLayoutManager(withdrawalTransactionsActivity.context));
                // specify an adapter
                withdrawalTransactionsActivity.recyclerView.setAdapter(withdrawalTransactionsActivity.adapter);
                return;
            case 6:
                AviatorFragment aviatorFragment2 = (AviatorFragment) target;
                AviatorFragment.hideLoading(aviatorFragment2);
                if (response.isSuccessful()) {
                    PokerGameUrlResponse pokerGameUrlResponse2 = (PokerGameUrlResponse) response.body();
                    if (pokerGameUrlResponse2 != null) {
                        if (pokerGameUrlResponse2.getUrl() == null || pokerGameUrlResponse2.getUrl().isEmpty()) {
                            // Even with no usable URL, gameUrl is set to an empty string and
                            // openGameUrl is still called before the toast; the null-body branch
                            // below does the same, so openGameUrl runs with an empty URL on both
                            // paths.
                            aviatorFragment2.gameUrl = "";
                            AviatorFragment.openGameUrl(aviatorFragment2);
                            AppApplication.showShortToast(aviatorFragment2.context, "URL is Null or Empty");
                            return;
                        } else {
                            aviatorFragment2.gameUrl = pokerGameUrlResponse2.getUrl();
                            AviatorFragment.openGameUrl(aviatorFragment2);
                            return;
                        }
                    } else {
                        aviatorFragment2.gameUrl = "";
                        AviatorFragment.openGameUrl(aviatorFragment2);
                        Context context = aviatorFragment2.context;
                        AppApplication.showShortToast(context, context.getResources().getString(StringIds.something_went_wromg));
                        return;
                    }
                }
                return;
            case 7:
                ReferEarnFragment referEarnFragment = (ReferEarnFragment) target;
                // This kind shows content and reads the body without checking isSuccessful; a null
                // body leaves both text views unchanged, and the body is kept on referData either
                // way.
                ReferEarnFragment.showContent(referEarnFragment);

                referEarnFragment.referData = (AioReferAFriendResponseData) response.body();
                if(referEarnFragment.referData != null){
                    referEarnFragment.couponCodeText.setText(referEarnFragment.referData.getReferralCode());

                    // The bonus template takes buddy bonus first and bonus second as its two
                    // format arguments.
                    referEarnFragment.bonusDescText.setText(String.format(referEarnFragment.context.getResources().getString(StringIds.refer_earn_bonus_txt),
                            referEarnFragment.referData.getBuddyBonus(),
                            referEarnFragment.referData.getBonus()));
                  }
                return;
            default:
                // Same token handling as kind 0, but against TransactionHistory and its activity
                // context.
                int code2 = response.code();
                if ( response.isSuccessful() ) {
                    TransactionHistory history = (TransactionHistory) target;
                    Log.d("com.quanonix.games.transaction.TransactionHistory", "getRegisterLoginApiCall Success");
                    AIORefreshTokenResponseData historyTokenData = (AIORefreshTokenResponseData) response.body();
                    AppApplication.setAuthToken(history.activity, historyTokenData.getmServerAccessToken());
                    AppApplication.setUsername(history.activity, historyTokenData.getmUsername());
                    AppApplication.setUserId(history.activity, historyTokenData.getmUserId());
                    AppApplication.logLogin(history.activity, "Auto SignIn");
                    return;
                } else if (code2 == 401) {
                    ((TransactionHistory) target).logout();
                    return;
                } else {
                    Log.d("com.quanonix.games.transaction.TransactionHistory", "getRegisterLoginApiCall UnSuccessfull - ");
                    return;
                }
        }
    }

    /**
     * Handles a response with an error status. Kinds 2, 3 and 6 toast the message parsed from the
     * error body, falling back to the server-not-responding string when parsing yields null; kind
     * 0 and the default kinds only act on a 401.
     */
    @Override
    public final void onUnsuccessful(Response response) {
        switch( kind ) {
            case 0:
                // Kind 0 reacts only to 401, logging out; other error codes are ignored.
                if (response.code() == 401) {
                    ((AIOActivity) target).logout();
                    return;
                }
                return;
            case 1:
                return;
            case 2:
                ContactUsActivity contactUsActivity = (ContactUsActivity) target;
                AppApplication.dismissProgressDialog();
                AIOErrorResponse aIOErrorResponse2 = ErrorResponseParser.parseError(response);
                AppApplication.showShortToast(contactUsActivity.self, aIOErrorResponse2 != null ? aIOErrorResponse2.getmMessage() : contactUsActivity.getResources().getString(StringIds.server_not_responding));
                return;
            case 3:
                GLPokerGameWebviewActivity gLPokerGameWebviewActivity = (GLPokerGameWebviewActivity) target;
                gLPokerGameWebviewActivity.dismissLoading();
                // A 403 gets a fixed blocked-state message and skips error-body parsing; every
                // other code, or a null response, goes through the parser.
                if (response != null && response.code() == 403) {
                    AppApplication.showShortToast(gLPokerGameWebviewActivity.self, "Sorry, Since you are trying to play from a blocked state, cash transactions are blocked.");
                    return;
                } else {
                    AIOErrorResponse aIOErrorResponse = ErrorResponseParser.parseError(response);
                    AppApplication.showShortToast(gLPokerGameWebviewActivity.self, aIOErrorResponse != null ? aIOErrorResponse.getmMessage() : gLPokerGameWebviewActivity.getResources().getString(StringIds.server_not_responding));
                    return;
                }
            case 4:
                LoyaltyProgramActivity loyaltyProgramActivity = (LoyaltyProgramActivity) target;
                loyaltyProgramActivity.shimmerLayout.stopShimmer();
                loyaltyProgramActivity.shimmerLayout.setVisibility(View.GONE);
                loyaltyProgramActivity.privilegesSlider.setVisibility(View.GONE);
                loyaltyProgramActivity.errorText.setVisibility(View.VISIBLE);
                return;
            case 5:
                ( (WithdrawalTransactionsActivity) target).progressBar.setVisibility(View.GONE);
                return;
            case 6:
                AviatorFragment aviatorFragment = (AviatorFragment) target;
                AviatorFragment.hideLoading(aviatorFragment);
                // Same 403 split as kind 3, with a shorter restriction message for the aviator
                // fragment.
                if (response != null && response.code() == 403) {
                    AppApplication.showShortToast(aviatorFragment.context, "State Restriction");
                    return;
                } else {
                    AIOErrorResponse aIOErrorResponse = ErrorResponseParser.parseError(response);
                    AppApplication.showShortToast(aviatorFragment.context, aIOErrorResponse != null ? aIOErrorResponse.getmMessage() : aviatorFragment.getResources().getString(StringIds.server_not_responding));
                    return;
                }
            case 7:
                ReferEarnFragment.showContent((ReferEarnFragment) target);
                return;
            default:
                // Default kinds sign out through the history screen on 401 and ignore other codes.
                if (response.code() == 401) {
                    ( (TransactionHistory) target).logout();
                    return;
                } else {
                    return;
                }
        }
    }

}
