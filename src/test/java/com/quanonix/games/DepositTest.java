/*
 * Robolectric tests that drive both deposit screens and the how-to-deposit page against a local
 * backend, checking the text the screens show and what the backend store records as deposits,
 * statuses and balances. Before each test, a user is created and the login token and user id are
 * written straight into Prefs, so the screens start logged in. Native graphics and a tall screen
 * let the gateway and offer rows lay out, so they can be counted and tapped. The click helper
 * plays the WebView's part on a checkout page: it fetches the pages over HTTP and asks the app's
 * WebViewClient about every navigation, as a real WebView would.
 */
package com.quanonix.games;

import static com.quanonix.games.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.callbacks.DrawableIds;
import app.callbacks.StringIds;
import app.callbacks.ToastJsBridge;
import app.callbacks.ViewIds;
import app.prefs.Prefs;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import backend.BackendServer;
import backend.Store;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Deposits: both deposit screens, coupons, the web checkout, manual deposits and the how-to-deposit page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
public class DepositTest {

    /**
     * The too-low message for a 500 minimum, which applies when the chosen gateway sets none.
     */
    private static final String LOW_500 = "Amount is too low, minimum ₹500 required";

    /**
     * The fields are set in logIn before each test; tests change user's balances and counts
     * directly in the store to set up what the screens load.
     */
    private BackendServer backend;
    private Store store;
    private Store.User user;
    private Application app;

