/*
 * Immutable request body carrying one transaction id in a public final field.
 */
package com.quanonix.games.model;

public class JoshCancelWithdrawRequestData {
    public final int txn_id;

    public JoshCancelWithdrawRequestData(int txn_id) {
        this.txn_id = txn_id;
    }
}
