package storage;

import android.content.Context;

/**
 * Holder the splash hands to the device-risk SDK's callback (r8_2 21): token receives the device
 * fingerprint, context is where it is stored.
 */
public final class PaymentHost {
    public String token;
    public Context context;
}
