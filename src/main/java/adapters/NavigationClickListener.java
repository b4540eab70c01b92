/*
 * Handles a click on a navigation menu row. The Usage & Terms row opens or closes its nested list
 * in place, and each time it opens it builds a fresh vertical BankAccountAdapter over the menu's
 * options. Any other row stores its title as AppApplication.defaultScreen, rebinds the menu and
 * reports the item to the menu's context, which must implement NavigationListener.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quanonix.games.model.NavigationItemModel;
import com.quanonix.games.util.AppApplication;

import java.util.ArrayList;

public final class NavigationClickListener implements View.OnClickListener {
    public final int position;

    public final NavigationHolder holder;

    public final NavigationItemModel item;

    public final MenuAdapter adapter;

    public NavigationClickListener(MenuAdapter adapter, int position, NavigationHolder holder, NavigationItemModel item) {
        this.position = position;
        this.holder = holder;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        MenuAdapter menuAdapter = this.adapter;
        // The title is read again from the adapter's list at the stored position and compared
        // case-insensitively, while the other branch uses the item captured at bind time.
        if (((NavigationItemModel) ((ArrayList) menuAdapter.item).get(position)).getTitle().equalsIgnoreCase("Usage & Terms")) {
            NavigationHolder navigationHolder = this.holder;
            // Toggles the expandable sub-list of the "Usage & Terms" entry
            if (navigationHolder.list.getVisibility() == View.VISIBLE) {
                navigationHolder.list.setVisibility(View.GONE);
                navigationHolder.collapseIcon.setVisibility(View.VISIBLE);
                navigationHolder.expandIcon.setVisibility(View.INVISIBLE);
            } else {
                navigationHolder.collapseIcon.setVisibility(View.INVISIBLE);
                navigationHolder.expandIcon.setVisibility(View.VISIBLE);
                navigationHolder.list.setVisibility(View.VISIBLE);
                // The nested list gets a new adapter over options each time it is opened.
                BankAccountAdapter mBankAdapter = new BankAccountAdapter(menuAdapter.context, (ArrayList) menuAdapter.options, 1);
                // Orientation 1 is LinearLayoutManager.VERTICAL.
                navigationHolder.list.setLayoutManager(new LinearLayoutManager(menuAdapter.context, 1, false));
                navigationHolder.list.setAdapter(mBankAdapter);
            }
        } else {
            NavigationItemModel navigationItemModel = this.item;
            AppApplication.defaultScreen = navigationItemModel.getTitle();
            // Every row is rebound after defaultScreen changes and before the host is told.
            menuAdapter.notifyDataSetChanged();
            ((NavigationListener) menuAdapter.context).onItemSelected2(navigationItemModel);
        }
    }
}
