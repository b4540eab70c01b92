/*
 * Builds a paged transaction-history screen. onCreate wires the RecyclerView, adapter and scroll
 * listener over one shared list, then asks for the first page through loadTransactions.
 * loadTransactions enqueues a Retrofit call with an offset and a fixed page size of ten, and a
 * VisibilityUpdateCallback holding this activity handles the result. onPause resets the scroll
 * listener's counters to the current row count. When the user is logged in, onResume also enqueues
 * a token refresh.
 */
package com.quanonix.games.transaction;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.o_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.ApiCallbackHandler;
import app.callbacks.ViewIds;
import app.callbacks.PaginationScrollListener;
import app.callbacks.LayoutIds;
import app.callbacks.VisibilityUpdateCallback;
import app.callbacks.StringIds;

import app.api.RetrofitClients;

import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.MainActivity;
import com.quanonix.games.util.AppApplication;

import adapters.TransactionAdapter;

import java.util.ArrayList;

import retrofit2.Call;

public class TransactionHistory extends MainActivity implements View.OnClickListener {
   public TransactionAdapter adapter;
   public TransactionHistory activity;

   public RecyclerView recyclerView;
   public LinearLayoutManager layoutManager;
   public PaginationScrollListener scrollListener;

   public static final int DEFAULT_PAGE = 0;

   /**
    * The adapter is built over this same list object, so the reference stays fixed and its size is
    * the offset for the first request.
    */
   public final ArrayList transactions = new ArrayList<>();
   public SwipeRefreshLayout swipeRefreshLayout;
   public LinearLayout headersLayout;
   public ImageView backButton;
   public TextView titleText;
   public TextView messageText;
   public TextView issuesText;
   public ConstraintLayout shimmerLayout;

   /**
    * skip is the number of rows to pass over and the page size is always ten, so a skip of 20 asks
    * for rows 20 to 29. Only skip 0 shows the shimmer placeholder, and the method returns as soon
    * as the call is enqueued.
    */
   public final void loadTransactions(int skip) {
      if (skip == 0) {
         shimmerLayout.setVisibility(View.VISIBLE);
      }
      String api_key = getResources().getString(StringIds.app_rb_server_api_key);
      String auth_token = AppApplication.getAuthTokenValue(activity);
      String skip_str = String.valueOf(skip);
      String limit = "10";
      AIOServicesInterface APIService = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class);
      Call call = APIService.getAllTransactionsApi(api_key, auth_token, skip_str, limit);
      // The response arrives later on the callback, which gets this activity and the same skip
      // value.
      call.enqueue(new VisibilityUpdateCallback(this, activity, skip, 5));
   }

   @Override
   public void onClick(View view) {
      // Only the back button is handled; clicks from any other view are ignored.
      if (view == backButton) {
         onBackPressed();
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Must come first: loadTransactions below reads activity for the auth token, and the field
      // would still be null otherwise.
      activity = this;
      inflateStub(LayoutIds.activity_transaction_history);
      recyclerView = findViewById(ViewIds.historyTransactionRv);
      backButton = findViewById(ViewIds.navigateBack);
      messageText = findViewById(ViewIds.text_view_message);
      ProgressBar loadDataPb = findViewById(ViewIds.loadDataPb);
      shimmerLayout = findViewById(ViewIds.shimmer_animation);
      issuesText = findViewById(ViewIds.txtIssues);
      titleText = findViewById(ViewIds.tvTitle);
      swipeRefreshLayout = findViewById(ViewIds.transactionHistoryRvLayout);
      headersLayout = findViewById(ViewIds.layout_headers);
      backButton.setOnClickListener(this);
      titleText.setText("Transaction History");
      // The adapter and the transactions field share one list, so rows added to the field are the
      // rows the adapter holds.
      adapter = new TransactionAdapter(activity, transactions, 1);
      recyclerView.setHasFixedSize(true);
      // use a linear layout manager
      layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
      layoutManager.setOrientation(1);
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setAdapter(adapter);
      scrollListener = new PaginationScrollListener(this, layoutManager, 6);
      recyclerView.addOnScrollListener(scrollListener);
      // The list was just created, so this passes 0: the first page, with the shimmer shown.
      loadTransactions(transactions.size());
      // The pull-to-refresh listener is registered only after the first page request is already
      // enqueued.
      o_2 refreshListener = new o_2(0, 0);
      refreshListener.a = this;
      swipeRefreshLayout.setOnRefreshListener(refreshListener);
   }

   @Override
   public final void onPause() {
      super.onPause();
      if (scrollListener != null) {
         // Before the activity leaves the foreground, this sets the listener's stored total to the
         // rows already held and clears its loading flag.
         scrollListener.previousTotal = transactions.size();
         scrollListener.loading = false;
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      // This runs on every resume, including the first one right after onCreate. The history
      // request from onCreate read its token string when it was built, so it carries the token
      // stored before this refresh.
      if (AppApplication.isUserLoggedIn(activity)) {
         Call call = AppApplication.refreshTokenCall(getResources().getString(StringIds.app_rb_server_api_key), AppApplication.getAuthTokenValue(activity), AppApplication.getAuthUserIdToken(activity), AppApplication.getAuthCredential(activity), AppApplication.getInstallKey(activity));
         call.enqueue(new ApiCallbackHandler(this, activity, 8));
      }
   }
}
