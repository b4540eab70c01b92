package bundling;

import java.util.LinkedHashMap;

/**
 * Analytics event properties: each put stores a value under its name (value first, name second),
 * in insertion order. kind is the int the callers build it with.
 */
public class PackTask {
    public final int kind;
    public final LinkedHashMap<String, Object> properties = new LinkedHashMap<>();

    public PackTask(int kind) {
        this.kind = kind;
    }

    public PackTask put(Object value, String name) {
        properties.put(name, value);
        return this;
    }
}
