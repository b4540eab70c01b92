package app.callbacks2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives "trigger URIs available" broadcasts and has the frontend send them.
 */
public final class TriggerReceiver extends BroadcastReceiver {
    public final MeasurementHost host;

    public TriggerReceiver(MeasurementHost host) {
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        host.scheduler.post(new FrontendTask(host.frontend, 0));
    }
}
