/*
 * Keeps a static, insertion-ordered map from app id to an object; close() looks the id up and
 * passes the entry, null when absent, to ItemBinder.bind.
 */
package app.modules;

import binding.ItemBinder;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppRegistry {
    public static final LinkedHashMap<String, Object> apps = new LinkedHashMap<>();

    public static void close(String appId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        ItemBinder.bind(apps.get(appId));
    }
}
