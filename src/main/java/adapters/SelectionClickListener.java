/*
 * Handles one row's click for several adapters and picks its handling by an action code fixed at
 * construction. Codes 0 to 4 serve CasinoCategoryAdapter, CouponAdapter, ItemListAdapter,
 * PaymentGatewayAdapter and PaymentGatewayAdapter2, in that order. Any other code, including 5
 * from the provider constructor, treats the owner as a GamesListAdapter and the target as a
 * ProviderViewHolder. Each case casts the owner, its context or its callback to a concrete
 * adapter, activity or fragment, so a code paired with the wrong adapter throws
 * ClassCastException. Most cases update the owner's selection state and then call
 * notifyDataSetChanged, so every row redraws from that state.
 */
package adapters;

import android.view.View;

import app.fragments.HomeFragment;

import com.quanonix.games.DepositActivity;
import com.quanonix.games.DepositActivityNew;
import com.quanonix.games.model.GamePagesCategoriesList;
import com.quanonix.games.model.GamesProviderList;
import com.quanonix.games.model.OffersResponseData;
import com.quanonix.games.model.PaymentGatewayObject;

import app.listeners.SelectionListener;

import java.util.ArrayList;

public final class SelectionClickListener implements View.OnClickListener {

    /**
     * 0 to 4 pick a named case; every other value reaches the provider branch.
     */
    public final int action;

    public final int index;

    /**
     * The row's model object, or the ProviderViewHolder for action 5.
     */
    public final Object target;

    public final androidx.recyclerview.widget.RecyclerView.Adapter owner;

    public SelectionClickListener(androidx.recyclerview.widget.RecyclerView.Adapter owner, int index, Object target, int listenerType) {
        this.action = listenerType;
        this.index = index;
        this.target = target;
        this.owner = owner;
    }

    /**
     * Provider rows keep their holder instead of a model, so the click can read the check box.
     */
    public SelectionClickListener(GamesListAdapter adapter, ProviderViewHolder holder, int position) {
        this.action = 5;
        this.target = holder;
        this.index = position;
        this.owner = adapter;
    }

