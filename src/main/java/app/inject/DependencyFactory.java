package app.inject;

/**
 * A factory of the graph built from other providers: get() asks each input in order and hands back
 * their values, the parts of the product kind names.
 */
public class DependencyFactory implements Provider {
    public final Provider[] inputs;
    public final int kind;

    public DependencyFactory(int kind, Provider... inputs) {
        this.kind = kind;
        this.inputs = inputs;
    }

    @Override
    public Object get() {
        Object[] values = new Object[inputs.length];
        for (int i = 0; i < inputs.length; i++) {
            values[i] = inputs[i].get();
        }
        return values;
    }
}
