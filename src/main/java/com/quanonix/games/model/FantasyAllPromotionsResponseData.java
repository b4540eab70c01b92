/*
 * Gson model of one promotion: its id, its type string and an ordered list of reward entries. Each
 * entry carries a win value, the kind of win and a display suffix. Fields bind by their
 * @SerializedName keys, so renaming a Java field is harmless, but changing a key stops it binding.
 * Nothing here sets any field after parsing.
 */
package com.quanonix.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FantasyAllPromotionsResponseData {

    @SerializedName("id")
    private int mID;

    /**
     * "spin_wheel" promotions feed the lucky wheel.
     */
    @SerializedName("promoType")
    private String mPromoType;

    /**
     * The wheel's slices, in order.
     */
    @SerializedName("promotionRewards")
    private ArrayList<PromotionReward> promotionRewards;

    public int getmID() {
        return mID;
    }

    public String getmPromoType() {
        return mPromoType;
    }

    /**
     * Returns the list itself, not a copy, so a caller that changes it changes this object. It is
     * null when the key is absent from the JSON.
     */
    public ArrayList<PromotionReward> getPromotionRewards() {
        return promotionRewards;
    }

    public static class PromotionReward {

        @SerializedName("id")
        private int mID;

        /**
         * 0 or less is a miss ("better luck next time").
         */
        @SerializedName("spinWinValue")
        private Double spinWinValue;

        /**
         * What is won, e.g. "Bonus" or "Cashback".
         */
        @SerializedName("spinWinValueType")
        private String spinWinValueType;

        /**
         * Shown after the value, e.g. "%".
         */
        @SerializedName("spinWinValueSuffix")
        private String spinWinValueSuffix;

        public int getmID() {
            return mID;
        }

        /**
         * Boxed, so it is null when the value is missing; unboxing it into a double without a
         * check throws NullPointerException.
         */
        public Double getSpinWinValue() {
            return spinWinValue;
        }

        public String getSpinWinValueType() {
            return spinWinValueType;
        }

        public String getSpinWinValueSuffix() {
            return spinWinValueSuffix;
        }

        @Override
        public String toString() {
            // Debug text only, e.g. PromotionReward{id=3, spinWinValue=10.0,
            // spinWinValueType=Bonus, spinWinValueSuffix=%}.
            return "PromotionReward{id=" + mID + ", spinWinValue=" + spinWinValue + ", spinWinValueType=" + spinWinValueType + ", spinWinValueSuffix=" + spinWinValueSuffix + "}";
        }
    }
}
