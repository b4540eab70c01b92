/*
 * Gson model that reads a transaction token as a plain string from the response and lets callers
 * replace it.
 */
package com.quanonix.games.model;

import com.google.gson.annotations.SerializedName;

public class JoshInitiateTransactionResponseData {
    /**
     * Gson fills mTxnToken from the JSON key "txnToken", not from the field name.
     */
    @SerializedName("txnToken")
    private String mTxnToken;

    public JoshInitiateTransactionResponseData(String mTxnToken) {
        this.mTxnToken = mTxnToken;
    }

    public String getmTxnToken() {
        return mTxnToken;
    }

    public void setmTxnToken(String mTxnToken) {
        this.mTxnToken = mTxnToken;
    }
}
