package app.callbacks;

import android.util.Log;

import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

/**
 * Pusher channel event listener holding an object and a mode; events are only logged.
 */
public final class TaggedValue implements SubscriptionEventListener {

    public final Object activity;
    public final int mode;

    public TaggedValue(Object activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onEvent(PusherEvent event) {
        Log.d("Pusher", event.getEventName() + ": " + event.getData());
    }

}
