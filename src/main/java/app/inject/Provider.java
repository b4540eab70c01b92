package app.inject;

/**
 * Supplies a value of the bundled dependency graph each time it is asked.
 */
public interface Provider {
    Object get();
}
