/*
 * Click handler for GLPokerGameWebviewActivity: mode 0 closes the screen with no exit animation,
 * and any other mode reloads the web view.
 */
package app.callbacks;

import android.view.View;

import com.quanonix.games.GLPokerGameWebviewActivity;

public final class GamePageClickListener implements View.OnClickListener {

    public final int mode;
    public final GLPokerGameWebviewActivity activity;

    public GamePageClickListener(GLPokerGameWebviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                activity.finish();
                activity.overridePendingTransition(0, 0);
                break;
            default:
                // loaded is reset before setupWebView, so the reload starts from the not-loaded
                // state.
                activity.loaded = false;
                activity.setupWebView();
                break;
        }
    }
}
