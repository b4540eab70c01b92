package com.quanonix.games.model;

import com.google.gson.annotations.SerializedName;

public class JoshGenericOnlyStatusResponseData {

    /**
     * "ok" when the request was carried out.
     */
    @SerializedName("status")
    private String mStatus;

    public String getmStatus() {
        return mStatus;
    }
}
