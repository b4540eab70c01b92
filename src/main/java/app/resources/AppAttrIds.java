package app.resources;

import com.quanonix.games.R;

/**
 * Table of theme attribute ids in the same form as the other id tables, each taken from the
 * generated R.attr.
 */
public abstract class AppAttrIds {
    public static int materialThemeOverlay = R.attr.materialThemeOverlay;
    public static int theme = R.attr.theme;
}
