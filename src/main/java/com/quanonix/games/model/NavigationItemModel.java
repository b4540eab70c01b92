package com.quanonix.games.model;

/**
 * One row of the side menu.
 */
public class NavigationItemModel {
    /**
     * Drawable resource id of the row's icon.
     */
    public final int icon;
    private final String title;

    public NavigationItemModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
