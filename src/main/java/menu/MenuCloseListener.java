/*
 * Listener notified with the menu that has closed.
 */
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuCloseListener {

    void onMenuClosed(MenuBuilder menu);
}
