package com.quanonix.games.model;

public class GamePagesList {
    private int pageId;
    /**
     * Matched against the lobby tab, e.g. "Casino" or "Live Casino".
     */
    private String pageName;

    public int getPageId() {
        return pageId;
    }

    public String getPageName() {
        return pageName;
    }
}
