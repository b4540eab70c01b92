/*
 * Drives the app's account, help and promotion screens under Robolectric against an in-process
 * backend, grouped by screen. Before each test a user is added to the backend's store, logged in,
 * and their token, name, id and phone are written through the app's own setters, so every screen
 * starts as for a signed-in member; afterwards the backend stops. Tests start screens and act on
 * their views through helpers that advance the paused main looper, then check views, toasts,
 * started intents or the store the backend shares. waitFor alternates looper steps with short real
 * sleeps, so answers from background network calls can arrive.
 */
package com.quanonix.games;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.PermissionRequest;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;
import app.callbacks.WebAppInterface;
import app.fragments.LoyaltyPrivilegesFragment;
import app.fragments.ReferEarnFragment;
import backend.BackendServer;
import backend.ScreensEndpoints;
import backend.Store;
import com.quanonix.games.util.AppApplication;
import events.ProfileUpdateEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Profile, password, contact form and details, support chat, FAQs, policy pages, promotions, refer and earn,
 * loyalty and leaderboard.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Taken once per test instance; used as the context for strings, intents, clipboard, content
     * resolver and package manager shadows.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set fresh in logIn for every test; tests read and change its store directly, and some stop
     * it to simulate the server being out of reach.
     */
    private BackendServer backend;
    private Store store;
    private Store.User user;
    /**
     * The session token the backend issued at setup; the password test compares against it to
     * prove a new login replaced it.
     */
    private String token;

    @Before
    public void logIn() throws Exception {
        // The store is shared with the running server, so changes a test makes here are what the
        // screens load.
        backend = AppRunner.backend();
        store = backend.store;
        // Stored with the country prefix; the password test logs in with the bare ten digits.
        user = store.addUser("+919876500111", "ravi77", "secret12");
        token = store.login(user);
        // What the app's login writes, through its own setters.
        AIOActivity any = Robolectric.buildActivity(AIOActivity.class).create().get();
        AppApplication.setAuthToken(any, token);
        AppApplication.setUsername(any, user.username);
        AppApplication.setUserId(any, user.id);
        AppApplication.setUserPhoneNo(any, user.phone);
        // Sticky events left by an earlier test would otherwise satisfy the profile test's event
        // check.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void stopBackend() {
        // Runs even after a failed test, so the next test's setup can start its own backend.
        backend.stop();
    }

    // ---- helpers ----

    private static void idle(int millis) {
        // Advances the paused main looper by virtual time, running any posted or delayed work due
        // within it; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // A real-time deadline of 15 seconds, since background calls to the backend run on real
        // threads.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            // Fails with the last toast in the message, which usually shows why the screen did not
            // get there.
            assertTrue("timed out waiting for " + what + " (last toast: " + toast() + ")", System.currentTimeMillis() < end);
            idle(50);
            // The short real sleep gives background threads time to finish and post their results
            // before the next looper step.
            Thread.sleep(10);
        }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and makes the window visible; the idle that follows
        // runs work the screen posted while starting.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(100);
        return activity;
    }

    /** Scrolls the view into sight, as the user would, and taps it. */
    private static void tap(View view) {
        idle(50);
        // With immediate set, enclosing scroll views jump so the view's whole rectangle is on
        // screen before the tap.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle(50);
        AppRunner.tap(view);
        idle(100);
    }

    /** The text of the last toast (the app's own toasts carry their layout, plain ones their text). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // A custom toast keeps its text in a view with this ID; a plain toast has no such view, or
        // no view at all, and falls to the shadow's recorded text.
        TextView custom = toast == null || toast.getView() == null ? null : toast.getView().findViewById(ViewIds.textView1);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The last screen the app started (the ones before it are dropped). */
    private Intent started() {
        // Each call pops the oldest intent not yet read, so the first one read here is taken as
        // the screen asserted on.
        Intent last = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was started", last);
        // Draining the rest of the queue means the next started() call sees only screens started
        // after this point.
        while (shadowOf(app).getNextStartedActivity() != null) {
            continue;
        }
        return last;
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the ID names a view that is not a TextView, and
        // NullPointerException if it is absent.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void pickDate(int year, int month, int day) {
        // Expects the latest dialog to be the date picker opened by the previous tap; any other
        // dialog type fails the cast.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The month is zero-based, as DatePickerDialog takes it: month 2 is March.
        picker.updateDate(year, month, day);
        // Pressing the positive button delivers the date to the screen's listener, as the user
        // confirming would.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    private static List<String> choices(Spinner spinner) {
        List<String> choices = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // String.valueOf copes with null items and with adapters holding non-string objects.
            choices.add(String.valueOf(spinner.getAdapter().getItem(i)));
        }
        return choices;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first and idling lets the list bind a holder for the row; a position never
        // laid out gives a null holder and a NullPointerException here.
        list.scrollToPosition(position);
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // ---- 1. edit profile ----

    @Test
    public void profileEditChecksAgeAndEmailThenSendsOnlyTheChangesAndTellsTheLobby() throws Exception {
        // Set in the store before the screen starts, so its load of the profile shows them.
        user.firstName = "Ravi";
        user.lastName = "Kumar";
        user.email = "ravi@old.example";
        user.dateOfBirth = "1-1-1990";
        EditProfileActivity screen = start(EditProfileActivity.class, null);
        // The name field filling in is the sign that the profile request has come back.
        waitFor("the profile", () -> "Ravi".equals(screen.firstNameInput.getText().toString()));
        assertFalse(screen.mobileInput.isEnabled());
        tap(screen.updateButton);
        // Updating with nothing changed is refused on the screen, before any request is made.
        assertEquals("No Data To Update", toast());

        // The first tap opens the picker; a birth date less than 18 years back is refused.
        tap(screen.datePickerButton);
        pickDate(2015, 5, 20);
        // 2015 is far less than 18 years back, so the field keeps its earlier value.
        assertEquals("You are below 18", toast());
        assertEquals("1-1-1990", screen.dobInput.getText().toString());
        tap(screen.datePickerButton);
        pickDate(2000, 2, 5);
        // The picked month 2 is shown as 3: the field holds day, one-based month and year, so 5
        // March 2000 reads 5-3-2000.
        assertEquals("5-3-2000", screen.dobInput.getText().toString());

        screen.emailInput.setText("ravi@new");
        // The address has no dot after the @, and the error appears while typing, before any tap.
        assertEquals("Please enter valid email", String.valueOf(screen.emailLayout.getError()));
        tap(screen.updateButton);
        assertEquals("Please enter valid email", toast());
        screen.emailInput.setText("ravi@new.example");
        // Changed on the server meanwhile: an unchanged field is not sent back over it.
        user.firstName = "Ravindra";
        // Cleared right before the update, so the sticky event checked below can only come from
        // this update.
        EventBus.getDefault().removeAllStickyEvents();
        tap(screen.updateButton);
        waitFor("the update", () -> "ravi@new.example".equals(user.email));
        assertEquals("5-3-2000", user.dateOfBirth);
        assertEquals("Ravindra", user.firstName);
        waitFor("the answer", () -> app.getString(StringIds.profile_update_success).equals(toast()));
        // The sticky event carries the action for the lobby to pick up when it next subscribes.
        assertEquals("UPDATE_PROFILE_DETAILS", EventBus.getDefault().getStickyEvent(ProfileUpdateEvent.class).action);

        // With the server out of reach, the user is told the update failed.
        backend.stop();
        screen.emailInput.setText("ravi@newer.example");
        tap(screen.updateButton);
        waitFor("the failure", () -> app.getString(StringIds.profile_update_failed).equals(toast()));
    }

    // ---- 2. change password ----

    private static void fill(ChangePasswordActivity screen, String old, String password, String confirm) {
        screen.oldPasswordInput.setText(old);
        screen.newPasswordInput.setText(password);
        screen.confirmPasswordInput.setText(confirm);
    }

    @Test
    public void passwordChangeChecksTheFieldsAndTheServerAndLoginThenTakesTheNewPassword() throws Exception {
        ChangePasswordActivity screen = start(ChangePasswordActivity.class, null);
        // Each row is old, new, confirm and the expected message: abc12 has 5 characters, below
        // the 6 minimum, and the second new password has 26, above the 25 maximum.
        String[][] refused = {{"abc12", "newpass1", "newpass1", "Password characters should be between 6-25"},
                {"secret12", "a234567890123456789012345x", "newpass1", "New Password characters should be between 6-25"},
                {"secret12", "newpass1", "", "Please enter and Confirm Password"},
                {"secret12", "newpass1", "newpass2", "Passwords do not match"}};
        for (String[] form : refused) {
            fill(screen, form[0], form[1], form[2]);
            assertEquals(form[3], screen.passwordError.getText().toString());
            // The button stays disabled for every refused form, so no request can be made from it.
            assertFalse(screen.changeButton.isEnabled());
        }
        fill(screen, "secret12", "secret12", "secret12");
        tap(screen.changeButton);
        // Detected on tap, before any request, and shown under the new password field rather than
        // in the shared error view.
        assertEquals("New Password is same as Old Password", screen.newPasswordError.getText().toString());
        fill(screen, "wrongpw1", "newpass1", "newpass1");
        tap(screen.changeButton);
        // A wrong old password is only known to the server, so the message appears after its
        // answer.
        waitFor("the server's answer", () -> screen.passwordError.isShown());
        assertEquals("Old password is incorrect", screen.passwordError.getText().toString());
        fill(screen, "secret12", "newpass1", "newpass1");
        tap(screen.changeButton);
        // The screen closes itself once the server accepts the change.
        waitFor("the change", screen::isFinishing);
        assertEquals("newpass1", user.password);

        SignUpActivity login = start(SignUpActivity.class, null);
        // The bare ten digits, without the country prefix the user was stored with.
        login.phoneEditText.setText("9876500111");
        // Switches the login screen to its password mode, which shows the password field used
        // next.
        tap(login.loginPasswordButton);
        login.passwordEditText.setText("newpass1");
        tap(login.oneButtonSignup);
        // A new token must differ from the setup one and map in the store's sessions to this user,
        // proving the new password logged in.
        waitFor("the login", () -> !token.equals(AppApplication.getAuthTokenValue(app))
                && store.sessions.get(AppApplication.getAuthTokenValue(app)) == user);
    }

    // ---- 3. contact form and contact details ----

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void contactFormWantsAValidEmailAndARealCategoryAndSendsTheTicketWithItsPicture() throws Exception {
        ContactUsActivity screen = start(ContactUsActivity.class, null);
        // The phone number is filled in from the logged-in user's stored phone.
        assertEquals(user.phone, screen.mobileNumText.getText().toString());
        screen.emailInput.setText("ravi@mail");
        assertTrue(screen.emailValidMsg.isShown());
        // Upper case, a hyphen and a multi-part domain all count as a valid address.
        screen.emailInput.setText("ravi@Mail-1.example.co.in");
        assertFalse(screen.emailValidMsg.isShown());
        screen.emailInput.setText("ravi@mail.com");
        screen.descriptionInput.setText("My deposit is not credited");
        assertFalse(screen.emailValidMsg.isShown());
        // The hint row stays the hint however often the list opens, and counts as no category.
        for (int open = 0; open < 2; open++) {
            View hint = screen.categorySpinner.getAdapter().getDropDownView(0, null, screen.categorySpinner);
            assertEquals("Select category", ((TextView) hint).getText().toString());
        }
        screen.categorySpinner.setSelection(0);
        idle(100);
        // Position 0 is the hint, so a valid email and description are still not enough to submit.
        assertFalse(screen.submitButton.isEnabled());
        screen.categorySpinner.setSelection(3);
        idle(100);
        // Position 3 is the real category the ticket later carries as Deposit Related.
        assertTrue(screen.submitButton.isEnabled());

        // A screenshot from the gallery, once photos are allowed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        tap(screen.uploadButton);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(app.getCacheDir(), "screenshot.png");
        Bitmap green = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        green.eraseColor(0xFF20C040);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri picked = Uri.parse("content://com.example.gallery/photos/7");
        // A fake media cursor whose observer registration does nothing; it answers the query for
        // the picked item's file path.
        RoboCursor media = new RoboCursor() {
            @Override
            public void registerContentObserver(ContentObserver observer) {
            }
        };
        media.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        // One row with the DATA column holding the path of the picture written above.
        media.setResults(new Object[][]{{photo.getPath()}});
        shadowOf(app.getContentResolver()).setCursor(picked, media);
        byte[] png = Files.readAllBytes(photo.toPath());
        // Both a path lookup and a stream read of the picked address yield the same PNG bytes.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png));
        // Delivers the gallery's answer to the request the upload tap made, with the picked
        // address as its data.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The preview area appears once a picture is attached.
        assertTrue(screen.imageContainer.isShown());

        tap(screen.submitButton);
        // The ticket lands in the backend's store; waiting on its count covers the background
        // upload.
        waitFor("the ticket", () -> store.screens.tickets.size() == 1);
        ScreensEndpoints.Ticket ticket = store.screens.tickets.get(0);
        assertEquals(Arrays.asList("ravi@mail.com", "Deposit Related", "My deposit is not credited", user.phone),
                Arrays.asList(ticket.email, ticket.category, ticket.description, ticket.phone));
        // A PNG file starts with byte 0x89, so a first byte of 0xFF shows the uploaded image is
        // not the picked file's bytes passed through unchanged.
        assertEquals(0xFF, ticket.image[0] & 0xFF);
        waitFor("the screen closed", screen::isFinishing);
        // The success toast appears as the form closes, so it is read after the close.
        assertEquals(app.getString(StringIds.contact_us_sumbit_succful_msg), toast());
    }

    @Test
    public void contactDetailsOpenMailWhatsAppAndTelegramOutsideTheApp() throws Exception {
        ContactWDActivity screen = start(ContactWDActivity.class, null);
        Spanned mail = (Spanned) screen.supportEmailText.getText();
        // Clicks the first clickable span in the support email text directly, as the text view has
        // no plain click handler for it.
        mail.getSpans(0, mail.length(), ClickableSpan.class)[0].onClick(screen.supportEmailText);
        // The started screen is a chooser; the mail intent it offers is carried in its
        // EXTRA_INTENT.
        Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"support@contact.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        tap(screen.whatsappText);
        // Each chat link opens as a plain view of its web address, leaving the app.
        assertEquals("https://api.whatsapp.com/send?phone=+15555550100", started().getDataString());
        tap(screen.telegramText);
        assertEquals("https://t.me/quanonix_support", started().getDataString());
    }

    // ---- 4. support chat ----

    @Test
    public void supportChatHasItsBridgeAsksForMicAndCameraPicksFilesAndClearsStorageOnBack() throws Exception {
        ChatWidgetActivity chat = start(ChatWidgetActivity.class, null);
        ShadowWebView page = shadowOf(chat.webView);
        assertEquals("https://support-chat.example/chat-widget", page.getLastLoadedUrl());
        ((WebAppInterface) page.getJavascriptInterface("AndroidFunction")).showToast("An agent joined");
        assertEquals("An agent joined", ShadowToast.getTextOfLatestToast());

        // Mic and camera are asked for at start; a refusal says where to allow them.
        ShadowActivity.PermissionsRequest asked = shadowOf(chat).getLastRequestedPermission();
        // Both permissions are asked in one request at start, microphone first, so the results
        // array below follows that order.
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("Microphone permission is required. Please enable it in app settings.", text(refused.getWindow().getDecorView(), android.R.id.message));
        ((androidx.appcompat.app.AlertDialog) refused).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started().getAction());
        // The page's own request for the microphone is granted once the user agrees.
        String[][] granted = new String[1][];
        page.getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                return Uri.parse("https://support-chat.example");
            }

            @Override
            public String[] getResources() {
                return new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE};
            }

            @Override
            public void grant(String[] resources) {
                granted[0] = resources;
            }

            @Override
            public void deny() {
            }
        });
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertArrayEquals(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE}, granted[0]);

        // The page's file picker opens the gallery.
        page.getWebChromeClient().onShowFileChooser(chat.webView, value -> { }, null);
        Intent files = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, files.getAction());
        assertEquals("image/*", files.getType());

        tap(chat.closeButton);
        // Closing first runs script that empties the page's local storage, so the next chat starts
        // without stored state.
        assertEquals("javascript:Object.keys(localStorage).forEach(e => localStorage.removeItem(e))", page.getLastLoadedUrl());
        assertTrue(chat.isFinishing());
    }

    // ---- 5. FAQs ----

    @Test
    public void faqTabsAndLanguagesListQuestionsThatOpenToTheirAnswers() throws Exception {
        FAQActivity faq = start(FAQActivity.class, null);
        // The home tab shows two questions in the first language.
        waitFor("the home FAQs", () -> faq.faqRecyclerView.getChildCount() == 2);
        assertEquals(Arrays.asList("English", "Hindi"), choices(faq.languageSpinner));
        View first = row(faq.faqRecyclerView, 0);
        assertEquals("How do I start playing?", text(first, ViewIds.txt_question));
        View answer = first.findViewById(ViewIds.txt_answer);
        // isShown checks the view and its parents, so a collapsed answer counts as hidden.
        assertFalse(answer.isShown());
        tap(first);
        assertTrue(answer.isShown());
        // Trimmed, since the answer text can carry surrounding whitespace or line breaks.
        assertEquals("Add cash from Deposit, then pick any game in the lobby.", text(first, ViewIds.txt_answer).trim());
        tap(first);
        assertFalse(answer.isShown());
        faq.languageSpinner.setSelection(1);
        // Picking the second language reloads the list with that language's questions.
        waitFor("the Hindi FAQs", () -> faq.faqRecyclerView.getChildCount() == 1);
        assertEquals("खेलना कैसे शुरू करें?", text(row(faq.faqRecyclerView, 0), ViewIds.txt_question));

        tap(faq.casinoTab);
        // The casino tab replaces the language choices with its own, here only English.
        waitFor("the casino FAQs", () -> choices(faq.languageSpinner).equals(Collections.singletonList("English")));
        waitFor("its questions", () -> faq.faqRecyclerView.getChildCount() == 2);
        assertEquals("Which casino games are there?", text(row(faq.faqRecyclerView, 0), ViewIds.txt_question));
        assertTrue(faq.casinoFaqView.isShown());
        assertFalse(faq.homeFaqView.isShown());
        // Removing the withdraw category from the store makes the server answer that it is not
        // found.
        store.screens.faqs.remove("App-Withdraw-Faqs");
        tap(faq.withdrawTab);
        waitFor("the message", () -> faq.errorMessage.isShown());
        assertEquals("FAQ Category not found", faq.errorMessage.getText().toString());
        // The error replaces the list rather than showing beside it.
        assertFalse(faq.faqRecyclerView.isShown());
    }

    // ---- 6. policy pages ----

    private Intent usesAndTerms(String extra, String value) {
        // UsesAndTerms picks its page from the extra's key and value, as the rows below vary both.
        return new Intent(app, UsesAndTerms.class).putExtra(extra, value);
    }

    @Test
    public void policyPagesShowTheirOwnText() throws Exception {
        // Each row is the intent to start, the title expected among visible texts and a snippet of
        // the body.
        Object[][] pages = {{new Intent(app, PrivacyPolicyActivity.class), "Privacy Policy", "how we handle your data"},
                {new Intent(app, TermsAndConditionsActivity.class), "Terms and Condition", "the terms for using the app"},
                {usesAndTerms("res", "AboutUs"), "About Us", "who we are"},
                {usesAndTerms("res", "responsible"), "Responsible Gaming", "playing safely"},
                {usesAndTerms("amp", "amppolicy"), "Amp Policy", "anti-money-laundering policy"},
                {usesAndTerms("sports", "sportsbook"), "Sports Book", "the rules of the sportsbook"}};
        for (Object[] page : pages) {
            Intent intent = (Intent) page[0];
            @SuppressWarnings("unchecked")
            Activity screen = start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
            // Extra idle time for pages whose text loads after start.
            idle(200);
            List<String> texts = AppRunner.visibleTexts(screen);
            assertTrue(texts.toString(), texts.contains((String) page[1]));
            // Texts are joined and line breaks flattened, so a snippet spanning two text views or
            // wrapped lines still matches.
            assertTrue(texts.toString(), String.join(" ", texts).replace('\n', ' ').contains((String) page[2]));
        }
    }

    // ---- 7. promotions ----

    @Test
    public void promotionsShowTheirDetailsAndPlayFollowsEachOnesLink() throws Exception {
        PromotionsActivity promotions = start(PromotionsActivity.class, null);
        waitFor("the promotions", () -> promotions.recyclerView.isShown() && promotions.recyclerView.getChildCount() > 0);
        // The store holds four promotions: the first a deposit one, the second a referral one and
        // the fourth without details.
        assertEquals(4, promotions.items.size());
        View reload = row(promotions.recyclerView, 0);
        assertEquals("Deposit Now", text(reload, ViewIds.txt_play_now));
        tap(reload.findViewById(ViewIds.txt_know_more));
        assertTrue(promotions.popupView.isShown());
        assertEquals("Weekend reload", promotions.titleView.getText().toString());
        assertEquals("Deposit Now", promotions.playButton.getText().toString());
        // Details are loaded into the popup's web view as HTML data, not as a page address.
        assertTrue(shadowOf(promotions.webView).getLastLoadDataWithBaseURL().data.contains("<b>25%</b> extra bonus"));
        tap(promotions.closeButton);
        assertFalse(promotions.popupView.isShown());
        tap(reload.findViewById(ViewIds.txt_know_more));
        // Reopened after closing, so Play is tested from the popup.
        tap(promotions.playButton);
        // Play hides the popup before leaving for the deposit screen.
        assertFalse(promotions.popupView.isShown());
        assertEquals(DepositActivity.class.getName(), started().getComponent().getClassName());

        // A promotion without details has no "Know more"; Play on the referral one opens refer and earn.
        assertFalse(row(promotions.recyclerView, 3).findViewById(ViewIds.txt_know_more).isShown());
        View refer = row(promotions.recyclerView, 1);
        assertEquals("Refer Now", text(refer, ViewIds.txt_play_now));
        tap(refer.findViewById(ViewIds.txt_play_now));
        Intent raf = started();
        // Refer and earn is not a screen of its own but a mode of this host screen, selected by
        // the raf extra.
        assertEquals(GameHistoryActivity.class.getName(), raf.getComponent().getClassName());
        assertTrue(raf.hasExtra("raf"));
    }

    // ---- 8. refer and earn ----

    @Test
    public void referAndEarnShowsTheCodeCopiesItAndSharesTheInvite() throws Exception {
        // The raf extra makes the host show the refer and earn fragment in its navigation host.
        GameHistoryActivity host = start(GameHistoryActivity.class, new Intent(app, GameHistoryActivity.class).putExtra("raf", "raf"));
        ReferEarnFragment refer = (ReferEarnFragment) host.getSupportFragmentManager().findFragmentById(ViewIds.nav_host_fragment);
        // The code is filled in after a backend request, so this waits for non-empty text.
        waitFor("the code", () -> refer.couponCodeText.isShown() && refer.couponCodeText.length() > 0);
        // The store's code for this user is the one the screen must show.
        String code = store.screens.referralCodes.get(user);
        assertEquals(code, refer.couponCodeText.getText().toString());
        assertEquals("Your buddy gets ₹100 and you get ₹250 bonus", refer.bonusDescText.getText().toString());
        tap(refer.copyCouponLayout);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(StringIds.coupon_code_copied), toast());

        tap(refer.shareIcon);
        // The share icon starts a chooser; the invite with the code sits in its EXTRA_INTENT.
        Intent invite = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).contains(code));
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        // Installing a package with the messaging app's name makes the share button target it
        // rather than any app.
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        tap(refer.shareButton);
        assertEquals("com.whatsapp", ((Intent) started().getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
    }

    // ---- 9. loyalty ----

    private void bet(double stake) {
        // Bets added straight to the store count toward the user's loyalty points.
        Store.Bet bet = new Store.Bet();
        bet.user = user;
        bet.timestamp = System.currentTimeMillis();
        bet.game = "casino";
        bet.stake = stake;
        store.bets.add(bet);
    }

    @Test
    public void loyaltyShowsTheMembersLevelAmongTheOthersWithItsPrivilegesAndRules() throws Exception {
        // 50000 plus 10000 gives the 60k points shown on the Gold page below.
        bet(50000);
        bet(10000);
        // The lobby loads the profile (with the loyalty standing) as after login.
        start(LobbyActivity.class, null);
        waitFor("the loyalty standing", () -> AppApplication.loyaltyProfile.getLlTotalLevel() == 5);
        // Built through a controller so the same screen can be recreated later.
        ActivityController<LoyaltyProgramActivity> controller = Robolectric.buildActivity(LoyaltyProgramActivity.class).setup();
        LoyaltyProgramActivity screen = controller.get();
        // The slider opens on the member's own level, page 2.
        waitFor("the levels", () -> screen.privilegesSlider.isShown() && screen.privilegesSlider.getCurrentItem() == 2);
        PagerAdapter pages = screen.privilegesSlider.getAdapter();
        LoyaltyPrivilegesFragment gold = (LoyaltyPrivilegesFragment) pages.instantiateItem(screen.privilegesSlider, 2);
        // The next level needs 2L; 200000 minus 60000 leaves 140000, shown as 1.4L points more
        // needed.
        assertEquals(Arrays.asList("You are currently on", "Gold", "60k", "/2L", "1.4L points more needed to reach Platinum!"),
                Arrays.asList(gold.levelStatusText.getText().toString(), gold.vipLevelValue.getText().toString(),
                        gold.availablePointsText.getText().toString(), gold.maximumPointsText.getText().toString(),
                        gold.nextLevelText.getText().toString()));
        // The date is day, month, four-digit year, and the text ends with a space.
        assertTrue(gold.expiryDateText.getText().toString().matches("Level Expires on \\d\\d-\\d\\d-\\d{4} "));
        assertEquals(5, gold.ratingLayout.getChildCount());
        assertTrue("the first level with exclusive access is new", gold.newIcon.isShown());
        // Pages before the member's level show their number; pages after it are shown locked.
        assertEquals("Loyalty Level 2", ((LoyaltyPrivilegesFragment) pages.instantiateItem(screen.privilegesSlider, 1)).levelStatusText.getText().toString());
        assertEquals("Locked!", ((LoyaltyPrivilegesFragment) pages.instantiateItem(screen.privilegesSlider, 3)).levelStatusText.getText().toString());

        tap(gold.expandLayout);
        assertTrue(gold.moreDetailsLayout.isShown());
        // Expanding flips the link to View less and shows the level's wager range and benefits.
        assertEquals(Arrays.asList("View less", "50k - 2L", "2%", "3.5%", "10"), Arrays.asList(gold.expandText.getText().toString(),
                gold.wagerValue.getText().toString(), gold.cashbackValue.getText().toString(),
                gold.depositBonusValue.getText().toString(), gold.withdrawalValue.getText().toString()));
        tap(gold.whatsappLayout);
        // The contact link opens the address the store gives for VIP contact.
        assertEquals(store.screens.vipWhatsAppUrl, started().getDataString());
        tap(gold.expandLayout);
        assertFalse(gold.moreDetailsLayout.isShown());
        assertEquals("View Privileges", gold.expandText.getText().toString());
        tap(gold.depositButton);
        assertEquals(DepositActivity.class.getName(), started().getComponent().getClassName());

        tap(screen.knowMoreLayout);
        Intent rules = started();
        assertEquals(LoyaltyProgramInfo.class.getName(), rules.getComponent().getClassName());
        LoyaltyProgramInfo info = start(LoyaltyProgramInfo.class, rules);
        // The rules load from a bundled asset file, not from the server.
        assertEquals("file:///android_asset/loyalty_info.html", shadowOf(info.infoWebView).getLastLoadedUrl());
        // Reads the asset itself to check the file the page loads holds the rules text.
        try (InputStream page = info.getAssets().open("loyalty_info.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Every rupee you wager earns one point"));
        }
        // Turned sideways, the screen is built afresh and its pages keep their levels.
        LoyaltyProgramActivity turned = controller.recreate().get();
        waitFor("the levels again", () -> turned.privilegesSlider.isShown() && turned.privilegesSlider.getAdapter() != null);
        assertEquals("Gold", ((LoyaltyPrivilegesFragment) turned.privilegesSlider.getAdapter().instantiateItem(turned.privilegesSlider, 2))
                .vipLevelValue.getText().toString());
    }

    // ---- 10. leaderboard ----

    @Test
    public void leaderboardAddsSourceAppToEveryPageItOpens() throws Exception {
        LeaderboardActivity board = start(LeaderboardActivity.class, null);
        // Titles the screen and loads the board with a source parameter added.
        assertEquals("Leaderboards", board.titleView.getText().toString());
        ShadowWebView page = shadowOf(board.leaderboardWebView);
        assertEquals("https://games.example/leaderboards?source=app", page.getLastLoadedUrl());
        // Returning true means the app handles the address itself, here by loading it with the
        // source parameter added.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(board.leaderboardWebView, "https://games.example/leaderboards/weekly"));
        assertEquals("https://games.example/leaderboards/weekly?source=app", page.getLastLoadedUrl());
        page.getWebViewClient().shouldOverrideUrlLoading(board.leaderboardWebView, "https://games.example/leaderboards?week=2");
        // With a query already present, the parameter joins with & rather than ?.
        assertEquals("https://games.example/leaderboards?week=2&source=app", page.getLastLoadedUrl());
    }
}
