/*
 * Connects the chat WebView's browser events to the hosting ChatWidgetActivity. Page console
 * output goes to the app log. Web permission requests are shown to the user as a yes/no dialog,
 * and a page file input opens a system image picker. The picker step keeps state: the WebView's
 * callback is stored in the activity's filePathCallback field and left for the activity to answer,
 * so only one chooser callback is held at a time.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.quanonix.games.ChatWidgetActivity;

import logging.Logger2;

public final class ChatWebChromeClient extends WebChromeClient {
    public final ChatWidgetActivity activity;

    public ChatWebChromeClient(ChatWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Logger2.log("com.quanonix.games.ChatWidgetActivity", consoleMessage.message() + " -- From line "
                + consoleMessage.lineNumber() + " of "
                + consoleMessage.sourceId());
        // Returning true tells the WebView the message was handled, so it skips its own default
        // console logging.
        return true;
    }

    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        // A finishing activity gets no dialog, so the request is denied at once instead of being
        // left without an answer.
        if (activity.isFinishing()) {
            request.deny();
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(request.getOrigin() + " requests access to: "
                        + TextUtils.join(", ", request.getResources()))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Grants every resource the page asked for; the user cannot choose only
                        // some of them.
                        request.grant(request.getResources());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.deny();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        request.deny();
                    }
                })
                .show();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // The WebView waits on each callback it hands out, so an older pending one is answered
        // with null (no file) before it is replaced.
        if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(null);
            activity.filePathCallback = null;
        }

        activity.filePathCallback = filePathCallback;

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("image/*");

        // On select image call onActivityResult method of activity
        try {
            activity.startActivityForResult(i, 100);
        } catch (ActivityNotFoundException e) {
            // The callback is not kept when no picker app exists, and returning false tells the
            // WebView the chooser was not shown.
            activity.filePathCallback = null;
            Toast.makeText(activity.self, "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        // Older three-argument overload: logs at verbose level and then falls back to the default
        // handling.
        Log.v("MyGamewebview", "invoked: onConsoleMessage() - " + sourceID + ":" + lineNumber + " - " + message);
        super.onConsoleMessage(message, lineNumber, sourceID);
    }
}
