package menu;

import android.content.Context;
import android.os.Parcelable;

public interface MenuView {
    void initialize(MenuBuilder menu, boolean menuIcons);

    int getId();

    /**
     * The Parcelable returned here is what restoreState later receives.
     */
    Parcelable saveState();

    void restoreState(Parcelable inState);

    void setup(Context context, MenuBuilder menu);

    void setCallback(MenuCallback cb);

    boolean showSubMenu(FaqLanguageListType subMenu);

    boolean isEmpty();

    void setUpdating(boolean isUpdating);

    /**
     * BaseMenuView returns false for both item action view calls.
     */
    boolean collapseItemActionView(WebFormBridge item);

    boolean expandItemActionView(WebFormBridge item);
}
