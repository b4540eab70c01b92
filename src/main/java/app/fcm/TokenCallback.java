package app.fcm;

import app.dispatch.AuthCallbackHandler;

import com.google.firebase.messaging.FirebaseMessaging;
import com.quanonix.games.SplashScreenActivity;

/**
 * The splash screen's push-token step: asks Firebase Messaging for this install's token;
 * AuthCallbackHandler kind 1 sends it to the server (or, on failure, moves start-up on).
 */
public final class TokenCallback {
    public final SplashScreenActivity target;

    public TokenCallback(SplashScreenActivity target) {
        this.target = target;
    }

    public final void requestToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new AuthCallbackHandler(this, 1));
    }
}
