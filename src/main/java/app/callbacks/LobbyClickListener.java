/*
 * One click handler for several lobby controls, with behaviour chosen by instanceType at
 * construction. Values 0 and 1 turn the shared exit popup into a logout confirmation and close the
 * navigation drawer. Value 2 only hides the 403 alert popup. Any other value hides that popup and
 * opens the contact-us screen.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.quanonix.games.ContactUsActivity;
import com.quanonix.games.LobbyActivity;
import com.quanonix.games.util.AppApplication;

public final class LobbyClickListener implements View.OnClickListener {
    public final LobbyActivity activity;
    public final int instanceType;

    public LobbyClickListener(LobbyActivity instance, int instanceType) {
        this.instanceType = instanceType;
        this.activity = instance;
    }

    @Override
    public void onClick(View v) {
        switch (instanceType) {
            case 0:
                // The exit popup is reused for logout by rewriting its button label, title and
                // message before it becomes visible.
                activity.okText2.setText(activity.lobbyActivity.getResources().getString(StringIds.txt_logout));
                activity.confirmExitTitleText.setText("Confirm Logout");
                activity.confirmExitMessageText.setText("Do you really want to logout?");
                activity.exitPopup2.setVisibility(View.VISIBLE);
                activity.drawerLayout2.closeDrawers();
                break;
            case 1:
                activity.okText2.setText(activity.lobbyActivity.getResources().getString(StringIds.txt_logout));
                activity.confirmExitTitleText.setText("Confirm Logout");
                activity.confirmExitMessageText.setText("Do you really want to logout?");
                activity.exitPopup2.setVisibility(View.VISIBLE);
                activity.drawerLayout2.closeDrawers();
                break;
            case 2:
                activity.alert403Popup.setVisibility(View.GONE);
                break;
            default:
                // The alert is hidden before navigating, so it is already gone when the user comes
                // back to the lobby.
                activity.alert403Popup.setVisibility(View.GONE);
                LobbyActivity lobbyActivity = activity.lobbyActivity;
                Intent contactUsIntent = new Intent(lobbyActivity, ContactUsActivity.class);
                // The user's stored phone number goes to the contact screen under the extra key
                // "mobilenumber".
                contactUsIntent.putExtra("mobilenumber", AppApplication.getUserPhoneNo(lobbyActivity));
                lobbyActivity.startActivity(contactUsIntent);
                // Zero animation resources turn off the transition animation for this switch.
                lobbyActivity.overridePendingTransition(0, 0);
                break;
        }
    }
}
