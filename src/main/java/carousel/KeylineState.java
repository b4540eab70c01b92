/*
 * Holds a carousel's default keyline plus the keylines used as scrolling nears the start or the
 * end, and maps a scroll position to one interpolated Keyline. The constructor derives startShift
 * and endShift from the last keyline of each list. getStops then turns each list into cumulative
 * fractions of that shift. lerp picks a list by comparing the position with the shifted bounds,
 * finds the surrounding pair of keylines and blends their items field by field. moveItem and
 * shrinkItems are static helpers that rebuild a Keyline through KeylineBuilder.
 */
package carousel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import v7.MathUtils;

/**
 * Describes a particular spatial organization of the items in a carousel.
 */
public final class KeylineState {

    /**
     * Start-item offset of the last start keyline minus that of the default keyline. For example,
     * offsets 40 and 10 give 30.
     */
    public final float startShift;
    /**
     * Default end-item offset minus the end-item offset of the last end keyline.
     */
    public final float endShift;
    /**
     * One entry per keyline in the matching list, filled by getStops. Index 0 is 0, and the last
     * entry is 1 when the list has more than one keyline.
     */
    public final float[] startStops;
    public final float[] endStops;

    public final List<Keyline> startKeylines;
    public final List<Keyline> endKeylines;

    public final Keyline defaultKeyline;

    public KeylineState(
            Keyline defaultKeyline,
            ArrayList<Keyline> startKeylines,
            ArrayList<Keyline> endKeylines)
    {
        this.defaultKeyline = defaultKeyline;
        // These are unmodifiable views over the caller's lists, so later changes to those lists
        // still show through here.
        this.startKeylines = Collections.unmodifiableList(startKeylines);
        this.endKeylines = Collections.unmodifiableList(endKeylines);

        // Both lists must be non-empty, since get(size - 1) throws on an empty list.
        this.startShift = startKeylines.get(startKeylines.size() - 1).getStartItem().offset
            - defaultKeyline.getStartItem().offset;
        this.endShift = defaultKeyline.getEndItem().offset
            - endKeylines.get(endKeylines.size() - 1).getEndItem().offset;

        this.startStops = getStops(startShift, startKeylines, true);
        this.endStops = getStops(endShift, endKeylines, false);
    }

    /**
     * Returns the cumulative share of the total shift reached at each keyline, the last one being 1.
     */
    public static float[] getStops(float shift, ArrayList<Keyline> keylines, boolean isStart) {
        int size = keylines.size();
        float[] stops = new float[size];
        // stops[0] stays 0, and a single-keyline list yields just [0]. For example, start offsets
        // 0, 10 and 30 with shift 30 give 0, 0.333 and 1. The last entry is set to 1 directly,
        // whatever the distances sum to, and a shift of 0 makes the middle entries infinite or
        // NaN.
        for (int i = 1; i < size; i++) {
            Keyline previous = keylines.get(i - 1);
            Keyline current = keylines.get(i);
            float distance = (isStart
                    ? current.getStartItem().offset - previous.getStartItem().offset
                    : previous.getEndItem().offset - current.getEndItem().offset) / shift;
            stops[i] = i == size - 1 ? 1.0f : stops[i - 1] + distance;
        }
        return stops;
    }

    /**
     * Moves one item to another index and lays all items out again side by side from {@code start}.
     */
    public static Keyline moveItem(
            Keyline keyline,
            int fromIndex,
            int toIndex,
            float start,
            int firstFocalIndex,
            int lastFocalIndex,
            float availableSpace)
    {
        ArrayList<KeylineItem> items = new ArrayList<>(keyline.items);
        // remove returns the moved item, and toIndex counts positions after the removal. For
        // example, A, B, C moved from 0 to 2 gives B, C, A.
        items.add(toIndex, items.remove(fromIndex));
        KeylineBuilder builder = new KeylineBuilder(keyline.itemSize, availableSpace);
        for (int i = 0; i < items.size(); i++) {
            KeylineItem item = items.get(i);
            float size = item.size;
            boolean focal = i >= firstFocalIndex && i <= lastFocalIndex;
            // Centres come from the running start, so items are packed edge to edge. The last two
            // arguments, which shrinkItems fills with centre shifts, are 0 here.
            builder.addKeyline(size / 2.0f + start, item.mask, size, focal, item.anchor, item.cutoff, 0.0f, 0.0f);
            start += item.size;
        }
        return builder.build();
    }

