// Stand-in for the redirect watcher of an outside SDK's in-app browser (the SDK is neither in the
// first commit nor served by a registry): the URL the browser was opened for and the activity it
// runs in. Once a page other than that URL has finished loading, the browser is done.
package browser;

public class RedirectHandler {
    /** The URL the browser was opened for (a String); empty or null when none. */
    public Object targetUrl;
    /** The activity the browser runs in (an Activity). */
    public Object activity;

    public RedirectHandler(String targetUrl, Object activity) {
        this.targetUrl = targetUrl;
        this.activity = activity;
    }
}
