package app.util;

/** Page ids sent to getBannersByPageId for the banner lists the app shows. */
public final class AppConstants {
    public static final String homeBannerPageId = "home";
    public static final String promotionsBannerPageId = "promotions";

    private AppConstants() {
    }
}
