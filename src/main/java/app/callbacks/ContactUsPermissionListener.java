/*
 * Handles a button in the contact screen's storage-permission dialog. Choice 0 asks for the
 * permission again, and choice 2 opens this app's system settings page and shows a hint toast.
 * Choice 1, or any other value, only cancels the dialog.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.quanonix.games.ContactUsActivity;
import com.quanonix.games.util.AppApplication;
import androidx.core.app.ActivityCompat;

public final class ContactUsPermissionListener implements DialogInterface.OnClickListener {

    /**
     * Chosen when the listener is built, so each dialog button needs its own instance; the button
     * index that onClick receives is ignored.
     */
    public final int choice;
    public final ContactUsActivity activity;

    public ContactUsPermissionListener(ContactUsActivity contactUsActivity, int i) {
        this.choice = i;
        this.activity = contactUsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int selected = choice;
        ContactUsActivity contactUsActivity = activity;
        switch (selected) {
            case 0:
                dialogInterface.cancel();
                // The dialog is cancelled before the system permission prompt is requested;
                // request code 2925 identifies this request in the activity's permission-result
                // callback.
                ActivityCompat.requestPermissions(contactUsActivity, new String[]{contactUsActivity.storagePermission}, 2925);
                return;
            case 1:
                dialogInterface.cancel();
                return;
            case 2:
                dialogInterface.cancel();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package-scheme URI built from this app's package name points the settings
                // screen at this app's own details page; 22531 tags the result when the user comes
                // back.
                intent.setData(Uri.fromParts("package", contactUsActivity.self.getPackageName(), (String) null));
                contactUsActivity.startActivityForResult(intent, 22531);
                AppApplication.showShortToast(contactUsActivity.self, contactUsActivity.getResources().getString(StringIds.go_to_permissions_to_grant_storage));
                return;
            default:
                dialogInterface.cancel();
                return;
        }
    }
}
