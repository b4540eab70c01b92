/*
 * Pairs a phone number with a reason string; both are fixed at construction in public final
 * fields.
 */
package com.quanonix.games.model;

public class SendSasOtpRequestData {
    public final String phone;
    public final String reason;

    public SendSasOtpRequestData(String phone, String reason) {
        this.phone = phone;
        this.reason = reason;
    }
}
