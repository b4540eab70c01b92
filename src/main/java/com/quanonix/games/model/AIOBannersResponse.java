package com.quanonix.games.model;

public class AIOBannersResponse {
    public static class AIOCallTOAction {
    }
}
