/*
 * Shows the games of one category in a two-column grid and loads them from the server in pages.
 * onCreate reads the category name, page type and id from the intent extras, builds the grid and
 * its adapter over the games list, attaches a PaginationScrollListener and requests the first page
 * at offset "0". loadGamesByCategory sends the asynchronous request and hands the response to an
 * ApiCallbackHandler. onPause brings the scroll listener's counters in line with the list.
 */
package com.quanonix.games;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ApiCallbackHandler;
import app.callbacks.LayoutIds;
import app.callbacks.PaginationScrollListener;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.util.AppApplication;

import app.api.RetrofitClients;

import java.util.ArrayList;

import adapters.HomeCategoryAdapter;

public class AllGamesActivity extends AIOActivity implements View.OnClickListener {

    public AllGamesActivity self;
    public ImageView backButton;
    public LinearLayout promotionsLayout;
    public RecyclerView recyclerView;
    public HomeCategoryAdapter gamesAdapter;
    public GridLayoutManager gridLayoutManager;
    public PaginationScrollListener scrollListener;

    /**
     * Single final list instance: it is given to the adapter in onCreate, and its size is read in
     * onPause to resync the scroll listener.
     */
    public final ArrayList games = new ArrayList<>();


    /**
     * Returns at once, because enqueue runs the request asynchronously. The limit is fixed at
     * "10", so offset "0" asks for the first ten games of cat_id.
     */
    public final void loadGamesByCategory(int cat_id, String offset) {
        String apiKey = getResources().getString(StringIds.app_rb_server_api_key);
        // Depends on self, which onCreate assigns before its first call here.
        String token = AppApplication.getAuthTokenValue(self);
        String app_limit = "10";

        // A new service proxy is created from the secondary Retrofit client on every call.
        AIOServicesInterface services = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class);
        services.getGamesByCategoryId(apiKey, token, cat_id, app_limit, offset)
                .enqueue(new ApiCallbackHandler(this, self, 1));

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_rv);
        // Must be set before loadGamesByCategory runs at the end of onCreate, since that method
        // reads the token through self.
        self = this;
        backButton = findViewById(ViewIds.navigateBack);
        promotionsLayout = findViewById(ViewIds.promotions_layout);
        backButton.setVisibility(View.VISIBLE);
        TextView tvTitle = findViewById(ViewIds.tvTitle);
        // If the intent carries no extras, getExtras() returns null and onCreate throws here.
        String category_name = getIntent().getExtras().getString("args_cat_name");
        tvTitle.setText(category_name);
        recyclerView = findViewById(ViewIds.promotions_recyclerView);
        ((ShimmerFrameLayout) findViewById(ViewIds.shimmerLayout)).setVisibility(View.GONE);
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        gamesAdapter = new HomeCategoryAdapter(self, games, getIntent().getExtras().getString("args_page_type"), 0);
        recyclerView.setAdapter(gamesAdapter);

        backButton.setOnClickListener( this);
        scrollListener = new PaginationScrollListener(this, gridLayoutManager, 1);
        recyclerView.addOnScrollListener(scrollListener);
        // getInt returns 0 when the args_cat_id key is absent, so category 0 would be requested.
        int game_category_id = getIntent().getExtras().getInt("args_cat_id");
        loadGamesByCategory(game_category_id, "0");
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Example: after two pages previousTotal becomes 20, and loading is cleared.
        if (scrollListener != null) {
            scrollListener.previousTotal = games.size();
            scrollListener.loading = false;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }

    /**
     * Only the back button is handled; clicks on other views do nothing.
     */
    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
        }
    }

}
