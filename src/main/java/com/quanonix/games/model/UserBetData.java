/*
 * Read-only bet counts for three areas (casino, live casino, sports), each kept for a day, a month
 * and a year, which makes nine int fields with one getter each. No constructor or setter fills
 * them, so every count reads 0 unless the private fields are written from outside.
 */
package com.quanonix.games.model;

public class UserBetData {
    private int dailyCasinoBetCount;
    private int monthlyCasinoBetCount;
    private int yearlyCasinoBetCount;
    private int dailyLiveCasinoBetCount;
    private int monthlyLiveCasinoBetCount;
    private int yearlyLiveCasinoBetCount;
    private int dailySportsBetCount;
    private int monthlySportsBetCount;
    private int yearlySportsBetCount;

    public int getDailyCasinoBetCount() {
        return dailyCasinoBetCount;
    }

    public int getMonthlyCasinoBetCount() {
        return monthlyCasinoBetCount;
    }

    public int getYearlyCasinoBetCount() {
        return yearlyCasinoBetCount;
    }

    public int getDailyLiveCasinoBetCount() {
        return dailyLiveCasinoBetCount;
    }

    public int getMonthlyLiveCasinoBetCount() {
        return monthlyLiveCasinoBetCount;
    }

    public int getYearlyLiveCasinoBetCount() {
        return yearlyLiveCasinoBetCount;
    }

    public int getDailySportsBetCount() {
        return dailySportsBetCount;
    }

    public int getMonthlySportsBetCount() {
        return monthlySportsBetCount;
    }

    public int getYearlySportsBetCount() {
        return yearlySportsBetCount;
    }
}
