package listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.quanonix.games.DepositFlowActivity;
import com.quanonix.games.UpdateAppActivity;

/**
 * Click listener; index picks the button: 12 the back arrow of the deposit guide, 13 the update
 * button of UpdateAppActivity (first asks for the right to install apps when the system needs it,
 * request 2389, whose result starts the download; otherwise downloads and installs at once).
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public IndexedClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 12:
                ((DepositFlowActivity) this.target).onBackPressed();
                return;
            case 13: {
                UpdateAppActivity activity = (UpdateAppActivity) this.target;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivityForResult(intent, 2389);
                    return;
                }
                activity.isUpdating = true;
                activity.startDownload(activity.updateUrl);
                return;
            }
            default:
                return;
        }
    }
}
