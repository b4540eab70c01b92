package app.data;

import app.cache.CachedPage;

/**
 * Data that has a current page: the page the cache must keep while it prunes.
 */
public class PageData {
    public CachedPage currentPage;
}
