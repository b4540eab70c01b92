/*
 * Attaches clickable spans to two text views with ContactLinkSpan (indices 0 and 1) and routes the
 * row taps through one onClick that compares the tapped view.
 */
package com.quanonix.games;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;
import app.callbacks.ContactLinkSpan;

/**
 * Support contacts screen. Back leaves; the WhatsApp and Telegram rows open those chats outside
 * the app.
 */
public class ContactWDActivity extends MainActivity implements View.OnClickListener {

    public static final int defaultIntValue = 0;
     public ImageView backButton;
     public TextView titleText;
     public AppCompatTextView supportEmailText, chatText, whatsappText, telegramText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes through MainActivity's inflateStub, so the views below can only be found
        // after this call.
        inflateStub(LayoutIds.layout_contact_us);
        supportEmailText = findViewById(ViewIds.msg12_txt_tv);
        whatsappText = findViewById(ViewIds.txtWhatsapp);
        telegramText = findViewById(ViewIds.txtTelegram);
        chatText = findViewById(ViewIds.msg2_txt_tv);
        titleText = findViewById(ViewIds.tvTitle);
        backButton = findViewById(ViewIds.navigateBack);
        titleText.setText("Contact Us");
        backButton.setOnClickListener(this);
        whatsappText.setOnClickListener(this);
        telegramText.setOnClickListener(this);

        SpannableString emailString = new SpannableString("helpdesk@support.example");
        // The span runs from 0 to 24, the full length of the 24-character address; an end past the
        // text length would make setSpan throw IndexOutOfBoundsException.
        emailString.setSpan(new ContactLinkSpan(this, 0), 0, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        supportEmailText.setText(emailString);
        // Without a LinkMovementMethod the TextView does not pass touches on to clickable spans.
        supportEmailText.setMovementMethod(LinkMovementMethod .getInstance());

        SpannableString chatString = new SpannableString("Available in the chat bubble on our site, or click here  to chat live.");
            // Characters 45 to 54 are the words "click here"; editing the sentence means
            // recounting both offsets.
            chatString.setSpan(new ContactLinkSpan(this, 1), 45, 55, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        chatText.setText(chatString);
        chatText.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    public void onClick(View view) {
        // Each external row fires an ACTION_VIEW intent for an https link; startActivity throws
        // ActivityNotFoundException if nothing on the device can open it.
        if (view == backButton)
            onBackPressed();
        else if (view == whatsappText)
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=+15555550100")));
        else if (view == telegramText)
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/quanonix_support")));
    }
}
