package app.callbacks2;

/**
 * A view's saved state as a bundled library hands it to CallbackHandler's type-2 constructor, which
 * only keeps a reference to it; the library's own members are not in this tree.
 */
public final class ViewState {
}
