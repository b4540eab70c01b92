/*
 * Mutable login request holding an access token, a credential and an install key; the constructor
 * sets all three, and the setters can replace them before the request is sent.
 */
package com.quanonix.games.model;

public class JoshLoginRequestData {

    private String accessToken;
    private String credential;
    /**
     * The snake_case field name is kept as it stands, so a serializer that reads field names would
     * emit "install_key".
     */
    private String install_key;

    public JoshLoginRequestData(String accessToken, String credential, String install_key) {
        this.accessToken = accessToken;
        this.credential = credential;
        this.install_key = install_key;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getCredential() {
        return credential;
    }

    public String getInstall_key() {
        return install_key;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCredential(String credential) {
        this.credential = credential;
    }

    public void setInstall_key(String install_key) {
        this.install_key = install_key;
    }

}
