package app.modules;

import binding.ItemBinder;

import java.util.LinkedHashMap;

import o9.d_2;

public abstract class AppRegistry {
    public static final LinkedHashMap apps = new LinkedHashMap<>();

    /**
     * Passes the entry stored under appId to ItemBinder.bind, or null when appId is absent.
     */
    public static void close(String appId) {
        d_2.i(appId, "appId");
        ItemBinder.bind(apps.get(appId));
    }
}
