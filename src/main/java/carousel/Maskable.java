/*
 * Contract for views that accept a mask rectangle through setMaskRectF.
 */
package carousel;

import android.graphics.RectF;

/**
 * Mask-aware views.
 */
public interface Maskable {

    void setMaskRectF(RectF maskRect);

}
