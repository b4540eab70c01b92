/*
 * Read-only record of one deposit: its gateway name, amount, status code and time. Nothing here
 * assigns the fields, so they are filled only by reflection.
 */
package com.quanonix.games.model;

public class DepositHistoryResponseData {
    private int id;
    private String pgName;
    private float amount;
    /**
     * 0 initialized, 1 in progress, 2 success, -1 failed, -2 aborted.
     */
    private int status;
    /**
     * Epoch milliseconds.
     */
    private Long timestamp;

    public int getId() {
        return id;
    }

    public String getPgName() {
        return pgName;
    }

    public float getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Can return null, because the field is boxed.
     */
    public Long getTimestamp() {
        return timestamp;
    }
}
