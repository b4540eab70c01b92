/*
 * Gson model with the same three fields and JSON names as ApplyCouponResponse, but without
 * toString. Missing fields read false or 0.
 */
package com.quanonix.games.model;

import com.google.gson.annotations.SerializedName;

public class ApplyPgCouponResponse {

    @SerializedName("isCouponValid")
    private boolean mIsCouponValid;

    @SerializedName("cash")
    private double mCash;

    @SerializedName("bonus")
    private double mBonus;

    public boolean isCoupinValid() {
        return mIsCouponValid;
    }

    public double getmCash() {
        return mCash;
    }

    public double getmBonus() {
        return mBonus;
    }
}
