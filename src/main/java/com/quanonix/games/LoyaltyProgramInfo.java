/*
 * Shows static loyalty program terms from a bundled HTML asset in a WebView with JavaScript
 * enabled, using a dark background and MultiPageWebViewClient mode 7 for navigation. Both the back
 * icon and the underlined close link finish the activity, which returns to the screen that started
 * it.
 */
package com.quanonix.games;

import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import ads.nativead.builder.MultiPageWebViewClient;

public class LoyaltyProgramInfo extends MainActivity implements View.OnClickListener {

    public WebView infoWebView;
    public AppCompatTextView closeText;
    public AppCompatImageView backButton;
    public LinearLayout closeLayout;

    @Override
    public void onClick(View v) {
        // Both controls share this handler and do the same thing.
        if(v == backButton || v == closeLayout) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateStubWithBackButton(LayoutIds.activity_loyalty_program_info);
        closeText = findViewById(ViewIds.close_lpi_tv);
        backButton = findViewById(ViewIds.back_lpi_iv);
        infoWebView = findViewById(ViewIds.loyalty_info_text);
        closeLayout = findViewById(ViewIds.close_lpi_ll);
        backButton.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        // The URL points at a file packaged in the app's assets. Parsing it and turning it back
        // into a string gives the same text.
        Uri uri = Uri.parse("file:///android_asset/loyalty_info.html");
        final String url = uri.toString();
        infoWebView.loadUrl(url);
        infoWebView.setBackgroundColor(getResources().getColor(ColorIds.col_161729));
        infoWebView.getSettings().setJavaScriptEnabled(true);
        // Navigation inside the page is handed to MultiPageWebViewClient mode 7, which receives
        // this activity.
        infoWebView.setWebViewClient(new MultiPageWebViewClient(this, 7));
        // ORing in the underline flag keeps the other paint flags, so the close label looks like a
        // link.
        closeText.setPaintFlags(closeText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
