package app.webview;

/** What a game page asks its hosting game screen to do (messages read by JsBridge). */
public interface WebViewCallbacks {
    void refreshGame();

    void shareInvite();

    void setOrientation(String orientation);

    void onBackButtonEnabled();
}
