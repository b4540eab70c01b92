package carousel;

import java.util.Collections;
import java.util.List;

/**
 * A carousel arrangement: its unmasked item size, its items in order and the first and last focal
 * (fully shown) item indexes.
 */
public final class Keyline {
    public final float itemSize;
    public final List<KeylineItem> items;
    public final int firstFocalIndex;
    public final int lastFocalIndex;

    public Keyline(float itemSize, List<KeylineItem> items, int firstFocalIndex, int lastFocalIndex) {
        this.itemSize = itemSize;
        this.items = Collections.unmodifiableList(items);
        this.firstFocalIndex = firstFocalIndex;
        this.lastFocalIndex = lastFocalIndex;
    }

    public KeylineItem getFirstItem() {
        return items.get(0);
    }

    public KeylineItem getLastItem() {
        return items.get(items.size() - 1);
    }

    /** The first item that is not an anchor (the first one when all are anchors). */
    public KeylineItem getStartItem() {
        for (KeylineItem item : items) {
            if (!item.anchor) {
                return item;
            }
        }
        return getFirstItem();
    }

    /** The last item that is not an anchor (the last one when all are anchors). */
    public KeylineItem getEndItem() {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (!items.get(i).anchor) {
                return items.get(i);
            }
        }
        return getLastItem();
    }
}
