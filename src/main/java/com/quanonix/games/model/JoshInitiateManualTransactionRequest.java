/*
 * Immutable request holding a deposit amount, a user id, a payment gateway code, a promo code, a
 * UTR string and an ARGSType value, all fixed at construction and read through public fields or
 * getters.
 */
package com.quanonix.games.model;

public class JoshInitiateManualTransactionRequest {
    public final double amount;
    public final String uuid;
    public final String pg_code;
    private final String promo_code;
    public final String utr;
    private final ARGSType args;

    /**
     * The promo code comes before the gateway code here, the reverse of
     * JoshInitiateTransactionRequest, so callers must match this order.
     */
    public JoshInitiateManualTransactionRequest(double amount, String uuid, String promo_code, String pg_code, String utr, ARGSType args) {
        this.amount = amount;
        this.uuid = uuid;
        this.pg_code = pg_code;
        this.promo_code = promo_code;
        this.utr = utr;
        this.args = args;
    }

    public double getAmount() {
        return amount;
    }

    public String getPaymentGateway() {
        return pg_code;
    }

    public String getPromo_code() {
        return promo_code;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUtr() {
        return utr;
    }
}
