package app.tasks;

import android.content.Context;
import android.content.Intent;

/**
 * Hands a state-update intent to its receiver with the context it was sent in.
 */
public final class IntentDispatch {
    public final Context context;
    public final Receiver receiver;

    public IntentDispatch(Context context, Receiver receiver) {
        this.context = context;
        this.receiver = receiver;
    }

    public interface Receiver {
        void deliver(Context context, Intent intent);
    }
}
