/*
 * Lists the user's linked bank accounts and lets each one be enabled or disabled.
 * loadPaymentMethods hides the list behind a shimmer and requests the accounts through the
 * secondary Retrofit client, and ManageBankCallback mode 0 handles the reply.
 * updateBankEnableDisable sends a toggle request whose reply goes to mode 1. Both the device back
 * key and the header back button return to WithdrawCashActivity1 with the extra
 * Bank_update=success.
 */
package com.quanonix.games;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.LayoutIds;
import app.callbacks.ManageBankCallback;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.model.BankEnableDisableRequestData;
import com.quanonix.games.util.AppApplication;

import app.api.RetrofitClients;

import adapters.BankAccountAdapter;

public class ManangeBankActivity extends AIOActivity implements View.OnClickListener {

    /**
     * Set in onCreate before loadPaymentMethods first runs, which needs it for the token lookup.
     */
    public ManangeBankActivity self;
    public ImageView backButton;
    public RecyclerView bankDetailsList;
    public ShimmerFrameLayout shimmerLayout;
    public BankAccountAdapter adapter;

    /**
     * This can be called again to refresh. Making the list INVISIBLE rather than GONE keeps its
     * space in the layout while the shimmer covers it.
     */
    public final void loadPaymentMethods() {
        bankDetailsList.setVisibility(View.INVISIBLE);
        shimmerLayout.setVisibility(View.VISIBLE);
        String api_key = getResources().getString(StringIds.app_rb_server_api_key);
        String auth_token = AppApplication.getAuthTokenValue(self);
        // ManageBankCallback receives this activity, so its mode 0 handling can work with the list
        // and shimmer fields.
        RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class).getLinkedPaymentMethods(api_key,auth_token).enqueue(new ManageBankCallback(this,self, 0));
    }
    /**
     * Callers pass the flag first (1 enables, 0 disables) and the account id second; each goes into
     * its own field of the request. Offline, only a toast is shown and nothing is sent. When
     * online, ManageBankCallback mode 1 handles the response.
     */
    public final void updateBankEnableDisable(int isEnable, int bankId) {
        // The network is checked first, so when offline no request object is built and no call is
        // made.
        if (AppApplication.isNetworkConnected(self)) {
            BankEnableDisableRequestData requestBody = new BankEnableDisableRequestData(isEnable, bankId);
            String api_key = self.getResources().getString(StringIds.app_rb_server_api_key);
            String auth_token = AppApplication.getAuthTokenValue(self);
            RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class).setBankEnableDisable(api_key, auth_token,requestBody).enqueue(new ManageBankCallback(this,self, 1));
        } else Toast.makeText(self, "Check your Internet connection ", Toast.LENGTH_SHORT).show();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Unlike MainActivity screens, this one sets the whole content view itself and fills in
        // the shared header title below.
        setContentView(LayoutIds.activity_manage_banck_account);
        self = ManangeBankActivity.this;

        TextView pageHeader = findViewById(ViewIds.label_page_title);
        pageHeader.setText("Manage Bank Account");

        backButton = findViewById(ViewIds.btn_back);
        bankDetailsList = findViewById(ViewIds.bank_details_recyclerview);
        shimmerLayout = findViewById(ViewIds.shimmerLayout);

        backButton.setOnClickListener(this);

        // Runs after every view is found, because loadPaymentMethods changes the list and shimmer
        // visibility.
        loadPaymentMethods();
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(self,WithdrawCashActivity1.class);
        intent.putExtra("Bank_update","success");
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppApplication.startActivityWithoutAnimation(self,intent);
    }

    @Override
    public void onClick(View v) {
        // onBackPressed already finishes and sends this same intent. The lines after it send the
        // intent a second time.
        if (v == backButton) {
            onBackPressed();
            Intent intent = new Intent(self,WithdrawCashActivity1.class);
            intent.putExtra("Bank_update","success");
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AppApplication.startActivityWithoutAnimation(self,intent);
        }
    }
}
