/*
 * Gson model of a coupon check for a deposit: whether the coupon holds, and the cash and bonus it
 * adds. toString prints all three, for example for logging.
 */
package com.quanonix.games.model;

import com.google.gson.annotations.SerializedName;

public class ApplyCouponResponse {

    /**
     * Also false when the field is missing, since Gson leaves the default value.
     */
    @SerializedName("isCouponValid")
    private boolean mIsCouponValid;

    /**
     * Cash the coupon adds to the deposit.
     */
    @SerializedName("cash")
    private double mCash;

    /**
     * Bonus the coupon adds to the deposit.
     */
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

    @Override
    public String toString() {
        return "ApplyCouponResponse{isCouponValid=" + mIsCouponValid + ", cash=" + mCash + ", bonus=" + mBonus + "}";
    }
}
