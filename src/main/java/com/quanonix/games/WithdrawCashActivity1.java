/*
 * Shows the withdrawal screen inside MainActivity's frame. onCreate finds the views, then enqueues
 * four Retrofit requests: balance, linked payment methods, profile details and the
 * withdrawal-request list. Each reply goes to WithdrawResponseCallback with its own code, and
 * replies can arrive in any order. onClick checks the amount against the inclusive 1000 to 99999
 * range and checks the chosen bank before raising a withdrawal through WithdrawCashCallback. The
 * proceed path reads withdrawAmount, selectedBankId, bankAccounts and profileDetails, none of
 * which this class assigns. onNewIntent and onRestart fetch bank data again.
 */
package com.quanonix.games;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.InputTextWatcher;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.RetrofitClients;
import app.callbacks.LayoutIds;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;
import app.callbacks.WithdrawCashCallback;
import app.callbacks.WithdrawResponseCallback;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.model.JoshProfileDetailsResponseData;
import com.quanonix.games.model.JoshRaiseWithdrawRequestData;
import com.quanonix.games.util.AppApplication;

import java.util.ArrayList;
import java.util.List;

import adapters.FragmentMarker;
import adapters.MenuAdapter;
import adapters.WithdrawListener;
import adapters.WithdrawalAdapter;

public class WithdrawCashActivity1 extends MainActivity implements View.OnClickListener, WithdrawListener, FragmentMarker {
    public Button proceedButton, closeWalletButton, backToWalletButton;
    public ImageView clearAmountButton, navigateBackButton;
    public WithdrawCashActivity1 self;
    public AppCompatButton faqButton;

    public RecyclerView withdrawRecyclerView;
    public WithdrawalAdapter withdrawAdapter;
    public ShimmerFrameLayout withdrawShimmerContainer;
    public TextView amountErrorText, serviceChargeErrorText, winningAmountLabel;
    public LinearLayout headersLayout;
    public EditText amountEditText;
    public float feeRate;
    /**
     * Amount that proceed checks and sends. It starts at 0, so tapping proceed before a value is
     * stored shows the limits toast.
     */
    public int withdrawAmount;
    public final ArrayList historyItems = new ArrayList();

    public RecyclerView bankDetailsRecyclerView;
    public CardView addBankCard;
    public TextView addBankText, manageBankText;
    public ConstraintLayout bankDetailsLayout;
    public ConstraintLayout successLayout;
    public ConstraintLayout processingLayout;
    /**
     * Null means no linked account, and proceed then asks the user to link one.
     */
    public List bankAccounts;
    /**
     * The list that setupRecyclerView hands to WithdrawalAdapter.
     */
    public final ArrayList bankItems = new ArrayList();
    public int lastPosition;
    public JoshProfileDetailsResponseData profileDetails;
    public ShimmerFrameLayout bankShimmerLayout;
    public TextView titleText;
    public MenuAdapter pendingListener;
    /**
     * 0 means no bank is chosen, and proceed will not raise a request while it is 0.
     */
    public int selectedBankId;

    /**
     * Every fetch sends the same API key and auth token. They differ only in the endpoint and in
     * the code given to WithdrawResponseCallback.
     */
    public final void fetchWithdrawConfig() {
        Resources res = getResources();
        String appApiKey = res.getString(StringIds.app_rb_server_api_key);
        String authTokenValue = AppApplication.getAuthTokenValue(self);
        AppApplication.getRummyBalanceCall(appApiKey, authTokenValue).enqueue(new WithdrawResponseCallback(this, self, 2));
    }


