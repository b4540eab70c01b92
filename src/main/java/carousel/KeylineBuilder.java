package carousel;

import java.util.ArrayList;

/**
 * Builds a Keyline item by item. Each item is given by its center; its offset comes from the first
 * focal item's center and the unmasked item size, so items sit one item size apart.
 */
public final class KeylineBuilder {
    public final float itemSize;
    public final float availableSpace;
    private final ArrayList<KeylineItem> pending = new ArrayList<>();
    private int firstFocalIndex = -1;
    private int lastFocalIndex = -1;

    public KeylineBuilder(float itemSize, float availableSpace) {
        this.itemSize = itemSize;
        this.availableSpace = availableSpace;
    }

    public KeylineBuilder addKeyline(float center, float mask, float size, boolean focal, boolean anchor,
            float cutoff, float startPadding, float endPadding) {
        if (focal) {
            if (firstFocalIndex == -1) {
                firstFocalIndex = pending.size();
            }
            lastFocalIndex = pending.size();
        }
        pending.add(new KeylineItem(0f, center, mask, size, anchor, cutoff, startPadding, endPadding));
        return this;
    }

    public Keyline build() {
        int focal = Math.max(firstFocalIndex, 0);
        float firstFocalCenter = pending.isEmpty() ? 0f : pending.get(focal).center;
        ArrayList<KeylineItem> items = new ArrayList<>();
        for (int i = 0; i < pending.size(); i++) {
            KeylineItem item = pending.get(i);
            float offset = firstFocalCenter - focal * itemSize + i * itemSize;
            items.add(new KeylineItem(offset, item.center, item.mask, item.size, item.anchor, item.cutoff,
                    item.startPadding, item.endPadding));
        }
        return new Keyline(itemSize, items, firstFocalIndex, lastFocalIndex);
    }
}
