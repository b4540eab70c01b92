/*
 * Gson model of the user's wallet: combined, deposit, bonus, cash, winning and locked amounts,
 * plus the deposit count, lifetime total and last deposit time. Each field binds to its
 * @SerializedName key and has a getter only. One method also formats the combined sum as text.
 */
package com.quanonix.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class JoshFetchBalanceResponseData {

    /**
     * Deposit cash plus bonus: the balance shown in headers.
     */
    @SerializedName("currentBalanceBonusSum")
    private float mCurrentBalanceBonusSum;

    @SerializedName("currentBalance")
    private float mCurrrentBalance;

    @SerializedName("totalBonus")
    private float mTotalBonus;

    @SerializedName("totalCash")
    private float mTotalCash;

    @SerializedName("winningCash")
    private float mWinningCash;

    @SerializedName("lockedBonus")
    private float lockedBonus;

    @SerializedName("numDeposits")
    private int numDeposits;

    /**
     * Lifetime deposit total.
     */
    @SerializedName("ltd")
    private double ltd;

    /**
     * Epoch milliseconds; 0 when the user never deposited.
     */
    @SerializedName("lastDepositDate")
    private long lastDepositDate;

    public float getmCurrentBalanceBonusSum() {
        return mCurrentBalanceBonusSum;
    }

    // The same sum as text with two decimals, e.g. 1234.5 gives "1234.50"
    public String getCurrentBalanceBonusSumAmount() {
        // Locale.US keeps a dot as the decimal separator whatever the device locale, which in many
        // European locales would otherwise give "1234,50". %.2f always prints two places, so 7.0
        // becomes "7.00".
        return String.format(Locale.US, "%.2f", mCurrentBalanceBonusSum);
    }

    public float getmCurrrentBalance() {
        return mCurrrentBalance;
    }

    public float getmTotalBonus() {
        return mTotalBonus;
    }

    public float getmTotalCash() {
        return mTotalCash;
    }

    public float getmWinningCash() {
        return mWinningCash;
    }

    public float getLockedBonus() {
        return lockedBonus;
    }

    public int getNumDeposits() {
        return numDeposits;
    }

    public double getLtd() {
        return ltd;
    }

    public long getLastDepositDate() {
        return lastDepositDate;
    }
}
