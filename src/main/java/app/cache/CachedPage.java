package app.cache;

/**
 * One page held by a PageCache, with the time (ms) it was last used.
 */
public final class CachedPage {
    public final Object key;
    public long lastUsed;

    public CachedPage(Object key, long lastUsed) {
        this.key = key;
        this.lastUsed = lastUsed;
    }
}
