package com.quanonix.games.model;

public class FantasyAllPromotionsResponseData {
    public static class PromotionReward {
    }
}
