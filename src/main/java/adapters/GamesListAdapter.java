/*
 * Drives one of two list kinds, chosen by the constructor. One is a list of game categories, where
 * each row nests its own HomeCategoryAdapter; the other is a list of provider checkboxes.
 * onCreateViewHolder wires the row views for the chosen mode. onBindViewHolder casts both the
 * holder and the item to that mode's types, so the list must hold GamePagesCategoriesList objects
 * in mode 0 and GamesProviderList objects in mode 1.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import app.fragments.HomeFragment;

import com.quanonix.games.model.GamePagesCategoriesList;
import com.quanonix.games.model.GamesProviderList;

import java.util.ArrayList;

public final class GamesListAdapter extends RecyclerView.Adapter {
    // 0 binds game categories, 1 binds provider filter rows
    public final int viewType;

    // Holds the last nested games adapter, or the last inflated provider row view
    public Object gamesAdapter;

    /**
     * A String page name in mode 0, compared with "home" while binding, or a HomeFragment in mode
     * 1; each bind branch casts it to its own type.
     */
    public final Object source;

    public final ArrayList items;

    public final Context context;

    /**
     * Category mode keeps the caller's list by reference, so changes the caller makes to it reach
     * this adapter.
     */
    public GamesListAdapter(Context context, ArrayList arrayList, String str) {
        this.viewType = 0;
        this.items = arrayList;
        this.context = context;
        this.source = str;
    }

    /**
     * Provider mode copies the entries into a new list, so adding or removing items in the
     * caller's list does not change these rows; the element objects themselves are still shared.
     */
    public GamesListAdapter(Context context, ArrayList arrayList, HomeFragment homeFragment) {
        this.viewType = 1;
        this.items = new ArrayList();
        this.context = context;
        this.items.addAll(arrayList);
        this.source = homeFragment;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String catName;
        switch (this.viewType) {
            case 0:
                GameListViewHolder gameListViewHolder = (GameListViewHolder) holder;
        GamePagesCategoriesList gamePagesCategoriesList = (GamePagesCategoriesList) this.items.get(position);
        // Every bind builds a fresh nested adapter over this category's games and passes the page
        // name on; gamesAdapter only keeps the one from the latest bind.
        this.gamesAdapter = new HomeCategoryAdapter(this.context, gamePagesCategoriesList.getGameDeatailsList(), (String) this.source, 0);
        HomeCategoryAdapter categoryAdapter = (HomeCategoryAdapter) this.gamesAdapter;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and the layout is not reversed, so the
        // games scroll sideways inside the row.
        gameListViewHolder.gamesList.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
        gameListViewHolder.gamesList.setAdapter(categoryAdapter);
        // Any page other than "home" (case ignored) shows the second title bar with only the
        // category name. The home page fills the first bar, its button text and the count label;
        // for example, a category named "Casino" gets the label "Over 4,200 games".
        if (!((String) this.source).equalsIgnoreCase("home")) {
            gameListViewHolder.titleLayout.setVisibility(View.GONE);
            gameListViewHolder.titleLayout2.setVisibility(View.VISIBLE);
            catName = gamePagesCategoriesList.getCatName();
            gameListViewHolder.titleText2.setText(catName);
        } else {
            gameListViewHolder.titleText.setText(gamePagesCategoriesList.getCatName());
            gameListViewHolder.goButton.setText("Go To " + gamePagesCategoriesList.getCatName());
            if (gamePagesCategoriesList.getCatName().equalsIgnoreCase("Casino")) {
                gameListViewHolder.noGamesLabel.setText("Over 4,200 games");
            } else if (gamePagesCategoriesList.getCatName().equalsIgnoreCase("Live Casino")) {
                gameListViewHolder.noGamesLabel.setText("Nearly 1,000 games");
            } else {
                gameListViewHolder.noGamesLabel.setText("300+ Games");
            }
        }
        // Both go buttons get new listeners on every bind, whichever bar is visible. Each listener
        // gets the row position, with a last argument of 0 for the second button and 1 for the
        // first.
        gameListViewHolder.goButton2.setOnClickListener(new CategoryClickListener(this, gameListViewHolder, position, 0));
        gameListViewHolder.goButton.setOnClickListener(new CategoryClickListener(this, gameListViewHolder, position, 1));
                return;
            default:
                ProviderViewHolder providerViewHolder = (ProviderViewHolder) holder;
        // The checked state is restored from the provider's stored flag on every bind, so a
        // recycled checkbox never keeps another provider's state.
        providerViewHolder.checkBox.setText(((GamesProviderList) this.items.get(position)).getProviderName());
        boolean isSelected = ((GamesProviderList) this.items.get(position)).isSelected();
        CheckBox checkBox = providerViewHolder.checkBox;
        checkBox.setChecked(isSelected);
        checkBox.setOnClickListener(new SelectionClickListener(this, providerViewHolder, position));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (this.viewType) {
            case 0:
                // Rows are inflated without attaching to the parent, as RecyclerView requires;
                // every view is looked up once here so binding only reads holder fields.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.activity_home_listgames_item, parent, false);
        GameListViewHolder gameListViewHolder = new GameListViewHolder(inflate);
        gameListViewHolder.gamesList = (RecyclerView) inflate.findViewById(ViewIds.games_rv);
        gameListViewHolder.titleText = (TextView) inflate.findViewById(ViewIds.label_title);
        gameListViewHolder.goButton = (Button) inflate.findViewById(ViewIds.btn_go);
        gameListViewHolder.titleLayout = (LinearLayout) inflate.findViewById(ViewIds.title_layout);
        gameListViewHolder.titleText2 = (TextView) inflate.findViewById(ViewIds.label_title_2);
        gameListViewHolder.goButton2 = (Button) inflate.findViewById(ViewIds.btn_go_2);
        gameListViewHolder.titleLayout2 = (RelativeLayout) inflate.findViewById(ViewIds.title_layout_2);
        gameListViewHolder.noGamesLabel = (AppCompatTextView) inflate.findViewById(ViewIds.label_no_games);
                return gameListViewHolder;
            default:
                // Provider rows inflate from the adapter's context rather than the parent's.
                Object inflate2 = LayoutInflater.from(this.context).inflate(LayoutIds.searchbyprovider_rv_item, parent, false);
        this.gamesAdapter = inflate2;
        View view = (View) inflate2;
        ProviderViewHolder providerViewHolder = new ProviderViewHolder(view);
        providerViewHolder.checkBox = (CheckBox) view.findViewById(ViewIds.checkBox);
                return providerViewHolder;
        }
    }
}
