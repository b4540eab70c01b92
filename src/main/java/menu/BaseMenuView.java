/*
 * Base for menu views that keeps the menu, callbacks, layout ids and contexts in public fields. It
 * fixes part of the MenuView contract. Item action views are never expanded or collapsed. getId
 * returns menuId, and setCallback only stores the callback in presenterCallback.
 */
package menu;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public abstract class BaseMenuView implements MenuView {

    public MenuBuilder menu;

    /*presenter callback*/
    public MenuCallback presenterCallback;

    public MenuCloseListener closeListener;

    public int itemLayoutRes;

    public int itemLayoutId;

    public int menuId;

    public Context themeContext;

    public LayoutInflater inflater;

    public Context appContext;

    @Override
    public final boolean collapseItemActionView(MenuItemImpl item) {
        return false;
    }

    @Override
    public final boolean expandItemActionView(MenuItemImpl item) {
        return false;
    }

    @Override
    public final int getId() {
        return this.menuId;
    }

    @Override
    public final void setCallback(MenuCallback callback) {
        this.presenterCallback = callback;
    }
}
