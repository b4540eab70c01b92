/*
 * Runs a multi-step deposit screen. The user picks a payment gateway from a list loaded from the
 * server, then enters an amount that is checked against that gateway's limits and may apply one
 * coupon. The user then either pays inside an embedded web page or, for the manual bank and UPI
 * methods, copies the payment details shown and submits a UTR reference. showScreen(int) is the
 * one switch between the eight layouts. The fields set by onGatewaySelected, validateAmount and
 * the coupon handlers carry the user's choices from one screen to the next, and network replies go
 * to callback objects built with this activity. The static helpers take the activity as an
 * argument and update its views and coupon state directly.
 */
package com.quanonix.games;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ManualDepositCallback;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.RetrofitClients;
import app.callbacks.ActivityClickListener2;
import app.callbacks.AmountTextWatcher;
import app.callbacks.BooleanDefaults;
import app.callbacks.ColorIds;
import app.callbacks.DepositJsBridge;
import app.callbacks.DepositNewBalanceCallback;
import app.callbacks.DialogClickListener;
import app.callbacks.DrawableIds;
import app.callbacks.DrawableRes;
import app.callbacks.KeyboardResizeListener;
import app.callbacks.LayoutIds;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;
import app.callbacks2.CallbackHandler;
import app.country.SheetDismissListener;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.firebase_auth_api.c6_2;
import com.google.android.gms.internal.firebase_auth_api.q8_2;
import com.google.android.gms.internal.measurement.w5_2;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.model.ApplyCouponResponse;
import com.quanonix.games.model.ApplyPgCouponResponse;
import com.quanonix.games.model.ManualPGBankDetailsObject;
import com.quanonix.games.model.OffersResponseData;
import com.quanonix.games.model.PaymentGatewayObject;
import com.quanonix.games.model.PgOffersResponseData;
import com.quanonix.games.util.AppApplication;

import ads.nativead.builder.MultiPageWebViewClient;

import adapters.ItemListAdapter;
import adapters.ItemSelectListener;
import adapters.OfferHost;
import adapters.PaymentGatewayAdapter2;
import adapters.PaymentGatewayListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import compat.FileSaveTask;
import androidx.core.app.ActivityCompat;

import androidx.appcompat.app.AlertDialog;

import app.listeners.ImageLoadListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import androidx.core.content.ContextCompat;

import retrofit2.Call;

import bundling.PackTask;

import com.bumptech.glide.request.RequestOptions;

/**
 * Implements View.OnClickListener so that a single onClick handles every button and tappable
 * layout. The adapter-facing interfaces deliver a gateway pick through onGatewaySelected and a
 * coupon pick through onCouponClicked.
 */
public class DepositActivityNew extends MainActivity implements View.OnClickListener, PaymentGatewayListener, ItemSelectListener, OfferHost {
    public AppCompatButton submitAmountButton, manualBankDetailsButton, manualUtrButton, upiPaymentButton, successHomeButton, tryAgainButton;
    public AppCompatButton manualInstructionsButton;
    /**
     * Set to this in onCreate and used as the Context for toasts, resources and requests,
     * including from the static helpers through activity.self. It is null until onCreate runs.
     */
    public DepositActivityNew self;
    public RecyclerView paymentGatewayRecycler;
    public PaymentGatewayAdapter2 paymentGatewayAdapter;
    /**
     * Raw list passed by reference to the gateway adapter as its items in onCreate. validateAmount
     * also scans it, casting each element to PaymentGatewayObject, to suggest another gateway when
     * the amount is too high.
     */
    public final ArrayList paymentGateways = new ArrayList();
    /**
     * Holds OffersResponseData items, and pgCoupons holds PgOffersResponseData items. Each list
     * backs one ItemListAdapter inside the coupons bottom sheet, and the clear and invalid helpers
     * cast their elements to those types.
     */
    public final ArrayList coupons = new ArrayList();
    public final ArrayList pgCoupons = new ArrayList();
    public ItemListAdapter couponAdapter, pgCouponAdapter;
    public RecyclerView couponsRecycler, pgCouponsRecycler;

    /**
     * Position in coupons of the coupon last clicked, or -1 when none is selected. pgOfferIndex
     * plays the same role for pgCoupons. onCouponInvalid and onPgCouponInvalid use these values
     * directly as list indexes.
     */
    public int offerIndex = -1;
    public int pgOfferIndex = -1;

    public Dialog loaderDialog, logoLoaderDialog, manualInstructionsDialog, showQrDialog, upiUtrDialog;
    public BottomSheetDialog couponsDialog;
    /**
     * Stay null while no coupon of that kind is applied. clearCouponSelection and
     * clearPgCouponSelection set them back to null.
     */
    public ApplyCouponResponse appliedCoupon = null;
    public ApplyPgCouponResponse appliedPgCoupon = null;
    public ClipboardManager clipboardManager;
    public AppCompatImageView logoLoaderImage, closeManualUtrIcon, closeQrIcon, upiQrImage,
            copyAccountNumberIcon, copyIfscIcon, copyBankNameIcon, copyAccountNameIcon, copyUpiIdIcon, failurePgIcon,
            amountStatusIcon, selectedPgIcon, navigateBackIcon;

    public View rootContent, pgLayout, amountLayout,
            manualBankLayout, manualUtrLayout, manualUpiLayout,
            webviewLayout, depositSuccessLayout, depositFailureLayout;
    public RelativeLayout couponsLayout, showQrLayout, saveQrLayout, instructionsUtrLayout, instructionsManualLayout, amountStatusLayout;
    public LinearLayout qrIconLayout, orLayout, pgBonusLayout, extraBonusLayout, appliedCouponLayout,howToDepositLayout;
    public AppCompatTextView btn500, btn1000, btn2000, btn5000,
            minAmountText, maxAmountText, manualAmountText, manualAccountNumberText, upiAmountText,
            ifscCodeText, bankNameText, accountNameText, findUpiUtrText,
            selectedPgNameText, selectedPgCodeText, changePgText,
            noAvailCouponsText, amountStatusHeaderText, amountStatusText,
            amountSuccessText, utrnValueText, txnTimeValueText,
            errorDescText, failureDateText, failureTimeText, failureAmountText,
            noCouponsText, manualUpiIdText, appliedCouponTitleText,chooseBonusText;
    public AppCompatEditText amountEditText, manualUtrEditText, upiUtrEditText;
    public WebView paymentWebView;

    /**
     * Parsed deposit amount. In this class only validateAmount writes it, and it resets it to 0
     * when parsing fails. Screens 3 and 5 print it, and onCouponClicked sends it with the coupon
     * check, so those steps see the value from the last validation.
     */
    public double depositAmount = 0.0;
    public final DecimalFormat amountFormat = new DecimalFormat("0.00");
    /**
     * couponApplied is cleared by the invalid-coupon helpers and by onCouponClicked when there is
     * no network.
     */
    public boolean couponApplied = false;
    /**
     * paymentInProgress is true while the payment web view is active: screen 6 sets it, and
     * clearPaymentWebView and the double back press clear it. backPressedOnce marks that the first
     * of the two required back presses happened within the last two seconds.
     */
    public boolean paymentInProgress = false,backPressedOnce = false;
    /**
     * True only after screen 1 is shown or restartActivity runs. Every later screen sets it to
     * false, so a back press there restarts the activity instead of leaving it.
     */
    public boolean exitAllowed = false;
    public boolean depositFlag;

    /**
     * Limits are kept as strings from the selected gateway. Both are empty when the gateway lacks
     * either limit, and validateAmount then falls back to 500..1000000. paymentMethodType is
     * manual, manual-upi, manual-upi-scan, or empty for a web gateway.
     */
    public String minAmount = "", maxAmount = "", paymentMethodType = "", pgCode, pgName, pgDisplayName;
    /**
     * couponCode stays empty when no coupon is applied and is sent as-is with both transaction
     * calls. qrCodeUrl is set by screen 5 from the bank details and cleared by screen 1, and the
     * Save QR action reads it.
     */
    public String pgId = "", couponCode = "", paymentUrl = "", qrCodeUrl = "",couponType="";
    public int availableCouponCount = 0;

    /**
     * Deposit history values copied into the failed-deposit record by trackFailedDeposit.
     */
    public int depositCount;
    public double lifetimeDeposit;
    public Date lastDepositDate;

