/*
 * Work comes in two phases. doInBackground builds a File from activity.imagePath off the main
 * thread and returns null when there is no path or the file does not decode. onPostExecute, on the
 * main thread, handles a null result by dismissing the activity's loading state and showing a
 * failure toast. Otherwise it wraps the file in a multipart part and enqueues the upload on the
 * secondary Retrofit client.
 */
package compat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import app.api.RetrofitClients;
import app.callbacks.AccountApiCallback;
import app.callbacks.StringIds;

import com.google.android.gms.internal.firebase_auth_api.ImageCompressor;
import com.quanonix.games.AccountActivity;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.util.AppApplication;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads the photo at AccountActivity.imagePath as the profile picture: the picture is turned
 * upright (EXIF), saved, compressed (ImageCompressor) and sent as the "image" part; AccountApiCallback mode 1
 * handles the reply.
 */
public final class ProfileUpdateTask extends AsyncTask<Void, Void, File> {
    public final AccountActivity activity;

    public ProfileUpdateTask(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final File doInBackground(Void... voids) {
        // imagePath is read once; when it is null all work is skipped and the failure toast
        // follows.
        String imagePath = activity.imagePath;
        if (imagePath == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            return null;
        }
        // The picture is rotated before saving, so the stored file is already upright when it
        // reaches the compressor.
        bitmap = AppApplication.rotateBitmapByExif(imagePath, bitmap);
        // This saved file becomes the compressor's source; the username followed by _ProfilePic
        // names both this file and the compressed one.
        File file = AppApplication.saveBitmapToFile(activity, bitmap, AppApplication.getUsername(activity) + "_ProfilePic");
        try {
            ImageCompressor compressor = new ImageCompressor(activity);
            compressor.maxSize = 1080;
            compressor.quality = 60;
            compressor.setName(AppApplication.getUsername(activity) + "_ProfilePic");
            compressor.source = file;
            file = compressor.compress();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    @Override
    protected final void onPostExecute(File file) {
        if (file == null) {
            activity.dismissLoading();
            AppApplication.showShortToast(activity, activity.getResources().getString(StringIds.upload_image_failed));
            return;
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        String apiKey = activity.getResources().getString(StringIds.app_rb_server_api_key);
        String authToken = AppApplication.getAuthTokenValue(activity);
        // enqueue returns at once; the reply, success or failure, arrives later in
        // AccountApiCallback mode 1, which gets the activity as its first two arguments.
        RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class)
                .uploadProfilePicture(apiKey, authToken, image)
                .enqueue(new AccountApiCallback(activity, activity, 1));
    }
}
