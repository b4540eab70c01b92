// Stand-in for Play Core's state-update listener register (Play Core is not served): a broadcast
// receiver for one action, registered while the register is active or has listeners; each intent
// it receives goes to every listener.
package app.splitstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.tasks.IntentDispatch;

public class SplitCompatState {
    public final Context context;
    public final IntentFilter filter;
    public final Set<IntentDispatch.Receiver> listeners = new HashSet<>();
    public boolean active;
    private BroadcastReceiver receiver;

    public SplitCompatState(Context context, String action) {
        this.context = context;
        this.filter = new IntentFilter(action);
    }

    /** Registers the receiver when it is wanted and unregisters it when it no longer is; call it holding this object's lock. */
    public void update() {
        boolean wanted = active || !listeners.isEmpty();
        if (wanted && receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context received, Intent intent) {
                    deliver(received, intent);
                }
            };
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        } else if (!wanted && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    private void deliver(Context received, Intent intent) {
        ArrayList<IntentDispatch.Receiver> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        for (IntentDispatch.Receiver listener : current) {
            listener.deliver(received, intent);
        }
    }
}
