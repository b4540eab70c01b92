package com.quanonix.games.model;

public class GamesProviderList {
    private String providerName;
    /**
     * Whether the user ticked this provider in the search filter; never sent by the server.
     */
    private transient boolean selected;

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
