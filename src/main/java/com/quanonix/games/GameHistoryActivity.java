/*
 * Serves one of three screens, chosen by intent extras: a support page in a GameWebviewFragment, a
 * refer-and-earn fragment, or by default a game-history list. In the history mode, onCreate wires
 * a RecyclerView with a PaginationScrollListener and queues a bet-summary request when online. It
 * then loads the first page of transactions through loadTransactions. Replies come back through
 * GameHistoryCallback and VisibilityUpdateCallback. onResume refreshes the auth token for
 * logged-in users in every mode.
 */
package com.quanonix.games;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.RetrofitClients;
import app.callbacks.GameHistoryCallback;
import app.callbacks.LayoutIds;
import app.callbacks.PaginationScrollListener;
import app.callbacks.StringIds;
import app.callbacks.VisibilityUpdateCallback;
import app.callbacks.ViewIds;
import app.fragments.GameWebviewFragment;
import app.fragments.ReferEarnFragment;

import adapters.TransactionAdapter;

import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.util.AppApplication;

import java.util.ArrayList;

public class GameHistoryActivity extends MainActivity implements View.OnClickListener {
    public AppCompatTextView casinoTodayText, casinoMonthText, casinoYearText;
    public AppCompatTextView liveCasinoTodayText, liveCasinoMonthText, liveCasinoYearText;
    public AppCompatTextView sportsTodayText, sportsMonthText, sportsYearText;
    public LinearLayout betCountLayout, headersLayout,listContainer;
    public RecyclerView historyRecyclerView;
    /**
     * Backing list for historyAdapter. Its size gives the offset onCreate passes to
     * loadTransactions and the count onPause stores in the pagination listener.
     */
    public final ArrayList transactions = new ArrayList();
    public TransactionAdapter historyAdapter;
    public ImageView backButton;
    public LinearLayoutManager layoutManager;
    public GameHistoryActivity self;
    public TextView emptyGamesText, issuesText;
    public ConstraintLayout shimmerLayout;
    public PaginationScrollListener paginationListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.self = this;
        // Extras are checked in order, so an intent carrying both "support" and "raf" opens the
        // support page.
        if (getIntent().hasExtra("support")) {
            // Only this branch calls setContentView directly; the other two go through
            // inflateStub.
            setContentView(LayoutIds.activity_game_history);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            int containerId = ViewIds.nav_host_fragment;
            GameWebviewFragment newInstance = GameWebviewFragment.newInstance(0, "support");
            fragmentTransaction.replace(containerId, newInstance, null);
            fragmentTransaction.commit();
        } else if (getIntent().hasExtra("raf")) {
            inflateStub(LayoutIds.activity_game_history);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            int containerId = ViewIds.nav_host_fragment;
            ReferEarnFragment referEarnFragment = new ReferEarnFragment();
            Bundle bundle = new Bundle();
            // Page index 0 is handed to the fragment through its arguments bundle.
            bundle.putInt("page", 0);
            referEarnFragment.setArguments(bundle);
            fragmentTransaction.replace(containerId, referEarnFragment, null);
            fragmentTransaction.commit();
        } else {
            inflateStub(LayoutIds.game_history);
            this.casinoTodayText = findViewById(ViewIds.casino_today_tv);
            this.casinoMonthText = findViewById(ViewIds.casino_month_tv);
            this.casinoYearText = findViewById(ViewIds.casino_year_tv);
            this.liveCasinoTodayText = findViewById(ViewIds.live_casino_today_tv);
            this.liveCasinoMonthText = findViewById(ViewIds.live_casino_month_tv);
            this.liveCasinoYearText = findViewById(ViewIds.live_casino_year_tv);
            this.sportsTodayText = findViewById(ViewIds.sports_today_tv);
            this.sportsMonthText = findViewById(ViewIds.sports_month_tv);
            this.sportsYearText = findViewById(ViewIds.sports_year_tv);
            this.betCountLayout = findViewById(ViewIds.bet_count_ll);
            this.headersLayout = findViewById(ViewIds.layout_headers);
            this.listContainer = findViewById(ViewIds.gh_rv_ll);
            this.historyRecyclerView = findViewById(ViewIds.historyTransactionRv);
            this.backButton = findViewById(ViewIds.navigateBack);
            this.emptyGamesText = findViewById(ViewIds.txtEmptyGames);
            this.shimmerLayout = findViewById(ViewIds.shimmer_animation);
            this.issuesText = findViewById(ViewIds.txtIssues);
            ((TextView) findViewById(ViewIds.tvTitle)).setText("Game History");
            this.backButton.setOnClickListener(this);
            this.historyAdapter = new TransactionAdapter(this.self, this.transactions,0);
            this.historyRecyclerView.setHasFixedSize(true);
            // Orientation 1 is LinearLayoutManager.VERTICAL, and the next line sets it again.
            this.layoutManager = new LinearLayoutManager(this, 1, false);
            this.layoutManager.setOrientation(1);
            this.historyRecyclerView.setLayoutManager(this.layoutManager);
            this.historyRecyclerView.setAdapter(this.historyAdapter);
            // Created only in this branch, so it stays null in the support and refer-and-earn
            // modes. onPause checks for that.
            this.paginationListener = new PaginationScrollListener(this, this.layoutManager, 4);
            this.historyRecyclerView.addOnScrollListener(this.paginationListener);
            // Only the summary request depends on connectivity; loadTransactions below runs either
            // way.
            if (AppApplication.isNetworkConnected(this.self)) {
                String rbServerAPIKey = getResources().getString(StringIds.app_rb_server_api_key);
                String authToken = AppApplication.getAuthTokenValue(this.self);
                RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class).getUserBetData(rbServerAPIKey, authToken).enqueue(new GameHistoryCallback(this, this.self, 1));
            } else {
                AppApplication.showShortToast(this, this.self.getResources().getString(StringIds.no_internet_err));
            }
            // The list is still empty here, so this requests offset 0 and shows the shimmer.
            loadTransactions(this.transactions.size());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (AppApplication.isUserLoggedIn(this.self)) {
            String rbServerAPIKey = getResources().getString(StringIds.app_rb_server_api_key);
            // Runs on every resume, including the first one after onCreate, whichever screen mode
            // is active.
            AppApplication.refreshTokenCall(rbServerAPIKey, AppApplication.getAuthTokenValue(this.self), AppApplication.getAuthUserIdToken(this.self), AppApplication.getAuthCredential(this.self),
                    AppApplication.getInstallKey(this.self)).enqueue(new GameHistoryCallback(this, this.self, 0));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stores the current row count as the listener's previousTotal and clears its loading
        // flag, so its counters match the rows held at pause time.
        if (this.paginationListener != null) {
            this.paginationListener.previousTotal = this.transactions.size();
            this.paginationListener.loading = false;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == this.backButton) {
            onBackPressed();
        }
    }

    public final void loadTransactions(int count) {
        // Example: loadTransactions(0) shows the shimmer and sends "0" with the fixed "10". A
        // later call with 20 rows loaded sends "20" and shows no shimmer.
        if (count == 0) {
            this.shimmerLayout.setVisibility(View.VISIBLE);
        }
        String rb_serverAPIKey = getResources().getString(StringIds.app_rb_server_api_key);
        // count is also handed to the callback that handles the reply.
        RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class).getWinningsTransactionsApi(rb_serverAPIKey, AppApplication.getAuthTokenValue(this.self), String.valueOf(count), "10").enqueue(new VisibilityUpdateCallback(this, this.self, count, 3));
    }

}
