/*
 * Handles a tap on one banner shown by HomeCategoryAdapter. It reads the banner at the stored
 * position from the adapter's items and logs a click tagged "Home2" with the banner's target page.
 * It then passes that banner and the adapter's context to DeepLinkLauncher.
 */
package adapters;

import android.view.View;

import com.quanonix.games.LobbyActivity;
import com.quanonix.games.model.AIOBannersResponse;

import app.account.AnalyticsEvents;
import app.util.DeepLinkLauncher;

public final class BannerClickListener implements View.OnClickListener {
    public final int position;

    public final HomeCategoryAdapter adapter;

    public BannerClickListener(HomeCategoryAdapter homeCategoryAdapter, int position) {
        this.position = position;
        this.adapter = homeCategoryAdapter;
    }

    @Override
    public final void onClick(View view) {
        HomeCategoryAdapter homeCategoryAdapter = this.adapter;
        // The item at this position must be an AIOBannersResponse with a non-null call to action,
        // or this line throws.
        AnalyticsEvents.logBannerClick(homeCategoryAdapter.context, "Home2", ((AIOBannersResponse) homeCategoryAdapter.items.get(this.position)).getmCallToAction().getmPageToOpen());
        int defaultIndex = LobbyActivity.DEFAULT_INDEX;
        DeepLinkLauncher.launch("com.quanonix.games.LobbyActivity", (AIOBannersResponse) homeCategoryAdapter.items.get(this.position), homeCategoryAdapter.context);
    }
}
