/*
 * Drives the app's start-up path in Robolectric against a local backend and checks which screen
 * the splash screen routes to. Each test gets its own server, started before it and stopped after
 * it. onboardingOnLastPage is the shared prelude: it launches the splash, expects onboarding, and
 * pages forward to the last page, where the start button shows. The tests then check three things:
 * finishing onboarding leads to sign-up and is remembered on the next launch, an unticked terms
 * box keeps the user on onboarding, and a newer published version routes to the update screen.
 */
package com.quanonix.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import backend.BackendServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start-up path (splash, update check, push token, routing) and onboarding. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppRunner.backend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static OnboardActivity onboardingOnLastPage() throws Exception {
        Activity screen = AppRunner.launch(SplashScreenActivity.class, null);
        assertTrue("a new install reaches onboarding, not " + screen, screen instanceof OnboardActivity);
        OnboardActivity onboard = (OnboardActivity) screen;
        // Two taps from the first page land on page index 2. The page index and the start button
        // are asserted here, so a change in page count fails in this helper rather than in its
        // callers.
        AppRunner.tap(onboard.nextArrow);
        AppRunner.tap(onboard.nextArrow);
        assertEquals(2, onboard.currentPage);
        assertTrue(onboard.startButton.isShown());
        return onboard;
    }

    @Test
    public void newInstallReachesOnboardingAndFinishingItLeadsToSignUpForGood() throws Exception {
        OnboardActivity onboard = onboardingOnLastPage();
        // The terms box starts ticked, so tapping start moves on with no further input.
        assertTrue(onboard.termsCheckBox.isChecked());
        AppRunner.tap(onboard.startButton);
        assertTrue(AppRunner.follow(onboard) instanceof SignUpActivity);

        // A second launch through the splash skips onboarding and goes straight to sign-up. The
        // server's push-token list is checked only after both launches have run.
        Activity secondLaunch = AppRunner.launch(SplashScreenActivity.class, null);
        assertTrue("onboarding is skipped once finished", secondLaunch instanceof SignUpActivity);
        assertTrue("the push token was registered on the way", backend.store.pushTokens.size() > 0);
    }

    @Test
    public void startWithoutTheTermsTickedStaysOnOnboarding() throws Exception {
        OnboardActivity onboard = onboardingOnLastPage();
        // Tapping the ticked box unticks it, which must disable the start button; the tap on the
        // disabled button must then leave the user on onboarding.
        AppRunner.tap(onboard.termsCheckBox);
        assertFalse(onboard.termsCheckBox.isChecked());
        assertFalse(onboard.startButton.isEnabled());
        AppRunner.tap(onboard.startButton);
        assertTrue(AppRunner.follow(onboard) instanceof OnboardActivity);
    }

    @Test
    public void aNewerPublishedVersionLeadsToTheUpdateScreen() throws Exception {
        // With version 7 published on the server, the splash routes to the update screen and
        // passes 7 in the "app_update_version" extra; the 0 passed to getIntExtra is what would
        // come back if the extra were missing.
        backend.store.latestVersion = 7;
        Activity screen = AppRunner.launch(SplashScreenActivity.class, null);
        assertTrue(screen instanceof UpdateAppActivity);
        assertEquals(7, screen.getIntent().getIntExtra("app_update_version", 0));
    }
}
