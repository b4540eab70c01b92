/*
 * Lists promotional banners for one page, fetched from the server, and holds a popup for a single
 * promotion. onCreate wires an adapter to the shared items list and puts the screen into its
 * loading state. It then enqueues the banner request and looks up the popup views and registers
 * click handling. onClick closes the popup from its background or close button, leaves the screen
 * from the back button, and on play closes the popup and hands bannersResponse to DeepLinkLauncher
 * when it is set.
 */
package com.quanonix.games;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.LayoutIds;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;

import adapters.PromotionAdapter;

import ads.nativead.builder.MultiPageWebViewClient;

import app.api.RetrofitClients;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.firebase_auth_api.c6_2;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.model.AIOBannersResponse;
import com.quanonix.games.util.AppApplication;

import promotions.PromotionsHost;

import java.util.ArrayList;
import java.util.List;

import app.util.DeepLinkLauncher;
import app.util.AppConstants;

import retrofit2.Call;

public class PromotionsActivity extends MainActivity implements View.OnClickListener,PromotionsHost {
    /**
     * The adapter is given this same list object in onCreate, so its contents are what the adapter
     * shows; the field is final, so that shared reference cannot be replaced.
     */
    public final ArrayList items = new ArrayList<>();
    public PromotionAdapter adapter;
    public ImageView backButton;
    public ShimmerFrameLayout shimmerLayout;
    public TextView infoMessageView;
    /**
     * Set to this at the start of onCreate and used wherever a context or listener is needed; it
     * is null before onCreate runs.
     */
    public PromotionsActivity activity;
    public RecyclerView recyclerView;
    public static final int NO_FLAG = 0;

    public View popupView;
    public WebView webView;
    public TextView titleView;
    public ImageView closeButton;
    public TextView descriptionView;
    public ImageView promotionImage;
    public Button playButton;
    /**
     * Read only by the play handler; while it is null, play just hides the popup.
     */
    public AIOBannersResponse bannersResponse;
    public LinearLayout promotionsLayout;

    @Override
    public void onClick(View v) {
        // The popup container itself is a click target, so a tap on its background closes it just
        // like the close button.
        if (v == popupView || v == closeButton) {
                popupView.setVisibility(View.GONE);
        }


        else if (v == backButton) {
            finish();
            // Zero for both animation resources turns off the exit transition of finish.
            overridePendingTransition(0, 0);
        } else if (v == playButton) {
            // The popup is hidden before the launch, whether or not a banner is set.
            popupView.setVisibility(View.GONE);
            if (bannersResponse != null){
                DeepLinkLauncher.launch("PromotionsActivity", bannersResponse, activity);
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen's layout goes through the inherited inflateStub instead of setContentView.
        inflateStub(LayoutIds.activity_rv);
        activity = this;
        backButton = findViewById(ViewIds.navigateBack);
        backButton.setOnClickListener(this);

        TextView tvTitle = findViewById(ViewIds.tvTitle);
        tvTitle.setText("Promotions");


        infoMessageView = findViewById(ViewIds.txt_msg_info);
        shimmerLayout = findViewById(ViewIds.shimmerLayout);

        PromotionAdapter promotionAdapter = new PromotionAdapter();
        promotionAdapter.items = items;
        promotionAdapter.context = activity;
        try {
            promotionAdapter.listener = activity;
        } catch (Exception e) {
        }
        adapter = promotionAdapter;
        recyclerView = findViewById(ViewIds.promotions_recyclerView);
        // Vertical and not reversed, so the first element of items is drawn at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // These steps put the screen into its loading state: stale items dropped, info message
        // hidden, shimmer shown and the list hidden until a response is handled.
        if (!items.isEmpty()) {
            items.clear();
        }
        if (infoMessageView.getVisibility() == View.VISIBLE) {
            infoMessageView.setVisibility(View.GONE);
        }
        if (shimmerLayout.getVisibility() == View.GONE) {
            shimmerLayout.setVisibility(View.VISIBLE);
        }
        recyclerView.setVisibility(View.GONE);
        // The request carries three values: the server API key from string resources, the stored
        // auth token and the page id.
        String apiKey = activity.getResources().getString(StringIds.app_rb_server_api_key);
        String authToken = AppApplication.getAuthTokenValue(activity);
        // The page whose banners are requested is read from AppConstants.promotionsBannerPageId once, when the
        // screen is created.
        String pageId = AppConstants.promotionsBannerPageId;

        AIOServicesInterface apiService = RetrofitClients.getPrimaryRetrofit().create(AIOServicesInterface.class);
        Call<List<AIOBannersResponse>> call = apiService.getBannersByPageId(apiKey, authToken, pageId);

        // enqueue returns at once; the popup setup below runs without waiting for the response.
        call.enqueue(new c6_2(this, 25));


        //webView Dialogue box
        popupView = findViewById(ViewIds.promo_popup_id);
        popupView.setOnClickListener(this);
        webView = findViewById(ViewIds.lobby_promo_webview);
        // JavaScript is enabled for pages loaded into the popup's web view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MultiPageWebViewClient(this, 9));
        TextView htmlTextView = findViewById(ViewIds.lobby_promo_htmltxt);
        titleView = findViewById(ViewIds.txt_promo_title);
        closeButton = findViewById(ViewIds.btn_promo_close);
        descriptionView = findViewById(ViewIds.txt_promo_desc);
        promotionImage = findViewById(ViewIds.img_promotion);
        playButton = findViewById(ViewIds.btn_promotion_play);
        promotionsLayout= findViewById(ViewIds.promotions_layout);
        closeButton.setOnClickListener(this);
        playButton.setOnClickListener(this);

    }


}
