package adapters;

/**
 * Marker for the screen that owns a PaymentGatewayAdapter (DepositActivity). The adapter casts its
 * listener to DepositActivity to report the selected gateway.
 */
public interface DepositHost {
}
