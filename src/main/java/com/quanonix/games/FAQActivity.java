/*
 * Shows FAQ content in a five-tab screen: tapping a tab re-styles the tabs through selectTab and
 * queues a request for that tab's FAQ page through loadFaqs. The reply goes to an
 * ActivityApiCallback. showFaqs then turns a JSON list into a RecyclerView adapter, or shows an
 * error line when the list is null. tabViews and faqViews are parallel arrays, so the tab at index
 * i controls the panel at index i. onCreate can open the deposit or withdrawal tab directly when
 * the launching intent names that screen. A language selection re-renders from faqsByLanguage when
 * it holds data.
 */
package com.quanonix.games;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ActivityApiCallback;
import app.callbacks.BooleanDefaults;
import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;

import adapters.ItemListAdapter;

import app.api.AuthInterceptor;
import app.api.RetrofitClients;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.gson.Gson;
import com.quanonix.games.ApiCalls.AIOServicesInterface;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FAQActivity extends MainActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    public RecyclerView faqRecyclerView;
    public ArrayList faqList ;
    public Gson gson;
    /**
     * Gson target type, taken from FaqListToken in onCreate. showFaqs parses with it, so it and
     * gson must be set before a list is rendered.
     */
    public Type listType;
    public AppCompatTextView errorMessage;
    public FAQActivity self;
    public View backButton;
    public View homeFaqView, casinoFaqView, liveCasinoFaqView, depositFaqView, withdrawFaqView;
    public TextView homeTab, casinoTab, liveCasinoTab, depositTab, withdrawTab;
    /**
     * Parallel to faqViews: selectTab matches a tab by identity and shows the panel at the same
     * index.
     */
    public TextView[] tabViews;
    public View[] faqViews;
    public Spinner languageSpinner;
    public String selectedLanguage;
    /**
     * Language-keyed JSON object whose values are FAQ JSON strings. While it is null,
     * onItemSelected only records the chosen language.
     */
    public JSONObject faqsByLanguage = null;
    public TextView titleView;

    public FAQActivity(){
        faqList = new ArrayList<>();
        faqsByLanguage = null;
    }

    @Override
    public void onClick(View view) {
        // In each tab branch the tabs are re-styled first and then the request is queued. The
        // string is passed unchanged as the page name to getFaqsByPageName.
        if (view == backButton) {
            onBackPressed();
        } else if (view == homeTab) {
            selectTab(homeTab);
             loadFaqs("App-Home-Faqs");
        } else if (view == casinoTab) {
            selectTab(casinoTab);
             loadFaqs("App-Casino-Faqs");
        } else if (view == liveCasinoTab) {
            selectTab(liveCasinoTab);
             loadFaqs("App-Live-Casino-Faqs");
        } else if (view == depositTab) {
            selectTab(depositTab);
             loadFaqs("App-Deposit-Faqs");
        } else if (view == withdrawTab) {
            selectTab(withdrawTab);
             loadFaqs("App-Withdraw-Faqs");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateStub(LayoutIds.activity_faq);
        self = this;

        homeFaqView = findViewById(ViewIds.home_faq_view);
        casinoFaqView = findViewById(ViewIds.casino_faq_view);
        liveCasinoFaqView = findViewById(ViewIds.live_casino_faq_view);
        depositFaqView = findViewById(ViewIds.deposit_faq_view);
        withdrawFaqView = findViewById(ViewIds.withdraw_faq_view);

        errorMessage = findViewById(ViewIds.error_msg);
        backButton = findViewById(ViewIds.navigateBack);
        homeTab = findViewById(ViewIds.txt_home_faq);
        casinoTab = findViewById(ViewIds.txt_casino_faq);
        liveCasinoTab = findViewById(ViewIds.txt_live_casino_faq);
        depositTab = findViewById(ViewIds.txt_deposit_faq);
        withdrawTab = findViewById(ViewIds.txt_withdraw_faq);
        titleView = findViewById(ViewIds.tvTitle);
        languageSpinner = findViewById(ViewIds.language_tv);
        tabViews = new TextView[]{homeTab, casinoTab, liveCasinoTab, depositTab, withdrawTab};
        faqViews = new View[]{homeFaqView, casinoFaqView, liveCasinoFaqView, depositFaqView, withdrawFaqView};

        homeTab.setOnClickListener(this);
        casinoTab.setOnClickListener(this);
        liveCasinoTab.setOnClickListener(this);
        depositTab.setOnClickListener(this);
        withdrawTab.setOnClickListener(this);

        backButton.setOnClickListener(this);

        faqRecyclerView = findViewById(ViewIds.faq_recyclerview);
        faqRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        faqRecyclerView.setLayoutManager(layoutManager);
        RecyclerView recyclerView = faqRecyclerView;
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation()));
        titleView.setText("FAQs");

        // The extra is compared case-insensitively, and only the two listed values pick a tab. Any
        // other value queues no FAQ request, and a missing extra loads the home page without
        // calling selectTab.
        if (getIntent().hasExtra("intent_from_activiy")) {
            String intentFromActivity = getIntent().getExtras().getString("intent_from_activiy");
            if (intentFromActivity.equalsIgnoreCase("Deposit Activity")){
                selectTab(depositTab);
                loadFaqs("App-Deposit-Faqs");
                // Asks the tab's parent to treat the tab as its focused child, so a scrolling tab
                // row can bring it into view.
                this.depositTab.getParent().requestChildFocus(this.depositTab, this.depositTab);
            } else if (intentFromActivity.equalsIgnoreCase("Withdrawal Activity")){
                selectTab(withdrawTab);
                loadFaqs("App-Withdraw-Faqs");
                this.withdrawTab.getParent().requestChildFocus(this.withdrawTab, this.withdrawTab);

            }
        } else {
            loadFaqs("App-Home-Faqs");
        }

        // These are set after the requests above are queued, and showFaqs depends on both fields.
        gson = new Gson();
        listType = new FaqListToken().getType();
        new ArrayList<>();
    }

    public final void selectTab(TextView selectedTab) {
        // Example: selectTab(depositTab) matches index 3. depositTab gets the primary colour and
        // depositFaqView is shown, while the other four tabs turn white and their panels are set
        // to GONE.
        for (int i = 0; i < tabViews.length; i++) {
            if (tabViews[i] == selectedTab) {
                tabViews[i].setTextColor(self.getResources().getColor(ColorIds.primary_gradient));
                faqViews[i].setVisibility(View.VISIBLE);
            } else {
                tabViews[i].setTextColor(self.getResources().getColor(ColorIds.white));
                faqViews[i].setVisibility(View.GONE);
            }
        }
    }

    public final void loadFaqs(String faqPageName) {
        // Hides any earlier error before the new request, so an old message does not stay on
        // screen while loading.
        errorMessage.setVisibility(View.GONE);
        showLoading(self.getString(StringIds.loading_faqs));
        String rbServerAPIKey = self.getResources().getString(StringIds.app_rb_server_api_key);
        // Build the shared FAQ client on first use
        if (RetrofitClients.qaRetrofit == null) {
            // The base URL depends on BooleanDefaults.defaultFlag. Because the client is kept in a
            // static field, the URL chosen on first use is kept for every later call.
            String baseUrl = !BooleanDefaults.defaultFlag.booleanValue() ? "https://games.example/" : "";
            // Every request from this client passes through AuthInterceptor, built with the shared
            // user agent.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(RetrofitClients.userAgent));
            RetrofitClients.qaRetrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
                    .client(clientBuilder.build()).build();
        }
        AIOServicesInterface qaAPIInterface = RetrofitClients.qaRetrofit.create(AIOServicesInterface.class);
        // The call is asynchronous: loading is shown here, and the result is handled by
        // ActivityApiCallback rather than by this method.
        qaAPIInterface.getFaqsByPageName(rbServerAPIKey, faqPageName).enqueue(new ActivityApiCallback(this, self, 0));
    }

    public final void showFaqs(String faqJSONList) {
        // A null list means the category was not found, so the list is hidden and the error text
        // is shown instead.
        if (faqJSONList != null){
            errorMessage.setVisibility(View.GONE);
            faqRecyclerView.setVisibility(View.VISIBLE);
            List faqList2 = gson.fromJson(faqJSONList, this.listType);
            // A new adapter replaces the previous one on every call, so the list shows only the
            // last parsed result.
            ItemListAdapter faqListAdapter = new ItemListAdapter(self, faqList2, 2, 0);
            faqRecyclerView.setAdapter(faqListAdapter);
        } else {
            faqRecyclerView.setVisibility(View.GONE);
            errorMessage.setVisibility(View.VISIBLE);
            errorMessage.setText("FAQ Category not found");
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner item's text is used directly as the key into faqsByLanguage.
        selectedLanguage = languageSpinner.getAdapter().getItem(position).toString();
        if (faqsByLanguage != null){
            try {
                if (faqsByLanguage.has(selectedLanguage)) {
                    showFaqs(faqsByLanguage.getString(selectedLanguage));
                } else {
                    faqRecyclerView.setVisibility(View.GONE);
                    errorMessage.setVisibility(View.VISIBLE);
                    errorMessage.setText("FAQs not found in selected language");
                }

            } catch (JSONException je) {
               // A JSON error is rethrown only when the flag is set. Otherwise it is dropped, and
               // the list keeps what it showed before.
               if (BooleanDefaults.defaultFlag) {
                   throw new RuntimeException(je);
               }
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

}
