package adapters;

/**
 * Marker for the screen that hosts the coupon lists of ItemListAdapter (DepositActivityNew). Coupon
 * taps and expired timers cast the adapter's context to it.
 */
public interface OfferHost {
}
