/*
 * Provides the styleable attribute id arrays for LuckyWheelView and MyTextView, along with each
 * attribute's index. Every index constant is its attribute's position in the matching array; for
 * example, LuckyWheelView_lkwEdgeWidth 4 points at R.attr.lkwEdgeWidth.
 */
package app.callbacks;

import com.quanonix.games.R;

/**
 * Styleable attribute ids and their indices for LuckyWheelView and MyTextView.
 */
public abstract class LuckyWheelAttrs {
    public static int[] LuckyWheelView = {
            R.attr.lkwBackgroundColor, R.attr.lkwCenterImage, R.attr.lkwCursor,
            R.attr.lkwEdgeColor, R.attr.lkwEdgeWidth, R.attr.lkwSecondaryTextSize,
            R.attr.lkwTopTextColor, R.attr.lkwTopTextPadding, R.attr.lkwTopTextSize};

    /**
     * The numbers must follow the array order exactly. Reordering the array without renumbering
     * would make each index pick a different attribute.
     */
    public static int LuckyWheelView_lkwBackgroundColor = 0;

    public static int LuckyWheelView_lkwCenterImage = 1;
    public static int LuckyWheelView_lkwCursor = 2;
    public static int LuckyWheelView_lkwEdgeColor = 3;
    public static int LuckyWheelView_lkwEdgeWidth = 4;
    public static int LuckyWheelView_lkwSecondaryTextSize = 5;
    public static int LuckyWheelView_lkwTopTextColor = 6;
    public static int LuckyWheelView_lkwTopTextPadding = 7;
    public static int LuckyWheelView_lkwTopTextSize = 8;
    public static int[] MyTextView = {
            R.attr.font,
    };
    /**
     * MyTextView holds a single attribute, so its only index is 0.
     */
    public static int MyTextView_font = 0;
}
