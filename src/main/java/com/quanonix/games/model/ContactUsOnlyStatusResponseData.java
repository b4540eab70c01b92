package com.quanonix.games.model;

import com.google.gson.annotations.SerializedName;

public class ContactUsOnlyStatusResponseData {

    /**
     * "success" when the message was filed.
     */
    @SerializedName("status")
    private String mStatus;

    public String getmStatus() {
        return mStatus;
    }
}
