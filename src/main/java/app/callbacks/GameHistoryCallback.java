/*
 * Handles Retrofit responses for the game history screen, and the mode fixed at construction
 * decides how each one is read. In mode 0 a successful body is a token refresh and login response.
 * Its token, username and user id are saved through AppApplication and an automatic sign-in is
 * logged, while a 401 logs the user out. In any other mode the body is UserBetData, and its nine
 * counts (casino, live casino and sports, each by day, month and year) fill the history screen.
 * For those modes a failed or unsuccessful call hides the counts layout instead. The three
 * handlers override the ResponseCallback hooks and all write to the activity passed in.
 */
package app.callbacks;

import android.content.Context;
import android.util.Log;
import android.view.View;

import app.api.ResponseCallback;

import com.quanonix.games.GameHistoryActivity;
import com.quanonix.games.model.AIORefreshTokenResponseData;
import com.quanonix.games.model.UserBetData;
import com.quanonix.games.util.AppApplication;

import logging.Logger2;

import retrofit2.Call;
import retrofit2.Response;

public final class GameHistoryCallback extends ResponseCallback {
    /**
     * Chooses the branch in every handler. 0 means the login refresh response and any other value
     * means bet counts.
     */
    public final int activityType;
    public final GameHistoryActivity historyActivity;

    public GameHistoryCallback(GameHistoryActivity activity, Context context, int type) {
        super(context, 0);
        this.activityType = type;
        this.historyActivity = activity;
    }

    @Override
    public void onSuccess(Response response) {
        switch (activityType) {
            case 0:
                // The status code is kept so that the non-successful path below can single out
                // 401.
                final int statusCode = response.code();
                if (response.isSuccessful()) {
                    Logger2.log("com.quanonix.games.GameHistoryActivity", "getRegisterLoginApiCall Success");
                    Log.d("com.quanonix.games.GameHistoryActivity", "getRegisterLoginApiCall Success - " + ((AIORefreshTokenResponseData) response.body()).toString());
                    final AIORefreshTokenResponseData aioRegisterLoginResponse = (AIORefreshTokenResponseData) response.body();
                    // The saved values come in this order: server access token, then username,
                    // then user id. All of them are stored against the activity's self context.
                    String authToken = aioRegisterLoginResponse.getmServerAccessToken();
                    AppApplication.setAuthToken(historyActivity.self, authToken);
                    String username = aioRegisterLoginResponse.getmUsername();
                    AppApplication.setUsername(historyActivity.self, username);
                    int externalId = aioRegisterLoginResponse.getmUserId();
                    AppApplication.setUserId(historyActivity.self, externalId);
                    // Records the login under the label "Auto SignIn".
                    AppApplication.logLogin(historyActivity.self, "Auto SignIn");
                } else {
                    // 401 Unauthorized ends the session through logout. Any other failing code is
                    // only logged.
                    if (statusCode == 401) {
                        historyActivity.logout();
                    } else {
                        Log.d("com.quanonix.games.GameHistoryActivity", "getRegisterLoginApiCall UnSuccessfull - ");
                    }
                }
                break;
            default:
                // The layout is shown before it is filled. The body is cast to UserBetData and
                // read without a null check.
                historyActivity.betCountLayout.setVisibility(View.VISIBLE);
                UserBetData data = (UserBetData) response.body();

                // Each count is turned into text with String.valueOf, so a count of 0 shows as
                // "0".
                historyActivity.casinoTodayText.setText(String.valueOf(data.getDailyCasinoBetCount()));
                historyActivity.casinoMonthText.setText(String.valueOf(data.getMonthlyCasinoBetCount()));
                historyActivity.casinoYearText.setText(String.valueOf(data.getYearlyCasinoBetCount()));

                historyActivity.liveCasinoTodayText.setText(String.valueOf(data.getDailyLiveCasinoBetCount()));
                historyActivity.liveCasinoMonthText.setText(String.valueOf(data.getMonthlyLiveCasinoBetCount()));
                historyActivity.liveCasinoYearText.setText(String.valueOf(data.getYearlyLiveCasinoBetCount()));

                historyActivity.sportsTodayText.setText(String.valueOf(data.getDailySportsBetCount()));
                historyActivity.sportsMonthText.setText(String.valueOf(data.getMonthlySportsBetCount()));
                historyActivity.sportsYearText.setText(String.valueOf(data.getYearlySportsBetCount()));
                break;
        }
    }


    @Override
    public void onFailure(Call call, Throwable t) {
        switch (activityType) {
            case 0:
                // For the login mode a transport failure is only logged with the throwable's
                // message. The user is not logged out.
                Log.d("com.quanonix.games.GameHistoryActivity", "getRegisterLoginApiCall UnSuccessfull - " + t.getLocalizedMessage());
                break;
            default:
                // For bet counts a failure hides the whole layout rather than leaving old numbers
                // visible.
                historyActivity.betCountLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onUnsuccessful(Response response) {
        switch (activityType) {
            case 0:
                // In the login mode only a 401 acts; other codes are ignored here.
                if (response.code() == 401) {
                    historyActivity.logout();
                }
                break;
            default:
                historyActivity.betCountLayout.setVisibility(View.GONE);
                break;
        }
    }

}
