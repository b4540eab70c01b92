/*
 * Phone, reason and a numeric code, fixed at construction. Because the code is an int, a typed
 * code such as 012345 is held as 12345.
 */
package com.quanonix.games.model;

public class VerifySasOtpRequestData {
    public final String phone;
    public final String reason;
    public final int otp;

    public VerifySasOtpRequestData(String phone, String reason, int otp) {
        this.phone = phone;
        this.reason = reason;
        this.otp = otp;
    }
}
