package a9;

import com.google.android.material.tabs.TabLayout;
import com.quanonix.games.MainActivity;

/**
 * Tab listener; kind 2 is the game tabs of the secondary screens (MainActivity): choosing a tab
 * opens that page of the lobby.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final Object target;

    public TabSelectedListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (this.kind) {
            case 2:
                MainActivity.openLobbyPage((MainActivity) this.target, tab.getPosition());
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        onTabSelected(tab);
    }
}
