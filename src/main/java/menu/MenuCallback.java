/*
 * Callback told when a menu closes and asked whether to open a submenu.
 */
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuCallback {

    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuBuilder subMenu);
}
