/*
 * Immutable withdrawal request pairing an integer amount with the id of a payment method.
 */
package com.quanonix.games.model;

public class JoshRaiseWithdrawRequestData {
    public final int amount;
    public final int payment_method_id;

    public JoshRaiseWithdrawRequestData(int amount, int payment_method_id) {
        this.amount = amount;
        this.payment_method_id = payment_method_id;
    }

    public int getAmount() {
        return amount;
    }
}
