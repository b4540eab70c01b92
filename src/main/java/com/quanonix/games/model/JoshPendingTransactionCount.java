/*
 * Holds the number of pending withdrawals, settable and readable.
 */
package com.quanonix.games.model;

public class JoshPendingTransactionCount {
    public int pendingWdCount;

    public int getPendingWdCount() {
        return pendingWdCount;
    }

    public void setPendingWdCount(int pendingWdCount) {
        this.pendingWdCount = pendingWdCount;
    }
}
