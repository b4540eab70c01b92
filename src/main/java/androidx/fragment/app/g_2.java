package androidx.fragment.app;

import app.inject.Provider;

/**
 * A part of the asset-pack component whose inputs are set as fields after it is made: a, b, v, w
 * and x. get() asks them in that order and hands back their values.
 */
public final class g_2 implements Provider {
    public Provider a;
    public Provider b;
    public Provider v;
    public Provider w;
    public Provider x;

    @Override
    public Object get() {
        return new Object[] {a.get(), b.get(), v.get(), w.get(), x.get()};
    }
}
