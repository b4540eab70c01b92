/*
 * Shows the user's withdrawal requests. onCreate inflates the layout into MainActivity's stub,
 * finds the views, shows the progress bar and queues a single request with the API key and auth
 * token. The reply goes to ApiCallbackHandler, which gets this activity both as context and as
 * owner. The back button is the only click handled.
 */
package com.quanonix.games;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.RetrofitClients;
import app.callbacks.ApiCallbackHandler;
import app.callbacks.LayoutIds;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;

import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.util.AppApplication;

import java.util.ArrayList;

import adapters.WithdrawalAdapter;

/**
 * The user's withdrawal requests (opened from a withdrawal history row). The list is requested
 * once; ApiCallbackHandler kind 5 fills items and builds the adapter.
 */
public class WithdrawalTransactionsActivity extends MainActivity implements View.OnClickListener {
    public Context context;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public WithdrawalAdapter adapter;
    public ImageView backButton;
    /**
     * Raw type, so the compiler does not check what rows are added.
     */
    public final ArrayList items = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or they find nothing.
        inflateStub(LayoutIds.activity_withdrawal_history);
        context = this;
        recyclerView = findViewById(ViewIds.withdraw_history_recyclerview);
        progressBar = findViewById(ViewIds.progress_bar);
        backButton = findViewById(ViewIds.navigateBack);
        backButton.setOnClickListener(this);
        ((TextView) findViewById(ViewIds.tvTitle)).setText("Withdrawal Requests");
        // Nothing in this class hides the bar again after the request.
        progressBar.setVisibility(View.VISIBLE);
        String apiKey = getResources().getString(StringIds.app_rb_server_api_key);
        String authToken = AppApplication.getAuthTokenValue(this);
        RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class)
                .getWithdrawRequestListApi(apiKey, authToken)
                .enqueue(new ApiCallbackHandler(this, this, 5));
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            // Back closes this screen the same way the system back does.
            onBackPressed();
        }
    }
}
