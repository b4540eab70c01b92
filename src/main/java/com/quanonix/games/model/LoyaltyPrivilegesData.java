/*
 * Read-only description of one loyalty level: name, image, points range, cashback and deposit
 * bonus rates, free withdrawal count and an exclusive-access flag. It implements Serializable, so
 * Java serialization can write it, e.g. into a Bundle. Every field is a String, float, int or
 * boolean, so all of it is written.
 */
package com.quanonix.games.model;

import java.io.Serializable;

/**
 * What one loyalty level gives.
 */
public class LoyaltyPrivilegesData implements Serializable {
    private String viplevel;
    private String levelImage;
    /**
     * Points range of the level.
     */
    private float minimum;
    private float maximum;
    /**
     * Percentages.
     */
    private float cashback;
    private float depositbonus;
    /**
     * 0 means unlimited.
     */
    private int freewithdrawals;
    private boolean exclusiveAccess;

    public String getViplevel() {
        return viplevel;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public float getMinimum() {
        return minimum;
    }

    public float getMaximum() {
        return maximum;
    }

    public float getCashback() {
        return cashback;
    }

    public float getDepositbonus() {
        return depositbonus;
    }

    public int getFreewithdrawals() {
        return freewithdrawals;
    }

    public boolean isExclusiveAccess() {
        return exclusiveAccess;
    }
}
