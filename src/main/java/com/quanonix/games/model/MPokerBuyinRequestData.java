/*
 * Buy-in request body holding a game name and an extra_args string, both fixed at construction.
 */
package com.quanonix.games.model;

public class MPokerBuyinRequestData {
    public final String game_name;
    public final String extra_args;

    public MPokerBuyinRequestData(String game_name, String extra_args) {
        this.game_name = game_name;
        this.extra_args = extra_args;
    }
}
