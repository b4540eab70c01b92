package carousel;

/**
 * One item position in a carousel keyline: where the item starts (offset) and its center, how much
 * of it is masked (0 none, 1 all), its size once masked, whether it is an anchor (kept off screen
 * at either end), how much of it lies cut off, and the padding shifts at the start and the end.
 */
public final class KeylineItem {
    public final float offset;
    public final float center;
    public final float mask;
    public final float size;
    public final boolean anchor;
    public final float cutoff;
    public final float startPadding;
    public final float endPadding;

    public KeylineItem(float offset, float center, float mask, float size, boolean anchor, float cutoff,
            float startPadding, float endPadding) {
        this.offset = offset;
        this.center = center;
        this.mask = mask;
        this.size = size;
        this.anchor = anchor;
        this.cutoff = cutoff;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }
}
