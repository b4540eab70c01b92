/*
 * Hosts the support chat page in a WebView with JavaScript, DOM storage, file and content access,
 * and a JavaScript bridge named AndroidFunction. onCreate requests microphone and camera
 * permission together when either is missing. onRequestPermissionsResult shows a settings dialog
 * for the first permission denied. onActivityResult passes file-chooser results for request 100 to
 * filePathCallback, which is then cleared. Going back clears the page's localStorage before the
 * default back handling.
 */
package com.quanonix.games;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import app.callbacks.ActivityClickListener2;
import app.callbacks.ChatWebChromeClient;
import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;
import app.callbacks.WebAppInterface;

import com.quanonix.games.util.AppApplication;

import ads.nativead.builder.MultiPageWebViewClient;

import i.ClickListener;

import androidx.appcompat.app.AlertDialog;

import androidx.core.content.ContextCompat;

public class ChatWidgetActivity extends AIOActivity {
    public static final int DEFAULT_VALUE = 0;
    public ChatWidgetActivity self;
    /**
     * Pending file-chooser callback. onActivityResult answers it for request 100 and then sets it
     * to null.
     */
    public ValueCallback filePathCallback;
    public WebView webView;
    public ImageView closeButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.js_activity_web_view);
        // Both permissions are checked, and if either is missing both are requested under code
        // 2245678, the value onRequestPermissionsResult matches.
        boolean hasAudioPermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
        boolean hasCameraPermission = (ContextCompat.checkSelfPermission(ChatWidgetActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        if (!hasAudioPermission || !hasCameraPermission) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, 2245678);
        }
        webView = findViewById(ViewIds.webView);
        closeButton = findViewById(ViewIds.btn_close_confirmentry);
        // Assigned before ChatWebChromeClient is constructed with it below.
        self = this;
        showLoading("Loading chat support");
        closeButton.setOnClickListener(new ClickListener(this, 11));
        WebAppInterface webAppInterface = new WebAppInterface();
        // The interface's context is set before it is exposed to page scripts as AndroidFunction.
        webAppInterface.context = this;
        webView.addJavascriptInterface(webAppInterface, "AndroidFunction");
        webView.getSettings().setJavaScriptEnabled(true);
        // Lets page media start playing without a user tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.setWebChromeClient(new ChatWebChromeClient(self));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(getResources().getColor(ColorIds.transparent));
        // setWebViewClient keeps only the last client set, so the MultiPageWebViewClient (mode 1)
        // on the next line is the one that stays active.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebViewClient(new MultiPageWebViewClient(this, 1));
        webView.loadUrl("https://support-chat.example/chat-widget");
    }

    /**
     * Runs a javascript: URL in the loaded page that removes every localStorage key one by one.
     * Any exception is shown as a toast with its message, or a fixed text when the message is
     * null.
     */
    public final void clearLocalStorage() {
        try {
            webView.loadUrl("javascript:Object.keys(localStorage).forEach(e => localStorage.removeItem(e))");
        } catch (Exception e) {
            if (e.getMessage() != null) {
                AppApplication.showShortToast(self, e.getMessage());
            } else {
                AppApplication.showShortToast(self, "Caught an Exception");
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Clearing is requested before the default back handling runs.
        clearLocalStorage();
        super.onBackPressed();
    }

    public final void showPermissionDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permission Required");
        builder.setMessage(message);
        // "Open Settings" is handled by ActivityClickListener2 mode 1. A null listener on Cancel
        // only dismisses the dialog.
        builder.setPositiveButton("Open Settings", new ActivityClickListener2(this, 1));
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2245678) {
            boolean hasMicrophonePermission = false;
            boolean hasCameraPermission = false;
            // Results are matched by permission name rather than by position. A permission missing
            // from the arrays stays false; for example, an interrupted request with empty arrays
            // reports the microphone as denied.
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.RECORD_AUDIO)) {
                    hasMicrophonePermission = grantResults[i] == PackageManager.PERMISSION_GRANTED;

                }
                if (permissions[i].equals(Manifest.permission.CAMERA)) {
                    hasCameraPermission = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }
            }
            // Only one dialog is shown, and the microphone takes priority when both permissions
            // are denied.
            if (!hasMicrophonePermission || !hasCameraPermission) {
                if (!hasMicrophonePermission) {
                    showPermissionDialog("Microphone permission is required. Please enable it in app settings.");
                } else if (!hasCameraPermission) {
                    showPermissionDialog("Camera permission is required. Please enable it in app settings.");
                } else {
                    AppApplication.showShortToast(ChatWidgetActivity.this, "Permissions required for call");
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (filePathCallback == null) return;
            // parseResult yields null when the picker was cancelled or returned no data. Passing
            // that null tells the WebView nothing was chosen.
            Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            filePathCallback.onReceiveValue(results);
            // Cleared so that a later result cannot be delivered to an already answered callback.
            filePathCallback = null;
        }
    }
}