    /**
     * Spreads {@code space} evenly over the non-anchor items, shrinking each of them and placing
     * them again side by side. Anchor items are kept as they are.
     */
    public static Keyline shrinkItems(
            Keyline keyline,
            float space,
            float availableSpace,
            boolean isStart,
            float margin)
    {
        List<KeylineItem> items = keyline.items;
        ArrayList<KeylineItem> copy = new ArrayList<>(items);
        float itemSize = keyline.itemSize;
        KeylineBuilder builder = new KeylineBuilder(itemSize, availableSpace);

        int anchorCount = 0;
        for (KeylineItem item : items) {
            if (item.anchor) {
                anchorCount++;
            }
        }

        // If every item is an anchor, the divisor is 0 and the reduction becomes infinite or NaN.
        // For example, space 30 over three non-anchor items takes 10 from each.
        float sizeReduction = space / (items.size() - anchorCount);
        // On the start side, packing begins after the freed space, so items move toward the end;
        // on the end side they pack from 0 and leave the space at the end.
        float start = isStart ? space : 0.0f;
        for (int i = 0; i < copy.size(); i++) {
            KeylineItem item = copy.get(i);
            if (item.anchor) {
                // Anchors keep their centre and size, are never focal, and do not advance start.
                builder.addKeyline(item.center, item.mask, item.size, false, true, item.cutoff, 0.0f, 0.0f);
            } else {
                boolean focal = i >= keyline.firstFocalIndex && i <= keyline.lastFocalIndex;
                float size = item.size - sizeReduction;
                // The mask is recalculated against the full item size, so it grows as the item
                // shrinks.
                float mask = MaskCalculator.calculateMask(size, itemSize, margin);
                float center = size / 2.0f + start;
                // How far the item moved. It goes into the start-side or end-side shift argument,
                // depending on isStart.
                float centerShift = center - item.center;
                builder.addKeyline(center, mask, size, focal, false, item.cutoff,
                        isStart ? centerShift : 0.0f, isStart ? 0.0f : centerShift);
                start += size;
            }
        }
        return builder.build();
    }

    public final Keyline getEndKeyline() {
        return endKeylines.get(endKeylines.size() - 1);
    }

    /**
     * Returns the keyline for the given scroll position, interpolated between the neighbouring
     * start or end keylines, or the default keyline when no shift applies.
     */
    public final Keyline lerp(float indexFromProgress, float startPosition, float endPosition) {
        float startPosition2 = startPosition + startShift;
        float endPosition2 = endPosition - endShift;
        // These are the first item's start padding on the last start keyline and the last item's
        // end padding on the last end keyline. When a shift equals its padding exactly, that
        // side's region is pushed further in by the padding.
        float lerp = getStartKeyline().getFirstItem().startPadding;
        float lerp2 = getEndKeyline().getLastItem().endPadding;
        if (startShift == lerp) {
            startPosition2 += lerp;
        }
        if (endShift == lerp2) {
            endPosition2 -= lerp2;
        }

        float pos;
        List<Keyline> keylines;
        float[] stops;

        // Positions before the shifted start use the start keylines, and positions after the
        // shifted end use the end keylines. Anything in between returns defaultKeyline unchanged.
        if (indexFromProgress < startPosition2) {
            pos = MathUtils.progress(1f, 0f, startPosition, startPosition2, indexFromProgress);
            keylines = startKeylines;
            stops = startStops;
        } else if (indexFromProgress > endPosition2) {
            pos = MathUtils.progress(0f, 1f, endPosition2, endPosition, indexFromProgress);
            keylines = endKeylines;
            stops = endStops;
        } else {
            return defaultKeyline;
        }

        // Find the two stops around the progress and the progress between them.
        float[] segment = new float[] { 0f, 0f, 0f };
        float leftStop = stops[0];
        for (int i = 1; i < keylines.size(); i++) {
            final float rightStop = stops[i];
            // Stops ascend, so the first stop at or above pos closes the segment. The neighbour
            // indices are stored as floats and cast back to ints below.
            if (pos <= rightStop) {
                segment = new float[] { MathUtils.progress(0f, 1f, leftStop, rightStop, pos), i - 1, i };
                break;
            }
            leftStop = rightStop;
        }

        final Keyline from = keylines.get((int) segment[1]);
        final Keyline to = keylines.get((int) segment[2]);
        float fraction = segment[0];

        // Item-by-item blending needs both keylines to have the same item size and item count; a
        // mismatch throws.
        if (from.itemSize != to.itemSize) {
            throw new IllegalArgumentException("Keylines being linearly interpolated must have the same item size.");
        }
        List<KeylineItem> fromItems = from.items;
        List<KeylineItem> toItems = to.items;
        if (fromItems.size() != toItems.size()) {
            throw new IllegalArgumentException("Keylines being linearly interpolated must have the same number of keylines.");
        }

        ArrayList<KeylineItem> items = new ArrayList<>();
        for (int i = 0; i < fromItems.size(); i++) {
            KeylineItem fromItem = fromItems.get(i);
            KeylineItem toItem = toItems.get(i);
            // Only offset, centre, mask and size are interpolated; the remaining constructor
            // arguments are fixed at false and 0.
            items.add(new KeylineItem(
                    MathUtils.lerp(fromItem.offset, toItem.offset, fraction),
                    MathUtils.lerp(fromItem.center, toItem.center, fraction),
                    MathUtils.lerp(fromItem.mask, toItem.mask, fraction),
                    MathUtils.lerp(fromItem.size, toItem.size, fraction),
                    false, 0f, 0f, 0f));
        }

        // The focal range is blended between the two keylines' focal indices using the same
        // fraction.
        int firstFocalIndex = MathUtils.lerpInt(from.firstFocalIndex, fraction, to.firstFocalIndex);
        int lastFocalIndex = MathUtils.lerpInt(from.lastFocalIndex, fraction, to.lastFocalIndex);
        return new Keyline(from.itemSize, items, firstFocalIndex, lastFocalIndex);
    }

    /**
     * The last start keyline is the one that defines startShift, and lerp reads its first item's
     * padding.
     */
    public final Keyline getStartKeyline() {
        return startKeylines.get(startKeylines.size() - 1);
    }
}
