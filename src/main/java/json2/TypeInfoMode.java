/*
 * The three type-info modes; JsonConfig.DEFAULT is built with POLYMORPHIC.
 */
package json2;

public enum TypeInfoMode {
    NONE,
    ALL_JSON_OBJECTS,
    POLYMORPHIC
}
