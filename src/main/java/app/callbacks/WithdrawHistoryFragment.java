/*
 * Shows the user's withdrawal history as a paged list. onCreateView builds the views, the adapter
 * and a PaginationScrollListener, then calls fetchTransactions with the current list size as the
 * offset. Each request asks the secondary Retrofit client for 10 rows and hands the reply to a
 * VisibilityUpdateCallback that holds this fragment and the offset. updateEmptyState switches
 * between the empty message and the list by the list's size. onPause saves that size into the
 * scroll listener and clears its loading flag.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.firebase_auth_api.k8_2;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.util.AppApplication;

import adapters.WithdrawalAdapter;
import app.api.RetrofitClients;

import java.util.ArrayList;

import retrofit2.Call;

public class WithdrawHistoryFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    /**
     * Set to true in onCreateView before the adapter is built, and that value is passed to the
     * adapter.
     */
    public boolean loaded = false;
    public WithdrawalAdapter historyAdapter;
    /**
     * The list is final and held by the fragment, so it outlives each onCreateView, and its size
     * becomes the offset of the first request every time the view is built.
     */
    public final ArrayList transactions = new ArrayList<>();
    public PaginationScrollListener scrollListener;
    public ConstraintLayout shimmerLayout;
    public LinearLayoutManager layoutManager;
    public TextView emptyMessage;

    public SwipeRefreshLayout refreshLayout;
    public TextView issuesText;

    public final void fetchTransactions(int start)
    {
        // Each request sends the API key from resources, the stored auth token, the offset and a
        // fixed page size, all as strings. For example, start 20 sends offset "20" with rows "10".
        String dotnet_api_key = getResources().getString(StringIds.app_rb_server_api_key);
        String auth_key = AppApplication.getAuthTokenValue(getContext());
        String rows = "10";
        String offset = String.valueOf(start);

        Call getMessageList = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class).getPaymentWithdrawNew(dotnet_api_key, auth_key, offset, rows);

        // The shimmer is shown only for the first page; later pages load without it.
        if (start == 0)
            shimmerLayout.setVisibility(View.VISIBLE);

        // The callback receives the fragment, the context, the offset and 4.
        getMessageList.enqueue(new VisibilityUpdateCallback(this, getContext(), start, 4));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {super.onCreate(savedInstanceState);}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        this.rootView = inflater.inflate(LayoutIds.fragment_withdraw, parent, false);
        this.recyclerView = rootView.findViewById(ViewIds.historyWithdrawRv);

        ImageView navigateback = rootView.findViewById(ViewIds.navigateBack);
        emptyMessage = rootView.findViewById(ViewIds.text_view_message);
        ProgressBar loadDataPb = rootView.findViewById(ViewIds.loadDataPb);
        refreshLayout = rootView.findViewById(ViewIds.withdrawHistoryRvLayout);
        shimmerLayout = rootView.findViewById(ViewIds.shimmer_animation);

        issuesText = rootView.findViewById(ViewIds.txtIssues);
        TextView tvTitle = rootView.findViewById(ViewIds.tvTitle);
        tvTitle.setText("Withdraw History");
        this.loaded = true;
        historyAdapter = new WithdrawalAdapter(getContext(), transactions, loaded, 0);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(historyAdapter);
        // The scroll listener is given this fragment, the layout manager and 5.
        scrollListener = new PaginationScrollListener(this, layoutManager, 5);
        recyclerView.addOnScrollListener(scrollListener);

        // This runs before any data arrives, so an empty list shows the no-transactions message at
        // first.
        updateEmptyState();

        // The first request is made only after the adapter and scroll listener are attached.
        fetchTransactions(transactions.size());
        // Pull to refresh is handled by a k8_2 built with this fragment and 29.
        refreshLayout.setOnRefreshListener(new k8_2(this, 29));
        getActivity();
        return this.rootView;
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        if (this.scrollListener != null)
        {
            // The count is saved at pause time and the loading flag cleared, so no scroll state
            // carries over the pause.
            this.scrollListener.previousTotal = transactions.size();
            this.scrollListener.loading = false;
        }
    }

    public final void updateEmptyState()
    {
        // A size of 0 shows the message and hides the list; any other size does the reverse.
        if (transactions.size() == 0)
        {
            emptyMessage.setVisibility(View.VISIBLE);
            emptyMessage.setText("You do not have any Transactions yet");
            recyclerView.setVisibility(View.GONE);
        }
        else
        {
            emptyMessage.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
