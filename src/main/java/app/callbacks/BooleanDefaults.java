/*
 * Holds a single shared static Boolean default, initialised to false.
 */
package app.callbacks;

public abstract class BooleanDefaults {

    public static final Boolean defaultFlag = false;

}
