/*
 * Gson model holding only the reply's status string.
 */
package com.quanonix.games.model;

import com.google.gson.annotations.SerializedName;

public class JoshFcmTokenUpdateResponseData {

    @SerializedName("status")
    private String mStatus;

    public String getmStatus() {
        return mStatus;
    }

    @Override
    public String toString() {
        // Debug text, e.g. JoshFcmTokenUpdateResponseData{status=ok}; a null status prints as
        // "null".
        return "JoshFcmTokenUpdateResponseData{status=" + mStatus + "}";
    }
}
