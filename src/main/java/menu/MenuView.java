/*
 * Contract for a menu view: set up and fill it from a MenuBuilder, save and restore its state,
 * show submenus, report emptiness and take a callback.
 */
package menu;

import android.content.Context;
import android.os.Parcelable;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

public interface MenuView {
    void initialize(MenuBuilder menu, boolean menuIcons);

    int getId();

    Parcelable saveState();

    void restoreState(Parcelable inState);

    void setup(Context context, MenuBuilder menu);

    void setCallback(MenuCallback cb);

    boolean showSubMenu(SubMenuBuilder subMenu);

    boolean isEmpty();

    void setUpdating(boolean isUpdating);

    /**
     * BaseMenuView answers false to both action view calls.
     */
    boolean collapseItemActionView(MenuItemImpl item);

    boolean expandItemActionView(MenuItemImpl item);
}
