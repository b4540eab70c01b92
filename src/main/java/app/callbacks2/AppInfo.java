package app.callbacks2;

import android.content.Context;
import android.content.res.Resources;

/**
 * What measurement knows about the app: its package, its Google app id and AdMob app id (read from
 * the string resources google_app_id and admob_app_id), and the app instance identifier.
 */
public final class AppInfo extends MeasurementComponent {
    public long cachedTime;
    public long timestamp;
    public String pendingIdentifier;
    public String gmpAppId;
    public String admobAppId;
    public int identifierChanges;

    public AppInfo(MeasurementHost host) {
        super(host);
    }

    public String getAppPackage() {
        return getContext().getPackageName();
    }

    /** Reads the app ids from the app's string resources; a missing one stays null. */
    public void loadInfo() {
        gmpAppId = readString("google_app_id");
        admobAppId = readString("admob_app_id");
    }

    private String readString(String name) {
        Context context = getContext();
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : resources.getString(id);
    }

    public String getGmpAppId() {
        checkInitialized();
        return gmpAppId;
    }

    /** Counts a change of the app instance identifier. */
    public void onIdentifierChanged() {
        identifierChanges++;
    }
}
