// Stand-in for the ImageSlider library's slider view (com.denzcoskun.imageslider, not served): only
// the members the bundled copies call, under the names they use.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ImageSlider extends RelativeLayout {
    /** The dots under the slides, one per slide; null until slides are set. */
    public ImageView[] w;
    /** The page shown now. */
    public int x;
    /** Drawable of the dot of the page shown, and of the other dots. */
    public int D;
    public int E;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
