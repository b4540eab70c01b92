package app.listeners;

/**
 * Implemented by the lobby tab that owns the category strip and the provider list. The adapters
 * keep it as their callback and cast it back to that tab when a category or provider is chosen.
 */
public interface SelectionListener {
}
