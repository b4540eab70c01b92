package carousel;

/**
 * One end of a range of carousel keylines: the position (value) it sits at.
 */
public final class Bounds {
    public final float value;

    public Bounds(float value) {
        this.value = value;
    }
}
