package adapters;

/**
 * Marker for the screen that hosts a CouponAdapter (DepositActivity). Coupon taps and expired
 * timers cast the adapter's context to it.
 */
public interface ActivityHost {
}
