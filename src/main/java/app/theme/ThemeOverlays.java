/*
 * Wraps a context in the material theme overlay named by a view's attributes or default style, so
 * the view inflates with overlaid values while still honoring any theme set in its XML. The
 * overlay id is read first; if none is set, or the context is already a wrapper of that same theme
 * id, the original context is returned unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.resources.AppAttrIds;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlays {

    /**
     * Index 0 is the platform theme attribute and index 1 the app one; the getResourceId calls
     * below rely on this order.
     */
    public static final int[] THEME_ATTRS = new int[] {
            android.R.attr.theme, AppAttrIds.theme
    };

    public static final int[] MATERIAL_OVERLAY_ATTRS = new int[] {
            AppAttrIds.materialThemeOverlay
    };

    public static Context wrapWithThemeOverlay(Context context,
                                                 AttributeSet attrs,
                                                 int defStyleAttr,
                                                 int defStyleRes) {
        TypedArray overlayArray = context.obtainStyledAttributes(attrs, MATERIAL_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int overlayResId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        // Skip wrapping when the context already carries this overlay
        boolean alreadyApplied = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == overlayResId;
        if (overlayResId != 0 && !alreadyApplied) {
            ContextThemeWrapper themedContext = new ContextThemeWrapper(context, overlayResId);
            TypedArray themeArray = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int androidThemeResId = themeArray.getResourceId(0, 0);
            int appThemeResId = themeArray.getResourceId(1, 0);
            themeArray.recycle();
            // The platform theme wins and the app attribute is used only when it is absent, e.g.
            // android:theme unset with app:theme set applies the latter on top of the overlay.
            if (androidThemeResId == 0) {
                androidThemeResId = appThemeResId;
            }
            if (androidThemeResId != 0) {
                themedContext.getTheme().applyStyle(androidThemeResId, true);
            }
            return themedContext;
        }
        return context;
    }
}
