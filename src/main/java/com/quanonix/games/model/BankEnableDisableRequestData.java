package com.quanonix.games.model;

public class BankEnableDisableRequestData {
    /**
     * 1 enables the account, 0 disables it.
     */
    public final int is_enabled;
    public final int payment_method_id;

    /**
     * Takes the flag first and the account id second, the order the bank list passes them in.
     */
    public BankEnableDisableRequestData(int is_enabled, int payment_method_id) {
        this.is_enabled = is_enabled;
        this.payment_method_id = payment_method_id;
    }
}
