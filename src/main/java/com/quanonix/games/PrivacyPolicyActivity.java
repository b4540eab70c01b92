/*
 * Shows the privacy policy from a raw resource. onCreate inflates the page into the shared header
 * layout and sets the title. It then reads the resource one byte at a time into a buffer, turns
 * the bytes into a string and renders it as HTML in a TextView. The header back icon acts like the
 * device back key.
 */
package com.quanonix.games;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.callbacks.LayoutIds;
import app.callbacks.PolicyStringIds;
import app.callbacks.ViewIds;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import androidx.core.text.HtmlCompat;

public class PrivacyPolicyActivity extends MainActivity implements View.OnClickListener{


    public TextView policyText;
    public View navigateBackButton;

    @Override
    public void onClick(View v) {
        if (v == navigateBackButton) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateStub(LayoutIds.activity_privacy_policy);
        policyText = findViewById(ViewIds.txt_termsofservice);
        TextView titleText = findViewById(ViewIds.tvTitle);
        titleText.setText("Privacy Policy");


        InputStream inputStream = getResources().openRawResource(PolicyStringIds.privacy_policy);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        int i;
        try {
            // Bytes are copied one at a time until read() returns -1 at the end of the stream. For
            // an empty resource the loop never runs and the text becomes empty.
            i = inputStream.read();
            while (i != -1) {
                byteArrayOutputStream.write(i);
                i = inputStream.read();
            }
            inputStream.close();
        } catch (IOException e) {
            // If reading fails, the stack trace is printed and the bytes read so far are still
            // shown below.
            e.printStackTrace();
        }
        // toString decodes with the platform's default charset. Flag 0 is HtmlCompat's legacy
        // mode, which turns the resource's HTML tags into styled text.
        policyText.setText(HtmlCompat.fromHtml(byteArrayOutputStream.toString(), 0));

        // The listener is attached after the text is set. The identity check in onClick matches
        // only this view.
        navigateBackButton = findViewById(ViewIds.navigateBack);
        navigateBackButton.setOnClickListener(this);
    }
}
