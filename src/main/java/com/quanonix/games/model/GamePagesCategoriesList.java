/*
 * One game category: its id, name, icon URL and the games in it. All fields are read-only here.
 */
package com.quanonix.games.model;

import java.util.ArrayList;

public class GamePagesCategoriesList {
    private int catId;
    private String catName;
    /**
     * URL of the category icon; ".svg" URLs are drawn as vectors.
     */
    private String catImage;
    private ArrayList<GameDeatailsObject> gameDeatailsList;

    public int getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getCatImage() {
        return catImage;
    }

    /**
     * Returns the list itself, so changes made by a caller show here.
     */
    public ArrayList<GameDeatailsObject> getGameDeatailsList() {
        return gameDeatailsList;
    }
}
