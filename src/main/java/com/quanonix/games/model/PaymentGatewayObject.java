package com.quanonix.games.model;

import java.util.ArrayList;

public class PaymentGatewayObject {
    private String id;
    private String name;
    /**
     * "manual", "manual-upi" and "manual-upi-scan" are paid by hand; any other code is an online
     * gateway.
     */
    private String code;
    private String pgCode;
    private String imageUrl;
    /**
     * Whole-number strings, e.g. "100".
     */
    private String minAllowedAmount;
    private String maxAllowedAmount;
    /**
     * Extra bonus in percent for paying through this gateway.
     */
    private float pgBonus;
    /**
     * The accounts to pay into for the manual codes.
     */
    private ArrayList<ManualPGBankDetailsObject> bankList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getPgCode() {
        return pgCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMinAllowedAmount() {
        return minAllowedAmount;
    }

    public String getMaxAllowedAmount() {
        return maxAllowedAmount;
    }

    public float getPgBonus() {
        return pgBonus;
    }

    public ArrayList<ManualPGBankDetailsObject> getBankList() {
        return bankList;
    }
}
