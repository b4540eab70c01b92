package carousel;

/**
 * Mask of a carousel item shrunk from its full size.
 */
public final class MaskCalculator {
    private MaskCalculator() {
    }

    /**
     * The share of the item hidden when it shows at size instead of fullSize, margins left out:
     * 0 for a full item, towards 1 as it shrinks.
     */
    public static float calculateMask(float size, float fullSize, float margin) {
        return 1f - ((size - margin) / (fullSize - margin));
    }
}