    @Override
    public final void onClick(View view) {
        final int index = this.index;
        final Object target = this.target;
        int type = this.action;
        final androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.owner;

        switch (type) {
            default: {
                // Provider check box toggled; "All Providers" selects or clears every entry
                GamesListAdapter that = (GamesListAdapter) adapter;
                if (((ProviderViewHolder) target).checkBox.isChecked()) {
                    if (((GamesProviderList) that.items.get(index)).getProviderName().equalsIgnoreCase("All Providers")) {
                        // The name is matched case-insensitively. notifyDataSetChanged runs once
                        // per item inside the loop, but only the final state is drawn.
                        for (int i = 0; i < that.items.size(); i++) {
                            ((GamesProviderList) that.items.get(i)).setSelected(true);
                            that.notifyDataSetChanged();
                        }
                    } else {
                        ((GamesProviderList) that.items.get(index)).setSelected(true);
                    }
                } else {
                    if (((GamesProviderList) that.items.get(index)).getProviderName().equalsIgnoreCase("All Providers")) {
                        for (int i = 0; i < that.items.size(); i++) {
                            ((GamesProviderList) that.items.get(i)).setSelected(false);
                            that.notifyDataSetChanged();
                        }
                    } else {
                        // Unticking a single provider also unticks the first entry if it is
                        // ticked, and refreshes the list so that box redraws; no notify follows
                        // the change to the clicked entry itself.
                        if (((GamesProviderList) that.items.get(0)).isSelected()) {
                            ((GamesProviderList) that.items.get(0)).setSelected(false);
                            that.notifyDataSetChanged();
                        }
                        ((GamesProviderList) that.items.get(index)).setSelected(false);
                    }
                }

                // Copies each selection flag to the same index in the fragment's providerList,
                // which must be at least as long as items, then runs the search again with the
                // current text.
                GamesListAdapter gamesListAdapter = (GamesListAdapter) adapter;
                SelectionListener categoryCallback = (SelectionListener) gamesListAdapter.source;
                ArrayList arrayList = gamesListAdapter.items;
                HomeFragment homeFragment = (HomeFragment) categoryCallback;

                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    ((GamesProviderList) homeFragment.providerList.get(i2)).setSelected(((GamesProviderList) arrayList.get(i2)).isSelected());
                }

                homeFragment.searchGames(homeFragment.search_provider, homeFragment.et_search.getText().toString());
                return;
            }
            case 0: {
                // Moves the highlight to the clicked category and clears the tile, then passes the
                // category id as a string to HomeFragment.selectProvider.
                CasinoCategoryAdapter categoryAdapter = (CasinoCategoryAdapter) adapter;
                categoryAdapter.selectedPosition = index;
                categoryAdapter.allSelected = false;
                categoryAdapter.notifyDataSetChanged();
                SelectionListener categoryCallback = categoryAdapter.callback;
                GamePagesCategoriesList categoriesInfo = (GamePagesCategoriesList) target;
                String catId = String.valueOf(categoriesInfo.getCatId());
                categoriesInfo.getCatName();
                ((HomeFragment) categoryCallback).selectProvider(catId);
                HomeFragment callback = (HomeFragment) categoryAdapter.callback;
                ArrayList providers = callback.providerList;
                // When providers exist, every provider selection and selectedProviders are cleared
                // and one search runs; when the list is empty, no search runs here.
                if (providers.size() != 0) {
                    for (int i = 0; i < providers.size(); i++) {
                        ((GamesProviderList) providers.get(i)).setSelected(false);
                        callback.gameProviderAdapter.notifyDataSetChanged();
                        callback.selectedProviders = "";
                    }
                    callback.searchGames(callback.search_provider, callback.et_search.getText().toString());
                }
                return;
            }
            case 2: {
                // Only the clicked offer is marked selected, so exactly one has the flag, and the
                // host DepositActivityNew hears of it before the rows rebind.
                ItemListAdapter that = (ItemListAdapter) adapter;
                for (int i = 0; i < that.items.size(); i++) {
                    if (i == index) {
                        ((OffersResponseData) that.items.get(i)).setCouponSelected(true);
                    } else {
                        ((OffersResponseData) that.items.get(i)).setCouponSelected(false);
                    }
                }
                OfferHost context = (OfferHost) that.context;
                OffersResponseData data = (OffersResponseData) target;
                ((DepositActivityNew) context).onCouponClicked(data, index);
                that.notifyDataSetChanged();
                return;
            }
            case 1: {
                // The same single-selection pass runs over coupons. The host then gets the trimmed
                // offer code, and applyCoupon runs before selectedOffer is updated, so applyCoupon
                // still sees the previous selectedOffer.
                CouponAdapter that2 = (CouponAdapter) adapter;
                for (int i2 = 0; i2 < that2.coupons.size(); i2++) {
                    if (i2 == index) {
                        ((OffersResponseData) that2.coupons.get(i2)).setCouponSelected(true);
                    } else {
                        ((OffersResponseData) that2.coupons.get(i2)).setCouponSelected(false);
                    }
                }
                ActivityHost context2 = (ActivityHost) that2.context;
                OffersResponseData data2 = (OffersResponseData) target;
                DepositActivity deposit2 = (DepositActivity) context2;
                deposit2.couponCode = data2.getmOfferCode().trim();
                deposit2.applyCoupon();
                deposit2.selectedOffer = data2;
                that2.notifyDataSetChanged();
                return;
            }
            case 3: {
                // Records the row as selected and tells DepositActivity about the gateway; the
                // rebind then calls selectPaymentGateway again for the same row.
                PaymentGatewayAdapter that3 = (PaymentGatewayAdapter) adapter;
                that3.selectedPosition = index;
                DepositHost listener = that3.listener;
                PaymentGatewayObject option = (PaymentGatewayObject) target;
                String name = option.getName();
                ((DepositActivity) listener).selectPaymentGateway(option, name);
                that3.notifyDataSetChanged();
                return;
            }
            case 4: {
                // Same pattern for PaymentGatewayAdapter2, which reports to DepositActivityNew
                // through onGatewaySelected.
                PaymentGatewayAdapter2 that4 = (PaymentGatewayAdapter2) adapter;
                that4.selectedIndex = index;
                PaymentGatewayListener listener2 = that4.listener;
                PaymentGatewayObject option2 = (PaymentGatewayObject) target;
                String name2 = option2.getName();
                ((DepositActivityNew) listener2).onGatewaySelected(option2, name2);
                that4.notifyDataSetChanged();
                return;
            }
        }
    }
}
