package com.quanonix.games.model;

/**
 * A linked bank account: sent to link one, and listed back with the id and enabled flag the
 * server gives it.
 */
public class AIOLinkPaymentMethodRequestData {
    private int id;
    private String type;
    private String account_holder_name;
    private String account_number;
    private String ifsc;
    private String bank_name;
    /**
     * 1 when the account is enabled.
     */
    private int is_enabled;

    public AIOLinkPaymentMethodRequestData(String type, String account_holder_name, String account_number, String ifsc, String bank_name) {
        this.type = type;
        this.account_holder_name = account_holder_name;
        this.account_number = account_number;
        this.ifsc = ifsc;
        this.bank_name = bank_name;
    }

    public int getId() {
        return id;
    }

    public String getAccountHolderName() {
        return account_holder_name;
    }

    public String getAccountNumber() {
        return account_number;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getBankName() {
        return bank_name;
    }

    public int getIsEnabled() {
        return is_enabled;
    }
}
