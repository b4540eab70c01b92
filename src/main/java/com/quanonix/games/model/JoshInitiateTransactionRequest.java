/*
 * Immutable request carrying amount, user id, gateway code, promo code and an ARGSType value, all
 * set once in the constructor and exposed through getters.
 */
package com.quanonix.games.model;

public class JoshInitiateTransactionRequest {
    public final double amount;
    public final String uuid;
    public final String pg_code;
    private final String promo_code;
    private final ARGSType args;

    /**
     * The gateway code comes before the promo code, unlike the manual variant, where the order is
     * swapped.
     */
    public JoshInitiateTransactionRequest(double amount, String uuid, String pg_code, String promo_code, ARGSType args) {
        this.amount = amount;
        this.uuid = uuid;
        this.pg_code = pg_code;
        this.promo_code = promo_code;
        this.args = args;
    }

    public double getAmount() {
        return amount;
    }
    public ARGSType getArgs() {
        return args;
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
}
