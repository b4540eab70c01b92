/*
 * Handles the redeem-promotions response for the lobby's lucky wheel, with the activity taken from
 * the holder's v field cast to LobbyActivity. On success the reward is stored on the activity and
 * its id is looked up among spinRewards. When the id is found and the spin value is not negative,
 * the wheel spins to that slot. A missing slot, a negative spin value, an error response or a
 * transport failure each reset the wheel through resetLuckyWheel with a message.
 */
package app.callbacks;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.c_2;

import app.parse.ErrorResponseParser;

import com.quanonix.games.LobbyActivity;
import com.quanonix.games.model.AIOErrorResponse;
import com.quanonix.games.model.FantasyAllPromotionsResponseData;
import com.quanonix.games.util.AppApplication;

import wheel.PromotionItem;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LobbyRedeemCallback implements Callback {
    public final c_2 holder;

    public LobbyRedeemCallback(c_2 h) {
        this.holder = h;
    }

    @Override
    public void onResponse(Call call, Response response) {
        final c_2 h = this.holder;
        final LobbyActivity servedActivity;
        final LobbyActivity lobbyActivity;
        final AppCompatActivity self;

        if (response.isSuccessful()) {
            Log.d("com.quanonix.games.LobbyActivity", "redeemPromotions Success - " + ((FantasyAllPromotionsResponseData.PromotionReward) response.body()).toString());
            servedActivity = ((LobbyActivity) h.v);
            // The reward is stored before the search, because the loop and the check below both
            // read it from the activity.
            servedActivity.winningReward = (FantasyAllPromotionsResponseData.PromotionReward) response.body();

            // Position of the rewarded promotion on the wheel, or -1 when it is not listed.
            int targetIndex = -1;
            for (int i = 0; i < servedActivity.spinRewards.size(); i++) {
                // Ids are compared with ==, so the first slot with a matching id is chosen.
                if (((PromotionItem) servedActivity.spinRewards.get(i)).id == servedActivity.winningReward.getmID()) {
                    targetIndex = i;
                    break;
                }
            }

            // Both conditions must hold. For example, a reward found at index 3 with spin value 0
            // spins, while a spin value of -1 resets the wheel.
            if (targetIndex >= 0 && servedActivity.winningReward.getSpinWinValue() >= 0) {
                lobbyActivity = (LobbyActivity) h.v;
                self = lobbyActivity.lobbyActivity;
                // The progress dialog is dismissed before the wheel animation starts.
                AppApplication.dismissProgressDialog();

                // The third argument works out to -1, 0 or 1. nextInt can be negative, and Java's
                // % keeps the sign of the dividend.
                lobbyActivity.luckyWheelView.pieView.rotateTo(targetIndex, true, new Random().nextInt() * 3 % 2);
                lobbyActivity.luckyWheelView.setRound(5);
                lobbyActivity.spinPending = true;
            } else {
                LobbyActivity.resetLuckyWheel((LobbyActivity) h.v, "Some Problem!");
            }
        } else {
            // The parsed error message is used when parsing succeeds; otherwise the text is "Some
            // Problem!".
            final AIOErrorResponse errorResponse = ErrorResponseParser.parseError(response);
            LobbyActivity.resetLuckyWheel((LobbyActivity) h.v, errorResponse != null ? errorResponse.getmMessage() : "Some Problem!");
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A transport failure resets the wheel with the throwable's localized message.
        LobbyActivity.resetLuckyWheel((LobbyActivity) holder.v, t.getLocalizedMessage());
    }
}
