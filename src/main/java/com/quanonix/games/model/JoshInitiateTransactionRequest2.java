/*
 * Immutable request with only amount, user id and payment gateway, readable through public final
 * fields or getters.
 */
package com.quanonix.games.model;

public class JoshInitiateTransactionRequest2 {
    public final double amount;
    public final String uuid;
    public final String paymentGateway;

    public JoshInitiateTransactionRequest2(double amount, String uuid, String paymentGateway) {
        this.amount = amount;
        this.uuid = uuid;
        this.paymentGateway = paymentGateway;
    }

    public double getAmount() {
        return amount;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public String getUuid() {
        return uuid;
    }
}