    /**
     * Mode value for setCouponSummaryVisible that hides the applied-coupon summary and shows the
     * choose-bonus prompt.
     */
    public static final int defaultZero = 0;
    /**
     * Request code shared by both permission requests in onClick. onRequestPermissionsResult
     * matches it before saving the QR image.
     */
    private static final int PERMISSION_REQUEST_CODE=2925;

    /**
     * First bank entry of the selected gateway, set by onGatewaySelected and read by screens 3 and
     * 5 to fill the account, IFSC, bank, name and QR fields.
     */
    public ManualPGBankDetailsObject selectedBankDetails;

    @Override
    public final void onBackPressed() {
        // While a web payment is running, leaving takes two back presses within two seconds. The
        // first only shows a toast and arms backPressedOnce. The second clears the web view and
        // restarts the activity at the gateway list rather than finishing it.
        if (paymentInProgress) {
            if (backPressedOnce) {
                // Second back press within 2 seconds leaves the payment
                if (paymentInProgress) {
                    this.paymentInProgress = false;
                    clearPaymentWebView();
                    restartActivity();
                } else {
                    super.onBackPressed();
                }
            } else {
                // First back press
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            }
            // Armed on every press during a payment. The posted runnable disarms it on the main
            // thread two seconds later.
            backPressedOnce = true;

            // Reset the flag after 2 seconds
            new Handler(Looper.getMainLooper()).postDelayed(() -> backPressedOnce = false, 2000);
        }
        else {
            // Outside a payment, back leaves the activity only from the gateway list, where
            // exitAllowed is true. From any later step it restarts the activity, which sends the
            // user back to choosing a gateway.
            if (exitAllowed) {
                super.onBackPressed();
            } else {
                restartActivity();
            }
        }
    }

    /**
     * Relaunches this activity with its own intent and finishes the current instance. This drops
     * every step's state (gateway, amount, coupon, QR), and the new instance starts again at
     * screen 1 from onCreate. exitAllowed is raised on the outgoing instance first.
     */
    public final void restartActivity() {
        exitAllowed = true;
        startActivity(getIntent());
        finish();
    }


