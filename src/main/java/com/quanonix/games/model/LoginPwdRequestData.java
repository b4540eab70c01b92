package com.quanonix.games.model;

public class LoginPwdRequestData {
    /**
     * The phone number with its "+" and country code, e.g. "+919876543210".
     */
    public final String phone;
    public final String password;

    public LoginPwdRequestData(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
