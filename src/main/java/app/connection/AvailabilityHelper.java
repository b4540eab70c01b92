package app.connection;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import app.apiclient.ConnectionErrorHandler;
import app.apiclient.DialogDismisser;
import app.apiclient.LifecycleFragmentHost;
import app.common.ErrorMessages;

/**
 * Shows what to do when Google Play services is missing, out of date or updating.
 */
public final class AvailabilityHelper {
    /** Codes 1 (missing), 2 (update required), 3 (disabled) and 9 (invalid) open the store page. */
    public Intent getErrorResolutionIntent(int errorCode, Activity activity, String tag) {
        if (errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms"));
        }
        return null;
    }

    /** Shows the error's message with a button that starts its resolution. */
    public void showErrorDialog(Activity activity, LifecycleFragmentHost fragment, int errorCode, ConnectionErrorHandler handler) {
        Intent intent = getErrorResolutionIntent(errorCode, activity, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(ErrorMessages.getMessage(activity, errorCode));
        if (intent != null) {
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> fragment.startActivityForResult(intent, 2));
        }
        showDialog(activity, builder.create(), "GooglePlayServicesErrorDialog", handler);
    }

    public static void showDialog(Activity activity, AlertDialog dialog, String tag, ConnectionErrorHandler handler) {
        dialog.show();
    }

    /** Has dismisser told when a package (Play services) is updated. */
    public static void registerUpdateReceiver(Context context, DialogDismisser dismisser) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        context.registerReceiver(dismisser, filter);
        dismisser.context = context;
    }
}
