/*
 * Immutable request holding the old, new and confirmation passwords plus a token, set once in the
 * constructor in that order. Nothing here checks that the new and confirmation passwords match.
 */
package com.quanonix.games.model;

public class ChangePwdRequestData {
    public final String old_password;
    public final String new_password;
    public final String confirm_password;
    public final String token;

    public ChangePwdRequestData(String old_password, String new_password, String confirm_password, String token) {
        this.old_password = old_password;
        this.new_password = new_password;
        this.confirm_password = confirm_password;
        this.token = token;
    }
}
