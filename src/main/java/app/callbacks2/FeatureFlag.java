package app.callbacks2;

/**
 * A measurement feature setting with its default value; no server values are fetched, so get()
 * gives the default for every app.
 */
public final class FeatureFlag {
    public final String name;
    public final Object defaultValue;

    public FeatureFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object get(String appId) {
        return defaultValue;
    }
}
