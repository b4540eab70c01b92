/*
 * Gson model of a login reply: token, username and numeric user id, each bound by its
 * @SerializedName key and read-only.
 */
package com.quanonix.games.model;

import com.google.gson.annotations.SerializedName;

public class JoshLoginResponseData {

    @SerializedName("loginToken")
    private String mLoginToken;

    @SerializedName("username")
    private String mUsername;

    @SerializedName("userId")
    private int mUserId;

    public String getmLoginToken() {
        return mLoginToken;
    }

    public String getmUsername() {
        return mUsername;
    }

    public int getmUserId() {
        return mUserId;
    }
}
