/*
 * Gson model of one withdrawal request: id, time, amount and status string, each bound by its
 * @SerializedName key.
 */
package com.quanonix.games.model;

import com.google.gson.annotations.SerializedName;

public class JoshAllWithdrawalTransactionsResponseData {

    @SerializedName("txnId")
    private int mTxnid;

    /**
     * Epoch milliseconds.
     */
    @SerializedName("txnTimestamp")
    private long mTxnTimestamp;

    @SerializedName("txnAmount")
    private float mTxnAmount;

    /**
     * "PENDING" while the request can still be cancelled.
     */
    @SerializedName("txnStatus")
    private String mTxnStatus;

    public int getmTxnid() {
        return mTxnid;
    }

    /**
     * A missing key leaves 0, the epoch start, rather than null, since the field is a primitive
     * long.
     */
    public long getmTxnTimestamp() {
        return mTxnTimestamp;
    }

    public float getmTxnAmount() {
        return mTxnAmount;
    }

    public String getmTxnStatus() {
        return mTxnStatus;
    }
}
