/*
 * Gson wrapper around the withdrawal list under the withdrawalTxns key. The getter returns that
 * list itself, or null when the key is absent.
 */
package com.quanonix.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JoshWithdrawalTransactionsResponseData {

    @SerializedName("withdrawalTxns")
    private ArrayList<JoshAllWithdrawalTransactionsResponseData> mWithdrawalTxns;

    public ArrayList<JoshAllWithdrawalTransactionsResponseData> getmWithdrawalTxns() {
        return mWithdrawalTxns;
    }
}
