/*
 * kind picks the job of an AsyncTask. doInBackground runs it off the main thread and returns a
 * Boolean, which onPostExecute then reports on the main thread. For kind 4 the path is: download
 * over HttpURLConnection, decode to a Bitmap, insert a MediaStore image row, write PNG bytes into
 * it, then show a Toast. Any other kind returns false and shows nothing.
 */
package compat;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.quanonix.games.DepositActivityNew;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Background download; kind 4 saves the UPI QR code of DepositActivityNew (its URL is the
 * argument) into the gallery and says whether that worked.
 */
public final class FileSaveTask extends AsyncTask<String, Void, Boolean> {
    /**
     * Chooses the branch in both callbacks; for kind 4, target must be a DepositActivityNew, or
     * the casts throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    public FileSaveTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    protected final Boolean doInBackground(String... urls) {
        switch (this.kind) {
            case 4:
                // Only urls[0] is read; any further arguments are ignored.
                return saveQrCode((DepositActivityNew) this.target, urls[0]);
            default:
                return false;
        }
    }

    @Override
    protected final void onPostExecute(Boolean saved) {
        switch (this.kind) {
            case 4:
                // Runs on the main thread after doInBackground, which is why showing a Toast is
                // allowed here.
                Toast.makeText((DepositActivityNew) this.target, saved ? "QR code saved to gallery" : "Could not save the QR code", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }

    /**
     * Ends in false rather than throwing: network, decoding and storage failures all fall into the
     * catch or an early return.
     */
    public static boolean saveQrCode(DepositActivityNew activity, String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            Bitmap bitmap;
            InputStream input = null;
            try {
                connection.connect();
                input = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(input);
            } finally {
                if (input != null) {
                    input.close();
                }
                connection.disconnect();
            }
            // decodeStream returns null when the downloaded bytes are not a decodable image.
            if (bitmap == null) {
                return false;
            }
            // The millisecond timestamp gives each save its own name, in the form
            // upi_qr_<millis>.png.
            String name = "upi_qr_" + System.currentTimeMillis() + ".png";
            ContentResolver resolver = activity.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // RELATIVE_PATH exists only from Android 10 (Q); on earlier versions the row is
            // inserted without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            }
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            OutputStream output = resolver.openOutputStream(uri);
            if (output == null) {
                return false;
            }
            try {
                // The quality value 100 has no effect for PNG, which is lossless; compress returns
                // false if the write fails.
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            } finally {
                output.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
