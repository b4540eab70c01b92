/*
 * Concrete JsonConfig that forwards its options and registry to the base.
 */
package json2;

import registry.TypeRegistry;

public final class PrettyJsonConfig extends JsonConfig {

    public PrettyJsonConfig(JsonOptions config, TypeRegistry typeInfoMode) {
        super(config, typeInfoMode);
    }
}
