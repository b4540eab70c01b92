package app.callbacks2;

/**
 * A measurement part the app's calls reach first.
 */
public interface FrontendComponent {
    AppInfo getAppInfo();
}
