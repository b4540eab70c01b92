/*
 * Bonus row with no SerializedName on any field. Gson therefore matches the JSON keys to the field
 * names, and renaming a field breaks that match.
 */
package com.quanonix.games.model;

public class BonusTransactionResponseData {
    private int bonusId;
    private String bonusName;
    /**
     * Both amounts are floats, so large values keep only about seven significant digits.
     */
    private float currentAmount;
    private float releaseAmount;
    /**
     * 1 while the bonus is active.
     */
    public int bonusStatus;

    public int getBonusId() {
        return bonusId;
    }

    public String getBonusName() {
        return bonusName;
    }

    public float getCurrentAmount() {
        return currentAmount;
    }

    public float getReleaseAmount() {
        return releaseAmount;
    }

    public int getBonusStatus() {
        return bonusStatus;
    }
}
