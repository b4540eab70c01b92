/*
 * Handles a tap on a banner image. It reads the banner at the owner's one-based columnIndex, where
 * position 1 is list entry 0, and logs an analytics click with that banner's call-to-action page.
 * It then passes the same banner and context to DeepLinkLauncher.
 */
package app.fragments;

import android.view.View;

import com.quanonix.games.LobbyActivity;
import com.quanonix.games.model.AIOBannersResponse;

import app.account.AnalyticsEvents;
import app.util.DeepLinkLauncher;

public final class BannerClickListener implements View.OnClickListener {
    public final BannerFragment owner;

    public BannerClickListener(BannerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        BannerFragment fragment = this.owner;
        AnalyticsEvents.logBannerClick(fragment.context, fragment.label, ((AIOBannersResponse) fragment.banners.get(fragment.columnIndex - 1)).getmCallToAction().getmPageToOpen());
        int defaultIndex = LobbyActivity.DEFAULT_INDEX;
        DeepLinkLauncher.launch("com.quanonix.games.LobbyActivity", (AIOBannersResponse) fragment.banners.get(fragment.columnIndex - 1), fragment.context);
    }
}
