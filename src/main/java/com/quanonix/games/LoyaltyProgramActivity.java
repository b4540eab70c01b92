/*
 * Shows the loyalty program screen: it inflates the layout under a back-button header, configures
 * a privileges slider so neighbouring pages show at its edges, starts a shimmer placeholder and
 * then asks the server for the user's loyalty privileges. The request goes through a Retrofit
 * client kept in a static field of RetrofitClients, which is built here if no other screen has
 * built it yet. The reply is passed to ApiCallbackHandler mode 4, which receives this activity
 * both as a FragmentCallback and as a Context. Tapping "know more" opens LoyaltyProgramInfo.
 * Tapping back restarts LobbyActivity in a fresh task.
 */
package com.quanonix.games;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.api.AuthInterceptor;
import app.api.RetrofitClients;
import app.callbacks.ApiCallbackHandler;
import app.callbacks.BooleanDefaults;
import app.callbacks.LayoutIds;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;
import app.fragments.FragmentCallback;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.util.AppApplication;
import com.quanonix.games.util.AutoScrollViewPager;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoyaltyProgramActivity extends MainActivity implements View.OnClickListener, FragmentCallback {


    /**
     * Set in onCreate, so it is null until then; it is used as the Context for intents, the token
     * lookup and the callback.
     */
    public LoyaltyProgramActivity self;
    public ShimmerFrameLayout shimmerLayout;
    public AutoScrollViewPager privilegesSlider;
    public List privileges;
    public LinearLayout knowMoreLayout;
    public AppCompatTextView knowMoreText, errorText;
    public AppCompatImageView backButton;

    @Override
    public void onClick(View v) {
        // Views are matched by identity; only the two views registered in onCreate reach this
        // listener.
        if(v == knowMoreLayout) {
            Intent intent = new Intent(self, LoyaltyProgramInfo.class);
            startActivity(intent);
        } else  if(v == backButton){
            Intent intent = new Intent(self, LobbyActivity.class);
            intent.putExtra("intent_from_activiy", "com.quanonix.games.LoyaltyProgramActivity");
            // NEW_TASK combined with CLEAR_TASK clears the current task, so the lobby is left as
            // its only activity. The extra tells the lobby which screen sent the user there.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateStubWithBackButton(LayoutIds.activity_loyalty_program);
        // This must be assigned before the token lookup and the callback below use it.
        self = LoyaltyProgramActivity.this;
        // Each creation of this screen sets the global fraud flag back to false.
        AppApplication.isFraud=false;
        privilegesSlider = findViewById(ViewIds.privileges_slider);
        knowMoreLayout = findViewById(ViewIds.know_more_ll);
        knowMoreText = findViewById(ViewIds.know_more_tv);
        errorText = findViewById(ViewIds.error_lp_tv);
        shimmerLayout = findViewById(ViewIds.lp_shimmer);
        backButton = findViewById(ViewIds.back_lp_iv);
        final AppCompatImageView aboutIcon = findViewById(ViewIds.loyalty_info);
        knowMoreLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // Turning off clipping, with 50 px of side padding, lets the previous and next pages show
        // at the edges. The page margin of -15 then pulls them 15 px closer, and an offscreen
        // limit of 2 keeps two pages on each side built.
        privilegesSlider.setClipToPadding(false);
        privilegesSlider.setPadding(50,0,50,0);
        privilegesSlider.setPageMargin(-15);
        privilegesSlider.setOffscreenPageLimit(2);

        // The underline flag is ORed in, so the text's other paint flags are kept.
        knowMoreText.setPaintFlags(knowMoreText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Start the shimmer animation unless it is already running or not attached
        shimmerLayout.startShimmer();
        // The key comes from resources and the token from AppApplication, and both are sent with
        // the request.
        String api_key = getResources().getString(StringIds.app_rb_server_api_key);
        String auth_token = AppApplication.getAuthTokenValue(self);
        // Build the shared client once, pointing at the production or QA server
        if (RetrofitClients.webRetrofit == null) {
            // When defaultFlag is false the production host is used; when it is true, the QA host.
            String baseUrl = !BooleanDefaults.defaultFlag.booleanValue() ? "https://api.games.example/" : "https://qa.games.example";
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(RetrofitClients.userAgent));
            RetrofitClients.webRetrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
                    .client(clientBuilder.build()).build();
        }
        // The call is enqueued, so onCreate returns right away and the shimmer keeps running until
        // the response handler acts.
        RetrofitClients.webRetrofit.create(AIOServicesInterface.class).getLoyaltyPrivilegesObject(api_key,auth_token).enqueue(new ApiCallbackHandler(this, self, 4));
    }
}
