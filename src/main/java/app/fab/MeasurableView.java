package app.fab;

import android.view.ViewGroup;

/**
 * One size an extended floating action button can take when it extends or shrinks: its width and
 * height, the layout params that give them, and the start (getCollapsedHeight) and end
 * (getCollapsedWidth) paddings it has at that size. Material keeps its own copy package-private.
 */
public interface MeasurableView {
    int getWidth();

    int getHeight();

    int getCollapsedWidth();

    int getCollapsedHeight();

    ViewGroup.LayoutParams getLayoutParams();
}
