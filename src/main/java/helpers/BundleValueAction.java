package helpers;

import kotlin.jvm.functions.Function0;

/**
 * Builds the log line for one bundle entry: the tag, then key = value.
 */
public final class BundleValueAction implements Function0<String> {
    public final Object value;
    public final String tag;
    public final String key;

    public BundleValueAction(Object value, String tag, String key) {
        this.value = value;
        this.tag = tag;
        this.key = key;
    }

    @Override
    public String invoke() {
        return tag + " [ " + key + " = " + value + " ]";
    }
}
