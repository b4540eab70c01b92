/*
 * Downloads and installs an app update. onCreate takes the update URL and version from the intent
 * and derives the APK file name. startDownload validates the URL and hands it to an
 * UpdateDownloadTask; it is reached again after an install-permission screen or a runtime
 * permission grant. installApk opens the file saved in the app's external Downloads folder with
 * the system installer through a FileProvider content URI.
 */
package com.quanonix.games;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.callbacks.LayoutIds;
import app.callbacks.StringIds;
import app.callbacks.UpdateDownloadTask;
import app.callbacks.ViewIds;

import com.quanonix.games.util.AppApplication;

import java.io.File;
import java.util.LinkedHashMap;

import listeners.IndexedClickListener;

import app.modules.AppRegistry;

public class UpdateAppActivity extends AIOActivity {
    public UpdateAppActivity self;

    @SuppressLint("StaticFieldLeak")
    public static Button updateButton;

    public String updateUrl = "";

    public int updateVersion;

    @SuppressLint("StaticFieldLeak")
    public static TextView percentView;

    public boolean isUpdating = false;

    public String apkFileName;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_update_app);
        self = this;
        updateUrl = getIntent().getStringExtra("app_update_url");
        updateVersion = getIntent().getIntExtra("app_update_version", 0);

        // The name is everything after the last slash: a URL ending in "/files/game.apk" gives
        // "/game.apk", and the next line drops the leading slash to give "game.apk".
        apkFileName = updateUrl.substring(updateUrl.lastIndexOf("/"));
        apkFileName = apkFileName.substring(1);

        updateButton = findViewById(ViewIds.btn_update);
        updateButton.setOnClickListener(new IndexedClickListener(this, 13));
        percentView = findViewById(ViewIds.txt_percent);
        ((TextView) findViewById(ViewIds.txt_version)).setText("About Update - V." + updateVersion);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2389 is handled. The download starts only on API 26 or later when the
        // package manager reports that installs may be requested; otherwise a toast is shown.
        if (requestCode == 2389) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getPackageManager().canRequestPackageInstalls()) {
                startDownload(updateUrl);
            } else {
                Toast.makeText(this, "Install permission not granted", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any request code is accepted, and only the first result is checked; an empty result
        // array starts nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startDownload(updateUrl);
        }
    }

    public final void startDownload(String url) {

        // Null or malformed URLs are rejected with a toast before any task is created.
        if (url == null || !URLUtil.isValidUrl(url)) {
            AppApplication.showShortToast(self, self.getResources().getString(StringIds.invalid_url));
            return;
        }

        UpdateDownloadTask updateDownloadTask = new UpdateDownloadTask();
        updateDownloadTask.context = self;
        updateDownloadTask.url = url;
        updateDownloadTask.fileName = apkFileName;
        updateDownloadTask.execute();
    }

    public static void installApk(Context context, String apkName) {
        // The file has to match the name and folder the download used, and the authority must
        // match a provider declared in the manifest, or getUriForFile throws.
        File toInstall = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkName);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".GenericFileProvider", toInstall);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");

        // NEW_TASK lets a non-activity context start the installer, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        context.startActivity(intent);
        LinkedHashMap apkDetailsList = AppRegistry.apps;
    }
}
