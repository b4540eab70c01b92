package v7;

/**
 * Interpolation helpers of the carousel keyline code.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** The value between start and end at fraction (0 gives start, 1 gives end). */
    public static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }

    /** lerp for ints, rounded to the nearest int: start at fraction 0, end at fraction 1. */
    public static int lerpInt(int start, float fraction, int end) {
        return Math.round(start + fraction * (end - start));
    }

    /**
     * Maps value from the input range onto the output range: outputMin at or before inputMin,
     * outputMax at or after inputMax, linear between them.
     */
    public static float progress(float outputMin, float outputMax, float inputMin, float inputMax, float value) {
        if (value <= inputMin) {
            return outputMin;
        }
        if (value >= inputMax) {
            return outputMax;
        }
        return lerp(outputMin, outputMax, (value - inputMin) / (inputMax - inputMin));
    }
}
