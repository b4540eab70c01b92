/*
 * Holds a single resource id as a static, non-final int field.
 */
package app.callbacks;

public abstract class CountryIds {

    public static int country_code = 2130903040;
}
