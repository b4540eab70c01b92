/*
 * Shows the user's deposit history as a paged list. onCreateView inflates the layout, fixes the
 * title, wires a vertical RecyclerView with an adapter over the items list and a pagination scroll
 * listener, requests the first page, then attaches a pull-to-refresh handler. loadDeposits asks
 * the secondary Retrofit service for ten records from a skip offset and hands the reply to a
 * VisibilityUpdateCallback holding this fragment. The scroll listener and refresh handler also
 * receive the fragment, and onPause syncs the listener's counters with the rows already loaded.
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

import adapters.ItemListAdapter;

import app.api.RetrofitClients;

import com.google.android.gms.internal.firebase_auth_api.k8_2;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.util.AppApplication;

import java.util.ArrayList;

import retrofit2.Call;

public class TransactionHistoryFragment extends Fragment {

    public TextView messageView;
    public ConstraintLayout shimmerLayout;

    /**
     * One list shared with the adapter and filled in place; its size is passed as the skip on view
     * creation, so a recreated view with 20 rows kept asks from offset 20.
     */
    public final ArrayList items = new ArrayList<>();
    public ItemListAdapter adapter;
    public RecyclerView recyclerView;
    public PaginationScrollListener scrollListener;
    public LinearLayoutManager layoutManager;

    public SwipeRefreshLayout refreshLayout;

    public View rootView;
    public TextView issuesView;
    public TextView titleView;

    /**
     * skip is sent as a string offset with a fixed page size of ten; the API key comes from
     * resources and the auth token from AppApplication.
     */
    public final void loadDeposits(final int skip) {

        Call wrapper =
                RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class).getDepositHistory(
                this.getResources().getString(StringIds.app_rb_server_api_key),
                AppApplication.getAuthTokenValue(this.getContext()),
                String.valueOf(skip),
                "10");

        // Only the first page shows the shimmer placeholder; later pages load without it.
        if (skip == 0) {
            shimmerLayout.setVisibility(View.VISIBLE);
        }
        // Enqueued asynchronously, so this returns before any rows arrive; the callback receives
        // the same skip.
        wrapper.enqueue(new VisibilityUpdateCallback(this, getContext(), skip, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragment_depoit, container, false);
        recyclerView = rootView.findViewById(ViewIds.historyTransactionRv);
        ImageView navigateBackButton = rootView.findViewById(ViewIds.navigateBack);
        messageView = rootView.findViewById(ViewIds.text_view_message);
        ProgressBar progressBar = rootView.findViewById(ViewIds.loadDataPb);
        shimmerLayout = rootView.findViewById(ViewIds.shimmer_animation);
        issuesView = rootView.findViewById(ViewIds.txtIssues);
        titleView = rootView.findViewById(ViewIds.tvTitle);
        refreshLayout = rootView.findViewById(ViewIds.transactionHistoryRvLayout);

        titleView.setText("Transaction History");
        adapter = new ItemListAdapter(getContext(), items, 3);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation( RecyclerView.VERTICAL );
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        scrollListener = new PaginationScrollListener(this, layoutManager, 3);
        recyclerView.addOnScrollListener(scrollListener);
        // items.size() is 0 on first creation, so the initial request starts at offset zero.
        loadDeposits(items.size());
        refreshLayout.setOnRefreshListener(new k8_2(this, 26));
        getActivity();
        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (scrollListener != null) {
            // previousTotal is set to the rows held and loading is cleared, so after resuming the
            // listener works from the actual list size rather than counts taken mid-request.
            scrollListener.previousTotal = items.size();
            scrollListener.loading = false;
        }
    }
}
