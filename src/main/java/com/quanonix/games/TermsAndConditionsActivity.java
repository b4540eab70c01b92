/*
 * Displays the terms and conditions screen. It inflates its layout into MainActivity's stub, reads
 * a raw HTML resource byte by byte, converts it with HtmlCompat, and shows it in a TextView. The
 * back view is its only click target.
 */
package com.quanonix.games;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.LayoutIds;
import app.callbacks.MultiCountDownTimer;
import app.callbacks.PolicyStringIds;
import app.callbacks.ViewIds;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import androidx.core.text.HtmlCompat;

public class TermsAndConditionsActivity extends MainActivity implements View.OnClickListener {
    public int currentState = 0;
    public TextView termsTextView;
    public View navigateBackView;
    public ProgressBar progressBar;
    public TextView titleView;
    public ConstraintLayout loaderLayout;

    public TermsAndConditionsActivity() {
        // The timer instance is not kept; it starts from construction with 5500 ms and 100 ms
        // arguments.
        new MultiCountDownTimer(this, 5500L, 100L,2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateStub(LayoutIds.activity_terms_and_conditions);
        navigateBackView = findViewById(ViewIds.navigateBack);
        termsTextView = findViewById(ViewIds.term_condition);
        titleView = findViewById(ViewIds.tvTitle);
        progressBar = findViewById(ViewIds.updateProgressBar);
        loaderLayout = findViewById(ViewIds.loader);
        titleView.setText("Terms and Condition");
        navigateBackView.setOnClickListener(this);
        // Read the raw HTML resource
        InputStream is = this.getResources().openRawResource(PolicyStringIds.terms_conditions);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            int byteContent = is.read();
            while (byteContent!=-1){
                byteArrayOutputStream.write(byteContent);
                byteContent=is.read();
            }
            is.close();
        }catch (IOException e){
            e.printStackTrace();
        }    String htmlText = byteArrayOutputStream.toString();
        CharSequence formattedText = HtmlCompat.fromHtml(htmlText, 0);
        termsTextView.setText(formattedText);

    }

    @Override
    public void onClick(View view) {
        // The comparison is by identity, so only the exact navigateBack view triggers back
        // navigation.
        if (view == navigateBackView) {
            onBackPressed();
        }
    }
}
