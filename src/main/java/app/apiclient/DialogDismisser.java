/*
 * Listens for a broadcast about the Play services package and, on one, closes the dialog if it is
 * showing and unregisters itself from context.
 */
package app.apiclient;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the "updating" dialog once Play services is updated, then stops listening.
 */
public final class DialogDismisser extends BroadcastReceiver {
    public final Object owner;
    public final AlertDialog dialog;
    public Context context;

    public DialogDismisser(Object owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onReceive(Context received, Intent intent) {
        // Only broadcasts whose data URI names the Play services package, such as
        // package:com.google.android.gms, act; all others are ignored.
        if (intent.getData() != null && "com.google.android.gms".equals(intent.getData().getSchemeSpecificPart())) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Unregistering once and then clearing context keeps a later delivery from
            // unregistering again, which Android rejects with an exception.
            if (context != null) {
                context.unregisterReceiver(this);
                context = null;
            }
        }
    }
}
