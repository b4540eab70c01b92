/*
 * Gson model of a token refresh reply: a new access token, the user name and the numeric user id.
 * If they are missing, userId reads 0 and the strings read null.
 */
package com.quanonix.games.model;

import com.google.gson.annotations.SerializedName;

public class AIORefreshTokenResponseData {

    @SerializedName("accessToken")
    private String mServerAccessToken;

    @SerializedName("username")
    private String mUsername;

    @SerializedName("userId")
    private int mUserId;

    public String getmServerAccessToken() {
        return mServerAccessToken;
    }

    public String getmUsername() {
        return mUsername;
    }

    public int getmUserId() {
        return mUserId;
    }
}
