/*
 * Lists the user's bonus transactions in a vertical list with pull-to-refresh and loads them from
 * the server in pages of ten. onCreate inflates the layout, wires the adapter and a
 * PaginationScrollListener around the transactions list, and starts the first load with the list's
 * current size as the offset. loadTransactions shows the shimmer only for the first page and
 * passes the offset to a VisibilityUpdateCallback that handles the response. onPause resyncs the
 * scroll listener with the number of loaded rows.
 */
package com.quanonix.games;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.VisibilityUpdateCallback;
import app.callbacks.LayoutIds;
import app.callbacks.PaginationScrollListener;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;

import com.google.android.gms.internal.firebase_auth_api.r8_2;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.util.AppApplication;

import app.api.RetrofitClients;

import java.util.ArrayList;

import adapters.ItemListAdapter;

public class BonusTransactionHistory extends MainActivity implements View.OnClickListener {

    public BonusTransactionHistory self;
    public ConstraintLayout shimmerLayout;
    public ImageView backButton;
    public RecyclerView historyRecycler;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayoutManager layoutManager;
    public ItemListAdapter transactionAdapter;
    public TextView messageView, issuesView, titleView;
    public PaginationScrollListener scrollListener;
    /**
     * Shared by the adapter. Its size is used as the offset for the first load and is read again
     * in onPause.
     */
    public final ArrayList transactions = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        // The views looked up below come from this layout, so this call must come before the
        // findViewById calls.
        inflateStub(LayoutIds.activity_bonus_transaction_history);
        historyRecycler = findViewById(ViewIds.historyTransactionRv);
        backButton = findViewById(ViewIds.navigateBack);
        messageView = findViewById(ViewIds.text_view_message);
        ProgressBar loadDataProgress = findViewById(ViewIds.loadDataPb);
        shimmerLayout = findViewById(ViewIds.shimmer_animation);
        issuesView = findViewById(ViewIds.txtIssues);
        titleView = findViewById(ViewIds.tvTitle);
        refreshLayout = findViewById(ViewIds.transactionHistoryRvLayout);
        backButton.setOnClickListener(this);

        titleView.setText("Bonus History");

        historyRecycler.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        transactionAdapter = new ItemListAdapter(self, transactions, 0);
        historyRecycler.setLayoutManager(layoutManager);
        historyRecycler.setAdapter(transactionAdapter);

        // Mode 2 of the shared listener is used for this screen; the games grid uses mode 1.
        scrollListener = new PaginationScrollListener(this, layoutManager, 2);
        historyRecycler.addOnScrollListener(scrollListener);
        // On a fresh activity the list is empty, so this passes 0: the shimmer is shown and offset
        // "0" is requested.
        loadTransactions(transactions.size());

        // Pull-to-refresh is handled by an r8_2 instance built with this activity and code 15.
        refreshLayout.setOnRefreshListener(new r8_2(this, 15));
    }

    /**
     * Despite its name, pageSize is the number of rows already loaded and is sent as the offset.
     * For example, 0 shows the shimmer and requests rows 0–9, and 10 requests rows 10–19 with no
     * shimmer.
     */
    public final void loadTransactions(int pageSize) {
        if (pageSize == 0) {
            shimmerLayout.setVisibility(View.VISIBLE);
        }
        String apiKey = getResources().getString(StringIds.app_rb_server_api_key);
        String token = AppApplication.getAuthTokenValue(self);
        String app_limit = "10";
        String offset = String.valueOf(pageSize);
        AIOServicesInterface services = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class);
        // This endpoint takes the offset before the limit, unlike getGamesByCategoryId, which
        // takes the limit first. The original pageSize is also passed to the callback.
        services.getBonusTransactionsApi(apiKey, token, offset, "" + app_limit)
                .enqueue(new VisibilityUpdateCallback(this, self, pageSize, 1));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Example: with 30 rows loaded, previousTotal becomes 30 and loading is cleared.
        if (scrollListener != null) {
            scrollListener.previousTotal = transactions.size();
            scrollListener.loading = false;
        }
    }

    /**
     * Only the back button is handled.
     */
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            onBackPressed();
        }
    }
}
