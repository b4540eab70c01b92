package com.google.android.gms.internal.ads;

import com.quanonix.games.model.AIOBannersResponse;

/**
 * Banner helper of the promotion lists: opensPage tells whether a banner's call to action opens the
 * given page (ignoring case). Callers check that the call to action and its page are set.
 */
public final class BannerPages {
    private BannerPages() {
    }

    public static boolean opensPage(AIOBannersResponse banner, String page) {
        return banner.getmCallToAction().getmPageToOpen().equalsIgnoreCase(page);
    }
}
