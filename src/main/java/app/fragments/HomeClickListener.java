package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.callbacks.MainMenuClickListener;

import com.quanonix.games.LobbyActivity;
import com.quanonix.games.MainActivity;
import com.quanonix.games.WithdrawCashActivity1;
import com.quanonix.games.util.AppApplication;


/**
 * Click listener of the lobby's home / casino page; action picks the view: 0 sports exchange
 * banner, 1 sports book banner (switch the lobby to that tab), 2 search icon, 3 WhatsApp support,
 * 4 provider filter (opens the provider dialog), 5 pending-withdrawal badge, 6 closes the provider
 * dialog.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int action;

    public HomeClickListener(HomeFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                openLobbyTab(fragment, 2);
                return;
            case 1:
                openLobbyTab(fragment, 3);
                return;
            case 2: {
                // Searches the page's games for the typed text, with the selected providers.
                InputMethodManager keyboard = (InputMethodManager) fragment.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.hideSoftInputFromWindow(fragment.et_search.getWindowToken(), 0);
                fragment.search_show = true;
                fragment.searchGames(fragment.search_provider, fragment.et_search.getText().toString());
                return;
            }
            case 3:
                // The same WhatsApp support chat as the lobby header's icon.
                new MainMenuClickListener((MainActivity) fragment.getActivity(), 8).onClick(view);
                return;
            case 4:
                fragment.fetchProviderDetails();
                fragment.dialog_games_provider.show();
                return;
            case 5: {
                Intent intent = new Intent(fragment.context, WithdrawCashActivity1.class);
                AppApplication.startActivityWithoutAnimation(fragment.context, intent);
                return;
            }
            case 6:
                fragment.dialog_games_provider.dismiss();
                return;
            default:
                return;
        }
    }

    /** Lobby pager pages: 2 Exchange, 3 Sportsbook. */
    public static void openLobbyTab(HomeFragment fragment, int page) {
        if (fragment.context instanceof LobbyActivity) {
            LobbyActivity lobby = (LobbyActivity) fragment.context;
            AppApplication.defaultVersion = page;
            lobby.sportsViewPager.setCurrentItem(page);
        }
    }
}
