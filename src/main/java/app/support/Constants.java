/*
 * Exposes DEFAULT as a shared int constant, assigned zero in the static initializer.
 */
package app.support;

import java.util.LinkedHashMap;

public abstract class Constants {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        new LinkedHashMap<>();
        new LinkedHashMap<>();
        new LinkedHashMap<>();
    }
}
