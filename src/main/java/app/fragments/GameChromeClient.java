/*
 * Sends WebView console output to logcat and opens a system picker for the page's file inputs on
 * behalf of one GameWebviewFragment. The pending upload callback lives on that fragment, and the
 * fragment's onActivityResult delivers the picked URIs and clears it.
 */
package app.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

public final class GameChromeClient extends WebChromeClient {
    public final GameWebviewFragment fragment;

    public GameChromeClient(GameWebviewFragment f) {
        super();
        fragment = f;
    }

    @Override
    public boolean onConsoleMessage(android.webkit.ConsoleMessage consoleMessage) {
        Log.d("MyGamewebview", consoleMessage.message() + " -- From line "
                + consoleMessage.lineNumber() + " of "
                + consoleMessage.sourceId());
        // Returning true marks the message as handled, so WebView's default console handling is
        // skipped.
        return true;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        Log.v("MyGamewebview", "invoked: onConsoleMessage() - " + sourceID + ":" + lineNumber + " - " + message);
        super.onConsoleMessage(message, lineNumber, sourceID);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        GameWebviewFragment f = fragment;
        // An earlier request that is still pending is cancelled with null before the new callback
        // replaces it.
        if (f.filePathCallback != null) {
            f.filePathCallback.onReceiveValue(null);
            f.filePathCallback = null;
        }
        f.filePathCallback=filePathCallback;

        Intent intent = fileChooserParams.createIntent();
        intent.setType("image/*");
        try {
            f.startActivityForResult(intent, GameWebviewFragment.FILE_CHOOSER_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // Returning false reports that no picker was shown. The field is cleared, so nothing
            // answers this callback later.
            f.filePathCallback = null;
            Toast.makeText(f.getActivity().getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
