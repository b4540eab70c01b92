package app.fragments;

/**
 * Implemented by the screen that hosts the loyalty privilege pages. Each page keeps it as
 * privilegesAdapter and casts it back to that screen for its clicks.
 */
public interface FragmentCallback {
}
