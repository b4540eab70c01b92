/*
 * Sends clicks from the main screen's menu, drawers and exit popup to an action chosen by the
 * integer given to the constructor. Actions open other screens through
 * AppApplication.startActivityWithoutAnimation, toggle the start or end drawer, show or hide the
 * exit popup, log out, or open an external chat link. The exit popup is shared: actions 9 and 10
 * fill it with logout text and show it, and action 6 reads its title back to choose between
 * logging out and going back. That title string is the state that links them.
 */
package app.callbacks;

import android.view.Gravity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.quanonix.games.DepositActivity;
import com.quanonix.games.EditProfileActivity;
import com.quanonix.games.LobbyActivity;
import com.quanonix.games.MainActivity;
import com.quanonix.games.PokerGameWebviewActivity;
import com.quanonix.games.WithdrawCashActivity1;
import com.quanonix.games.util.AppApplication;

import java.net.URLEncoder;

public final class MainMenuClickListener implements View.OnClickListener {

    public final MainActivity activity;
    /**
     * Fixed at construction; 0, 14 and any value outside 1 to 13 all open the loyalty program.
     */
    public final int action;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                activity.openLoyaltyProgram();
                break;
            }
            case 1: {
                Intent intent2 = new Intent(activity.selfActivity, EditProfileActivity.class);
                AppApplication.startActivityWithoutAnimation(activity.selfActivity, intent2);
                break;
            }
            case 2: {
                Intent intent = new Intent(activity.selfActivity, DepositActivity.class);
                AppApplication.startActivityWithoutAnimation(activity.selfActivity, intent);
                break;
            }
            case 3: {
                    // Toggles the start-side drawer; action 4 does the same for the end side.
                    if (activity.drawerLayout.isDrawerOpen(Gravity.START)) {
                        activity.drawerLayout.closeDrawer(Gravity.START);
                    } else {
                        activity.drawerLayout.openDrawer(Gravity.START);
                    }
                break;
            }
            case 4: {
                if (activity.drawerLayout.isDrawerOpen(Gravity.END)) {
                    activity.drawerLayout.closeDrawer(Gravity.END);
                } else {
                    activity.drawerLayout.openDrawer(Gravity.END);
                }
                break;
            }
            case 5: {
                activity.exit_popup.setVisibility(View.GONE);
                break;
            }
            case 6: {
                String text = activity.exitTitle.getText().toString();
                // The title is compared, ignoring case, with the literal that actions 9 and 10
                // set. Changing only one of those texts would turn the confirm button into a back
                // press.
                if (text.equalsIgnoreCase("Confirm Logout")) {
                    // The channel name is "user-" followed by the stored user id, for example
                    // "user-42", and it is unsubscribed before logout runs.
                    activity.pusher.unsubscribe("user-" + AppApplication.getUserId(activity.selfActivity));
                    activity.logout();
                } else {
                    activity.onBackPressed();
                }
                break;
            }
            case 7: {
                // Actions 7 and 13 do the same thing: they reset the default screen and version,
                // notify the adapter and open the lobby. CLEAR_TOP with NEW_TASK removes
                // activities above an existing lobby instead of stacking a new one.
                AppApplication.defaultScreen = "Home";
                AppApplication.defaultVersion = 5;
                activity.drawerLayout.closeDrawers();
                activity.adapter.notifyDataSetChanged();
                Intent intent = new Intent(activity.selfActivity, LobbyActivity.class);
                intent.putExtra("lobby_navigate_to_page", 5);
                intent.putExtra("is_coming_from_deeplinking", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                AppApplication.startActivityWithoutAnimation(activity.selfActivity, intent);
                break;
            }
            case 8: {
                // Any exception while encoding, building or starting the intent shows the
                // not-installed toast. This includes the case where no activity handles the set
                // package.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.whatsapp");
                    String supportNumber = "440000000000";
                    // The greeting is URL-encoded before it goes into the text query parameter of
                    // the link.
                    String msg = URLEncoder.encode("Hello", "UTF-8");
                    intent.setData(Uri.parse("https://wa.me/" + supportNumber + "?text=" + msg));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(activity.selfActivity, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 9:
            case 10: {
                // Actions 9 and 10 both turn the shared exit popup into a logout confirmation and
                // close every drawer; action 5 hides the popup again.
                activity.exitOk.setText(activity.selfActivity.getResources().getString(StringIds.txt_logout));
                activity.exitTitle.setText("Confirm Logout");
                activity.label_confirm_message.setText("Do you really want to logout?");
                activity.exit_popup.setVisibility(View.VISIBLE);
                activity.drawerLayout.closeDrawers();
                break;
            }
            case 11: {
                Intent intent = new Intent(activity.selfActivity, WithdrawCashActivity1.class);
                AppApplication.startActivityWithoutAnimation(activity.selfActivity, intent);
                break;
            }
            case 12: {
                MainActivity self = activity.selfActivity;
                // On the poker web view screen the back press handles the click. Elsewhere the
                // lobby opens with SINGLE_TOP, which reuses a lobby already on top of the task
                // instead of adding another.
                if (self != null && self instanceof PokerGameWebviewActivity) {
                    ((PokerGameWebviewActivity) self).onBackPressed();
                } else {
                    Intent intent = new Intent(activity.selfActivity, LobbyActivity.class);
                    intent.putExtra("lobby_navigate_to_page", 5);
                    intent.putExtra("to_open_pagetag", "com.quanonix.games.LobbyActivity");
                    intent.putExtra("is_coming_from_deeplinking", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    AppApplication.startActivityWithoutAnimation(activity.selfActivity, intent);
                }
                break;
            }
            case 13: {
                AppApplication.defaultScreen = "Home";
                AppApplication.defaultVersion = 5;
                activity.drawerLayout.closeDrawers();
                activity.adapter.notifyDataSetChanged();
                Intent intent = new Intent(activity.selfActivity, LobbyActivity.class);
                intent.putExtra("lobby_navigate_to_page", 5);
                intent.putExtra("is_coming_from_deeplinking", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                AppApplication.startActivityWithoutAnimation(activity.selfActivity, intent);
                break;
            }
            case 14: {
                activity.openLoyaltyProgram();
                break;
            }
            default: {
                activity.openLoyaltyProgram();
                break;
            }
        }
    }
}
