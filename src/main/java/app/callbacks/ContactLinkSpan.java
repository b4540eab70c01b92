/*
 * A clickable text span for the contact screen, whose mode decides what a tap opens. Mode 0 opens
 * a chooser for an email send intent. Any other mode tries to open a chat link in one fixed
 * messaging-app package. Drawing also switches on the mode, but both branches give the link the
 * same colour and underline.
 */
package app.callbacks;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.quanonix.games.ContactWDActivity;

public final class ContactLinkSpan extends ClickableSpan {

    /**
     * Fixed at construction and read by both onClick and updateDrawState; 0 means email, and every
     * other value falls to the default branch.
     */
    public final int mode;
    public final ContactWDActivity activity;

    public ContactLinkSpan(ContactWDActivity contactWDActivity, int i) {
        super();
        this.mode = i;
        this.activity = contactWDActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        ContactWDActivity contactWDActivity = this.activity;
        switch (i) {
            case 0:
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("plain/text");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@contact.example"});
                // Wrapping the intent in a chooser lets the user pick any installed app that
                // handles the send action; the empty title leaves the chooser without a heading.
                contactWDActivity.startActivity(Intent.createChooser(intent, ""));
                return;
            default:
                int defaultValue = ContactWDActivity.defaultIntValue;
                contactWDActivity.getClass();
                try {
                    PackageManager packageManager = contactWDActivity.getPackageManager();
                    Intent whatsappIntent = new Intent("android.intent.action.VIEW");
                    whatsappIntent.setPackage("com.whatsapp");
                    whatsappIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=+15555550100"));
                    // resolveActivity returns null when nothing in the pinned package can handle
                    // the link, so the tap does nothing instead of raising
                    // ActivityNotFoundException.
                    if (whatsappIntent.resolveActivity(packageManager) != null) {
                        contactWDActivity.startActivity(whatsappIntent);
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (mode) {
            case 0:
                // The superclass's default link styling is applied first, so the colour and
                // underline set next replace it.
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.parseColor("#FFFFD77B"));
                textPaint.setUnderlineText(true);
                return;
            default:
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.parseColor("#FFFFD77B"));
                textPaint.setUnderlineText(true);
                return;
        }
    }
}