    @Override
    public void onClick(View v) {
        // The chip index passed here is the chip's position in selectAmountChip's array (0 to 3).
        if (v == btn500) {
            selectAmountChip(0, btn500.getText().toString());
        } else if (v == btn1000) {
            selectAmountChip(1, btn1000.getText().toString());
        } else if (v == btn2000) {
            selectAmountChip(2, btn2000.getText().toString());
        } else if (v == btn5000) {
            selectAmountChip(3, btn5000.getText().toString());
        } else if (v == couponsLayout) {
            // The sheet opens only for an amount that passes validateAmount. That check also
            // stores depositAmount, which the coupon request then sends.
            if (validateAmount()) {
                if (couponsDialog != null)
                    couponsDialog.show();
            } else {
                Toast.makeText(self, "Please enter valid amount", Toast.LENGTH_SHORT).show();
            }
        } else if (v == submitAmountButton) {

            // Manual bank methods go to the bank details screen (3) and the two manual UPI methods
            // to the UPI screen (5). Both show the depositAmount last stored by validateAmount.
            // Any other type starts a web gateway transaction below.
            if (paymentMethodType != null && paymentMethodType.equalsIgnoreCase("manual")) {
                showScreen(3);
            } else if ((paymentMethodType != null && paymentMethodType.equalsIgnoreCase("manual-upi")) || paymentMethodType.equalsIgnoreCase("manual-upi-scan")) {
                showScreen(5);
            } else {
                // An empty gateway code means no web gateway was chosen, so the tap does nothing
                // and the button stays enabled.
                if (pgCode == null || pgCode.isEmpty()) {
                    return;
                }
                // Disabled to block repeated submits. Each early return below enables it again.
                submitAmountButton.setEnabled(false);
                String depositAmountFinal = amountEditText.getText().toString();
                // A new random id for every attempt, sent with the transaction request.
                String transactionId = UUID.randomUUID().toString();
                try {
                    // Parsed here only to reject non-numeric text before any request is built; the
                    // same text is parsed again inside the call arguments.
                    Double.valueOf(depositAmountFinal).doubleValue();
                }
                catch(Exception e){
                    AppApplication.showShortToast(self, "Please Enter a Valid Amount");
                    submitAmountButton.setEnabled(true);
                    return;
                }

                // With no connection, the payment flag is reset, any progress dialog is closed,
                // and the user may tap again.
                if (!AppApplication.isNetworkConnected( self)) {
                    paymentInProgress = false;
                    AppApplication.dismissProgressDialog();
                    AppApplication.showShortToast( self, self.getResources().getString( StringIds.no_internet_err));
                    submitAmountButton.setEnabled(true);
                    return;
                }

                if(appliedCoupon!=null){
                    appliedCoupon.getmBonus();
                    appliedCoupon.getmCash();
                }
                else if(appliedPgCoupon!=null){
                    appliedPgCoupon.getmBonus();
                    appliedPgCoupon.getmCash();
                }

                // Full-screen animated loader shown while the transaction is being started.
                if (logoLoaderDialog != null)
                    logoLoaderDialog.show();

                // Sends the app key, auth token, both fingerprint ids, the ad id, the amount, the
                // transaction id, the gateway code and the coupon code, which is empty when none
                // is applied. The reply goes to the callback built with this activity and the
                // amount text.
                AppApplication.getInitiatePaytmTransactionCall( self.getResources().getString( StringIds.app_rb_server_api_key),
                        AppApplication.getAuthTokenValue( self),
                        AppApplication.getFingerprintRequestId( self),
                        AppApplication.getFingerprintRequestId2( self),
                        AppApplication.getUniqueAdId( self),
                        Double.valueOf(depositAmountFinal),
                        transactionId,
                        pgCode,
                        couponCode).enqueue(new w5_2(19,this,depositAmountFinal));
            }

        } else if (v == copyAccountNumberIcon) {
            // Copies only non-empty text and switches the icon to its copied image. The IFSC, bank
            // name, account name and UPI id branches below follow the same pattern.
            if (manualAccountNumberText != null && !manualAccountNumberText.getText().toString().isEmpty()) {
                copyToClipboard(manualAccountNumberText.getText().toString());
                copyAccountNumberIcon.setImageResource(DrawableIds.copied_icon);
            }
        } else if (v == copyIfscIcon) {
            if (ifscCodeText != null && !ifscCodeText.getText().toString().isEmpty()) {
                copyToClipboard(ifscCodeText.getText().toString());
                copyIfscIcon.setImageResource(DrawableIds.copied_icon);
            }
        } else if (v == copyBankNameIcon) {
            if (bankNameText != null && !bankNameText.getText().toString().isEmpty()) {
                copyToClipboard(bankNameText.getText().toString());
                copyBankNameIcon.setImageResource(DrawableIds.copied_icon);
            }
        } else if (v == copyAccountNameIcon) {
            if (accountNameText != null && !accountNameText.getText().toString().isEmpty()) {
                copyToClipboard(accountNameText.getText().toString());
                copyAccountNameIcon.setImageResource(DrawableIds.copied_icon);
            }
        } else if (v == manualBankDetailsButton) {
            // From the manual bank details screen the user moves on to entering the UTR reference
            // (screen 4).
            showScreen(4);
        } else if (v == instructionsManualLayout || v == instructionsUtrLayout) {
            if (manualInstructionsDialog != null)
                manualInstructionsDialog.show();
        } else if (v == manualUtrButton) {
            // The button is disabled before submitting. submitOfflineDeposit enables it again when
            // there is no connection.
            manualUtrButton.setEnabled(false);
            submitOfflineDeposit(amountEditText.getText().toString(), couponCode, manualUtrEditText.getText().toString(), pgCode);
        } else if (v == showQrLayout) {
            if (showQrDialog != null)
                showQrDialog.show();
        } else if (v == saveQrLayout) {
            // Android 13 (TIRAMISU) and later need all three media-read permissions. Older
            // versions check only external storage read.
            int currentApiVersion = Build.VERSION.SDK_INT;

            boolean permissionGranted = false;
            if (currentApiVersion >= Build.VERSION_CODES.TIRAMISU) {
                permissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED;
            } else {
                permissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            }

            // With permission, the QR image is saved only if screen 5 stored a QR URL from the
            // bank details.
            if (permissionGranted) {
                if (qrCodeUrl != null && !qrCodeUrl.isEmpty()) {
                    new FileSaveTask(this, 4).execute(qrCodeUrl);
                }
            } else {
                // Pre-Android 13 devices also request write access. onRequestPermissionsResult
                // requires every requested permission to be granted before it saves.
                if (currentApiVersion >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_AUDIO
                    }, PERMISSION_REQUEST_CODE);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, PERMISSION_REQUEST_CODE);
                }
            }

        } else if (v == copyUpiIdIcon) {
            if (manualUpiIdText != null && !manualUpiIdText.getText().toString().isEmpty()) {
                copyToClipboard(manualUpiIdText.getText().toString());
                copyUpiIdIcon.setImageResource(DrawableIds.copied_icon);
            }
        } else if (v == findUpiUtrText) {
            if (upiUtrDialog != null)
                upiUtrDialog.show();
        } else if (v == upiPaymentButton) {
            // Same submit path as the manual UTR button, but it reads the UPI screen's UTR field.
            upiPaymentButton.setEnabled(false);
            submitOfflineDeposit(amountEditText.getText().toString(), couponCode, upiUtrEditText.getText().toString(), pgCode);
        } else if (v == changePgText) {
            // Changing the gateway restarts the activity, which clears the amount and coupon
            // chosen for the old gateway.
            restartActivity();
        } else if (v == successHomeButton) {
            // Opens the lobby with page 5 and the deep-link flag off. CLEAR_TOP removes activities
            // above an existing lobby instance, including this one.
            Intent intent = new Intent(self, LobbyActivity.class);
            intent.putExtra("lobby_navigate_to_page", 5);
            intent.putExtra("to_open_pagetag", "com.quanonix.games.LobbyActivity");
            intent.putExtra("is_coming_from_deeplinking", false);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            AppApplication.startActivityWithoutAnimation(self, intent);
        }else if (v == tryAgainButton) {
            restartActivity();
        }else if (v == navigateBackIcon) {
            // Reuses onBackPressed, so the double-press rule during a payment also applies to the
            // toolbar back icon.
            onBackPressed();
        }else if (v == howToDepositLayout) {
            Intent i = new Intent(self, DepositFlowActivity.class);
            AppApplication.startActivityWithoutAnimation(self, i);
        }

    }


    public final void selectAmountChip(int index, String amount) {

        // The index must be 0 to 3 for a chip to be highlighted. Only the chosen chip's label goes
        // into the amount field, with every character that is not a letter or digit removed, so a
        // label such as '₹1,000' becomes '1000'. The other chips get the plain background.
        AppCompatTextView[] amountBtns = {btn500, btn1000, btn2000, btn5000};
        for (int i = 0; i < amountBtns.length; i++) {
            if (i == index) {
                amountBtns[i].setBackground(self.getResources().getDrawable(DrawableIds.selected_chip_amount_bg));
                amountBtns[i].setTextColor(self.getResources().getColor(ColorIds.primary));
                amountEditText.setText(amount.replaceAll("[^a-zA-Z0-9]", ""));
            } else {
                amountBtns[i].setBackground(self.getResources().getDrawable(DrawableIds.porcelain_bg));
                amountBtns[i].setTextColor(self.getResources().getColor(ColorIds.primary));
            }
        }
    }

    public final void copyToClipboard(String str) {
        ClipData clip;
        // Puts the text on the system clipboard as a plain-text clip labelled 'Copied Text', then
        // confirms with a toast.
        clip = ClipData.newPlainText("Copied Text", str);

        clipboardManager.setPrimaryClip(clip);
        AppApplication.showShortToast(self,"Copied");
    }

    // Splits the query part of a URL into decoded key/value pairs
    public final HashMap<String, String> getQueryParams(String url) throws UnsupportedEncodingException {
        int queryStart = url.indexOf("?");
        HashMap<String, String> params = new HashMap<>();
        // With no '?', the map is empty. Each '&' pair is split on '=', pairs without a value are
        // skipped, and a repeated key keeps its last value. For 'pay?status=ok&msg=a%20b&flag' the
        // result is status=ok and msg='a b'; 'flag' is dropped.
        if (queryStart > -1) {
            String[] pairs = url.substring(url.indexOf("?") + 1).split("&");
            for (String pair : pairs) {
                String[] keyValue = pair.split("=");
                if (keyValue.length > 1) {
                    params.put(keyValue[0], URLDecoder.decode(keyValue[1], "UTF-8"));
                }
            }
        }
        return params;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below runs after inflateStub with this screen's layout.
        inflateStub(LayoutIds.activity_deposit_new);
        self = this;

        // Used only by copyToClipboard.
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        paymentGatewayRecycler = findViewById(ViewIds.payment_gateway_rv);
        pgLayout = findViewById(ViewIds.pg_layout);
        amountLayout = findViewById(ViewIds.amount_layout);
        amountEditText = findViewById(ViewIds.input_money_et);
        minAmountText = findViewById(ViewIds.min_tv);
        maxAmountText = findViewById(ViewIds.max_tv);
        btn500 = findViewById(ViewIds.btn_500);
        btn1000 = findViewById(ViewIds.btn_1000);
        btn2000 = findViewById(ViewIds.btn_2000);
        btn5000 = findViewById(ViewIds.btn_5000);
        noAvailCouponsText = findViewById(ViewIds.no_avail_coupons_tv);
        couponsLayout = findViewById(ViewIds.coupons_rl);
        findViewById(ViewIds.bonus_coupon_rl);
        amountStatusLayout = findViewById(ViewIds.amount_status_rl);
        amountStatusHeaderText = findViewById(ViewIds.enter_amount_status_header_tv);
        amountStatusIcon = findViewById(ViewIds.enter_amount_status_icon);
        amountStatusText = findViewById(ViewIds.enter_amount_status_tv);
        submitAmountButton = findViewById(ViewIds.input_amt_submit);
        manualBankLayout = findViewById(ViewIds.manual_bank_layout);
        manualAmountText = findViewById(ViewIds.amount_manual_txt);
        manualAccountNumberText = findViewById(ViewIds.manual_accno_tv);
        ifscCodeText = findViewById(ViewIds.ifsc_code_tv);
        bankNameText = findViewById(ViewIds.bank_name_tv);
        accountNameText = findViewById(ViewIds.acc_name_tv);
        copyAccountNumberIcon = findViewById(ViewIds.cpoy_accno_tv);
        copyIfscIcon = findViewById(ViewIds.copy_ifsc_code_tv);
        copyBankNameIcon = findViewById(ViewIds.copy_bank_name_tv);
        copyAccountNameIcon = findViewById(ViewIds.copy_acc_name_tv);
        manualBankDetailsButton = findViewById(ViewIds.manual_bank_details_btn);
        manualUtrLayout = findViewById(ViewIds.manual_utr_layout);
        manualUtrEditText = findViewById(ViewIds.manual_utr_et);
        instructionsUtrLayout = findViewById(ViewIds.instructions_manual_utr_rl);
        instructionsManualLayout = findViewById(ViewIds.instructions_manual_rl);
        manualUtrButton = findViewById(ViewIds.manual_utr_btn);
        upiAmountText = findViewById(ViewIds.upi_amount_tv);
        manualUpiLayout = findViewById(ViewIds.manual_upi_layout);
        qrIconLayout = findViewById(ViewIds.qr_icon_ll);
        showQrLayout = findViewById(ViewIds.show_qr_rl);
        saveQrLayout = findViewById(ViewIds.save_qr_rl);
        orLayout = findViewById(ViewIds.or_ll);
        manualUpiIdText = findViewById(ViewIds.manual_upi_id_tv);
        copyUpiIdIcon = findViewById(ViewIds.copy_manual_upi_id_tv);
        upiUtrEditText = findViewById(ViewIds.upi_utr_et);
        findUpiUtrText = findViewById(ViewIds.find_upi_utr_tv);
        upiPaymentButton = findViewById(ViewIds.upi_payment_submit);
        selectedPgNameText = findViewById(ViewIds.selected_pg_name_tv);
        selectedPgCodeText = findViewById(ViewIds.selected_pg_code_tv);
        changePgText = findViewById(ViewIds.chnage_pg_tv);
        paymentWebView = findViewById(ViewIds.payment_webview);
        webviewLayout = findViewById(ViewIds.webview_layout);
        depositSuccessLayout = findViewById(ViewIds.deposit_success);
        amountSuccessText = findViewById(ViewIds.amount_success_tv);
        utrnValueText = findViewById(ViewIds.utrn_value_ps_tv);
        txnTimeValueText = findViewById(ViewIds.txnid_time_value_ps_tv);
        successHomeButton = findViewById(ViewIds.success_home);
        depositFailureLayout = findViewById(ViewIds.deposit_failure);
        errorDescText = findViewById(ViewIds.error_desc_tv);
        failureDateText = findViewById(ViewIds.failure_date_tv);
        failureTimeText = findViewById(ViewIds.failure_time_tv);
        failurePgIcon = findViewById(ViewIds.failure_pg_iv);
        failureAmountText = findViewById(ViewIds.failure_amount_tv);
        tryAgainButton = findViewById(ViewIds.failure_try_again_btn);
        navigateBackIcon = findViewById(ViewIds.navigateBack);
        howToDepositLayout = findViewById(ViewIds.how_to_deposit_ll);
        selectedPgIcon=findViewById(ViewIds.selected_pg_icon);
        chooseBonusText=findViewById(ViewIds.choose_bonus_tv);
        appliedCouponTitleText=findViewById(ViewIds.applied_coupon_title_tv);
        appliedCouponLayout=findViewById(ViewIds.applied_coupon_ll);

        // Listeners are set after every lookup above, because onClick identifies views by these
        // fields.
        btn500.setOnClickListener(this);
        btn1000.setOnClickListener(this);
        btn2000.setOnClickListener(this);
        btn5000.setOnClickListener(this);
        couponsLayout.setOnClickListener(this);
        submitAmountButton.setOnClickListener(this);
        copyAccountNumberIcon.setOnClickListener(this);
        copyIfscIcon.setOnClickListener(this);
        copyBankNameIcon.setOnClickListener(this);
        copyAccountNameIcon.setOnClickListener(this);
        manualBankDetailsButton.setOnClickListener(this);
        instructionsUtrLayout.setOnClickListener(this);
        instructionsManualLayout.setOnClickListener(this);
        manualUtrButton.setOnClickListener(this);
        showQrLayout.setOnClickListener(this);
        saveQrLayout.setOnClickListener(this);
        copyUpiIdIcon.setOnClickListener(this);
        findUpiUtrText.setOnClickListener(this);
        upiPaymentButton.setOnClickListener(this);
        changePgText.setOnClickListener(this);
        successHomeButton.setOnClickListener(this);
        tryAgainButton.setOnClickListener(this);
        navigateBackIcon.setOnClickListener(this);
        howToDepositLayout.setOnClickListener(this);

        // The amount field and both UTR fields each get their own AmountTextWatcher bound to this
        // activity.
        amountEditText.addTextChangedListener(new AmountTextWatcher(this,0));
        manualUtrEditText.addTextChangedListener(new AmountTextWatcher(this,1));
        upiUtrEditText.addTextChangedListener(new AmountTextWatcher(this,2));


        // Full-screen dialog with an animated logo, shown while a transaction request is in
        // flight.
        View logoLoaderView = getLayoutInflater().inflate(LayoutIds.item_logo_loader, null);
        logoLoaderDialog = new Dialog(self, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        // layoutInDisplayCutoutMode exists only from API 28, hence the version check repeated for
        // every dialog. FLAG_LAYOUT_NO_LIMITS lets the window extend past the system bars.
        if (Build.VERSION.SDK_INT >= 28) {
            logoLoaderDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            WindowManager.LayoutParams lp = logoLoaderDialog.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        logoLoaderDialog.setContentView(logoLoaderView);
        logoLoaderImage = logoLoaderView.findViewById(ViewIds.logo_loader_gif);
        // Loads the loader GIF with all disk caching and an ImageLoadListener bound to this
        // activity.
        Glide.with(self)
                .asGif()
                .load(DrawableRes.app_loader)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .fitCenter()
                .listener(new ImageLoadListener(this,1))
                .into(logoLoaderImage);

        // Plain full-screen loader shown while a coupon is being validated.
        View loaderView = getLayoutInflater().inflate(LayoutIds.item_loader, null);
        loaderDialog = new Dialog(self, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        if (Build.VERSION.SDK_INT >= 28) {
            loaderDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            WindowManager.LayoutParams lp = loaderDialog.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        loaderDialog.setContentView(loaderView);

        View couponsDialogView = getLayoutInflater().inflate( LayoutIds.item_deposit_coupons_dialog, null);
        Context sheetContext = self;
        TypedValue typedValue = new TypedValue();
        // Use the theme's bottom sheet style when it defines one
        int sheetTheme = sheetContext.getTheme().resolveAttribute(com.google.android.material.R.attr.bottomSheetDialogTheme, typedValue, true)
                ? typedValue.resourceId : com.google.android.material.R.style.Theme_Design_Light_BottomSheetDialog;
        // The bottom sheet holds both coupon lists. The coupons area on the amount screen opens it
        // once the amount validates.
        BottomSheetDialog couponsSheet = new BottomSheetDialog(sheetContext, sheetTheme);
        couponsDialog = couponsSheet;
        if (Build.VERSION.SDK_INT >= 28) {
            couponsDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            WindowManager.LayoutParams lp = couponsDialog.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        couponsDialog.setContentView(couponsDialogView);
        // The sheet window gets the primary_88 colour as its background.
        couponsDialog.getWindow().setBackgroundDrawableResource(ColorIds.primary_88);
        couponsDialog.setCancelable(true);
        // The coupon recyclers live inside the sheet's view, so they must be found here before
        // their adapters are attached further down.
        couponsRecycler = couponsDialogView.findViewById(ViewIds.coupons_rv);
        pgCouponsRecycler=couponsDialogView.findViewById(ViewIds.pg_coupons_rv);
        pgBonusLayout = couponsDialogView.findViewById( ViewIds.pg_bonus_ll);
        extraBonusLayout = couponsDialogView.findViewById( ViewIds.extra_bonus_ll);
        noCouponsText = couponsDialogView.findViewById(ViewIds.no_coupons_tv);

        // Dismissing the sheet is handled by SheetDismissListener bound to this activity.
        couponsDialog.setOnDismissListener(new SheetDismissListener(this,1));

        // Instructions dialog opened from both manual screens. Its close icon and its button both
        // close it through the same listener type.
        View manualInstructionsView = getLayoutInflater().inflate( LayoutIds.item_deposit_manual_instructions_dialog, null);
        manualInstructionsDialog = new Dialog(self, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        if (Build.VERSION.SDK_INT >= 28) {
            manualInstructionsDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            WindowManager.LayoutParams lp = manualInstructionsDialog.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        manualInstructionsDialog.setContentView(manualInstructionsView);
        manualInstructionsDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        closeManualUtrIcon = manualInstructionsView.findViewById( ViewIds.close_manual_utr_iv);
        manualInstructionsButton = manualInstructionsView.findViewById( ViewIds.manual_ins_btn);
        closeManualUtrIcon.setOnClickListener(new DialogClickListener(null, manualInstructionsDialog, 1));
        manualInstructionsButton.setOnClickListener(new DialogClickListener(null, manualInstructionsDialog, 1));


        // QR dialog: screen 5 loads upiQrImage from the bank details, and the close icon dismisses
        // the dialog.
        View showQrView = getLayoutInflater().inflate( LayoutIds.item_deposit_upi_show_qr_dialog, null);
        showQrDialog = new Dialog(self, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        if (Build.VERSION.SDK_INT >= 28) {
            showQrDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            WindowManager.LayoutParams lp = showQrDialog.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        showQrDialog.setContentView(showQrView);
        showQrDialog.getWindow().setBackgroundDrawableResource( android.R.color.transparent);
        closeQrIcon = showQrView.findViewById( ViewIds.close_qr_iv);
        upiQrImage = showQrView.findViewById( ViewIds.upi_qr_iv);
        closeQrIcon.setOnClickListener(new DialogClickListener(null, showQrDialog, 2));


        // Dialog opened by the 'find UTR' link on the UPI screen, with a close icon.
        View upiUtrView = getLayoutInflater().inflate( LayoutIds.item_deposit_upi_utr_dialog, null);
        upiUtrDialog = new Dialog(self, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        if (Build.VERSION.SDK_INT >= 28) {
            upiUtrDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            WindowManager.LayoutParams lp = upiUtrDialog.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        upiUtrDialog.setContentView(upiUtrView);
        upiUtrDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        AppCompatImageView closeUpiUtrIcon = upiUtrView.findViewById( ViewIds.close_utr_sample_iv);
        closeUpiUtrIcon.setOnClickListener(new DialogClickListener(null, upiUtrDialog, 3));


        // The adapter receives paymentGateways by reference, so gateways added to that list later
        // appear once the adapter is notified. This activity is its listener, and
        // onGatewaySelected moves to the amount screen.
        PaymentGatewayAdapter2 adapter2 = new PaymentGatewayAdapter2();
        adapter2.selectedIndex = -1;
        LayoutInflater.from(this);
        adapter2.items = paymentGateways;
        adapter2.listener = this;
        adapter2.context = this;
        paymentGatewayAdapter = adapter2;

        // Gateways are laid out in a three-column grid.
        paymentGatewayRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        paymentGatewayRecycler.setAdapter(paymentGatewayAdapter);

        coupons.addAll(coupons);

        // Each list has its own ItemListAdapter over the shared coupon lists, shown vertically.
        couponAdapter = new ItemListAdapter(self, coupons, 1, 0);
        couponsRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
        couponsRecycler.setAdapter(couponAdapter);

        pgCouponAdapter=new ItemListAdapter(self, pgCoupons, 4, 0);
        pgCouponsRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
        pgCouponsRecycler.setAdapter(pgCouponAdapter);

        // Requests the balance for the 'deposit' page. The reply goes to DepositNewBalanceCallback
        // built with this activity.
        String authKey = getResources().getString( StringIds.app_rb_server_api_key);
        String authToken = AppApplication.getAuthTokenValue( self);
        Call balanceByPageResponseCall2 = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class).getBalanceByPage(authKey,authToken,"deposit");
        balanceByPageResponseCall2.enqueue(new DepositNewBalanceCallback(this, self,0));

        // Starts at the gateway list, which begins loading the gateways.
        showScreen(1);

        // A global layout listener on the content root reacts to layout changes such as the soft
        // keyboard opening.
        rootContent = getWindow().getDecorView().findViewById( android.R.id.content);
        rootContent.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardResizeListener(this,1));
    }

    public final void showScreen(int i) {

        // Screens are 1 gateway list, 2 amount and coupons, 3 manual bank details, 4 manual UTR
        // entry, 5 manual UPI, 6 payment web view, 7 success and 8 failure. Each branch hides
        // every other step layout and shows its own; any other number changes nothing. Only screen
        // 1 sets exitAllowed.
        if (i == 1) {
            howToDepositLayout.setVisibility(View.GONE);
            exitAllowed = true;
            // Clears the QR from any earlier pass, so Save QR has nothing to save until screen 5
            // sets it again.
            qrCodeUrl="";
            amountLayout.setVisibility(View.GONE);
            manualBankLayout.setVisibility(View.GONE);
            manualUtrLayout.setVisibility(View.GONE);
            manualUpiLayout.setVisibility(View.GONE);
            webviewLayout.setVisibility(View.GONE);
            depositSuccessLayout.setVisibility(View.GONE);
            depositFailureLayout.setVisibility(View.GONE);
            pgLayout.setVisibility(View.VISIBLE);

            // The progress dialog stays up while the gateway list request runs. The reply goes to
            // the same callback class as the balance request, built with a different mode number.
            AppApplication.showProgressDialog(self, getResources().getString( StringIds.loading_payment_gateways));

            String authKey = getResources().getString( StringIds.app_rb_server_api_key);
            String authToken = AppApplication.getAuthTokenValue( self);

            RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class).getPaymentGatewayTypes(authKey,authToken,"deposit")
                    .enqueue(new DepositNewBalanceCallback(this, self,1));
        } else if (i == 2) {
            howToDepositLayout.setVisibility(View.VISIBLE);
            exitAllowed = false;
            pgLayout.setVisibility(View.GONE);
            manualBankLayout.setVisibility(View.GONE);
            manualUtrLayout.setVisibility(View.GONE);
            manualUpiLayout.setVisibility(View.GONE);
            depositSuccessLayout.setVisibility(View.GONE);
            webviewLayout.setVisibility(View.GONE);
            depositFailureLayout.setVisibility(View.GONE);
            amountLayout.setVisibility(View.VISIBLE);

            // Manual bank gets the bank icon and the top-up label, and the manual UPI types get
            // the UPI image. A web gateway gets the UPI image when its display name contains 'upi'
            // in any letter case, so 'Fast UPI' counts, and the bank icon otherwise; pgDisplayName
            // must not be null here.
            if (paymentMethodType != null && paymentMethodType.equalsIgnoreCase("manual")) {
                selectedPgIcon.setImageResource(DrawableIds.bank_icon);
                submitAmountButton.setText(self.getResources().getString(StringIds.make_a_top_up));
            } else if ((paymentMethodType != null && paymentMethodType.equalsIgnoreCase("manual-upi")) || paymentMethodType.equalsIgnoreCase("manual-upi-scan")) {
                selectedPgIcon.setImageResource(DrawableIds.upi_img);
                submitAmountButton.setText(self.getResources().getString(StringIds.complete_deposit));
            } else if (pgCode != null && !pgCode.isEmpty()) {
                submitAmountButton.setText(self.getResources().getString(StringIds.complete_deposit));
                String pgDisNameLwr = pgDisplayName.toLowerCase();
                if (pgDisNameLwr.contains("upi")) {
                    selectedPgIcon.setImageResource(DrawableIds.upi_img);
                } else {
                    selectedPgIcon.setImageResource(DrawableIds.bank_icon);
                }

            }

            // The coupon count is reset before the two offer requests below reply.
            availableCouponCount = 0;

            selectedPgNameText.setText(pgDisplayName);
            selectedPgCodeText.setText(pgName);

            // Preselects the first chip, which also fills the amount field with that chip's
            // digits.
            selectAmountChip(0,btn500.getText().toString());
            // Shows the gateway limits, for example '100 INR'. Empty limits show only ' INR'.
            minAmountText.setText(minAmount + " INR");
            maxAmountText.setText(maxAmount + " INR");


            // General offers come through the primary Retrofit client and gateway offers through
            // the secondary one, each with its own progress dialog and callback.
            if (AppApplication.isNetworkConnected( self)) {

                AppApplication.showProgressDialog( self, getResources().getString(StringIds.loading_coupon));

                String authKey = getResources().getString( StringIds.app_rb_server_api_key);
                String authToken = AppApplication.getAuthTokenValue( self);

                RetrofitClients.getPrimaryRetrofit().create( AIOServicesInterface.class).getAllOffers(authKey,authToken)
                        .enqueue(new c6_2(this, 24));

            } else {
                AppApplication.showLongToast( self, getResources().getString(StringIds.no_internet_err));
            }

            if (AppApplication.isNetworkConnected( self)) {

                AppApplication.showProgressDialog( self, getResources().getString(StringIds.loading_coupon));

                String authKey = getResources().getString( StringIds.app_rb_server_api_key);
                String authToken = AppApplication.getAuthTokenValue( self);

                RetrofitClients.getSecondaryRetrofit().create( AIOServicesInterface.class).getPgOffers(authKey,authToken)
                        .enqueue(new q8_2(this, 22));

            } else {
                AppApplication.showLongToast( self,getResources().getString(StringIds.no_internet_err));
            }

        } else if (i == 3) {
            howToDepositLayout.setVisibility(View.VISIBLE);
            exitAllowed = false;
            pgLayout.setVisibility(View.GONE);
            amountLayout.setVisibility(View.GONE);
            manualUtrLayout.setVisibility(View.GONE);
            manualUpiLayout.setVisibility(View.GONE);
            webviewLayout.setVisibility(View.GONE);
            depositSuccessLayout.setVisibility(View.GONE);
            depositFailureLayout.setVisibility(View.GONE);
            manualBankLayout.setVisibility(View.VISIBLE);

            // depositAmount is a double, so an amount of 1500 appears as '₹ 1500.0'.
            manualAmountText.setText("₹ " + depositAmount);

            // The bank fields are filled only when the chosen gateway supplied a bank entry;
            // otherwise they keep their layout text.
            if (selectedBankDetails != null && !selectedBankDetails.equals("")) {
                manualAccountNumberText.setText(selectedBankDetails.getAccountNumber());
                ifscCodeText.setText(selectedBankDetails.getIfscCode());
                bankNameText.setText(selectedBankDetails.getBankName());
                accountNameText.setText(selectedBankDetails.getAccountHolderName());
            }

        } else if (i == 4) {
            howToDepositLayout.setVisibility(View.VISIBLE);
            exitAllowed = false;
            pgLayout.setVisibility(View.GONE);
            amountLayout.setVisibility(View.GONE);
            manualBankLayout.setVisibility(View.GONE);
            manualUpiLayout.setVisibility(View.GONE);
            webviewLayout.setVisibility(View.GONE);
            depositSuccessLayout.setVisibility(View.GONE);
            depositFailureLayout.setVisibility(View.GONE);
            manualUtrLayout.setVisibility(View.VISIBLE);
        } else if (i == 5) {
            howToDepositLayout.setVisibility(View.VISIBLE);
            exitAllowed = false;
            pgLayout.setVisibility(View.GONE);
            amountLayout.setVisibility(View.GONE);
            manualBankLayout.setVisibility(View.GONE);
            manualUtrLayout.setVisibility(View.GONE);
            webviewLayout.setVisibility(View.GONE);
            depositSuccessLayout.setVisibility(View.GONE);
            depositFailureLayout.setVisibility(View.GONE);
            manualUpiLayout.setVisibility(View.VISIBLE);

            // Same amount format as the bank screen, for example '₹ 1500.0'.
            upiAmountText.setText("₹ " + depositAmount);

            if (selectedBankDetails != null && !selectedBankDetails.equals("")) {
                manualUpiIdText.setText(selectedBankDetails.getAccountHolderName());

                // qrCodeUrl is set only when the bank entry has a QR value. Glide shows the sample
                // QR drawable until the image loads.
                if (selectedBankDetails.getQrCode() != null) {
                    qrCodeUrl = selectedBankDetails.getQrCode();
                    Glide.with(self)
                            .load(qrCodeUrl)
                            .placeholder(self.getResources().getDrawable(DrawableIds.sample_qr))
                            .into(upiQrImage);

                }
            }


            // The QR icon row and the 'or' divider appear only for the scan variant and are hidden
            // for plain manual-upi.
            if (paymentMethodType != null && paymentMethodType.equalsIgnoreCase("manual-upi")) {
                qrIconLayout.setVisibility(View.GONE);
                orLayout.setVisibility(View.GONE);
            } else if (paymentMethodType != null && paymentMethodType.equalsIgnoreCase("manual-upi-scan")) {

                qrIconLayout.setVisibility(View.VISIBLE);
                orLayout.setVisibility(View.VISIBLE);
            }


        } else if (i == 6) {
            exitAllowed = false;
            pgLayout.setVisibility(View.GONE);
            amountLayout.setVisibility(View.GONE);
            manualBankLayout.setVisibility(View.GONE);
            manualUtrLayout.setVisibility(View.GONE);
            manualUpiLayout.setVisibility(View.GONE);
            depositSuccessLayout.setVisibility(View.GONE);
            depositFailureLayout.setVisibility(View.GONE);
            howToDepositLayout.setVisibility(View.GONE);
            webviewLayout.setVisibility(View.VISIBLE);

            // Nothing loads, and paymentInProgress stays unchanged, while paymentUrl is empty.
            if (paymentUrl != null && !paymentUrl.isEmpty()) {
                String finalUrl = paymentUrl;
                Log.d("com.quanonix.games.DepositActivityNew", "initTrnasction" + finalUrl);
                if (finalUrl == null || finalUrl.isEmpty() || paymentWebView == null) {
                    AppApplication.showShortToast( self, "Payment Url is empty");
                } else {
                    // Setting this flag makes back require a double press until the payment ends
                    // or is abandoned.
                    paymentInProgress = true;
                    showLoading( self.getResources().getString(StringIds.loading_payment));

                    // Page navigation is handled by a MultiPageWebViewClient bound to this
                    // activity.
                    paymentWebView.setWebViewClient(new MultiPageWebViewClient(this,3));
                    paymentWebView.setVisibility(View.VISIBLE);
                    // JavaScript, DOM storage and the database API are turned on for the payment
                    // page.
                    paymentWebView.getSettings().setJavaScriptEnabled(true);
                    paymentWebView.getSettings().setDomStorageEnabled(true);
                    paymentWebView.getSettings().setDatabaseEnabled(true);
                    // Exposes a DepositJsBridge to page scripts under the name 'Android'. Any page
                    // loaded in this view can call its methods marked @JavascriptInterface.
                    paymentWebView.addJavascriptInterface(new DepositJsBridge(this), "Android");
                    paymentWebView.loadUrl(finalUrl);

                    // Remote debugging of web contents follows BooleanDefaults.defaultFlag and
                    // applies to all WebViews in the process.
                    WebView.setWebContentsDebuggingEnabled(BooleanDefaults.defaultFlag);
                }
            }
        } else if (i == 7) {
            howToDepositLayout.setVisibility(View.VISIBLE);
            exitAllowed = false;
            pgLayout.setVisibility(View.GONE);
            amountLayout.setVisibility(View.GONE);
            manualBankLayout.setVisibility(View.GONE);
            manualUtrLayout.setVisibility(View.GONE);
            manualUpiLayout.setVisibility(View.GONE);
            webviewLayout.setVisibility(View.GONE);
            depositFailureLayout.setVisibility(View.GONE);
            // Unlike the failure screen, nothing here fills the success texts.
            depositSuccessLayout.setVisibility(View.VISIBLE);
        } else if (i == 8) {
            howToDepositLayout.setVisibility(View.VISIBLE);
            exitAllowed = false;
            pgLayout.setVisibility(View.GONE);
            amountLayout.setVisibility(View.GONE);
            manualBankLayout.setVisibility(View.GONE);
            manualUtrLayout.setVisibility(View.GONE);
            manualUpiLayout.setVisibility(View.GONE);
            webviewLayout.setVisibility(View.GONE);
            depositSuccessLayout.setVisibility(View.GONE);
            depositFailureLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onGatewaySelected(PaymentGatewayObject gatewayObject, String displayName) {
        // Copies the gateway's code, names and id into the fields that the amount screen and the
        // submit path read.
        pgCode = gatewayObject.getPgCode();
        pgDisplayName=displayName;
        pgName = gatewayObject.getName();
        String img = gatewayObject.getPgCode();
        pgId = gatewayObject.getId();

        // Both limits must be present. If either is missing, both become empty and validateAmount
        // uses its fixed 500..1000000 range.
        if(gatewayObject.getMinAllowedAmount()!=null & gatewayObject.getMaxAllowedAmount()!=null) {
            minAmount = gatewayObject.getMinAllowedAmount();
            maxAmount = gatewayObject.getMaxAllowedAmount();
        }
        else{
            minAmount="";
            maxAmount="";
        }


        // Only the first bank entry is used. A null or empty list leaves selectedBankDetails
        // unchanged.
        if (gatewayObject.getBankList() != null && !gatewayObject.getBankList().isEmpty()) {
            selectedBankDetails = (ManualPGBankDetailsObject) gatewayObject.getBankList().get(0);
        }

        // Any code other than the three manual kinds leaves paymentMethodType empty, which sends
        // Submit down the web gateway path.
        if (gatewayObject.getCode() != null && (gatewayObject.getCode().equalsIgnoreCase("manual") ||
                gatewayObject.getCode().equalsIgnoreCase("manual-upi") || gatewayObject.getCode().equalsIgnoreCase("manual-upi-scan"))) {
            paymentMethodType = gatewayObject.getCode();
        } else {
            paymentMethodType = "";
        }

        showScreen(2);
    }

    @Override
    public final void onCouponClicked(OffersResponseData offer, int index) {
        // Drops any gateway coupon selection before this coupon is tried.
        clearPgCouponSelection();
        // The trimmed code is what both transaction calls send. offerIndex is stored so
        // onCouponInvalid can unselect this row.
        couponCode = offer.getmOfferCode().trim();
        offerIndex = index;
        couponType=offer.getmOfferType();

        if (AppApplication.isNetworkConnected( self)) {

            if (loaderDialog != null)
                loaderDialog.show();

            String authKey = getResources().getString( StringIds.app_rb_server_api_key);
            String authToken = AppApplication.getAuthTokenValue( self);

            // Checks the coupon against the current depositAmount. The reply goes to a
            // CallbackHandler holding this activity and the offer.
            RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class).applyAndValidateCoupon(authKey,authToken,couponCode,depositAmount)
                    .enqueue(new CallbackHandler(17,this,offer));

        } else {
            couponApplied = false;
            AppApplication.showLongToast( self, getResources().getString( StringIds.no_internet_err));
        }


        // The sheet closes whether or not the request was sent.
        if (couponsDialog != null)
            couponsDialog.cancel();
    }

    /**
     * Resets the general coupon state: no index, no applied response, and every row unselected.
     */
    public final void clearCouponSelection() {
        offerIndex = -1;
        appliedCoupon = null;

        if (coupons.size() > 0) {
            for (int i = 0; i < coupons.size(); i++) {
                OffersResponseData item = (OffersResponseData) coupons.get(i);
                item.setCouponSelected(false);
            }
        }
        if (couponAdapter != null) {
            couponAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Same reset for the gateway coupon list and its applied response.
     */
    public final void clearPgCouponSelection() {
        pgOfferIndex = -1;
        appliedPgCoupon = null;

        if (pgCoupons.size() > 0) {
            for (int i = 0; i < pgCoupons.size(); i++) {
                PgOffersResponseData item = (PgOffersResponseData) pgCoupons.get(i);
                item.setPgCouponSelected(false);
            }
        }
        if (pgCouponAdapter != null) {
            pgCouponAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The amount must parse as a number, because Double.valueOf inside the call throws otherwise.
     * The reply goes to ManualDepositCallback with the same amount, UTR, gateway and coupon, plus
     * a fixed tag.
     */
    public final void submitOfflineDeposit(String amount, String couponCode, String utrCode, String pgCode) {

        if (AppApplication.isNetworkConnected( self)) {

            if (logoLoaderDialog != null)
                logoLoaderDialog.show();


            String authKey = self.getResources().getString( StringIds.app_rb_server_api_key);
            String authToken = AppApplication.getAuthTokenValue( self);

            AppApplication.getInitiateManualTransactionCall(authKey, authToken, AppApplication.getFingerprintRequestId( self),
                    AppApplication.getFingerprintRequestId2( self), AppApplication.getUniqueAdId( self),
                    Double.valueOf(amount), couponCode, pgCode, utrCode)
                    .enqueue(new ManualDepositCallback( this, amount, utrCode, pgCode, couponCode,"offline_manual_dep"));


        } else {
            // Both manual submit buttons are enabled again, because either of them may be the one
            // that was disabled before calling here.
            AppApplication.showShortToast( self, getResources().getString(StringIds.no_internet_err));
            manualUtrButton.setEnabled(true);
            upiPaymentButton.setEnabled(true);
        }
    }

    public final void updateAvailableCoupons() {

        // With 3 coupons the label reads '3 Available!' and the empty-list text in the sheet is
        // hidden. With 0 the empty text is shown.
        if (availableCouponCount > 0) {
            noAvailCouponsText.setText(availableCouponCount + " Available!");
            noCouponsText.setVisibility(View.GONE);
        } else {
            noAvailCouponsText.setText("0 Available!");
            noCouponsText.setVisibility(View.VISIBLE);
        }
    }

    public final void clearPaymentWebView() {
        // Removes child views, history and cache, then loads about:blank so the payment page
        // stops. paymentInProgress is reset, so back no longer needs a double press.
        paymentWebView.removeAllViews();
        paymentWebView.clearHistory();
        paymentWebView.clearCache(true);
        paymentWebView.loadUrl("about:blank");
        paymentInProgress=false;
        paymentWebView.setVisibility(View.GONE);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Handles only the request code used by the Save QR action; other codes fall through to
        // the superclass only.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean allPermissionsGranted = true;

            // The QR image is saved only if every requested permission was granted.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }

            if (allPermissionsGranted) {

                if (qrCodeUrl != null && !qrCodeUrl.isEmpty()) {
                    new FileSaveTask(this, 4).execute(qrCodeUrl);
                }
            } else {
                // Despite its name, this holds the rationale answer from
                // shouldShowRequestPermissionRationale. When it is false, the user is shown a
                // dialog pointing to app settings; when it is true, a denial toast is shown.
                boolean permissionGranted = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionGranted = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES);
                } else {
                    permissionGranted = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                }

                if (!permissionGranted) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Permission Required");
                    builder.setMessage( "Media permission is required. Please enable it in app settings.");
                    builder.setPositiveButton("Open Settings", new ActivityClickListener2(this,2));
                    builder.setNegativeButton("Cancel", null);
                    builder.show();
                } else {
                    Toast.makeText(this, "Storage permission denied", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public final Boolean validateAmount() {

        // Returns true only when the text parses and lies inside the range; on success the status
        // banner is hidden and depositAmount holds the value. Empty text shows an 'enter amount'
        // banner and returns false.
        boolean isAllowed = true;
        String depositAmt = amountEditText.getText().toString();

        try {
            // If either gateway limit is missing, the fixed range 500 to 1000000 applies, and
            // those numbers appear in the messages.
            if (minAmount.equalsIgnoreCase("") || maxAmount.equalsIgnoreCase("")) {

                String minL = Integer.toString(500);
                String maxL = Integer.toString(1000000);

                if (depositAmt.equalsIgnoreCase("") || depositAmt.isEmpty()) {
                    amountStatusLayout.setVisibility(View.VISIBLE);
                    amountStatusLayout.setBackground(getResources().getDrawable(DrawableIds.deposit_error_bg));
                    amountStatusIcon.setImageResource(DrawableIds.error_info_icon);
                    amountStatusHeaderText.setTextColor(getResources().getColor(ColorIds.error_red));
                    amountStatusText.setTextColor(getResources().getColor(ColorIds.error_red));
                    amountStatusHeaderText.setText(getString(StringIds.enter_deposit_amount));
                    amountStatusText.setText(getString(StringIds.please_enter_your_amount_to_complete_deposit_and_avail_bonus));
                    return false;
                } else {

                    depositAmount = Double.parseDouble(depositAmt);
                    // For example, '300' fails with the low-amount message naming 500, and
                    // '2000000' fails with the range message naming 1000000. The shared error
                    // styling is applied at the end.
                    if (depositAmount < 500.00 || depositAmount > 1000000.00) {
                        isAllowed = false;
                        if (amountEditText.getText().equals("") || amountEditText.getText().length() == 0) {
                            amountStatusText.setText(getString(StringIds.txn_amt_is_very_low_min_n_req, minL));
                        }
                        if (depositAmount < 500.00) {
                            amountStatusText.setText(getString(StringIds.txn_amt_is_very_low_min_n_req, minL));
                        }
                        if (depositAmount > 1000000.00) {
                            amountStatusText.setText(getString(StringIds.txn_amt_not_in_range_n_req, maxL));
                        }
                    }
                }
            } else {

                // Gateway limits are parsed as floats, and text that is not a number jumps to the
                // catch block.
                float rangeAboveMinValue1 = Float.parseFloat(minAmount);
                float rangeBelowMaxValue1 = Float.parseFloat(maxAmount);

                if (depositAmt.equalsIgnoreCase("") || depositAmt.isEmpty()) {
                    amountStatusLayout.setVisibility(View.VISIBLE);
                    amountStatusLayout.setBackground(getResources().getDrawable(DrawableIds.deposit_error_bg));
                    amountStatusIcon.setImageResource(DrawableIds.error_info_icon);
                    amountStatusHeaderText.setTextColor(getResources().getColor(ColorIds.error_red));
                    amountStatusText.setTextColor(getResources().getColor(ColorIds.error_red));
                    amountStatusHeaderText.setText(getString(StringIds.enter_deposit_amount));
                    amountStatusText.setText(getString(StringIds.please_enter_your_amount_to_complete_deposit_and_avail_bonus));

                    return false;
                } else {

                    depositAmount = Double.parseDouble(depositAmt);

                    if (depositAmount < rangeAboveMinValue1 || depositAmount > rangeBelowMaxValue1) {
                        isAllowed = false;
                        if (amountEditText.getText().equals("") || amountEditText.getText().length() == 0) {
                            amountStatusText.setText(getString(StringIds.txn_amt_is_very_low_min_n_req, minAmount));
                        }
                        if (depositAmount < rangeAboveMinValue1) {
                            amountStatusText.setText(getString(StringIds.txn_amt_is_very_low_min_n_req, minAmount));
                        }
                        if (depositAmount > rangeAboveMinValue1) {
                            // Suggest the first other gateway whose range fits the amount
                            String maxnMsg="";
                            if(paymentGateways.size()>0) {
                                for (int i = 0; i < paymentGateways.size(); i++) {
                                    if(((PaymentGatewayObject) paymentGateways.get(i)).getMinAllowedAmount()!=null && ((PaymentGatewayObject) paymentGateways.get(i)).getMaxAllowedAmount()!=null) {
                                        float rangeAboveMinValue = Float.parseFloat(((PaymentGatewayObject) paymentGateways.get(i)).getMinAllowedAmount());
                                        float rangeBelowMaxValue = Float.parseFloat(((PaymentGatewayObject) paymentGateways.get(i)).getMaxAllowedAmount());

                                        // Both bounds are strict and gateways missing either limit
                                        // are skipped. With an amount of 5000, a gateway limited
                                        // to 100 and 5000 does not match.
                                        if (depositAmount > rangeAboveMinValue && depositAmount < rangeBelowMaxValue) {
                                            maxnMsg = getString(StringIds.amt_exceeds_pg_selcet_other, ((PaymentGatewayObject) paymentGateways.get(i)).getName());
                                            break;
                                        }
                                    }
                                }
                        }
                            // When no other gateway fits, the range message shows the current
                            // gateway's maximum.
                            if(maxnMsg.equalsIgnoreCase("")){
                                amountStatusText.setText(getString(StringIds.txn_amt_not_in_range_n_req, maxAmount));
                            }
                            else{
                                amountStatusText.setText(maxnMsg);
                            }
                        }
                    }
                }
            }

            // The error banner's colours, icon and 'oops' header are set here, after a branch has
            // already written the message text.
            if (isAllowed) {
                amountStatusLayout.setVisibility(View.GONE);
                return true;
            } else {

                amountStatusLayout.setVisibility(View.VISIBLE);
                amountStatusLayout.setBackground(getResources().getDrawable(DrawableIds.deposit_error_bg));
                amountStatusIcon.setImageResource(DrawableIds.error_info_icon);
                amountStatusHeaderText.setTextColor(getResources().getColor(ColorIds.error_red));
                amountStatusText.setTextColor(getResources().getColor(ColorIds.error_red));
                amountStatusHeaderText.setText(getString(StringIds.oops));

                return false;
            }

        } catch (Exception e) {
            // Non-numeric text lands here: depositAmount is reset to 0, false is returned, and the
            // banner keeps its previous state.
            e.printStackTrace();

            depositAmount = 0.00;
            return false;
        }

    }



    public static void showFailure(DepositActivityNew activity, String amount, String failureReason) {

        // Switches to the failure screen first, then fills its amount, icon, reason and the
        // current date and time.
        activity.showScreen(8);

        // Looks up the date and time views again on the activity before writing them.
        activity.failureDateText = activity.findViewById( ViewIds.failure_date_tv);
        activity.failureTimeText = activity.findViewById(ViewIds.failure_time_tv);
        activity.failureAmountText.setText("₹ " + amount);

        // Manual bank shows the bank icon and the manual UPI types show the UPI image. A web
        // gateway keeps the icon from the layout.
        if (activity.paymentMethodType != null && activity.paymentMethodType.equalsIgnoreCase("manual")) {
            activity.failurePgIcon.setImageResource(DrawableIds.bank_icon);
        }else if((activity.paymentMethodType != null && activity.paymentMethodType.equalsIgnoreCase("manual-upi")) || activity.paymentMethodType.equalsIgnoreCase("manual-upi-scan")) {
            activity.failurePgIcon.setImageResource(DrawableIds.upi_img);

        }
        // An empty reason falls back to the generic 'repeat the payment or choose another method'
        // text.
        if (failureReason != "" && (!failureReason.isEmpty())) {

            activity.errorDescText.setText(failureReason);

        } else {
            activity.errorDescText.setText(activity.self.getString(StringIds.try_to_repeat_the_payment_or_choose_another_payment_method));
        }


        // Date and time come from the device clock in the default locale, as 'dd-MM-yyyy' and
        // 24-hour 'HH:mm:ss', for example '14:07:09'.
        SimpleDateFormat sdf = new SimpleDateFormat( "dd-MM-yyyy", Locale.getDefault());
        String formattedDate = sdf.format(new Date());
        activity.failureDateText.setText(formattedDate);

        SimpleDateFormat spf2 = new SimpleDateFormat( "HH:mm:ss", Locale.getDefault());
        String formattedDate2 = spf2.format(new Date());
        activity.failureTimeText.setText(formattedDate2);
    }

    public static void trackFailedDeposit(DepositActivityNew activity, String amount, String transactionId, String failureReason) {

        double doubVal = 0.00;

        // An amount that does not parse is recorded as 0.00.
        try {
            doubVal = Double.valueOf(amount);
        } catch (Exception ignored) {

        }

        // Fills a PackTask with fixed 'Manual' and 'Failed' values plus the transaction id, the
        // activity's deposit history fields, the amount and the reason. Each value is passed first
        // and its label second.
        PackTask trackBuilder = new PackTask(6);
        trackBuilder.put("Manual", "PSP Name");
        trackBuilder.put("Failed", "PSP Response");
        trackBuilder.put("Failed", "Status");
        trackBuilder.put(transactionId, "Transcation ID");
        trackBuilder.put(activity.depositCount, "Deposit Count");
        trackBuilder.put(activity.lifetimeDeposit, "LTD");
        trackBuilder.put(activity.lastDepositDate, "Last Deposit Date");
        trackBuilder.put(doubVal, "Amount");
        trackBuilder.put(failureReason, "failureReason");
    }

    public static void onCouponInvalid(DepositActivityNew activity) {
        // Undoes a rejected general coupon: it clears the flag, summary and code, then unselects
        // the row and shows the invalid-coupon banner.
        activity.couponApplied = false;
        activity.setCouponSummaryVisible(0,"");
        activity.couponCode = "";
        // offerIndex must still point into coupons, which means this runs after onCouponClicked
        // and before clearCouponSelection resets it to -1.
        OffersResponseData coupon = (OffersResponseData) activity.coupons.get(activity.offerIndex);
        coupon.setCouponSelected(false);

        activity.couponAdapter.notifyDataSetChanged();

        activity.amountStatusLayout.setVisibility(View.VISIBLE);
        activity.amountStatusLayout.setBackground(activity.getResources().getDrawable(DrawableIds.deposit_error_bg));
        activity.amountStatusIcon.setImageResource(DrawableIds.error_info_icon);
        activity.amountStatusHeaderText.setTextColor(activity.getResources().getColor(ColorIds.error_red));
        activity.amountStatusText.setTextColor(activity.getResources().getColor(ColorIds.error_red));
        activity.amountStatusHeaderText.setText(activity.getString(StringIds.oops));
        activity.amountStatusText.setText(activity.getResources().getString(StringIds.coupon_not_valid));
    }
    public static void onPgCouponInvalid(DepositActivityNew activity) {
        // Gateway coupon counterpart of onCouponInvalid. It refreshes both lists and shows the
        // same invalid-coupon banner.
        activity.couponApplied = false;
        activity.setCouponSummaryVisible(0,"");
        activity.couponCode = "";

        // pgOfferIndex must point into pgCoupons when this runs.
        PgOffersResponseData coupon = (PgOffersResponseData) activity.pgCoupons.get(activity.pgOfferIndex);

        coupon.setPgCouponSelected(false);

        activity.pgCouponAdapter.notifyDataSetChanged();
        activity.couponAdapter.notifyDataSetChanged();

        activity.amountStatusLayout.setVisibility(View.VISIBLE);
        activity.amountStatusLayout.setBackground(activity.getResources().getDrawable(DrawableIds.deposit_error_bg));
        activity.amountStatusIcon.setImageResource(DrawableIds.error_info_icon);
        activity.amountStatusHeaderText.setTextColor(activity.getResources().getColor(ColorIds.error_red));
        activity.amountStatusText.setTextColor(activity.getResources().getColor(ColorIds.error_red));
        activity.amountStatusHeaderText.setText(activity.getString(StringIds.oops));
        activity.amountStatusText.setText(activity.getResources().getString(StringIds.coupon_not_valid));
    }

    public final void setCouponSummaryVisible(int i, String actionUrl) {
            // Mode 0 (defaultZero) hides the applied-coupon row and shows the choose-bonus prompt,
            // and mode 1 does the opposite. Both set the title to actionUrl, and any other mode
            // changes nothing.
            if(i==defaultZero){
                appliedCouponLayout.setVisibility(View.GONE);
                chooseBonusText.setVisibility(View.VISIBLE);
                appliedCouponTitleText.setText(actionUrl);
            }
            else if(i==1){
                chooseBonusText.setVisibility(View.GONE);
                appliedCouponLayout.setVisibility(View.VISIBLE);
                appliedCouponTitleText.setText(actionUrl);
            }
    }

}