    /**
     * The shimmer is shown while the request runs. INVISIBLE keeps the list's layout space, so the
     * screen does not shift when it returns.
     */
    public final void fetchLinkedPaymentMethods() {
        bankShimmerLayout.setVisibility(View.VISIBLE);
        bankDetailsRecyclerView.setVisibility(View.INVISIBLE);
        Resources res = getResources();
        final String appApiKey = res.getString(StringIds.app_rb_server_api_key);
        String authTokenValue = AppApplication.getAuthTokenValue(self);
        RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class)
                .getLinkedPaymentMethods(appApiKey, authTokenValue)
                .enqueue(new WithdrawResponseCallback(this, self, 3));
    }

    /**
     * Runs from onCreate and again on every onRestart, so profile details are reloaded when the
     * user comes back from another screen.
     */
    public final void fetchBankDetails() {
        Resources res = self.getResources();
        String appApiKey = res.getString(StringIds.app_rb_server_api_key);
        String authTokenValue = AppApplication.getAuthTokenValue(self);
        AppApplication.getProfileDetailsCall(appApiKey, authTokenValue)
                .enqueue(new WithdrawResponseCallback(this, self, 4));
    }


    /**
     * Unlike the bank list, this list is set to GONE while loading, so its space collapses under
     * the shimmer.
     */
    public final void fetchWithdrawRequests() {
        withdrawShimmerContainer.setVisibility(View.VISIBLE);
        withdrawRecyclerView.setVisibility(View.GONE);
        String appApiKey = getResources().getString(StringIds.app_rb_server_api_key);
        String authToken = AppApplication.getAuthTokenValue(self);
        AIOServicesInterface retrofitService = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class);
        retrofitService.getWithdrawRequestListApi(appApiKey, authToken)
                .enqueue(new WithdrawResponseCallback(this, self, 0));
    }


    @Override
    public void onClick(View v) {
        if (v == faqButton) {
            Intent intent = new Intent(this, FAQActivity.class);
            intent.putExtra("intent_from_activiy", "Withdrawal Activity");
            this.startActivity(intent);
        } else if (v == manageBankText) {
            Intent intent = new Intent(this, ManangeBankActivity.class);
            this.startActivity(intent);
        } else if (v == addBankCard || v == addBankText) {
            Intent intent = new Intent(this, AddBankDetailsActivity.class);
            this.startActivity(intent);
        } else if (v == proceedButton) {
            // The limits are inclusive: 1000 and 99999 pass, while 999 or 100000 show the
            // withdrawal_limits toast filled with those two numbers.
            if (withdrawAmount >= 1000 && withdrawAmount <= 99999) {
                if (bankAccounts == null) {
                    AppApplication.showShortToast(self, "Please link your account to withdraw cash");
                } else if (profileDetails == null || selectedBankId == 0) {
                    if (selectedBankId == 0)
                        AppApplication.showShortToast(self, "Please select bank to continue");
                } else {
                    // Proceed is disabled and dimmed to 0.3 so that a second tap cannot raise a
                    // duplicate request. resetForm restores it.
                    proceedButton.setEnabled(false);
                    proceedButton.setAlpha(0.3f);
                    // The keyboard is hidden only if some view holds focus, since a window token
                    // is needed.
                    View currentFocus = getCurrentFocus();
                    if (currentFocus != null) {
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                    showLoading("Raising withdrawal request, please wait");
                    AIOServicesInterface retrofitService = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class);
                    Resources res = self.getResources();
                    String getRaiseWithdrawRequestApiKey = res.getString(StringIds.app_rb_server_api_key);
                    String authTokenValue = AppApplication.getAuthTokenValue(self);
                    int submitRaiseWithdrawRequest = withdrawAmount;
                    // The request carries only the amount and the chosen bank id.
                    retrofitService.getRaiseWithdrawRequestApi(getRaiseWithdrawRequestApiKey, authTokenValue, new JoshRaiseWithdrawRequestData(submitRaiseWithdrawRequest, selectedBankId))
                            .enqueue(new WithdrawCashCallback(this, self));
                }
            } else {
                AppCompatActivity activity = self;
                AppApplication.showShortToast(activity, activity.getResources().getString(StringIds.withdrawal_limits, 1000, 99999));
            }
        } else if (v == clearAmountButton) {
            amountEditText.setText("");
        } else if (v == navigateBackButton || v == backToWalletButton || v == closeWalletButton) {
            onBackPressed();
        }

    }



/**
 * Binds withdrawRecyclerView to a WithdrawalAdapter over bankItems, with a vertical, non-reversed
 * layout. The fixed-size flag lets content changes skip resizing the list.
 */
