package app.update;

import android.os.Handler;
import android.os.Looper;

import com.quanonix.games.UpdateAppActivity;

import app.callbacks.UpdateDownloadTask;

/**
 * Started by UpdateDownloadTask when the server answers 416: the stored file already holds the
 * whole update, so the progress shows as complete before the installer opens.
 */
public final class UpdateRestartThread extends Thread {
    public final UpdateDownloadTask task;

    public UpdateRestartThread(UpdateDownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UpdateAppActivity.percentView.setText("100%");
            }
        });
    }
}
