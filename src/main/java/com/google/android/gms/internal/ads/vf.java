package com.google.android.gms.internal.ads;

import com.quanonix.games.model.AIOBannersResponse;

/**
 * Banner helper of the promotion lists: z tells whether a banner's call to action opens the
 * given page (ignoring case). Callers check that the call to action and its page are set.
 */
public final class vf {
    private vf() {
    }

    public static boolean z(AIOBannersResponse banner, String page) {
        return banner.getmCallToAction().getmPageToOpen().equalsIgnoreCase(page);
    }
}
