package app.callbacks2;

/**
 * What measurement sends along about the app with each call to its service: the app id, the
 * package, and whether the full set was asked for.
 */
public final class AppMetadata {
    public final String appId;
    public final String packageName;
    public final boolean full;

    public AppMetadata(String appId, String packageName, boolean full) {
        this.appId = appId;
        this.packageName = packageName;
        this.full = full;
    }
}
