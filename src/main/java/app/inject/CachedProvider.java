package app.inject;

/**
 * Asks its source provider once, on the first get(), and hands out that value from then on. The
 * first call is made under the lock, so concurrent first calls still ask the source only once.
 */
public final class CachedProvider implements Provider, LazyValue {
    private static final Object UNSET = new Object();

    private Provider source;
    private volatile Object value = UNSET;

    public CachedProvider(Provider source) {
        this.source = source;
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = source.get();
                    value = result;
                    source = null;
                }
            }
        }
        return result;
    }
}
