/*
 * Gson model for one lobby table card, holding table identity, pricing, player counts, rake, tags
 * and prize configuration. getBuyInValue selects a price by game group, and getRakeValue builds
 * the net prize from it. isFreeGame checks the tag list, and the nested WinnerData holds prize
 * amounts as strings.
 */
package com.quanonix.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JoshLobbyCardListResponseData {

    @SerializedName("tableId")
    private String mTableId;

    @SerializedName("tableType")
    private String mTableType;

    @SerializedName("tableName")
    private String mTableName;


    @SerializedName("tableLimit")
    private int mTableLimit;

    /**
     * The bet value and the buy-in fields are boxed Float and may be null; getBuyInValue unboxes
     * them to float, which throws NullPointerException on null.
     */
    @SerializedName("betValue")
    private Float mBetValue;

    @SerializedName("minBuyin")
    private Float mMinBuyIn;

    @SerializedName("maxBuyin")
    private Float mMaxBuyIn;

    @SerializedName("numPlayers")
    private int mNumOfPlayers;

    @SerializedName("category")
    private String mCategory;

    @SerializedName("rakePct")
    private float mRakePercent;

    @SerializedName("orientation")
    private String gameOrientation;

    @SerializedName("jsonConfig")
    private WinnerData jsonConfig;

    @SerializedName("numWinners")
    private int numWinners;

    public String getProviderCode() {
        return providerCode;
    }

    @SerializedName("providerCode")
    private String providerCode;

    /**
     * The JSON key "bonusBetValue" is stored as mMaxBonus.
     */
    @SerializedName("bonusBetValue")
    private float mMaxBonus;

    @SerializedName("tags")
    private ArrayList<String> tags;

    /**
     * Sets only the nine listed fields; rake percent, tags, orientation, jsonConfig, winners,
     * provider and bonus stay at 0, null or false.
     */
    public JoshLobbyCardListResponseData(String mTableId, String mTableType, String mTableName, int mTableLimit, Float mBetValue, int mNumOfPlayers, Float mMinBuyIn, Float mMaxBuyIn, String mCategory) {
        this.mTableId = mTableId;
        this.mTableType = mTableType;
        this.mTableName = mTableName;
        this.mTableLimit = mTableLimit;
        this.mBetValue = mBetValue;
        this.mMinBuyIn = mMinBuyIn;
        this.mMaxBuyIn = mMaxBuyIn;
        this.mNumOfPlayers = mNumOfPlayers;
        this.mCategory = mCategory;
    }

    // Rummy tables are priced by max buy-in, the rest by bet value
    public float getBuyInValue(String filtergamegroup) {
        // Exact, case-sensitive match on "rummy"; "Rummy" or a null group falls through to the bet
        // value.
        if ("rummy".equals(filtergamegroup)) {
            return getmMaxBuyIn();
        } else {
            return getmBetValue();
        }
    }

    // Prize pool left after the rake percentage is taken off
    public float getRakeValue(String filtergamegroup) {
        // Example: rummy with a max buy-in of 50 and 4 players gives 200; a rakePct of 10 takes 20
        // off and returns 180.
        float totalPrize = getBuyInValue(filtergamegroup) * getmNumOfPlayers();
        // Dividing by 100 means rakePct is read as a whole percentage, such as 10, not as a
        // fraction like 0.1.
        float rakeAmount = totalPrize * mRakePercent / 100;
        return totalPrize - rakeAmount;
    }

    public boolean isFreeGame() {
        // A card without tags is never treated as free.
        if (tags == null) return false;
        // Exact string match against three fixed labels; any other wording or case counts as not
        // free.
        return (tags.contains("Free - Use 100% Bonus") || tags.contains("Free Game")
                || tags.contains("Free Table"));
    }

    public String getGameOrientation() {
        return gameOrientation;
    }

    public WinnerData getJsonConfig() {
        return jsonConfig;
    }

    public int getNumWinners() {
        return numWinners;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public Float getmBetValue() {
        return mBetValue;
    }

    public String getmCategory() {
        return mCategory;
    }

    public float getmMaxBonus() {
        return mMaxBonus;
    }

    public Float getmMaxBuyIn() {
        return mMaxBuyIn;
    }

    public Float getmMinBuyIn() {
        return mMinBuyIn;
    }

    public int getmNumOfPlayers() {
        return mNumOfPlayers;
    }

    public String getmTableId() {
        return mTableId;
    }

    public int getmTableLimit() {
        return mTableLimit;
    }

    public String getmTableName() {
        return mTableName;
    }

    public String getmTableType() {
        return mTableType;
    }

    public class WinnerData {

        /**
         * Prize amounts arrive as strings, so callers must parse them before doing any arithmetic.
         */
        @SerializedName("prizesAmount")
        private ArrayList<String> prizesAmount;

        public ArrayList<String> getPrizesAmount() {
            return prizesAmount;
        }
    }
}
