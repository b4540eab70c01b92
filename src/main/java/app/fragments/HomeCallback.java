/*
 * Receives Retrofit results for HomeFragment's requests and applies them to that fragment's lists,
 * adapters and views, choosing the work by mode13. Game pages (mode 0) replace the app-wide cached
 * list and lead to loadBanners, and categories (mode 1) end the loading shimmer and append to both
 * category lists. Search (mode 2) replaces only the filtered list, ticker text (mode 3) sets the
 * marquee, and other modes rebuild the provider grid. onUnsuccessful and onFailure handle the same
 * modes with toasts or the shimmer reset.
 */
package app.fragments;

import android.view.View;
import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ViewIds;

import app.api.ResponseCallback;

import app.sort.SortComparator;
import binding.ItemBinder;

import com.quanonix.games.model.EventTickerResponseData;
import com.quanonix.games.model.GamesProviderList;
import com.quanonix.games.util.AppApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import adapters.CasinoCategoryAdapter;
import adapters.GamesListAdapter;

import retrofit2.Call;
import retrofit2.Response;

public final class HomeCallback extends ResponseCallback {
    // Selects the request handled: 0 game pages, 1 categories, 2 game search, 3 ticker text, otherwise providers.
    public final int mode13;
    public final HomeFragment owner;

    public HomeCallback(HomeFragment owner, Context context, int mode13) {
        super(context, 0);
        this.mode13 = mode13;
        this.owner = owner;
    }

    @Override
    public final void onUnsuccessful(Response response) {
        int mode13 = this.mode13;
        HomeFragment owner = this.owner;
        switch (mode13) {
            case 0:
                break;
            case 1:
                // Mode 1 turned the category shimmer on in HomeFragment.loadBanners, so it is
                // turned off here even though no data arrived.
                HomeFragment.resetLoadingState(owner);
                break;
            case 2:
                Toast.makeText(owner.context, "failure ", 0).show();
                return;
            // Modes other than 0–3 show the toast and then fall through into case 3, whose return
            // ends the method; mode 3 itself does nothing.
            default:
                Toast.makeText(owner.context, "failure ", 0).show();
            case 3:
                return;
        }
    }

    @Override
    public final void onSuccess(Response response) {
        int mode13 = this.mode13;
        HomeFragment owner = this.owner;
        switch (mode13) {
            case 0:
                if (response.isSuccessful()) {
                    List list = (List) response.body();
                    // AppApplication.listTwo is the app-wide game page cache.
                    // HomeFragment.loadGamePages skips its network request while the cache is
                    // non-empty, and casino tabs resolve their page id from it.
                    ArrayList cachedList = AppApplication.listTwo;
                    cachedList.clear();
                    cachedList.addAll(list);
                    List gamePages = (List) response.body();
                    int currentPageId = HomeFragment.pageId;
                    // Same continuation as the cached path in HomeFragment.loadGamePages.
                    owner.loadBanners(gamePages);
                }
                return;
            case 1:
                if (response.isSuccessful()) {
                    HomeFragment.resetLoadingState(owner);
                    // Both the full list and the displayed filtered list get the categories.
                    // casinoAdapter holds categoryList itself, so it only needs a notify, and it
                    // exists only on casino-type tabs.
                    owner.categoryList.addAll((Collection) response.body());
                    owner.filteredCategoryList.addAll((Collection) response.body());
                    owner.categoryAdapter.notifyDataSetChanged();
                    CasinoCategoryAdapter adapter = owner.casinoAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                return;
            case 2:
                if (response.isSuccessful()) {
                    // Search results replace only the filtered list; categoryList keeps the full
                    // set so that selecting "All Games" can restore it.
                    owner.filteredCategoryList.clear();
                    owner.filteredCategoryList.addAll((Collection) response.body());
                    owner.categoryAdapter.notifyDataSetChanged();
                }
                return;
            case 3:
                if (response.isSuccessful()) {
                    List list = (List) response.body();
                    String tickerText = "";
                    // Each entry is added after a separator of two spaces and a circle glyph.
                    // Entries A and B give "  ⬤ A  ⬤ B", so any non-empty list gives a non-empty
                    // string and the empty case means no entries.
                    for (int i = 0; i < list.size(); i++) {
                        tickerText = ItemBinder.concat(tickerText, "  \u2b24 ").append(((EventTickerResponseData) list.get(i)).getTickerText())
                                .toString();
                    }
                    if (tickerText.isEmpty()) {
                        owner.marqueeText.setVisibility(View.GONE);
                    } else if (tickerText.length() <= 75) {
                        StringBuffer buffer = new StringBuffer(tickerText);
                        // Pads a short ticker to 75 characters. Appending starts once i passes the
                        // current length, so a 70-character ticker gets spaces at i = 71..75, five
                        // in all, and ends at length 75.
                        for (int i = 0; i <= 75; i++) {
                            if (i > buffer.length()) {
                                buffer.append(" ");
                            }
                        }
                        owner.marqueeText.setVisibility(View.VISIBLE);
                        String padded = buffer.toString();
                        owner.marqueeText.setText(padded);
                    } else {
                        owner.marqueeText.setVisibility(View.VISIBLE);
                        owner.marqueeText.setText(tickerText);
                    }
                }
                return;
            default:
                if (response.isSuccessful()) {
                    // A synthetic "All Providers" entry is added ahead of the server list before
                    // sorting; HomeFragment.searchGames treats a selected first entry as no
                    // provider filter.
                    GamesProviderList allProviders = new GamesProviderList();
                    allProviders.setProviderName("All Providers");
                    owner.providerList.add(allProviders);
                    ArrayList providerList = owner.providerList;
                    providerList.addAll((Collection) response.body());
                    if (providerList.size() > 0) {
                        Collections.sort(providerList, new SortComparator(3));
                    }
                    // A fresh adapter is built on each success, with the fragment as its third
                    // argument. It is placed in the provider dialog's RecyclerView as a two-column
                    // grid.
                    owner.gameProviderAdapter = new GamesListAdapter(owner.context, providerList, owner);
                    RecyclerView recyclerView = (RecyclerView) owner.dialog_games_provider.findViewById(ViewIds.searcbyprovider_RV);
                    recyclerView.setLayoutManager(new GridLayoutManager(owner.context, 2));
                    recyclerView.setAdapter(owner.gameProviderAdapter);
                }
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        int mode13 = this.mode13;
        HomeFragment owner = this.owner;
        switch (mode13) {
            case 0:
                break;
            case 1:
                HomeFragment.resetLoadingState(owner);
                break;
            case 2:
                Toast.makeText(owner.context, "search throwable", 0).show();
                return;
            case 3:
                // A ticker failure goes to ResponseCallback's own handling rather than to a toast.
                super.onFailure(call, throwable);
                return;
            default:
                Toast.makeText(owner.context, "search throwable", 0).show();
                return;
        }
    }
}
