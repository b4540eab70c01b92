package app.cache;

import app.data.PageData;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages kept for reuse. A timer prunes it: every page last used before the expiration time goes,
 * except the current one.
 */
public final class PageCache extends PageData {
    public final List<CachedPage> pages = new ArrayList<>();

    /**
     * Drops from cache every page last used before expirationTime, keeping current (the page in
     * use).
     */
    public static synchronized void prune(PageCache cache, CachedPage current, long expirationTime) {
        for (int i = cache.pages.size() - 1; i >= 0; i--) {
            CachedPage page = cache.pages.get(i);
            if (page != current && page.lastUsed < expirationTime) {
                cache.pages.remove(i);
            }
        }
    }
}
