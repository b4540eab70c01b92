/*
 * Handles a tap on a dialog button, with the mode set at construction. Mode 0 opens the deposit
 * screen from the lobby activity reached through the owning listener and then dismisses the
 * dialog. Any other mode only dismisses it.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quanonix.games.DepositActivity;

public final class DialogClickListener implements View.OnClickListener {

        public final LobbyClickListener owner;
        public final Dialog dialog;
        public final int mode;

        public DialogClickListener(LobbyClickListener owner, Dialog dialog, int mode) {
            this.mode = mode;
            this.dialog = dialog;
            this.owner = owner;
        }

        @Override
        public final void onClick(View v) {
            switch (mode) {
                case 0: {
                    // The intent is built from owner.activity.lobbyActivity, so that chain must be
                    // set before a mode-0 tap.
                    Intent intent = new Intent(owner.activity.lobbyActivity, DepositActivity.class);
                    owner.activity.lobbyActivity.startActivity(intent);
                    dialog.dismiss();
                    break;
                }

                default: {
                    dialog.dismiss();
                    break;
                }
            }
        }
}
