/*
 * Downloads an update file over HTTP into the app's external Downloads folder on a background
 * thread, resuming a partial file with a Range header. It reports the percentage to
 * UpdateAppActivity's static views and calls UpdateAppActivity.installApk when the transfer
 * finishes. context, fileName and url must be assigned before execute(); the arguments passed to
 * execute are not read. AsyncTask runs onPreExecute, then doInBackground, then onPostExecute, with
 * publishProgress feeding onProgressUpdate on the UI thread.
 */
package app.callbacks;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.quanonix.games.UpdateAppActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import app.update.UpdateRestartThread;

public final class UpdateDownloadTask extends AsyncTask<String, Integer, Boolean> {
    public Context context;
    public String fileName;
    public String url;

    @Override
    public Boolean doInBackground(String... sUrl) {
        boolean flag = false;
        try {
            Context ur_context = this.context;
            String fileName2 = this.fileName;

            File directory = ur_context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

            directory.mkdirs();

            File outputFile = new File(directory, fileName2);
            URL url2 = new URL(this.url);
            HttpURLConnection urlConnection = (HttpURLConnection) url2.openConnection();

            // Holds the bytes already on disk, so progress and the append decision continue from
            // the partial file.
            long last_downloaded_length = 0L;

            // resume a partial download
            if (outputFile.exists()) {
                last_downloaded_length = outputFile.length();
                // Asks the server only for the bytes after those on disk. For example, a 4000-byte
                // file sends "bytes=4000-".
                urlConnection.setRequestProperty("Range", "bytes=" + last_downloaded_length + "-");
            }

            urlConnection.setRequestMethod("GET");
            urlConnection.connect();

            if (outputFile.exists()) {
                int responseCode = urlConnection.getResponseCode();
                // 416 means the requested start is at or past the end, so the file is taken as
                // complete and installed without another transfer.
                if (responseCode == 416) {
                    new UpdateRestartThread(this).start();
                    UpdateAppActivity.installApk(ur_context, fileName2);
                    flag = true;
                    urlConnection.disconnect();
                    return flag;
                }
                // server sent the full body instead of the requested range
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // A 200 reply means the server ignored Range and is sending the whole file, so
                    // the count restarts at zero and the file is overwritten instead of appended
                    // to.
                    last_downloaded_length = 0L;
                }
            }

            FileOutputStream fileOutput = null;
            InputStream inputStream = null;
            try {
                // Append mode only when resuming. Opening without append empties the file at once,
                // which the total below relies on.
                fileOutput = new FileOutputStream(outputFile, last_downloaded_length > 0L);
                inputStream = urlConnection.getInputStream();

                // Remaining bytes from the server plus bytes now on disk. For example, 4000 on
                // disk and a Content-Length of 6000 gives 10000, and after one 1024-byte read that
                // is 5024 * 100 / 10000 = 50%.
                long total = urlConnection.getContentLength() + outputFile.length();
                byte[] buffer = new byte[1024];

                while (true) {
                    int bufferLength = inputStream.read(buffer);
                    if (bufferLength == -1) {
                        break;
                    }
                    fileOutput.write(buffer, 0, bufferLength);
                    last_downloaded_length += (long) bufferLength;
                    Integer[] numArr = new Integer[1];
                    // Multiplying by 100 in long before dividing keeps small fractions from being
                    // cut to 0.
                    numArr[0] = (int) ((last_downloaded_length * 100) / total);
                    publishProgress(numArr);
                }
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutput != null) {
                    fileOutput.close();
                }
                // The streams are closed and the connection dropped even when a read fails; that
                // IOException then reaches the catch below.
                urlConnection.disconnect();
            }

            UpdateAppActivity.installApk(ur_context, fileName2);
            return true;
        } catch (MalformedURLException e2) {
            Log.e("com.quanonix.games.UpdateAppActivity", "Update Error: " + e2.getMessage());
            flag = false;
        } catch (IOException e3) {
            e3.printStackTrace();
        }
        // Both exception paths end here with false, which onPostExecute shows as the try-again
        // toast.
        return flag;
    }

    @Override
    public void onPostExecute(Boolean bool) {
        super.onPostExecute(bool);
        // Runs on the UI thread after the download, and re-enables the button whether the result
        // is success or failure.
        UpdateAppActivity.updateButton.setText("Install Update Now");
        UpdateAppActivity.updateButton.setEnabled(true);

        Context ui = this.context;
        if (bool) {
            Toast.makeText(ui, ui.getResources().getString(StringIds.update_done), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(ui, ui.getResources().getString(StringIds.error_tryagain), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground, showing the percent view and locking the
        // button while the download runs.
        UpdateAppActivity.percentView.setVisibility(View.VISIBLE);
        UpdateAppActivity.updateButton.setText("Installing");
        UpdateAppActivity.updateButton.setEnabled(false);
    }

    @Override
    public void onProgressUpdate(Integer[] numArr) {
        super.onProgressUpdate(numArr);
        UpdateAppActivity.percentView.setText(numArr[0] + "%");
    }
}
