package app.easypay;

import android.app.Activity;

import java.util.List;

/**
 * The net-banking screen that saved user IDs are read for: its activity, how many IDs are saved,
 * and the IDs the UI tasks hand back to it (the last saved one first offered).
 */
public final class PaymentHost {
    public Activity activity;
    public int userIdCount;
    public String lastUserId;
    public List<String> userIds;

    public PaymentHost(Activity activity) {
        this.activity = activity;
    }
}
