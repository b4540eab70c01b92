package adapters;

/**
 * Marker for the withdraw screen (WithdrawCashActivity1) that hosts the bank and pending-withdrawal
 * lists.
 */
public interface WithdrawListener {
}
