/*
 * Exercises withdrawals, bank-account linking and management, and KYC uploads in Robolectric on a
 * 400 by 1400 dp screen, against a local backend whose Store the tests seed and inspect directly.
 * logIn creates a user on the server and writes its token, id, username and phone number where the
 * app's login keeps them, so every screen opens already signed in. Tests seed records with account
 * and withdrawal, open screens through AppRunner, act by taps and typed text, then poll with
 * waitFor until server state and views agree, since requests complete asynchronously. toast reads
 * the app's custom toast view, and photo builds encoded images for the KYC uploads.
 */
package com.quanonix.games;

import static com.quanonix.games.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.callbacks.ViewIds;
import app.prefs.Prefs;
import backend.BackendServer;
import backend.Store;
import com.quanonix.games.util.AppApplication;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Withdrawals (raise, refuse, revert), linking and managing bank accounts, and KYC documents. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1400dp")
public class WithdrawTest {

    /**
     * Replaced in every test. store and user alias its Store and the logged-in user, so tests
     * change balances and records in place and read back what requests wrote.
     */
    private BackendServer backend;
    private Store store;
    private Store.User user;

    @Before
    public void logIn() throws Exception {
        backend = AppRunner.backend();
        store = backend.store;
        user = store.addUser("+919876500042", "ace42", "secret42");
        // What the app's login stores.
        Application app = RuntimeEnvironment.getApplication();
        // The Prefs instance is given the application before the static putString and putInt calls
        // below write to it.
        Prefs.getInstance(app);
        // The token comes from the server's own login for this user, so requests the screens send
        // carry a token that the server issued.
        Prefs.putString("app_rb_login_authtoken_callbreak", store.login(user));
        Prefs.putInt(user.id, "app_rb_user_id");
        AppApplication.setUsername(app, user.username);
        // The phone number is stored without the prefix the server record has. The link form later
        // shows it, and its label is checked to end with these ten digits.
        AppApplication.setUserPhoneNo(app, "9876500042");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    // ---- withdraw ----

    @Test
    public void withdrawalFromTheChosenBankLowersTheWinnings() throws Exception {
        // One earlier deposit is recorded; the no-deposit test shows the server refusing
        // withdrawals when this is left unset.
        user.numDeposits = 1;
        user.winnings = 5000;
        Store.BankAccount account = account("Asha Rao", "123456789012", "SBIN0001234", 1);
        WithdrawCashActivity1 screen = openWithdraw();
        assertEquals("₹5000.00", screen.winningAmountLabel.getText().toString());
        assertTrue(screen.serviceChargeErrorText.getText().toString().startsWith("Your first 3 approved withdrawals for the day are free."));

        // Proceeding with an amount but no bank chosen stops at a toast. Tapping the first card
        // then records that account's id in selectedBankId, and the card's radio box is polled
        // until it shows as chosen.
        screen.amountEditText.setText("1500");
        AppRunner.tap(screen.proceedButton);
        assertEquals("Please select bank to continue", toast());
        AppRunner.tap(screen.bankDetailsRecyclerView.getChildAt(0));
        assertEquals(account.id, screen.selectedBankId);
        waitFor("the card marked as chosen", () -> ((android.widget.CheckBox) screen.bankDetailsRecyclerView.getChildAt(0)
                .findViewById(ViewIds.img_radio_buttom)).isChecked());

        AppRunner.tap(screen.proceedButton);
        // The request stores 1500 and the chosen account id, and the server takes the amount from
        // the winnings: 5000 - 1500 = 3500.
        waitFor("the request on the server", () -> store.withdrawals.size() == 1);
        Store.Withdrawal withdrawal = store.withdrawals.get(0);
        assertEquals(1500, withdrawal.amount);
        assertEquals(account.id, withdrawal.accountId);
        assertEquals(3500, user.winnings, 0.001);
        waitFor("the success popup", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        // The success popup shows the server's withdrawal id. After it is closed, the screen must
        // list one pending row, show ₹3500.00 and have proceed enabled again.
        assertEquals(String.valueOf(withdrawal.id), ((TextView) popup.findViewById(ViewIds.text_transaction_id)).getText().toString());
        AppRunner.tap(popup.findViewById(ViewIds.button_close));
        waitFor("the pending row and the new balance", () -> screen.bankItems.size() == 1
                && screen.winningAmountLabel.getText().toString().equals("₹3500.00"));
        assertTrue(screen.proceedButton.isEnabled());
    }

    @Test
    public void amountsOutsideTheLimitsAreRefusedOnScreen() throws Exception {
        user.numDeposits = 1;
        // The 500000 balance is far above any amount tried, so only the 1000 to 99999 bounds can
        // refuse one. 999 and 100000 each lie one past a bound: both show the inline error, and
        // proceed repeats the same text as a toast. 99999, the upper bound itself, hides the error
        // and reaches the server.
        user.winnings = 500000;
        account("Asha Rao", "123456789012", "SBIN0001234", 1);
        WithdrawCashActivity1 screen = openWithdraw();
        AppRunner.tap(screen.bankDetailsRecyclerView.getChildAt(0));
        String limits = "Withdrawal amount must be between ₹1000 and ₹99999";
        for (String amount : new String[] {"999", "100000"}) {
            screen.amountEditText.setText(amount);
            assertTrue(screen.amountErrorText.isShown());
            assertEquals(limits, screen.amountErrorText.getText().toString());
            AppRunner.tap(screen.proceedButton);
            assertEquals(limits, toast());
        }
        screen.amountEditText.setText("99999");
        assertFalse(screen.amountErrorText.isShown());
        AppRunner.tap(screen.proceedButton);
        waitFor("the largest withdrawal on the server", () -> store.withdrawals.size() == 1 && store.withdrawals.get(0).amount == 99999);
    }

    @Test
    public void withoutALinkedBankTheUserIsAskedToLinkOne() throws Exception {
        user.numDeposits = 1;
        user.winnings = 5000;
        WithdrawCashActivity1 screen = openWithdraw();
        screen.amountEditText.setText("2000");
        // No account is seeded, so the bank list is empty; proceed stops at a toast before any
        // request, and the server records no withdrawal.
        AppRunner.tap(screen.proceedButton);
        assertEquals("Please link your account to withdraw cash", toast());
        assertTrue(store.withdrawals.isEmpty());
    }

    @Test
    public void withoutADepositTheServerAsksForOneFirstAndRetryIsOffered() throws Exception {
        // numDeposits is left unset here, unlike the other withdraw tests, so the server answers
        // with the first-deposit error.
        user.winnings = 5000;
        account("Asha Rao", "123456789012", "SBIN0001234", 1);
        WithdrawCashActivity1 screen = openWithdraw();
        AppRunner.tap(screen.bankDetailsRecyclerView.getChildAt(0));
        screen.amountEditText.setText("2000");
        AppRunner.tap(screen.proceedButton);
        waitFor("the failure popup", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog failure = ShadowAlertDialog.getLatestAlertDialog();
        String message = screen.getString(app.callbacks.StringIds.withdraw_need_first_deposit_err);
        assertEquals(message, ((TextView) failure.findViewById(ViewIds.text_details)).getText().toString());
        // Two dialogs are up at once: the failure popup carrying the message, and a second dialog
        // found among all shown dialogs by its btn_dialog view. Retry closes only the failure
        // popup and re-enables proceed; nothing is withdrawn and the winnings stay at 5000.
        Dialog depositFirst = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(ViewIds.btn_dialog) != null).findFirst().orElse(null);
        assertNotNull("the deposit-first dialog", depositFirst);
        assertTrue(depositFirst.isShowing());
        AppRunner.tap(failure.findViewById(ViewIds.btnRetry));
        assertFalse(failure.isShowing());
        assertTrue(screen.proceedButton.isEnabled());
        assertTrue(store.withdrawals.isEmpty());
        assertEquals(5000, user.winnings, 0.001);
    }

    @Test
    public void revertingAPendingWithdrawalGivesTheMoneyBack() throws Exception {
        user.numDeposits = 1;
        user.winnings = 2000;
        Store.BankAccount account = account("Asha Rao", "123456789012", "SBIN0001234", 1);
        // Two pending withdrawals are seeded, 1200 and then 1500, with ids 900 and 901; the 2000
        // winnings are what is left after both.
        Store.Withdrawal older = withdrawal(account, 1200);
        Store.Withdrawal pending = withdrawal(account, 1500);
        WithdrawCashActivity1 screen = openWithdraw();
        waitFor("the pending rows", () -> screen.withdrawRecyclerView.getChildCount() == 2);
        assertTrue(screen.headersLayout.isShown());

        View row = screen.withdrawRecyclerView.getChildAt(1);
        assertEquals("In progress", ((TextView) row.findViewById(ViewIds.txt_txndesc)).getText().toString());
        AppRunner.tap(row.findViewById(ViewIds.revertWithdraw));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // lastPosition holds the id of the tapped row's withdrawal, here the 1500 one, not a list
        // index.
        assertEquals(pending.id, screen.lastPosition);
        AppRunner.tap(confirm.findViewById(ViewIds.btn_ok));
        // Confirming cancels only that withdrawal. The 1500 returns to the balance (2000 + 1500 =
        // 3500), the older one stays PENDING, and after the refresh one row remains.
        waitFor("the cancel on the server", () -> pending.status.equals("CANCELLED"));
        assertEquals("PENDING", older.status);
        assertEquals(3500, user.winnings, 0.001);
        waitFor("the list and balance afresh", () -> screen.bankItems.size() == 1
                && screen.winningAmountLabel.getText().toString().equals("₹3500.00"));
    }

    // ---- bank accounts ----

    @Test
    public void linkingABankAccountChecksTheFormThenOpensWithdraw() throws Exception {
        AddBankDetailsActivity form = (AddBankDetailsActivity) AppRunner.launch(AddBankDetailsActivity.class, null);
        assertTrue(form.lblMobileNo.getText().toString().endsWith("9876500042"));
        form.accountHolderNameEdit.setText("Asha Rao");
        form.accountNo.setText("123456789012");
        // A confirm number that differs only in its last digit shows the mismatch label.
        form.confirmAccountNo.setText("123456789013");
        assertTrue(form.accountNotTheSame.isShown());
        form.ifscCodeEdit.setText("sbin123");
        // The IFSC field uppercases as it is typed. SBIN123 (seven characters) and SBIN123456
        // (ten) both leave the IFSC error showing and make the button toast a refusal; sbin0001234
        // (eleven) clears it.
        assertEquals("SBIN123", form.ifscCodeEdit.getText().toString());
        assertTrue(form.ifscCodeErrorLabel.isShown());
        AppRunner.tap(form.addBankDetailsButton);
        assertEquals("Bank account or ifsc is incorrect..", ShadowToast.getTextOfLatestToast());

        form.confirmAccountNo.setText("123456789012");
        assertFalse(form.accountNotTheSame.isShown());
        form.ifscCodeEdit.setText("SBIN123456");
        assertTrue(form.ifscCodeErrorLabel.isShown());
        AppRunner.tap(form.addBankDetailsButton);
        assertEquals("Bank account or ifsc is incorrect..", ShadowToast.getTextOfLatestToast());
        form.ifscCodeEdit.setText("sbin0001234");
        assertFalse(form.ifscCodeErrorLabel.isShown());
        AppRunner.tap(form.addBankDetailsButton);

        // A successful link moves on to Withdraw. The server holds exactly one account, with the
        // IFSC stored uppercase, and the Withdraw screen lists its number once it has loaded.
        Activity next = AppRunner.follow(form);
        assertTrue("linking leads to Withdraw, not " + next, next instanceof WithdrawCashActivity1);
        assertEquals(1, store.bankAccounts.size());
        Store.BankAccount linked = store.bankAccounts.get(0);
        assertEquals("Asha Rao", linked.account_holder_name);
        assertEquals("SBIN0001234", linked.ifsc);
        waitFor("the linked account on Withdraw", () -> ((WithdrawCashActivity1) next).bankDetailsRecyclerView.getChildCount() == 1);
        assertTrue(AppRunner.visibleTexts(next).contains("123456789012"));

        // The same account a second time is refused with the reworded server message.
        AddBankDetailsActivity again = (AddBankDetailsActivity) AppRunner.launch(AddBankDetailsActivity.class, null);
        again.accountHolderNameEdit.setText("Asha Rao");
        again.accountNo.setText("123456789012");
        again.confirmAccountNo.setText("123456789012");
        again.ifscCodeEdit.setText("SBIN0001234");
        AppRunner.tap(again.addBankDetailsButton);
        // The server's refusal arrives asynchronously, so its toast is polled for. The form stays
        // open and the store still holds a single account.
        waitFor("the refusal", () -> "This Bank Account is already in use. Please add new details.".equals(toast()));
        assertTrue(AppRunner.follow(again) instanceof AddBankDetailsActivity);
        assertEquals(1, store.bankAccounts.size());
    }

    @Test
    public void deactivatingAsksFirstWhileReactivatingActsAtOnce() throws Exception {
        // Both accounts start enabled. account() picks each bank name from the IFSC prefix, so the
        // rows read HDFC Bank and then ICICI Bank.
        Store.BankAccount first = account("Asha Rao", "123456789012", "HDFC0001234", 1);
        Store.BankAccount second = account("Asha Rao", "998877665544", "ICIC0004321", 1);
        WithdrawCashActivity1 withdraw = openWithdraw();
        AppRunner.tap(withdraw.manageBankText);
        ManangeBankActivity screen = (ManangeBankActivity) AppRunner.follow(withdraw);
        waitFor("the accounts", () -> screen.bankDetailsList.getChildCount() == 2);
        assertEquals("HDFC Bank", ((TextView) screen.bankDetailsList.getChildAt(0).findViewById(ViewIds.txt_bank_title)).getText().toString());

        // Switching an enabled account off first asks in a dialog naming that bank. The server
        // changes nothing until btn_Inactive is tapped, and then only the second account goes to
        // 0; the refreshed row shows its disabled overlay.
        AppRunner.tap(screen.bankDetailsList.getChildAt(1).findViewById(ViewIds.switch_bank_details));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ICICI Bank", ((TextView) confirm.findViewById(ViewIds.label_bankname)).getText().toString());
        assertEquals("nothing changes before the answer", 1, second.is_enabled);
        AppRunner.tap(confirm.findViewById(ViewIds.btn_Inactive));
        waitFor("the second account off", () -> second.is_enabled == 0);
        assertEquals(1, first.is_enabled);
        waitFor("the list afresh with the veil", () -> screen.bankDetailsList.getChildCount() == 2
                && screen.bankDetailsList.getChildAt(1).findViewById(ViewIds.viewDisableLayout).isShown());

        // A row reused for the other account and back, as scrolling does, asks nothing.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Binding the same holder to position 0 and back to 1 mimics a row being recycled while
        // scrolling. The count of shown dialogs must not grow, so a bind alone must not raise the
        // deactivate question.
        RecyclerView.ViewHolder reused = screen.bankDetailsList.findViewHolderForAdapterPosition(1);
        screen.bankDetailsList.getAdapter().onBindViewHolder(reused, 0);
        screen.bankDetailsList.getAdapter().onBindViewHolder(reused, 1);
        assertEquals("no question for the first account", dialogs, ShadowDialog.getShownDialogs().size());
        SwitchCompat secondSwitch = screen.bankDetailsList.getChildAt(1).findViewById(ViewIds.switch_bank_details);
        assertTrue(secondSwitch.isChecked());
        // Turning the disabled account back on acts at once, with no dialog, and leaves the first
        // account untouched.
        AppRunner.tap(secondSwitch);
        waitFor("the second account on again", () -> second.is_enabled == 1);
        assertEquals("no question when turning one on", dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(1, first.is_enabled);
    }

    // ---- KYC ----

    @Test
    public void kycSidesFromCameraAndGalleryAreUploadedAndShowTheirReview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // A camera activity is registered for ACTION_IMAGE_CAPTURE and the camera permission is
        // granted, so tapping the front icon starts a capture for result.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        KycActivity kyc = (KycActivity) AppRunner.launch(KycActivity.class, null);

        // Aadhaar front from the camera.
        AppRunner.tap(kyc.uploadFrontIcon);
        Intent capture = shadowOf(kyc).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture's output URI belongs to the app's file provider. The test writes a 2000 by
        // 1200 JPEG to frontImagePath itself, then delivers RESULT_OK with no data, as a camera
        // does after writing to EXTRA_OUTPUT.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.quanonix.games.GenericFileProvider", output.getAuthority());
        try (FileOutputStream out = new FileOutputStream(kyc.frontImagePath)) {
            out.write(photo(2000, 1200, Bitmap.CompressFormat.JPEG));
        }
        shadowOf(kyc).receiveResult(capture, Activity.RESULT_OK, null);
        waitFor("the front on the server", () -> store.kycDocuments.size() == 1);
        Store.KycDocument front = store.kycDocuments.get(0);
        assertEquals("aadhaar-front", front.idType);
        Bitmap sent = android.graphics.BitmapFactory.decodeByteArray(front.file, 0, front.file.length);
        // The uploaded bytes must decode to an image whose longer side is at most 1080 px, down
        // from 2000.
        assertTrue("compressed to at most 1080 px", Math.max(sent.getWidth(), sent.getHeight()) <= 1080);
        waitFor("the front under review", () -> "Approval pending".contentEquals(kyc.frontApprovalStatus.getText()));

        // Aadhaar back from the gallery.
        AppRunner.tap(kyc.uploadBackButton);
        Intent pick = shadowOf(kyc).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        byte[] png = photo(600, 400, Bitmap.CompressFormat.PNG);
        // The picked content URI is registered with the shadow content resolver to return a 600 by
        // 400 PNG, and the pick result carries that URI as its data. Once uploaded, the back shows
        // as pending and its upload icon is hidden.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png));
        shadowOf(kyc).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor("the back on the server", () -> store.kycDocuments.size() == 2);
        Store.KycDocument back = store.kycDocuments.get(1);
        assertEquals("aadhaar-back", back.idType);
        waitFor("the back under review", () -> "Approval pending".contentEquals(kyc.backApprovalStatus.getText()));
        assertFalse(kyc.uploadBackIcon.isShown());

        // The back office approves the front and rejects the back with its reason.
        front.idApprovalStatus = 1;
        // Per the comment above, 1 marks approval and -1 rejection. A fresh launch re-reads the
        // review: the front shows Approved with no upload icon, and the back shows the rejection
        // description with its upload icon back.
        back.idApprovalStatus = -1;
        back.rejectReason = "blurred";
        back.rejectDescription = "The photo is blurred, please take it again";
        KycActivity reviewed = (KycActivity) AppRunner.launch(KycActivity.class, null);
        waitFor("the review", () -> "Approved".contentEquals(reviewed.frontApprovalStatus.getText())
                && back.rejectDescription.contentEquals(reviewed.backApprovalStatus.getText()));
        assertTrue("a rejected side can be taken again", reviewed.uploadBackIcon.isShown());
        assertFalse(reviewed.uploadFrontIcon.isShown());
    }

    // ---- helpers ----

    private WithdrawCashActivity1 openWithdraw() throws Exception {
        // Waits until the winnings are shown, the profile is loaded, both shimmers are gone, and
        // the bank rows match the store's account count, which is read again at each poll.
        // Accounts must therefore be seeded before this call; with none, that part of the check
        // passes at 0 straight away.
        WithdrawCashActivity1 screen = (WithdrawCashActivity1) AppRunner.launch(WithdrawCashActivity1.class, null);
        waitFor("the withdraw screen's data", () -> screen.winningAmountLabel.isShown() && screen.profileDetails != null
                && !screen.bankShimmerLayout.isShown() && !screen.withdrawShimmerContainer.isShown()
                && screen.bankDetailsRecyclerView.getChildCount() == store.bankAccounts.size());
        return screen;
    }

    private Store.BankAccount account(String holder, String number, String ifsc, int enabled) {
        Store.BankAccount account = new Store.BankAccount();
        // Ids run 700, 701 and so on from the store's account count at call time, so they stay
        // distinct as long as no account is removed.
        account.id = 700 + store.bankAccounts.size();
        account.user = user;
        account.type = "bank-in";
        account.account_holder_name = holder;
        account.account_number = number;
        account.ifsc = ifsc;
        // Example: ICIC0004321 gives ICICI Bank and HDFC0001234 gives HDFC Bank; any other prefix
        // gives State Bank of India.
        account.bank_name = ifsc.startsWith("HDFC") ? "HDFC Bank" : ifsc.startsWith("ICIC") ? "ICICI Bank" : "State Bank of India";
        account.is_enabled = enabled;
        store.bankAccounts.add(account);
        return account;
    }

    /** A pending withdrawal raised earlier (its amount already taken from the winnings). */
    private Store.Withdrawal withdrawal(Store.BankAccount account, int amount) {
        Store.Withdrawal withdrawal = new Store.Withdrawal();
        // Ids run 900, 901 and so on in the same way. The timestamp is set one hour back, and the
        // winnings are not reduced here: callers set the balance to what remains.
        withdrawal.id = 900 + store.withdrawals.size();
        withdrawal.user = user;
        withdrawal.amount = amount;
        withdrawal.accountId = account.id;
        withdrawal.timestamp = System.currentTimeMillis() - 3600_000L;
        store.withdrawals.add(withdrawal);
        return withdrawal;
    }

    private static String toast() {
        // The app's toasts carry a custom view whose text sits in textView1. The link test reads
        // the form's plain toasts with getTextOfLatestToast instead.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ViewIds.textView1)).getText().toString();
    }

    private static byte[] photo(int width, int height, Bitmap.CompressFormat format) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The image is one opaque colour, compressed at quality 90; PNG output ignores the quality
        // value.
        bitmap.eraseColor(0xFF3060C0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, 90, out);
        return out.toByteArray();
    }
}
