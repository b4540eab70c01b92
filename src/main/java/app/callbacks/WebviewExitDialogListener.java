/*
 * Dialog button handler that closes a web view screen: mode 0 treats the activity as
 * GLPokerGameWebviewActivity, and any other mode treats it as PokerGameWebviewActivity.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.quanonix.games.AIOWebviewActivity;
import com.quanonix.games.GLPokerGameWebviewActivity;
import com.quanonix.games.PokerGameWebviewActivity;

public final class WebviewExitDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final AIOWebviewActivity activity;

    public WebviewExitDialogListener(AIOWebviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is ignored, so any button finishes the screen. A stored activity that
        // is not the class its mode expects throws ClassCastException at the cast.
        switch (this.mode) {
            case 0:
                ((GLPokerGameWebviewActivity) activity).finish();
                break;
            default:
                ((PokerGameWebviewActivity) activity).finish();
                break;
        }
    }
}
