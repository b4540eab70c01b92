package com.quanonix.games.model;

/**
 * The "args" object sent inside both deposit requests.
 */
public class ARGSType {
    private String args;
    private String upiAddress;

    public void setArgs(String args) {
        this.args = args;
    }

    public void setUpiAddress(String upiAddress) {
        this.upiAddress = upiAddress;
    }
}
