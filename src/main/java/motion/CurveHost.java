package motion;

import android.view.View;
import android.view.ViewGroup;

/**
 * Reports how far a child view is moved along a curve inside its parent.
 */
public interface CurveHost {
    float getViewTranslation(ViewGroup parent, View child);
}
