/*
 * Shows one of several policy texts, chosen by string extras on the launching intent. The "amp"
 * and "res" extras each load a raw HTML resource into the text view with a matching title,
 * bracketed by showLoading and dismissLoading. The "sports" extra instead hides the back view and
 * posts a DispatchTask to the main thread after 100 ms. The back view, while visible, navigates
 * back.
 */
package com.quanonix.games;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import app.tasks.DispatchTask;

import androidx.core.text.HtmlCompat;

public class UsesAndTerms extends MainActivity implements View.OnClickListener {
    public int currentState = 0;
    public TextView termsTextView;
    public View navigateBackView;
    public ProgressBar progressBar;
    public TextView titleView;
    public ConstraintLayout loaderLayout;

    public UsesAndTerms() {
        // The timer instance is not kept; it starts from construction with 50 ms and 10 ms
        // arguments.
        new MultiCountDownTimer(this, 50L, 10L,3);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateStub(LayoutIds.uses_and_terms);
        navigateBackView = findViewById(ViewIds.navigateBack);
        termsTextView = findViewById(ViewIds.txt_terms_uses);
        titleView = findViewById(ViewIds.tvTitle);
        progressBar = findViewById(ViewIds.updateProgressBar);
        loaderLayout = findViewById(ViewIds.loader);
        navigateBackView.setOnClickListener(this);
        // Set initial state
        termsTextView.setVisibility(View.INVISIBLE);

        String amp = getIntent().getStringExtra("amp");
        // The null check comes first, so a missing extra skips the block; the match ignores case,
        // so "AMPPOLICY" also matches.
        if (amp != null && amp.equalsIgnoreCase("amppolicy")) {
            showLoading("Loading amp policy");
            titleView.setText("Amp Policy");
            termsTextView.setVisibility(View.VISIBLE);
            // Same byte-by-byte copy as the other branches: on IOException the bytes read so far
            // are still shown, and the decode uses the platform default charset.
            InputStream is = this.getResources().openRawResource(PolicyStringIds.amp_policy);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                int byteContent = is.read();
                while (byteContent != -1) {
                    byteArrayOutputStream.write(byteContent);
                    byteContent = is.read();
                }
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            String htmlText = byteArrayOutputStream.toString();
            CharSequence formattedText = HtmlCompat.fromHtml(htmlText, 0);
            termsTextView.setText(formattedText);
            dismissLoading();
        }

        // This check is independent of the "amp" one, so if both extras match, this branch runs
        // later and its title and text replace the amp policy.
        String res = getIntent().getStringExtra("res");
        if (res != null && res.equalsIgnoreCase("responsible")) {
            showLoading("Loading responsible gaming rules.");
            titleView.setText("Responsible Gaming");
            termsTextView.setVisibility(View.VISIBLE);
            InputStream is = this.getResources().openRawResource(PolicyStringIds.reponsiblegaming);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                int byteContent = is.read();
                while (byteContent != -1) {
                    byteArrayOutputStream.write(byteContent);
                    byteContent = is.read();
                }
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            String htmlText = byteArrayOutputStream.toString();
            CharSequence formattedText = HtmlCompat.fromHtml(htmlText, 0);
            termsTextView.setText(formattedText);
            dismissLoading();
        } else if (res != null && res.equalsIgnoreCase("AboutUs")) {
            showLoading("Loading About Us ");
            titleView.setText("About Us");
            termsTextView.setVisibility(View.VISIBLE);
            InputStream is = this.getResources().openRawResource(PolicyStringIds.about_us);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                int byteContent = is.read();
                while (byteContent != -1) {
                    byteArrayOutputStream.write(byteContent);
                    byteContent = is.read();
                }
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            String htmlText = byteArrayOutputStream.toString();
            CharSequence formattedText = HtmlCompat.fromHtml(htmlText, 0);
            termsTextView.setText(formattedText);
            dismissLoading();
        } 
        String fromSports = getIntent().getStringExtra("sports");
        // This branch shows the loader but does not dismiss it here. It hides the back view, and
        // after a 100 ms delay runs DispatchTask with argument 11 on the main looper.
        if (fromSports != null && fromSports.equalsIgnoreCase("sportsbook")) {
            showLoading("Loading sports book rules.");
            navigateBackView.setVisibility(View.INVISIBLE);

            new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(this,11), 100); // Delay of 100 ms

        }
    }

    @Override
    public void onClick(View view) {
        // Clicks on any other view are ignored.
        if (view == navigateBackView) {
            onBackPressed();
        }
    }
}
