package app.factory;

/**
 * The object DefaultInstanceFactory hands out, a new one on each call.
 */
public final class DefaultInstance {
}
