/*
 * Robolectric tests that drive the sign-up, OTP, sign-in and main screens against a local backend
 * created in each test's setup, then check the screens the app starts, the values it stores and
 * the backend store's users, sessions and SMS inbox. Each test taps through real activities. It
 * then uses nextScreen to wait for the next activity the app asks for, and builds that activity
 * from the captured Intent so its extras carry over. waitUntil lets background HTTP answers and
 * main-looper work finish between steps. AppApplication's static fields are shared across tests
 * and are reset after each one.
 */
package com.quanonix.games;

import static com.quanonix.games.AppRunner.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;
import app.callbacks.CountryIds;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;
import app.prefs.Prefs;
import backend.BackendServer;
import backend.Store;
import com.google.firebase.auth.PhoneAuthProvider;
import com.quanonix.games.util.AppApplication;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-up with OTP (Firebase and server-side), password login and reset, sign-in, token refresh and logout. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    /**
     * Ten local digits; FULL adds India's +91 and is the key the backend store uses for users and
     * SMS codes.
     */
    private static final String PHONE = "9876543210";
    private static final String FULL = "+91" + PHONE;
    /**
     * Assigned in startBackend and stopped in stopBackend, so each test works against the store it
     * set up itself.
     */
    private BackendServer backend;
    /**
     * Used for string lookups, system services and the AppApplication getters that read what the
     * app stored.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        // Runs before every test, so users, sessions and flags set on the store by one test are
        // not seen by the next.
        backend = AppRunner.backend();
    }

    @After
    public void stopBackend() {
        // Stops the server before the statics are cleared, so no late answer from this test
        // reaches a reset AppApplication.
        backend.stop();
        // As in a new process: no AppApplication singleton (the next test's Application must be constructible), no OTP mode.
        AppApplication.instance = null;
        AppApplication.flagOne = false;
    }

    /**
     * Polls for up to 10 s. Each round runs pending main-looper tasks, such as UI updates posted
     * by HTTP callbacks, then sleeps 20 ms so background threads can progress. It fails with
     * "timed out" once the deadline passes with the condition still false.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The next screen the app asks for, once its pending HTTP answers have arrived. */
    private Intent nextScreen(Class<? extends Activity> expected) throws InterruptedException {
        // Peeking leaves the Intent queued, so the wait does not use it up; getNextStartedActivity
        // then removes it, and a later call sees only the activity after it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Compares class names because the started Intent only carries a ComponentName.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private String text(int stringId) {
        return app.getString(stringId);
    }

    /**
     * Reads the text from the toast's own layout (textView1), not from the toast's plain text.
     */
    private static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ViewIds.textView1)).getText().toString();
    }

    /**
     * Puts one character in each of the six boxes and clears the rest, e.g. "12345" fills five
     * boxes and empties the sixth; characters past the sixth are ignored.
     */
    private static void typeOtp(VerifyPhoneActivity screen, String code) {
        EditText[] boxes = {screen.otpDigit1, screen.otpDigit2, screen.otpDigit3, screen.otpDigit4, screen.otpDigit5, screen.otpDigit6};
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(i < code.length() ? code.substring(i, i + 1) : "");
        }
    }

    /** Sign-up's Continue (or Request OTP) asks the server about OTP and opens the OTP screen. */
    private VerifyPhoneActivity otpScreenAfter(android.view.View button) throws InterruptedException {
        // The tap makes the app ask the server about OTP; the OTP screen is then built from the
        // Intent the app started, with its country code and phone extras.
        tap(button);
        return Robolectric.buildActivity(VerifyPhoneActivity.class, nextScreen(VerifyPhoneActivity.class)).setup().get();
    }

    private void assertLoggedInAs(Store.User user) throws InterruptedException {
        // The lobby must clear the task, so back cannot return to the login screens.
        Intent lobby = nextScreen(LobbyActivity.class);
        assertTrue((lobby.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The token the app saved must be a live session on the server for exactly this user.
        assertEquals(user, backend.store.sessions.get(AppApplication.getAuthTokenValue(app)));
        assertEquals(user.username, AppApplication.getUsername(app));
        assertEquals(user.id, AppApplication.getUserId(app));
    }

    @Test
    public void continueNeedsAFullNumberAndAConnection() throws Exception {
        // Continue stays disabled until the number is complete: five digits are refused, while ten
        // digits and the listed test number are accepted.
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        assertFalse(signUp.continueButton.isEnabled());
        signUp.phoneEditText.setText("98765");
        assertFalse(signUp.continueButton.isEnabled());
        signUp.phoneEditText.setText("1111111111");
        assertTrue("the code's own test number", signUp.continueButton.isEnabled());
        signUp.phoneEditText.setText(PHONE);
        assertTrue(signUp.continueButton.isEnabled());

        // The current network info is kept so it can be restored after the offline check.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the app report no internet on Continue instead of calling
        // the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(signUp.continueButton);
        assertEquals(text(StringIds.no_internet_err), signUp.errorMessageView.getText().toString());
        // Offline, no screen may be started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        tap(signUp.continueButton);
        Intent otp = nextScreen(VerifyPhoneActivity.class);
        // The OTP screen gets the country code and the local number as separate extras.
        assertEquals("+91", otp.getStringExtra("countrycodekey"));
        assertEquals(PHONE, otp.getStringExtra("phonenokey"));
    }

    @Test
    public void firebaseOtpRegistersTheNewUserAndOpensTheLobby() throws Exception {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.phoneEditText.setText(PHONE);
        VerifyPhoneActivity otp = otpScreenAfter(signUp.continueButton);
        // The timer shows once the code has been sent, so the SMS can be read after this.
        waitUntil(() -> otp.timerText.isShown());
        // Reads the code sent to the full number with country code.
        String code = PhoneAuthProvider.smsInbox(FULL);
        assertNotNull("the SMS reached the phone", code);

        // Five digits keep Verify disabled; performClick still runs the listener on a disabled
        // view, so the "enter your OTP" message can be checked.
        typeOtp(otp, code.substring(0, 5));
        assertFalse(otp.verifyButton.isEnabled());
        otp.verifyButton.performClick();
        assertEquals(text(StringIds.enter_your_otp_msg), otp.errorMessage.getText().toString());

        // Builds a six-digit code that surely differs from the real one: if the real code is
        // 000000, 111111 is typed instead.
        typeOtp(otp, code.equals("000000") ? "111111" : "000000");
        tap(otp.verifyButton);
        waitUntil(() -> otp.errorMessage.isShown());
        assertEquals(text(StringIds.invalid_otp), otp.errorMessage.getText().toString());

        typeOtp(otp, code);
        tap(otp.verifyButton);
        // The user appears under the full number only after the server has registered them.
        waitUntil(() -> backend.store.users.containsKey(FULL));
        assertLoggedInAs(backend.store.users.get(FULL));
    }

    @Test
    public void serverOtpSignsUpAfterAResendAndRefusesAWrongCode() throws Exception {
        // Turns on the server's own OTP, so the code arrives in the store's smsInbox rather than
        // through Firebase.
        backend.store.sasEnabled = true;
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.phoneEditText.setText(PHONE);
        VerifyPhoneActivity otp = otpScreenAfter(signUp.continueButton);
        waitUntil(() -> otp.timerText.isShown());
        // The app's check with the server has switched AppApplication.flagOne on.
        assertTrue(AppApplication.flagOne);
        assertFalse(otp.resendButton.isShown());

        // Running the main looper 61 s ahead ends the resend countdown, so the resend button
        // appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(otp.resendButton.isShown());
        // Clearing the inbox makes the wait below detect only the resent code, not the first one.
        backend.store.smsInbox.clear();
        tap(otp.resendButton);
        waitUntil(() -> backend.store.smsInbox.containsKey(FULL));
        String code = backend.store.smsInbox.get(FULL);

        typeOtp(otp, code.equals("999999") ? "888888" : "999999");
        tap(otp.verifyButton);
        waitUntil(() -> otp.errorMessage.isShown());
        assertEquals(text(StringIds.invalid_otp), otp.errorMessage.getText().toString());
        // After a refusal, Verify stays disabled until the code is typed again.
        assertFalse(otp.verifyButton.isEnabled());

        typeOtp(otp, code);
        tap(otp.verifyButton);
        waitUntil(() -> backend.store.users.containsKey(FULL));
        assertLoggedInAs(backend.store.users.get(FULL));
    }

    @Test
    public void passwordLoginChecksLengthAndShowsTheServersRefusal() throws Exception {
        // Registers the user with a known password, so only the password login path is under test.
        Store.User user = backend.store.addUser(FULL, "ravi", "secret12");
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.phoneEditText.setText(PHONE);
        tap(signUp.loginPasswordButton);
        assertTrue(signUp.passwordEditText.isShown());

        // A 5-character and a 26-character password both fall outside 6–25; the error shows as the
        // text changes and keeps the login button disabled.
        for (String tooShortOrLong : new String[]{"abc12", "a234567890123456789012345x"}) {
            signUp.passwordEditText.setText(tooShortOrLong);
            assertEquals("Password must be 6-25 characters", signUp.errorMessageView.getText().toString());
            assertFalse(signUp.oneButtonSignup.isEnabled());
        }
        signUp.passwordEditText.setText("wrongpass");
        tap(signUp.oneButtonSignup);
        waitUntil(() -> signUp.errorMessageView.isShown());
        // The server's refusal of a wrong password is shown word for word.
        assertEquals("Invalid phone number or password", signUp.errorMessageView.getText().toString());

        signUp.passwordEditText.setText("secret12");
        tap(signUp.oneButtonSignup);
        assertLoggedInAs(user);
    }

    @Test
    public void forgottenPasswordIsSetAfterTheOtpAndThenLogsIn() throws Exception {
        // The reset OTP comes from the server here, so it can be read from smsInbox.
        backend.store.sasEnabled = true;
        Store.User user = backend.store.addUser(FULL, "ravi", "oldpass1");
        ActivityController<SignUpActivity> controller = Robolectric.buildActivity(SignUpActivity.class).setup();
        SignUpActivity signUp = controller.get();
        signUp.phoneEditText.setText(PHONE);
        tap(signUp.loginPasswordButton);
        // In forgot-password mode the same button requests an OTP instead of logging in.
        tap(signUp.forgotPasswordView);
        assertEquals(text(StringIds.request_otp), signUp.oneButtonSignup.getText().toString());
        VerifyPhoneActivity otp = otpScreenAfter(signUp.oneButtonSignup);
        // The set_password extra tells the OTP screen to return to sign-up for a new password
        // instead of logging in.
        assertTrue(otp.getIntent().getBooleanExtra("set_password", false));
        waitUntil(() -> backend.store.smsInbox.containsKey(FULL));
        typeOtp(otp, backend.store.smsInbox.get(FULL));
        tap(otp.verifyButton);
        // Passes the returned Intent to the sign-up screen that already exists, as onNewIntent
        // does, instead of creating a new one; idling then shows the change-password popup.
        controller.newIntent(nextScreen(SignUpActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(signUp.changePasswordPopupView.isShown());

        // Each row holds a new password, its confirmation and the expected error. The order shows
        // the checks: the new password's length first, then the confirmation's length, then
        // whether they match.
        String[][] refused = {{"abc", "abc", "New Password characters should be between 6-25"},
                {"newpass1", "abc", "Confirm Password characters should be between 6-25"},
                {"newpass1", "newpass2", "Passwords do not match"}};
        for (String[] attempt : refused) {
            signUp.newPasswordEditText.setText(attempt[0]);
            signUp.confirmPasswordEditText.setText(attempt[1]);
            tap(signUp.changePasswordButton);
            assertEquals(attempt[2], signUp.changePasswordErrorView.getText().toString());
        }
        signUp.confirmPasswordEditText.setText("newpass1");
        tap(signUp.changePasswordButton);
        // The screen's step field reaches 2 once the server has accepted the new password, which
        // is then checked on the stored user.
        waitUntil(() -> signUp.step == 2);
        assertEquals("newpass1", user.password);

        signUp.passwordEditText.setText("newpass1");
        tap(signUp.oneButtonSignup);
        assertLoggedInAs(user);
    }

    @Test
    public void signInTakesTheSimsCountryOrAPickedOneAndLogsInWithoutAPromoCode() throws Exception {
        // With no SIM country the code shows as "+0", and Continue asks for a country with a
        // toast.
        SignInActivity unknownSim = Robolectric.buildActivity(SignInActivity.class).setup().get();
        assertEquals("+0", unknownSim.countryCodeView.getText().toString());
        unknownSim.phoneEditText.setText("7700900123");
        tap(unknownSim.continueButton);
        assertEquals(text(StringIds.select_countrycode_errmsg), lastToast());

        // A SIM country of "in" makes the next sign-in screen preselect +91.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("in");
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        assertEquals("+91", signIn.countryCodeView.getText().toString());
        tap(signIn.countryCodeView);
        String[] countries = app.getResources().getStringArray(CountryIds.country_code);
        // The list position of the United Kingdom entry is found by its text, so the click picks
        // +44.
        int uk = Arrays.asList(countries).indexOf("United Kingdom (+44)");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, uk, uk);
        assertEquals("+44", signIn.countryCodeView.getText().toString());
        // After the country is picked the number field is still empty, so Continue stays disabled.
        assertFalse(signIn.continueButton.isEnabled());
        signIn.phoneEditText.setText("7700900123");

        tap(signIn.continueButton);
        Intent toOtp = nextScreen(VerifyPhoneActivity.class);
        // Sign-in sends no promo code extra, unlike sign-up.
        assertFalse(toOtp.hasExtra("promocode_key"));
        VerifyPhoneActivity back = Robolectric.buildActivity(VerifyPhoneActivity.class, toOtp).setup().get();
        // The OTP screen shows the picked country's code joined with the number.
        assertEquals("the picked country's code", "+447700900123", back.otpSentMessage.getText().toString());
        tap(back.backButton);
        // Back from the OTP screen returns to sign-in.
        nextScreen(SignInActivity.class);

        // The user exists before the OTP is verified, so verifying logs them in and does not
        // register them.
        Store.User user = backend.store.addUser("+447700900123", "maya", null);
        // A new OTP screen is built from the same Intent, so the code is sent again for this
        // number.
        VerifyPhoneActivity otp = Robolectric.buildActivity(VerifyPhoneActivity.class, toOtp).setup().get();
        waitUntil(() -> otp.timerText.isShown());
        typeOtp(otp, PhoneAuthProvider.smsInbox("+447700900123"));
        tap(otp.verifyButton);
        assertLoggedInAs(user);

        // With the server's own OTP on (as sign-up's check leaves it), the missing promo code is sent as none.
        AppApplication.flagOne = true;
        // This time the code is read from the server's inbox, because flagOne points the screen at
        // the server OTP.
        VerifyPhoneActivity serverOtp = Robolectric.buildActivity(VerifyPhoneActivity.class, toOtp).setup().get();
        waitUntil(() -> backend.store.smsInbox.containsKey("+447700900123"));
        typeOtp(serverOtp, backend.store.smsInbox.get("+447700900123"));
        tap(serverOtp.verifyButton);
        assertLoggedInAs(user);
    }

    @Test
    public void resumeRefreshesTheTokenA401LogsOutAndLogoutKeepsRememberedCredentials() throws Exception {
        Store.User user = backend.store.addUser(FULL, "ravi", "secret12");
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.phoneEditText.setText(PHONE);
        tap(signUp.loginPasswordButton);
        signUp.passwordEditText.setText("secret12");
        tap(signUp.oneButtonSignup);
        assertLoggedInAs(user);
        // Kept to detect the refresh: opening the main screen replaces the token, and the new one
        // must still map to the user.
        String loginToken = AppApplication.getAuthTokenValue(app);

        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> !loginToken.equals(AppApplication.getAuthTokenValue(app)));
        assertEquals(user, backend.store.sessions.get(AppApplication.getAuthTokenValue(app)));

        // With every session gone, the next refresh gets 401, and the app logs out and opens
        // sign-up.
        backend.store.sessions.clear();
        screen.pause().resume();
        nextScreen(SignUpActivity.class);
        assertFalse(AppApplication.isUserLoggedIn(app));
        // The destroyed screen's other requests may still fail with the expired token; the pause
        // and idle let them finish, and the queue of started screens is drained so only the next
        // login's lobby is checked.
        screen.destroy();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // other calls of the expired session log out too
        }

        // Logs in again on the sign-up screen built at the start of this test.
        signUp.passwordEditText.setText("secret12");
        tap(signUp.oneButtonSignup);
        assertLoggedInAs(user);
        // Creates the Prefs instance so Prefs.preferences can be edited directly below.
        Prefs.getInstance(app);
        // Saves a remembered password, which logout is expected to keep.
        Prefs.preferences.edit().putBoolean("app_rb_rememberme", true).putString("app_rb_password", "secret12").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.imgAdd);
        // Lets the menu opened by imgAdd settle before its logout entry is tapped.
        AppRunner.frames(main, 60);
        tap(main.logoutText);
        assertEquals("Confirm Logout", main.exitTitle.getText().toString());
        AppRunner.frames(main, 60);
        tap(main.exitOk);
        Intent signUpAgain = nextScreen(SignUpActivity.class);
        // Logout clears the task, so back cannot return to the logged-in screens.
        assertTrue((signUpAgain.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Logout empties the token and resets the user id to 0, but keeps the username and the
        // remembered password.
        assertEquals("", AppApplication.getAuthTokenValue(app));
        assertEquals("ravi", AppApplication.getUsername(app));
        assertEquals("secret12", Prefs.preferences.getString("app_rb_password", ""));
        assertEquals(0, AppApplication.getUserId(app));
    }
}
