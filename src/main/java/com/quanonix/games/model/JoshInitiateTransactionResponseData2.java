/*
 * Gson model that reads the same "txnToken" key as JoshInitiateTransactionResponseData, but as a
 * structured TxnToken object.
 */
package com.quanonix.games.model;

import com.google.gson.annotations.SerializedName;

public class JoshInitiateTransactionResponseData2 {
    @SerializedName("txnToken")
    private TxnToken mTxnToken;

    public TxnToken getTxnToken() {
        return mTxnToken;
    }

    public void setTxnToken(TxnToken mTxnToken) {
        this.mTxnToken = mTxnToken;
    }

}
