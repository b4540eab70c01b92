/*
 * Concrete JsonConfig that passes its options and type registry straight to the base.
 */
package json2;

import registry.TypeRegistry;

public final class DefaultJsonConfig extends JsonConfig {

    public DefaultJsonConfig(JsonOptions config, TypeRegistry typeInfoMode) {
        super(config, typeInfoMode);
    }
}
