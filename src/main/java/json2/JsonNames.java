/*
 * Runtime-visible annotation carrying an array of name strings.
 */
package json2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonNames {

    String[] names();
}
