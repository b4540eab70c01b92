package app.callbacks2;

/**
 * A user property set on a condition, for the app appId: property holds its name and value (a
 * null value removes it).
 */
public final class ConditionalProperty {
    public final String appId;
    public final Property property;

    public ConditionalProperty(String appId, Property property) {
        this.appId = appId;
        this.property = property;
    }

    public static final class Property {
        public final String name;
        public final Object value;

        public Property(String name, Object value) {
            this.name = name;
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
