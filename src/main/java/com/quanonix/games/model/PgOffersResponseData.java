package com.quanonix.games.model;

import com.google.gson.annotations.SerializedName;

public class PgOffersResponseData {

    @SerializedName("pgOfferCode")
    private String mPgOfferCode;

    @SerializedName("pgOfferTitle")
    private String mPgOfferTitle;

    /**
     * False when the offer cannot be applied now; its Apply label is then disabled.
     */
    @SerializedName("isValidPgCoupon")
    public boolean isValidPgCoupon;

    /**
     * Set on the device when the user picks this offer; never sent by the server.
     */
    public transient boolean isPgCouponSelected;

    public String getmPgOfferCode() {
        return mPgOfferCode;
    }

    public String getmPgOfferTitle() {
        return mPgOfferTitle;
    }

    public void setPgCouponSelected(boolean pgCouponSelected) {
        isPgCouponSelected = pgCouponSelected;
    }
}