public static void setupRecyclerView(WithdrawCashActivity1 activity)
{
    activity.withdrawAdapter = new WithdrawalAdapter(activity.self, activity.bankItems, false, 1);
    activity.withdrawRecyclerView.setHasFixedSize(true);
    activity.withdrawRecyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
    activity.withdrawRecyclerView.setAdapter(activity.withdrawAdapter);
}
public static void showBankDetails(WithdrawCashActivity1 activity) {
    ConstraintLayout constraintLayout;
    constraintLayout = activity.bankDetailsLayout;
    constraintLayout.setVisibility(View.VISIBLE);
    constraintLayout = activity.processingLayout;
    constraintLayout.setVisibility(View.GONE);
    constraintLayout = activity.successLayout;
    constraintLayout.setVisibility(View.GONE);
}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through MainActivity's inflateStub, and the lookups below search
        // that inflated content.
        inflateStub(LayoutIds.activity_withdraw_screen1);
        self = this;
        View findViewById = findViewById(ViewIds.withdraw_faq);
        faqButton = (AppCompatButton)findViewById;
        findViewById = findViewById(ViewIds.bank_details_recyclerview);
        bankDetailsRecyclerView = (RecyclerView) findViewById;
        findViewById = findViewById(ViewIds.card_bankNew_acc);
        addBankCard = (CardView)findViewById;
        findViewById = findViewById(ViewIds.txt_add_bank);
        addBankText = (TextView)findViewById;
        findViewById = findViewById(ViewIds.change_bank_rl);
        manageBankText = (TextView)findViewById;
        findViewById = findViewById(ViewIds.btnProceed);
        proceedButton = (Button)findViewById;
        findViewById = findViewById(ViewIds.label_winningamount);
        winningAmountLabel = (TextView)findViewById;
        findViewById = findViewById(ViewIds.edt_img_close);
        clearAmountButton = (ImageView)findViewById;
        findViewById = findViewById(ViewIds.edt_amounttoadd);
        amountEditText = (EditText)findViewById;
        findViewById = findViewById(ViewIds.navigateBack);
        navigateBackButton = (ImageView)findViewById;
        findViewById = findViewById(ViewIds.linear_bank_details);
        bankDetailsLayout = (ConstraintLayout)findViewById;
        findViewById = findViewById(ViewIds.withdraw_successLayout);
        successLayout = (ConstraintLayout)findViewById;
        findViewById = findViewById(ViewIds.withdraw_processing_layout);
        processingLayout = (ConstraintLayout)findViewById;
        findViewById = findViewById(ViewIds.btn_back_to_wallet_close);
        closeWalletButton = (Button)findViewById;
        findViewById = findViewById(ViewIds.btn_back_to_wallet);
        backToWalletButton = (Button)findViewById;
        findViewById = findViewById(ViewIds.bankShimmerLayout);
        bankShimmerLayout = (ShimmerFrameLayout)findViewById;
        findViewById = findViewById(ViewIds.tvTitle);
        titleText = (TextView)findViewById;
        findViewById = findViewById(ViewIds.errorEditText);
        amountErrorText = (TextView)findViewById;

        findViewById = findViewById(ViewIds.errorServiceCharge);
        serviceChargeErrorText = (TextView)findViewById;
        findViewById = findViewById(ViewIds.withdraw_recyclerview);
        withdrawRecyclerView = (RecyclerView)findViewById;
        findViewById = findViewById(ViewIds.shimmer_view_container);
        withdrawShimmerContainer = (ShimmerFrameLayout)findViewById;
        findViewById = findViewById(ViewIds.layout_headers);
        headersLayout = (LinearLayout)findViewById;
        proceedButton.setOnClickListener(this);
        amountErrorText.setOnClickListener(this);
        addBankCard.setOnClickListener(this);
        addBankText.setOnClickListener(this);
        manageBankText.setOnClickListener(this);
        clearAmountButton.setOnClickListener(this);
        backToWalletButton.setOnClickListener(this);
        closeWalletButton.setOnClickListener(this);
        navigateBackButton.setOnClickListener(this);

        faqButton.setOnClickListener(this);
        // The amount field gets its own InputTextWatcher built with this activity.
        amountEditText.addTextChangedListener(new InputTextWatcher(this, 7));
        titleText.setText("Withdrawal");
        // The four requests are enqueued back to back without waiting on each other.
        fetchWithdrawConfig();
        fetchLinkedPaymentMethods();
        fetchBankDetails();
        fetchWithdrawRequests();
        // Runs after the fetches are queued, so the panels are set before any reply arrives.
        initScreen();

    }

    /**
     * Starts on the bank panel, with the processing and success panels hidden.
     */
    public final void initScreen() {
        showBankDetails(this);
    }

    /**
     * Called after a withdrawal is raised: proceed, disabled while the request ran, is enabled
     * and shown at full opacity again. The amount is kept, since the caller still reads it.
     */
    public final void resetForm() {
        proceedButton.setEnabled(true);
        proceedButton.setAlpha(1.0f);
    }

    /**
     * Called after a withdrawal is cancelled: reloads the pending-withdrawals notice of the frame.
     */
    public final void refreshWithdrawals() {
        loadPendingWithdrawals();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Only an intent with the Bank_update extra reloads the linked payment methods. Any other new
     * intent changes nothing.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("Bank_update")) {
            fetchLinkedPaymentMethods();
        }
    }

    /**
     * Returning to this screen reloads profile details, but not the payment methods or withdrawal
     * list.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        fetchBankDetails();
    }
}
