/*
 * Handles taps in a list dialog. It reads the bracketed part of the tapped entry and writes it
 * into the sign-in screen's country code field.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.quanonix.games.SignInActivity;

public final class DialogItemClickListener implements DialogInterface.OnClickListener {
    public final SignInActivity activity;
    public final String[] items;

    public DialogItemClickListener(SignInActivity activity, String[] items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // Splitting on "(" takes the text after the first bracket, and the next line drops its
        // last character. For example, "Name (+12)" gives "+12)" here and then "+12". An entry
        // with no "(" has no element at index 1, so this line throws.
        String countryCode = this.items[item].trim().split("\\(")[1];
        countryCode = countryCode.substring(0, countryCode.length() - 1);
        this.activity.countryCodeView.setText(countryCode);
    }
}
