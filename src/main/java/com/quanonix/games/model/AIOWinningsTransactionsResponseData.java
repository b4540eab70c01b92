/*
 * Gson model of one winnings transaction row, read only through getters. Gson fills the private
 * fields by their serialized names.
 */
package com.quanonix.games.model;

import com.google.gson.annotations.SerializedName;

public class AIOWinningsTransactionsResponseData {

    @SerializedName("txnId")
    private int mTxnid;

    /**
     * Epoch milliseconds.
     */
    @SerializedName("txnTimestamp")
    private long mTxnTimestamp;

    /**
     * 1, 4 and 20 are debits; 8 and 14 are neither debit nor credit.
     */
    @SerializedName("txnType")
    private int mTxnType;

    /**
     * Stored as a float, which keeps only about seven significant digits, so large amounts can
     * lose their smallest units.
     */
    @SerializedName("txnAmount")
    private float mTxnAmount;

    @SerializedName("txnDesc")
    private String mTxnDesc;

    public int getmTxnid() {
        return mTxnid;
    }

    public long getmTxnTimestamp() {
        return mTxnTimestamp;
    }

    public int getmTxnType() {
        return mTxnType;
    }

    public float getmTxnAmount() {
        return mTxnAmount;
    }

    public String getmTxnDesc() {
        return mTxnDesc;
    }
}
