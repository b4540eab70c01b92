/*
 * Runtime-visible annotation carrying one string, the discriminator value.
 */
package json2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonDiscriminator {

    String discriminator();
}
