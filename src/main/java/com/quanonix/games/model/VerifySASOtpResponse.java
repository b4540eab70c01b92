/*
 * Holds one token string, read through getToken; nothing here sets it, so it stays null until
 * written from outside.
 */
package com.quanonix.games.model;

public class VerifySASOtpResponse {
    private String token;

    public String getToken() {
        return token;
    }
}
