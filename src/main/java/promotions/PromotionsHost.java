package promotions;

/**
 * Implemented by the screen that hosts the promotions list. The list adapter keeps it as its
 * listener and casts it back to that screen when a row is tapped.
 */
public interface PromotionsHost {
}
