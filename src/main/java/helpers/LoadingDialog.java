/*
 * The dialog's views exist only after onCreate, which Dialog runs when it is first shown. Until
 * then messageText is null, so the message can be set only after show().
 */
package helpers;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

/** Non-cancelable loading dialog with a message line (layout custom_loader). */
public class LoadingDialog extends Dialog {
    public Activity activity;
    public TextView messageText;

    public LoadingDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; once content has been added, the
        // window rejects the request with an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.custom_loader);
        setCancelable(false);
        if (getWindow() != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        messageText = findViewById(ViewIds.loader_message);
    }
}