    @Before
    public void logIn() throws Exception {
        backend = AppRunner.backend();
        store = backend.store;
        user = store.addUser("+919876500077", "spin77", "secret77");
        // What the app's login stores.
        app = RuntimeEnvironment.getApplication();
        // Creates the Prefs instance before the static put methods are used.
        Prefs.getInstance(app);
        Prefs.putString("app_rb_login_authtoken_callbreak", store.login(user));
        // Prefs.putInt takes the value first and the key second, unlike putString.
        Prefs.putInt(user.id, "app_rb_user_id");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    // ---- DepositActivity ----

    @Test
    public void depositScreenShowsTheBalanceGatewaysWithTheFirstChosenAndTheOffers() throws Exception {
        // Cash 1200 plus bonus 300 is shown as the single balance 1500.00.
        user.cash = 1200;
        user.bonus = 300;
        DepositActivity screen = openDeposit();
        assertEquals("1500.00", screen.cash.getText().toString());
        // Five gateway rows, with the first (UPI Express) chosen on load and named in the
        // selection text.
        assertEquals(5, screen.paymentMethodsRecyclerView.getChildCount());
        assertEquals("upiexpress", screen.gatewayCode);
        assertEquals("You choose to continue with UPI Express method", screen.selectedPgText.getText().toString());
        assertEquals(3, screen.offersRecyclerView.getAdapter().getItemCount());
        // The amount starts at 500.
        assertEquals("500", screen.amountInput.getText().toString());

        // An amount chip fills in the amount and puts it on the continue button.
        AppRunner.tap(screen.amountChip25000);
        assertEquals("25000", screen.amountInput.getText().toString());
        assertEquals("Complete Deposit ₹ 25000", screen.continueButton.getText().toString());
        // Choosing the second gateway replaces the limits with netpay's: 1,000 to 50,000.
        AppRunner.tap(screen.paymentMethodsRecyclerView.getChildAt(1));
        assertEquals("netpay", screen.gatewayCode);
        assertEquals("Min : ₹1,000 Max : ₹50,000", screen.minMaxText.getText().toString());
    }

    @Test
    public void amountsAreCheckedAgainstTheChosenGatewaysLimitsOnBothScreens() throws Exception {
        DepositActivity screen = openDeposit();
        // An empty amount is refused with a toast instead of the inline error.
        screen.amountInput.setText("");
        AppRunner.tap(screen.continueButton);
        assertEquals("Please enter amount", ShadowToast.getTextOfLatestToast());
        // UPI Express sets no minimum: 500 to 1,000,000 applies.
        assertAmountError(screen, "499", LOW_500);
        // One rupee over the 1,000,000 maximum is refused, while exactly 1,000,000 passes, so both
        // limits are inclusive.
        assertAmountError(screen, "1000001", "Amount is too high, maximum ₹1000000 allowed");
        assertAmountError(screen, "1000000", null);
        // With netpay, 999 and 50001 are each one step outside its 1000–50000 range.
        AppRunner.tap(screen.paymentMethodsRecyclerView.getChildAt(1));
        assertAmountError(screen, "999", "Amount is too low, minimum ₹1000 required");
        assertAmountError(screen, "50001", "Amount is too high, maximum ₹50000 allowed");
        // An amount out of range keeps the screen on the payment-method step and creates no
        // deposit on the server.
        AppRunner.tap(screen.continueButton);
        assertTrue(screen.paymentMethodStepLayout.isShown());
        assertEquals(0, store.deposits.size());

        DepositActivityNew newScreen = openNewDeposit();
        AppRunner.tap(newScreen.paymentGatewayRecycler.getChildAt(1));
        // On the new screen, choosing netpay shows its limits, and the amount already in the
        // field, below 1000, raises the banner at once.
        assertTrue(newScreen.amountLayout.isShown());
        assertEquals("1000 INR", newScreen.minAmountText.getText().toString());
        assertEquals("50000 INR", newScreen.maxAmountText.getText().toString());
        assertBanner(newScreen, "Oops!", "Amount is too low, minimum ₹1000 required");
        assertFalse(newScreen.submitAmountButton.isEnabled());
        newScreen.amountEditText.setText("");
        assertBanner(newScreen, "Enter deposit amount", "Please enter your amount to complete deposit and avail bonus");
        newScreen.amountEditText.setText("60000");
        // 60000 and 300000 are both over netpay's 50000, but give different messages: the first
        // suggests another gateway, the second states the maximum.
        assertBanner(newScreen, "Oops!", "Amount exceeds this gateway's limit, select another such as Bank Transfer");
        newScreen.amountEditText.setText("300000");
        assertBanner(newScreen, "Oops!", "Amount is too high, maximum ₹50000 allowed");
        newScreen.amountEditText.setText("2000");
        assertFalse(newScreen.amountStatusLayout.isShown());
        assertTrue(newScreen.submitAmountButton.isEnabled());
        // Typing 2000 by hand highlights the matching chip, checked through the drawable resource
        // its background was built from.
        assertEquals("the 2000 chip lights up", DrawableIds.selected_chip_amount_bg, shadowOf(newScreen.btn2000.getBackground()).getCreatedFromResId());

        // Offline, the deposit can be tried again once the connection is back.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppRunner.tap(newScreen.submitAmountButton);
        assertEquals(app.getString(StringIds.no_internet_err), toast());
        // When offline, the submit button stays enabled so the deposit can be retried.
        assertTrue(newScreen.submitAmountButton.isEnabled());
    }

    @Test
    public void couponsAreAppliedOrRefusedOnBothScreens() throws Exception {
        // The controller is kept so a new Intent with a coupon can be delivered to this same
        // screen.
        ActivityController<DepositActivity> controller = Robolectric.buildActivity(DepositActivity.class).setup();
        DepositActivity screen = controller.get();
        waitForDepositScreen(screen);
        // Offer 2 has the countdown, which is checked for a recycled row right after it is tapped.
        tapOffer(screen, 2);
        assertRecycledRowStopsItsCountdown(screen.offersRecyclerView, 2);
        tapOffer(screen, 0);
        // WELCOME100 on the default 500 gives ₹0 cash and ₹500 bonus.
        waitFor("the WELCOME100 answer", () -> screen.invalidCouponText.getText().toString().equals("Congrats! Coupon applied: ₹0 cash and ₹500 bonus"));
        assertTrue(screen.invalidCouponText.isShown());
        tapOffer(screen, 1);
        waitFor("the CASH10 refusal", () -> screen.invalidCouponText.getText().toString().equals("Deposit at least ₹1000 to use CASH10."));
        // A refused coupon clears the screen's coupon code.
        assertEquals("", screen.couponCode);
        // Raising the amount applies the chosen offer again.
        screen.amountInput.setText("1000");
        waitFor("CASH10 on 1000", () -> screen.invalidCouponText.getText().toString().equals("Congrats! Coupon applied: ₹100 cash and ₹0 bonus"));
        // The coupon_code_value extra makes the existing screen try that code; an unknown one is
        // reported as not valid.
        controller.newIntent(new Intent(app, DepositActivity.class).putExtra("coupon_code_value", "NOPE"));
        waitFor("the unknown coupon", () -> screen.invalidCouponText.getText().toString().equals("Coupon is not valid"));

        // One deposit already made; row 1 of the gateway coupons then shows an overlay with its
        // apply button disabled.
        user.numDeposits = 1;
        DepositActivityNew newScreen = openNewDeposit();
        AppRunner.tap(newScreen.paymentGatewayRecycler.getChildAt(0));
        // This gateway counts 4 coupons here, against 5 in the new-flow test, where no deposit has
        // been made yet.
        waitFor("the coupons", () -> newScreen.noAvailCouponsText.getText().toString().equals("4 Available!"));
        RecyclerView coupons = openCouponsSheet(newScreen);
        assertEquals(3, coupons.getChildCount());
        assertRecycledRowStopsItsCountdown(coupons, 2);
        View firstDepositOnly = newScreen.pgCouponsRecycler.getChildAt(1);
        assertTrue(firstDepositOnly.findViewById(ViewIds.transparent_40_iv).isShown());
        assertFalse(firstDepositOnly.findViewById(ViewIds.pg_coupon_apply_tv).isEnabled());

        AppRunner.tap(coupons.getChildAt(0).findViewById(ViewIds.coupon_apply));
        waitFor("WELCOME100 applied", () -> newScreen.couponApplied);
        // The new screen shows coupon amounts with two decimals, where the old one shows whole
        // rupees.
        assertBanner(newScreen, "Coupon applied", "Congrats! Coupon applied: ₹0.00 cash and ₹500.00 bonus");
        assertEquals("100% Welcome Bonus", newScreen.appliedCouponTitleText.getText().toString());

        AppRunner.tap(openCouponsSheet(newScreen).getChildAt(1).findViewById(ViewIds.coupon_apply));
        waitFor("CASH10 refused", () -> !newScreen.couponApplied && newScreen.amountStatusHeaderText.getText().toString().equals("Oops!"));
        assertBanner(newScreen, "Oops!", "This coupon's conditions are not met. Deposit at least ₹1000 to use CASH10.");

        // Setting expireOn to 0 on the third coupon in the store makes the server refuse FLASH50
        // as not valid.
        store.depositOptions.coupons.get(2).expireOn = 0;
        AppRunner.tap(openCouponsSheet(newScreen).getChildAt(2).findViewById(ViewIds.coupon_apply));
        waitFor("FLASH50 refused", () -> newScreen.amountStatusText.getText().toString().equals("Coupon is not valid"));

        openCouponsSheet(newScreen);
        AppRunner.tap(newScreen.pgCouponsRecycler.getChildAt(0).findViewById(ViewIds.pg_coupon_apply_tv));
        waitFor("UPI5 applied", () -> newScreen.couponApplied);
        // UPI5 on the 500 amount gives a ₹25 bonus and becomes the screen's coupon code.
        assertBanner(newScreen, "Coupon applied", "Congrats! Coupon applied: ₹0.00 cash and ₹25.00 bonus");
        assertEquals("UPI5", newScreen.couponCode);
        // Once the gateway coupon has expired, applying it again is refused and the coupon code is
        // cleared.
        store.depositOptions.gatewayCoupons.get(0).expireOn = 0;
        openCouponsSheet(newScreen);
        AppRunner.tap(newScreen.pgCouponsRecycler.getChildAt(0).findViewById(ViewIds.pg_coupon_apply_tv));
        waitFor("UPI5 refused", () -> newScreen.amountStatusText.getText().toString().equals("Coupon is not valid"));
        assertEquals("", newScreen.couponCode);
    }

    @Test
    public void onlineDepositIsPaidOnTheCheckoutPageAndRaisesTheBalance() throws Exception {
        user.cash = 1000;
        // Starting the checkout creates a deposit of 2000 with status 0 before anything is paid.
        DepositActivity screen = openCheckout("2000");
        Store.Deposit deposit = store.deposits.get(0);
        assertEquals(0, deposit.status);
        assertEquals(2000, deposit.amount, 0.001);
        // The checkout page is loaded from the backend with the new deposit's id as transactionId.
        assertEquals(backend.url() + "deposit/checkout?transactionId=" + deposit.id, shadowOf(screen.paymentWebView).getLastLoadedUrl());
        // The page talks to the app through a JavaScript interface named "Android".
        assertNotNull(shadowOf(screen.paymentWebView).getJavascriptInterface("Android"));

        // Following the pay link hides the web view and shows the result, with the deposit id as
        // the reference.
        click(screen.paymentWebView, "pay");
        assertTrue(screen.processingLayout.isShown());
        assertFalse(screen.paymentWebView.isShown());
        assertEquals("Payment success", screen.statusTitleText.getText().toString());
        assertEquals("₹2000", screen.statusAmountText.getText().toString());
        assertEquals(String.valueOf(deposit.id), screen.utrValueText.getText().toString());
        // A paid deposit has status 2 and credits the cash, 1000 + 2000 = 3000, and counts one
        // deposit.
        assertEquals(2, deposit.status);
        assertEquals(3000, user.cash, 0.001);
        assertEquals(1, user.numDeposits);

        DepositActivity again = openDeposit();
        // Reopening the screen loads the new balance from the server.
        assertEquals("3000.00", again.cash.getText().toString());
    }

    @Test
    public void returnUrlOutcomesOtherLinksAndBackOnTheCheckout() throws Exception {
        DepositActivity screen = openCheckout("1000");
        // Registers an activity that handles upi: VIEW intents, so the app has somewhere to hand
        // the payment link to.
        ComponentName upiApp = new ComponentName("com.example.upi", "com.example.upi.PayActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(upiApp);
        IntentFilter upi = new IntentFilter(Intent.ACTION_VIEW);
        upi.addCategory(Intent.CATEGORY_DEFAULT);
        upi.addDataScheme("upi");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(upiApp, upi);
        click(screen.paymentWebView, "upi");
        // The upi link is passed on as an ACTION_VIEW Intent, while the checkout page stays open.
        Intent handOff = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, handOff.getAction());
        assertTrue(handOff.getDataString(), handOff.getDataString().startsWith("upi://pay?pa=quanonixgames%40okhdfc"));
        assertTrue(screen.paymentWebView.isShown());

        // The first back only warns. After 2.1 s the window has passed, so the next back warns
        // again, and a third back in quick order closes the checkout.
        screen.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        screen.onBackPressed();
        assertTrue("a second back after 2 s asks again", screen.paymentWebView.isShown());
        screen.onBackPressed();
        assertFalse(screen.paymentWebView.isShown());
        assertFalse(screen.isWebViewOpen);

        DepositActivity pending = openCheckout("1000");
        // The paid-in-app outcome leaves the deposit at status 1 (in progress) with no cash
        // credited.
        click(pending.paymentWebView, "paid-in-app");
        Store.Deposit deposit = store.deposits.get(1);
        assertEquals("Payment in progress. Transaction id: " + deposit.id, pending.statusTitleText.getText().toString());
        assertEquals("Your deposit request was submitted", pending.failureMessageText.getText().toString());
        assertEquals(1, deposit.status);
        assertEquals(0, user.cash, 0.001);

        DepositActivity cancelled = openCheckout("1000");
        click(cancelled.paymentWebView, "cancel");
        // The cancel outcome marks the deposit -2, and no success is shown.
        assertEquals(-2, store.deposits.get(2).status);
        assertNotEquals("Payment success", cancelled.statusTitleText.getText().toString());

        DepositActivityNew newScreen = openNewDeposit();
        AppRunner.tap(newScreen.paymentGatewayRecycler.getChildAt(0));
        // On the new screen the default 500 is submitted through UPI Express.
        AppRunner.tap(newScreen.submitAmountButton);
        waitFor("the checkout", () -> newScreen.paymentInProgress);
        click(newScreen.paymentWebView, "paid-in-app");
        // The new screen shows an in-progress payment on its failure layout, with the submitted
        // 500.
        assertTrue(newScreen.depositFailureLayout.isShown());
        assertFalse(newScreen.depositSuccessLayout.isShown());
        assertEquals("₹ 500", newScreen.failureAmountText.getText().toString());
    }

    @Test
    public void manualDepositIsPendingUntilCheckedAndAUsedUtrFails() throws Exception {
        DepositActivity screen = openDeposit();
        // The third gateway is the bank transfer that shows account details instead of a web
        // checkout.
        AppRunner.tap(screen.paymentMethodsRecyclerView.getChildAt(2));
        screen.amountInput.setText("1500");
        AppRunner.tap(screen.continueButton);
        assertTrue(screen.manualDetailsLayout.isShown());
        assertEquals("Quanonix Games Pvt Ltd", screen.holderNameInput.getText().toString());
        assertEquals("50200012345678", screen.accountNumberInput.getText().toString());
        assertEquals("HDFC0001234", screen.ifscInput.getText().toString());
        AppRunner.tap(screen.copyAccountNumberButton);
        // The copy button puts the account number on the clipboard and confirms with a toast.
        assertEquals("50200012345678", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", toast());

        // A 4-character UTR is refused inline and keeps submit disabled.
        screen.utrNumberInput.setText("1234");
        assertTrue(screen.utrErrorText.isShown());
        assertFalse(screen.submitUtrButton.isEnabled());
        screen.utrNumberInput.setText("UTR99887766");
        AppRunner.tap(screen.submitUtrButton);
        waitFor("the result popup", () -> screen.processingLayout.isShown());
        assertEquals("Payment in progress", screen.statusTitleText.getText().toString());
        assertEquals("₹1500", screen.statusAmountText.getText().toString());
        assertEquals("UTR99887766", screen.utrValueText.getText().toString());
        Store.Deposit deposit = store.deposits.get(0);
        // A manual deposit stays in progress (status 1) and credits nothing until it is checked.
        assertEquals(1, deposit.status);
        assertEquals("UTR99887766", deposit.utr);
        assertEquals(0, user.cash, 0.001);

        Activity history = AppRunner.launch(PaymentHistory.class, null);
        // The payment history lists the pending deposit as IN-PROGRESS under Bank Transfer.
        waitFor("the pending deposit in the history", () -> AppRunner.visibleTexts(history).contains("IN-PROGRESS"));
        assertTrue(AppRunner.visibleTexts(history).contains("Bank Transfer"));

        DepositActivity again = openDeposit();
        // The fifth gateway is UPI by QR code, which shows the UPI id and the QR image.
        AppRunner.tap(again.paymentMethodsRecyclerView.getChildAt(4));
        AppRunner.tap(again.continueButton);
        assertEquals("quanonixgames@okhdfc", again.qrUpiIdInput.getText().toString());
        assertTrue(again.upiScanImage.isShown());
        // The same UTR in lower case is refused as already used, and no second deposit is stored.
        again.utrNumberInput.setText("utr99887766");
        AppRunner.tap(again.submitUtrButton);
        waitFor("the failure popup", () -> again.failureLayout.isShown());
        assertEquals("Payment failed", again.statusTitleText.getText().toString());
        assertEquals("UTR Number already used", again.failureMessageText.getText().toString().trim());
        assertEquals(1, store.deposits.size());
    }

    // ---- DepositActivityNew ----

    @Test
    public void newFlowDepositsOnlineWithACouponAndLeadsToHowToDeposit() throws Exception {
        DepositActivityNew screen = openNewDeposit();
        AppRunner.tap(screen.paymentGatewayRecycler.getChildAt(0));
        // Choosing a gateway puts its name on the screen and the online button text on submit.
        assertEquals("UPI Express", screen.selectedPgNameText.getText().toString());
        assertEquals("Complete deposit", screen.submitAmountButton.getText().toString());
        AppRunner.tap(screen.btn1000);
        // Five coupons for this gateway when the user has made no deposit.
        waitFor("the coupons", () -> screen.noAvailCouponsText.getText().toString().equals("5 Available!"));
        AppRunner.tap(openCouponsSheet(screen).getChildAt(0).findViewById(ViewIds.coupon_apply));
        waitFor("WELCOME100 applied", () -> screen.couponApplied);

        AppRunner.tap(screen.submitAmountButton);
        waitFor("the checkout", () -> screen.webviewLayout.isShown() && screen.paymentInProgress);
        Store.Deposit deposit = store.deposits.get(0);
        // The coupon applied on the screen is sent with the deposit and stored as its promo code.
        assertEquals("WELCOME100", deposit.promoCode);
        click(screen.paymentWebView, "pay");
        assertTrue(screen.depositSuccessLayout.isShown());
        assertEquals("₹ 1000", screen.amountSuccessText.getText().toString());
        assertEquals(String.valueOf(deposit.id), screen.utrnValueText.getText().toString());
        assertFalse(screen.loadingDialog.isShowing());
        // Paying 1000 with WELCOME100 credits 1000 cash and 1000 bonus, and the loading dialog is
        // closed.
        assertEquals(1000, user.cash, 0.001);
        assertEquals(1000, user.bonus, 0.001);

        AppRunner.tap(screen.howToDepositLayout);
        // The how-to-deposit entry opens DepositFlowActivity.
        assertEquals(DepositFlowActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newFlowManualBankAndUpiQrDeposits() throws Exception {
        DepositActivityNew screen = openNewDeposit();
        AppRunner.tap(screen.paymentGatewayRecycler.getChildAt(2));
        // A manual gateway labels submit "Make a top up" and opens bank details instead of a
        // checkout.
        assertEquals("Make a top up", screen.submitAmountButton.getText().toString());
        screen.amountEditText.setText("1500");
        AppRunner.tap(screen.submitAmountButton);
        assertTrue(screen.manualBankLayout.isShown());
        assertEquals("50200012345678", screen.manualAccountNumberText.getText().toString());
        assertEquals("HDFC Bank", screen.bankNameText.getText().toString());
        AppRunner.tap(screen.copyIfscIcon);
        assertEquals("HDFC0001234", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        // The instructions dialog opens from its layout and closes from the close icon.
        AppRunner.tap(screen.instructionsManualLayout);
        assertTrue(screen.manualInstructionsDialog.isShowing());
        AppRunner.tap(screen.closeManualUtrIcon);
        assertFalse(screen.manualInstructionsDialog.isShowing());
        AppRunner.tap(screen.manualBankDetailsButton);
        assertTrue(screen.manualUtrLayout.isShown());
        // 11 digits keep the UTR button disabled, while 12 are accepted.
        screen.manualUtrEditText.setText("40012345678");
        assertFalse(screen.manualUtrButton.isEnabled());
        screen.manualUtrEditText.setText("400123456789");
        AppRunner.tap(screen.manualUtrButton);
        waitFor("the success screen", () -> screen.depositSuccessLayout.isShown());
        assertEquals("400123456789", screen.utrnValueText.getText().toString());
        // The success layout shows the UTR, though the stored deposit stays in progress (status
        // 1).
        assertEquals(1, store.deposits.get(0).status);

        DepositActivityNew upi = openNewDeposit();
        AppRunner.tap(upi.paymentGatewayRecycler.getChildAt(4));
        AppRunner.tap(upi.submitAmountButton);
        assertTrue(upi.manualUpiLayout.isShown());
        assertEquals("quanonixgames@okhdfc", upi.manualUpiIdText.getText().toString());
        assertTrue(upi.qrIconLayout.isShown());
        // Saving the QR asks for media permissions with request code 2925.
        AppRunner.tap(upi.saveQrLayout);
        assertEquals(2925, shadowOf(upi).getLastRequestedPermission().requestCode);
        String[] media = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO};
        shadowOf(app).grantPermissions(media);
        // The grant is also passed to the activity's result handler directly, which lets the save
        // go ahead.
        upi.onRequestPermissionsResult(2925, media, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor("the QR saved", () -> "QR code saved to gallery".equals(ShadowToast.getTextOfLatestToast()));
        // The QR is written as the first insert into the shared images collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());

        // 13 digits keep the pay button disabled.
        upi.upiUtrEditText.setText("4001234567890");
        assertFalse(upi.upiPaymentButton.isEnabled());
        // This UTR was used by the bank deposit above, so the server refuses it; the failure shows
        // the default 500.
        upi.upiUtrEditText.setText("400123456789");
        AppRunner.tap(upi.upiPaymentButton);
        waitFor("the failure screen", () -> upi.depositFailureLayout.isShown());
        assertEquals("UTR Number already used", upi.errorDescText.getText().toString());
        assertEquals("₹ 500", upi.failureAmountText.getText().toString());
    }

    // ---- DepositFlowActivity ----

    @Test
    public void howToDepositPageLoadsWithALoaderAndBackClearsItsStorage() throws Exception {
        DepositFlowActivity page = (DepositFlowActivity) AppRunner.launch(DepositFlowActivity.class, null);
        String url = shadowOf(page.webView).getLastLoadedUrl();
        // The page URL keeps the double slash between base and path as the app builds it.
        assertEquals("https://deposits.example//how-to-deposit", url);
        assertTrue(page.loadingDialog.isShowing());
        // The loader stays up until the page reports finished; the test calls onPageFinished
        // itself.
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, url);
        assertFalse(page.loadingDialog.isShowing());
        ((ToastJsBridge) shadowOf(page.webView).getJavascriptInterface("AndroidFunction")).showToast("Step 1: choose a method");
        assertEquals("Step 1: choose a method", ShadowToast.getTextOfLatestToast());

        AppRunner.tap(page.findViewById(ViewIds.navigate_back));
        // Back first runs JavaScript that removes every localStorage key, then finishes the page.
        assertEquals("javascript:Object.keys(localStorage).forEach(e => localStorage.removeItem(e))", shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(page.isFinishing());
    }

    // ---- helpers ----

    private DepositActivity openDeposit() throws Exception {
        // Launches the screen, then waits for its server-loaded gateways, offers and balance.
        DepositActivity screen = (DepositActivity) AppRunner.launch(DepositActivity.class, null);
        waitForDepositScreen(screen);
        return screen;
    }

    private void waitForDepositScreen(DepositActivity screen) throws InterruptedException {
        // Ready means all five gateway rows laid out, at least one offer row, a gateway chosen and
        // the balance text filled.
        waitFor("the deposit screen's gateways and offers", () -> screen.paymentMethodsRecyclerView.getChildCount() == 5
                && screen.offersRecyclerView.getChildCount() > 0 && screen.gatewayCode != null && !screen.cash.getText().toString().isEmpty());
    }

    /** The deposit screen with the checkout page of an online deposit of the amount (UPI Express) open. */
    private DepositActivity openCheckout(String amount) throws Exception {
        // Uses the first gateway (UPI Express) chosen on load, so the amount goes to the web
        // checkout.
        DepositActivity screen = openDeposit();
        screen.amountInput.setText(amount);
        AppRunner.tap(screen.continueButton);
        waitFor("the checkout page", () -> screen.isWebViewOpen && screen.paymentWebView.isShown());
        return screen;
    }

    private DepositActivityNew openNewDeposit() throws Exception {
        DepositActivityNew screen = (DepositActivityNew) AppRunner.launch(DepositActivityNew.class, null);
        // The new screen is ready once all five gateway rows are laid out.
        waitFor("the gateways", () -> screen.paymentGatewayRecycler.getChildCount() == 5);
        return screen;
    }

    private RecyclerView openCouponsSheet(DepositActivityNew screen) throws Exception {
        // Tapping the coupons entry opens the bottom sheet; the wait then lets its rows load.
        AppRunner.tap(screen.couponsLayout);
        // The user drags the sheet up to see all coupons.
        screen.couponsDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        waitFor("the coupons sheet", () -> screen.couponsDialog.isShowing() && screen.couponsRecycler.getChildCount() > 0);
        return screen.couponsRecycler;
    }

    /** The row showing FLASH50's countdown is reused for the plain coupon at 0, as scrolling does: its countdown stops. */
    private static void assertRecycledRowStopsItsCountdown(RecyclerView list, int flash) {
        // Rebinds the countdown row to plain coupon 0 and records the timer text. After 2 s of
        // looper time the text must be unchanged, which shows the old countdown no longer writes
        // into the reused row. The row is then bound back to its own position, so the list is as
        // before.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(flash);
        list.getAdapter().onBindViewHolder(row, 0);
        TextView timer = row.itemView.findViewById(ViewIds.txt_special_coupon_timer);
        String shown = timer.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(shown, timer.getText().toString());
        list.getAdapter().onBindViewHolder(row, flash);
    }

    private void tapOffer(DepositActivity screen, int index) throws Exception {
        // Scrolling first makes sure the row exists, since off-screen rows have no view holder.
        screen.offersRecyclerView.scrollToPosition(index);
        waitFor("offer " + index, () -> screen.offersRecyclerView.findViewHolderForAdapterPosition(index) != null);
        AppRunner.tap(screen.offersRecyclerView.findViewHolderForAdapterPosition(index).itemView);
    }

    private static void assertAmountError(DepositActivity screen, String amount, String error) {
        screen.amountInput.setText(amount);
        // The error must be visible exactly when an error is expected; with null, only its absence
        // is checked.
        assertEquals(error != null, screen.amountErrorText.isShown());
        if (error != null) {
            assertEquals(error, screen.amountErrorText.getText().toString());
        }
    }

    private static void assertBanner(DepositActivityNew screen, String header, String text) {
        assertTrue(screen.amountStatusLayout.isShown());
        assertEquals(header, screen.amountStatusHeaderText.getText().toString());
        assertEquals(text, screen.amountStatusText.getText().toString());
    }

    /**
     * Plays the web view's part on the page the app loaded: the page loads, then the link with the id is followed
     * with the redirects after it, the app's WebViewClient being asked about each navigation as a WebView asks it.
     */
    private static void click(WebView view, String linkId) throws Exception {
        // Fires the start and finish of the loaded page, fetches it and finds the anchor with the
        // given id. Each target is then offered to shouldOverrideUrlLoading. If the client keeps
        // it, the loop ends. Otherwise the page is fetched, and a 3xx answer is followed to its
        // Location. A page that is not a redirect gets start and finish calls and ends the loop,
        // because its location is null.
        WebViewClient client = shadowOf(view).getWebViewClient();
        String pageUrl = shadowOf(view).getLastLoadedUrl();
        client.onPageStarted(view, pageUrl, null);
        client.onPageFinished(view, pageUrl);
        Matcher link = Pattern.compile("id=\"" + linkId + "\" href=\"([^\"]+)\"").matcher(get(pageUrl).body);
        assertTrue("no link " + linkId, link.find());
        String url = link.group(1);
        while (url != null && !client.shouldOverrideUrlLoading(view, url)) {
            Page page = get(url);
            if (page.location == null) {
                client.onPageStarted(view, url, null);
                client.onPageFinished(view, url);
            }
            url = page.location;
        }
        // Runs the UI updates the client posted while handling the final navigation.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One fetched page: its body, and for a redirect the Location header, otherwise null.
     */
    private static final class Page {
        String body;
        String location;
    }

    private static Page get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed automatically, so each one can be shown to the WebViewClient.
        connection.setInstanceFollowRedirects(false);
        Page page = new Page();
        // Integer division groups status codes by class, e.g. 302 / 100 == 3 counts as a redirect.
        page.location = connection.getResponseCode() / 100 == 3 ? connection.getHeaderField("Location") : null;
        // HttpURLConnection throws on getInputStream for status 400 and above, so the error stream
        // is read instead.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            page.body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return page;
    }

    private static String toast() {
        // Reads the toast's text from its own layout (textView1).
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ViewIds.textView1)).getText().toString();
    }
}
