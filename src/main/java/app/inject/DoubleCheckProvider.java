package app.inject;

/**
 * Wraps providers so that each value of the graph is made once.
 */
public final class DoubleCheckProvider {
    private DoubleCheckProvider() {
    }

    /** A provider that asks source once and keeps the value; one already cached is returned as is. */
    public static Provider provider(Provider source) {
        if (source instanceof CachedProvider) {
            return source;
        }
        return new CachedProvider(source);
    }
}
