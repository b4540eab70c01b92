/*
 * Gson model of an error body from the server, read through four getters. A field missing from the
 * JSON reads as null.
 */
package com.quanonix.games.model;

import com.google.gson.annotations.SerializedName;

public class AIOErrorResponse {

    @SerializedName("error")
    private String mError;

    @SerializedName("message")
    private String mMessage;

    @SerializedName("errorString")
    private String mErrorString;

    @SerializedName("errorCode")
    private String mErrorCode;

    public String getmError() {
        return mError;
    }

    public String getmMessage() {
        return mMessage;
    }

    public String getmErrorString() {
        return mErrorString;
    }

    public String getmErrorCode() {
        return mErrorCode;
    }
}
