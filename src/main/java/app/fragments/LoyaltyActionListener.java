/*
 * Dispatches taps in LoyaltyPrivilegesFragment by action. Action 0 opens the loyalty profile's
 * link URL with ACTION_VIEW when one is set, 1 starts DepositActivity and 2 finishes the activity.
 * Any other value toggles AppApplication.flagTwo and calls setUserVisibleHint(true) on the host.
 */
package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quanonix.games.DepositActivity;
import com.quanonix.games.LoyaltyProgramActivity;
import com.quanonix.games.util.AppApplication;

public final class LoyaltyActionListener implements View.OnClickListener {
    public final int action;
    public final LoyaltyPrivilegesFragment host;

    public LoyaltyActionListener(LoyaltyPrivilegesFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        LoyaltyPrivilegesFragment host = this.host;
        switch (action) {
            case 0: {
                // The host's privilegesAdapter field is cast to LoyaltyProgramActivity and used as
                // the Context, so it must hold that activity or the cast fails.
                Context activity = (LoyaltyProgramActivity) host.privilegesAdapter;
                if (AppApplication.loyaltyProfile.getLlwhatsappurl() != null) {
                    String llwhatsappurl = AppApplication.loyaltyProfile.getLlwhatsappurl();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(llwhatsappurl));
                    activity.startActivity(intent);
                    return;
                }
                return;
            }
            case 1: {
                Context activity = (LoyaltyProgramActivity) host.privilegesAdapter;
                activity.startActivity(new Intent(activity, DepositActivity.class));
                return;
            }
            case 2:
                ((LoyaltyProgramActivity) host.privilegesAdapter).finish();
                return;
            default:
                // Both branches call setUserVisibleHint(true); only the flag value differs, and it
                // flips on each tap.
                if (AppApplication.flagTwo) {
                    AppApplication.flagTwo = false;
                    host.setUserVisibleHint(true);
                } else {
                    AppApplication.flagTwo = true;
                    host.setUserVisibleHint(true);
                }
        }
    }
}
