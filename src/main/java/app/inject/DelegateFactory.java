package app.inject;

/**
 * Stands in for a provider that can only be built later (a cycle in the graph): it is handed out
 * empty, delegate is set once afterwards, and get() asks the delegate.
 */
public final class DelegateFactory implements Provider {
    public Provider delegate;

    @Override
    public Object get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
