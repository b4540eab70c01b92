/*
 * Gives media scans a completion listener that ignores the scanned path and resulting uri.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class NoOpScanListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
