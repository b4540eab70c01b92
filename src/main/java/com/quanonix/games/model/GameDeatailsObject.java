package com.quanonix.games.model;

public class GameDeatailsObject {
    private String gameId;
    private String gameName;
    private String gameImage;
    /**
     * Code of the provider that hosts the game; sent with the game id to get its URL.
     */
    private String providerId;

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameImage() {
        return gameImage;
    }

    public String getProviderId() {
        return providerId;
    }
}
