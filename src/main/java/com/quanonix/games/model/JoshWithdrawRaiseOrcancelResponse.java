/*
 * Gson model whose only content is a nested object holding the id of a withdrawal transaction.
 */
package com.quanonix.games.model;

import com.google.gson.annotations.SerializedName;

public class JoshWithdrawRaiseOrcancelResponse {

    @SerializedName("currentBalanceData")
    private CurrentBalanceData mCurrentBalanceData;

    /**
     * Null when the reply lacks the currentBalanceData key, so check it before calling getMtxnId.
     */
    public CurrentBalanceData getmCurrentBalanceData() {
        return mCurrentBalanceData;
    }

    public static class CurrentBalanceData {

        /**
         * Id of the withdrawal transaction just raised or cancelled.
         */
        @SerializedName("txnId")
        private int mtxnId;

        public int getMtxnId() {
            return mtxnId;
        }
    }
}
