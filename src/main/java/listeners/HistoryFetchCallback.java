package listeners;

import android.view.View;

import app.callbacks.ColorIds;

import com.google.android.material.tabs.TabLayout;
import com.quanonix.games.LobbyActivity;
import com.quanonix.games.util.AppApplication;

/**
 * Tab listener; kind 1 is the lobby's game tabs. The pager follows the tab by itself; this keeps
 * the chosen page as the current lobby page (defaultVersion, read when a game tab is shown, and
 * defaultScreen, which the side menu highlights) and highlights the chosen tab.
 */
public final class HistoryFetchCallback implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final Object target;

    public HistoryFetchCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (this.kind) {
            case 1: {
                LobbyActivity activity = (LobbyActivity) this.target;
                AppApplication.defaultVersion = tab.getPosition();
                if (tab.getText() != null) {
                    AppApplication.defaultScreen = tab.getText().toString();
                }
                activity.sportsTabLayout.setTabTextColors(activity.getResources().getColor(ColorIds.white), activity.getResources().getColor(ColorIds.primary_gradient));
                if (activity.navigationAdapter2 != null) {
                    activity.navigationAdapter2.notifyDataSetChanged();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
