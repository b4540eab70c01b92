package com.quanonix.games.model;

public class AioReferAFriendResponseData {
    private String referralCode;
    /**
     * Bonus the invited friend gets.
     */
    private String buddyBonus;
    /**
     * Bonus the user gets for each friend who joins.
     */
    private String bonus;
    /**
     * Ready-made invitation text to share.
     */
    private String message;

    public String getReferralCode() {
        return referralCode;
    }

    public String getBuddyBonus() {
        return buddyBonus;
    }

    public String getBonus() {
        return bonus;
    }

    public String getMessage() {
        return message;
    }
}
