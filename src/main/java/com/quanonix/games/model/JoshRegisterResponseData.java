/*
 * Gson model of a registration reply: user id, username, device id, OAuth user id and the
 * new-signup flag, each bound by its @SerializedName key.
 */
package com.quanonix.games.model;

import com.google.gson.annotations.SerializedName;

public class JoshRegisterResponseData {

    @SerializedName("userId")
    private int mUserId;

    @SerializedName("username")
    private String mUsername;

    @SerializedName("deviceId")
    private int mDeviceId;

    @SerializedName("oauthUserId")
    private int mOAuthUserId;

    /**
     * False when the phone number was already registered.
     */
    @SerializedName("newSignup")
    private boolean newSignup;

    public int getmUserId() {
        return mUserId;
    }

    public String getmUsername() {
        return mUsername;
    }

    public int getmDeviceId() {
        return mDeviceId;
    }

    public int getmOAuthUserId() {
        return mOAuthUserId;
    }

    /**
     * A missing key also leaves false, which reads the same as an already registered number.
     */
    public boolean isNewSignup() {
        return newSignup;
    }
}
