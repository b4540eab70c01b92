package com.quanonix.games.model;

import com.google.gson.annotations.SerializedName;

public class OffersResponseData {

    @SerializedName("offerCode")
    private String mOfferCode;

    @SerializedName("offerName")
    private String mOfferName;

    @SerializedName("offerDesc")
    private String mOfferDesc;

    /**
     * "special_coupon" offers show a countdown to their expiry.
     */
    @SerializedName("offerType")
    private String mOfferType;

    /**
     * Epoch milliseconds.
     */
    @SerializedName("expireOn")
    private long mExpireOn;

    @SerializedName("couponUrl")
    private String couponUrl;

    /**
     * Set on the device when the user picks this coupon; never sent by the server.
     */
    public transient boolean isCouponSelected;

    public String getmOfferCode() {
        return mOfferCode;
    }

    public String getmOfferName() {
        return mOfferName;
    }

    public String getmOfferDesc() {
        return mOfferDesc;
    }

    public String getmOfferType() {
        return mOfferType;
    }

    public long getmExpireOn() {
        return mExpireOn;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponSelected(boolean couponSelected) {
        isCouponSelected = couponSelected;
    }
}
