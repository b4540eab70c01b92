package com.quanonix.games.model;

public class WithdrawalHistoryResponseData {
    private int id;
    /**
     * Epoch milliseconds.
     */
    private Long timestamp;
    private float amount;
    /**
     * Service charge taken; null when none.
     */
    private Float commission;
    /**
     * Amount paid out after the service charge; null when none was taken.
     */
    private Float adjustedAmount;
    private String status;
    private String rejectDescription;

    public int getId() {
        return id;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public float getAmount() {
        return amount;
    }

    public Float getCommission() {
        return commission;
    }

    public Float getAdjustedAmount() {
        return adjustedAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getRejectDescription() {
        return rejectDescription;
    }
}
