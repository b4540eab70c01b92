/*
 * Handles the poker game URL response and opens the URL in PokerGameWebviewActivity. Mode 0 treats
 * the given activity as AllGamesActivity, and any other mode treats it as LobbyActivity. Both
 * branches follow the same steps against their screen. Each handler first dismisses loading. A
 * successful body with a non-empty URL starts the webview with the URL, game name and game type as
 * extras, while a missing body or URL shows a toast. An unsuccessful response shows "State
 * Restriction" for 403, otherwise the parsed error message or server_not_responding. A transport
 * failure shows server_not_responding_title.
 */
package app.callbacks;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ResponseCallback;
import app.parse.ErrorResponseParser;

import com.quanonix.games.AIOActivity;
import com.quanonix.games.AllGamesActivity;
import com.quanonix.games.LobbyActivity;
import com.quanonix.games.PokerGameWebviewActivity;
import com.quanonix.games.model.AIOErrorResponse;
import com.quanonix.games.model.PokerGameUrlResponse;
import com.quanonix.games.util.AppApplication;

import retrofit2.Call;
import retrofit2.Response;

public final class PokerGameUrlCallback extends ResponseCallback {
    /**
     * The mode must match the activity's real class. A LobbyActivity passed with mode 0, for
     * example, fails at the AllGamesActivity cast.
     */
    public final int activityType;
    public final AIOActivity activity;
    /**
     * The game name and type are not used for the request. They are only passed on as intent
     * extras.
     */
    public final String gameName;
    public final String gameType;

    public PokerGameUrlCallback(AIOActivity activity, AIOActivity context,
                                String gameName, String gameType, int type) {
        super(context, 0);
        this.activityType = type;
        this.gameName = gameName;
        this.gameType = gameType;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response response) {
        switch (activityType) {
            case 0:
                AllGamesActivity allGamesActivity = (AllGamesActivity) activity;
                final AppCompatActivity self = allGamesActivity.self;

                // Loading is dismissed before any check, so it clears even on the early return for
                // an empty URL.
                allGamesActivity.dismissLoading();
                // A non-successful response reaching here takes no action in this branch.
                if (response.isSuccessful()) {
                    PokerGameUrlResponse pokerGameUrlResponse = (PokerGameUrlResponse) response.body();
                    if (pokerGameUrlResponse != null) {
                        // A null or empty URL shows a toast and returns before the intent is
                        // built.
                        if (pokerGameUrlResponse.getUrl() == null || pokerGameUrlResponse.getUrl().isEmpty()) {
                            AppApplication.showShortToast(self, "URL is Null or Empty");
                            return;
                        }
                        Intent intent = new Intent(self, PokerGameWebviewActivity.class);
                        intent.putExtra("aio_pokergameurl", pokerGameUrlResponse.getUrl());
                        intent.putExtra("poker_game_name", gameName);
                        intent.putExtra("poker_game_type", gameType);
                        // The webview screen starts without a transition animation.
                        AppApplication.startActivityWithoutAnimation(self, intent);
                    } else {
                        // A null body shows the something_went_wromg string resource.
                        AppApplication.showShortToast(self, self.getResources().getString(StringIds.something_went_wromg));
                    }
                }

                break;
            default:
                // This mirrors mode 0 but uses LobbyActivity and its lobbyActivity field as the
                // context for toasts and the intent.
                final LobbyActivity lobbyActivity = (LobbyActivity) activity;
                final AppCompatActivity self1 = lobbyActivity.lobbyActivity;

                lobbyActivity.dismissLoading();
                if (response.isSuccessful()) {
                    PokerGameUrlResponse pokerGameUrlResponse = (PokerGameUrlResponse) response.body();
                    if (pokerGameUrlResponse != null) {
                        if (pokerGameUrlResponse.getUrl() == null || pokerGameUrlResponse.getUrl().isEmpty()) {
                            AppApplication.showShortToast(self1, "URL is Null or Empty");
                            return;
                        }
                        Intent intent = new Intent(self1, PokerGameWebviewActivity.class);
                        intent.putExtra("aio_pokergameurl", pokerGameUrlResponse.getUrl());
                        intent.putExtra("poker_game_name", gameName);
                        intent.putExtra("poker_game_type", gameType);
                        AppApplication.startActivityWithoutAnimation(self1, intent);
                    } else {
                        AppApplication.showShortToast(self1, self1.getResources().getString(StringIds.something_went_wromg));
                    }
                }

                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (activityType) {
            case 0:
                AllGamesActivity allGamesActivity = (AllGamesActivity) activity;
                final AppCompatActivity self = allGamesActivity.self;

                allGamesActivity.dismissLoading();
                // A transport failure shows the server_not_responding_title string, not the
                // throwable's message.
                AppApplication.showShortToast(self, self.getResources().getString(StringIds.server_not_responding_title));
                break;
            default:
                final LobbyActivity lobbyActivity = (LobbyActivity) activity;
                final AppCompatActivity self1 = lobbyActivity.lobbyActivity;

                lobbyActivity.dismissLoading();
                AppApplication.showShortToast(self1, self1.getResources().getString(StringIds.server_not_responding_title));
                break;
        }
    }

    @Override
    public void onUnsuccessful(Response response) {
        switch (activityType) {
            case 0:
                AllGamesActivity allGamesActivity = (AllGamesActivity) activity;
                final AppCompatActivity self = allGamesActivity.self;
                allGamesActivity.dismissLoading();

                // A null response skips the 403 check and goes straight to error parsing.
                if (response != null && response.code() == 403) {
                    AppApplication.showShortToast(self, "State Restriction");
                } else {
                    final AIOErrorResponse errorResponse = ErrorResponseParser.parseError(response);
                    // When the error cannot be parsed, the server_not_responding string is shown
                    // instead.
                    String errorMessage = errorResponse != null ? errorResponse.getmMessage() : allGamesActivity.getResources().getString(StringIds.server_not_responding);
                    AppApplication.showShortToast(self, errorMessage);
                }

                break;
            default:
                final LobbyActivity lobbyActivity = (LobbyActivity) activity;
                final AppCompatActivity self1 = lobbyActivity.lobbyActivity;
                lobbyActivity.dismissLoading();

                // 403 gets the fixed "State Restriction" text. Any other code is handled as in
                // mode 0.
                if (response != null && response.code() == 403) {
                    AppApplication.showShortToast(self1, "State Restriction");
                } else {
                    final AIOErrorResponse errorResponse = ErrorResponseParser.parseError(response);
                    String errorMessage = errorResponse != null ? errorResponse.getmMessage() : lobbyActivity.getResources().getString(StringIds.server_not_responding);
                    AppApplication.showShortToast(self1, errorMessage);
                }

                break;
        }
    }
}
