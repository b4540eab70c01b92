/*
 * Routes a click to the poker web-view activity by the action code given at construction: 0
 * finishes it with no exit transition, and any other code clears gameLoaded and then calls
 * loadGame again.
 */
package app.callbacks;

import android.view.View;

import com.quanonix.games.PokerGameWebviewActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final PokerGameWebviewActivity activity;

    public final int action;

    public ActivityClickListener(PokerGameWebviewActivity pokerGameWebviewActivity, final int action) {
        this.action = action;
        activity = pokerGameWebviewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
               activity.finish();
               activity.overridePendingTransition(0, 0);
                break;
            default:
                activity.gameLoaded = false;
                activity.loadGame();
                break;
        }
    }
}
