/*
 * Shows the outcome of a spin-wheel spin on the lobby. It casts reference.b to LobbyActivity. A
 * positive win value opens the bonus popup, zero shows a try-again toast, and anything else,
 * including a null reward or a negative value, shows a generic error toast. In every case it then
 * hides the spinning layout and lets the user spin again.
 */
package app.callbacks;

import android.view.View;

import com.google.android.gms.internal.firebase_auth_api.r8_2;
import com.quanonix.games.LobbyActivity;
import com.quanonix.games.util.AppApplication;

public final class PromotionResultRunnable implements Runnable {

    public final r8_2 reference;

    public PromotionResultRunnable(r8_2 instance) {
        this.reference = instance;
    }

    @Override
    public void run() {
        LobbyActivity lobby = (LobbyActivity) reference.b;
        if (lobby.winningReward != null && lobby.winningReward.getSpinWinValue() > 0) {
            // The popup text is built from the reward's value type, its value formatted by
            // LobbyActivity.formatSpinValue, and its suffix.
            lobby.bonusAmountMessage.setText("You have received" + lobby.winningReward.getSpinWinValueType() + " of " + LobbyActivity.formatSpinValue(lobby.winningReward.getSpinWinValue()) + lobby.winningReward.getSpinWinValueSuffix() + ". To avail this offer, please deposit amount with in 5 minutes.");
            lobby.bonusPopupView.setVisibility(View.VISIBLE);
        } else if (lobby.winningReward != null && lobby.winningReward.getSpinWinValue() == 0) {
            AppApplication.showShortToast(lobby.lobbyActivity, "Better Luck Next Time.");
        } else {
            AppApplication.showShortToast(lobby.lobbyActivity, "Something went wrong");
        }

        // Reset on every outcome: clearing spinRunning and re-enabling the button is what allows
        // another spin.
        lobby.spinningWheelLayout.setVisibility(View.GONE);
        lobby.spinRunning = false;
        lobby.spinButton.setEnabled(true);
    }
}
