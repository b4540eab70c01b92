/*
 * Routes an incoming deep link by its last path segment, then closes itself. For logged-in users,
 * "poker" and "glpoker" open LobbyActivity with a navigation extra. "classic" and "ninja" become a
 * ludo call-to-action carrying that variant. Any other segment becomes a call-to-action of its own
 * name, passed to DeepLinkLauncher.
 */
package com.quanonix.games;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quanonix.games.model.AIOBannersResponse;
import com.quanonix.games.util.AppApplication;

import app.util.DeepLinkLauncher;

public class IntentForwardActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets handleIntent read the new link through getIntent.
        setIntent(intent);
        handleIntent();
    }

    public final void handleIntent() {
        Uri data = getIntent().getData();
        // Links without data or without a last segment, and users who are not logged in, fall
        // through to finish without opening anything.
        if (!(data == null || data.getLastPathSegment() == null)) {
            AIOBannersResponse.AIOCallTOAction callToAction;
            if (AppApplication.isUserLoggedIn(this)) {
                if (data.getLastPathSegment().equalsIgnoreCase("poker")) {
                    Intent PokerIntent = new Intent(this, LobbyActivity.class);
                    PokerIntent.putExtra("lobby_navigate_to_poker", "poker");
                    PokerIntent.setFlags(872415232);
                    AppApplication.startActivityWithoutAnimation(this, PokerIntent);
                } else if (data.getLastPathSegment().equalsIgnoreCase("glpoker")) {
                    Intent GLPokerIntent = new Intent(this, LobbyActivity.class);
                    GLPokerIntent.putExtra("lobby_navigate_to_poker", "glpoker");
                    GLPokerIntent.setFlags(872415232);
                    AppApplication.startActivityWithoutAnimation(this, GLPokerIntent);
                } else {
                    if (data.getLastPathSegment().equalsIgnoreCase("classic")) {
                        callToAction = new AIOBannersResponse.AIOCallTOAction("ludo", null, "classic");
                    } else if (data.getLastPathSegment().equalsIgnoreCase("ninja")) {
                        callToAction = new AIOBannersResponse.AIOCallTOAction("ludo", null, "ninja");
                    } else {
                        callToAction = new AIOBannersResponse.AIOCallTOAction(data.getLastPathSegment(), null, null);
                    }
                    DeepLinkLauncher.launch("com.quanonix.games.IntentForwardActivity", new AIOBannersResponse(null, callToAction), this);
                }
            }
        }
        // Runs on every path, so this activity closes after each link, handled or not.
        finish();
    }
}
