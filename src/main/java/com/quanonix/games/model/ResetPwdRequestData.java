/*
 * Holds a password reset: the reset token, the account's username and numeric id, and the new
 * password, each set once through public final fields.
 */
package com.quanonix.games.model;

public class ResetPwdRequestData {
    public final String token;
    public final String username;
    public final int user_id;
    public final String new_password;

    public ResetPwdRequestData(String token, String username, int user_id, String new_password) {
        this.token = token;
        this.username = username;
        this.user_id = user_id;
        this.new_password = new_password;
    }
}
