/*
 * Callback that the menu's host implements to receive the chosen navigation item.
 */
package adapters;

import com.quanonix.games.model.NavigationItemModel;

public interface NavigationListener {

    void onItemSelected2(NavigationItemModel item);
}
