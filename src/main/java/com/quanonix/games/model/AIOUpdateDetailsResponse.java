package com.quanonix.games.model;

/**
 * The latest published build: its version code and the APK download URL.
 */
public class AIOUpdateDetailsResponse {
    private int version;
    private String url;

    public int getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
