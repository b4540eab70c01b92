package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quanonix.games.DepositActivity;
import com.quanonix.games.GameHistoryActivity;
import com.quanonix.games.LobbyActivity;
import com.quanonix.games.model.AIOBannersResponse;
import com.quanonix.games.util.AppApplication;

/**
 * Opens the screen a banner's call to action names (page to open, any case): "raf" referral,
 * "deposit" add cash, and the lobby pages "home", "Casino", "Live Casino", "exchange",
 * "sportsbook". source is the class name of the screen the banner was tapped on. Other pages,
 * or a banner without a page, open nothing.
 */
public final class DeepLinkLauncher {
    private DeepLinkLauncher() {
    }

    public static void launch(String source, AIOBannersResponse banner, Context context) {
        if (banner == null || banner.getmCallToAction() == null || banner.getmCallToAction().getmPageToOpen() == null) {
            return;
        }
        String page = banner.getmCallToAction().getmPageToOpen();
        Intent intent;
        if (page.equalsIgnoreCase("raf")) {
            intent = new Intent(context, GameHistoryActivity.class);
            intent.putExtra("raf", "raf");
        } else if (page.equalsIgnoreCase("deposit")) {
            intent = new Intent(context, DepositActivity.class);
        } else {
            int lobbyPage = lobbyPage(page);
            if (lobbyPage < 0) {
                return;
            }
            intent = new Intent(context, LobbyActivity.class);
            intent.putExtra("lobby_navigate_to_page", lobbyPage);
            intent.putExtra("is_coming_from_deeplinking", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra("intent_from_activiy", source);
        if (context instanceof Activity) {
            AppApplication.startActivityWithoutAnimation(context, intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Lobby pager positions: 0 Live Casino, 1 Casino, 2 Exchange, 3 Sportsbook, 5 Home. */
    private static int lobbyPage(String page) {
        if (page.equalsIgnoreCase("home")) {
            return 5;
        } else if (page.equalsIgnoreCase("Casino")) {
            return 1;
        } else if (page.equalsIgnoreCase("Live Casino")) {
            return 0;
        } else if (page.equalsIgnoreCase("exchange")) {
            return 2;
        } else if (page.equalsIgnoreCase("sportsbook")) {
            return 3;
        }
        return -1;
    }
}
