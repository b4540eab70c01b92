package com.quanonix.games.model;

public class ManualPGBankDetailsObject {
    /**
     * For the UPI codes this holds the UPI id.
     */
    private String accountHolderName;
    private String accountNumber;
    private String ifscCode;
    private String bankName;
    /**
     * URL of the QR code image to scan and pay.
     */
    private String qrCode;

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getQrCode() {
        return qrCode;
    }
}
