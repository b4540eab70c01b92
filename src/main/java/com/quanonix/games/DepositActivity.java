/*
 * Runs a deposit screen where the user picks or types an amount, chooses a payment gateway from a
 * grid loaded from the server, may apply a coupon, and then either starts an online transaction
 * or, for manual gateways, is shown bank or UPI details and submits a UTR or UPI transaction ID.
 * onCreate binds the views, makes this activity the click listener for its controls and the
 * listener of PaymentGatewayAdapter, starts the balance and offers requests, and ends with
 * showPaymentStep(1), which loads the gateway list. State passes between methods through shared
 * fields. selectPaymentGateway sets gatewayCode, paymentCode, the amount bounds and
 * manualBankDetails, and validateAmount reads the bounds and stores enteredAmount.
 * showPaymentStep(2) reads all of these and, for manual gateways, snapshots amount, coupon and
 * gateway into the submitted fields that the UTR submit in onClick later sends.
 */
package com.quanonix.games;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.icu.text.NumberFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ColorIds;
import app.callbacks.DepositAmountWatcher;
import app.callbacks.DepositBalanceCallback;
import app.callbacks.DrawableIds;
import app.callbacks.HideKeyboardTouchListener;
import app.callbacks.ViewIds;
import app.callbacks.KeyboardResizeListener;
import app.callbacks.LayoutIds;
import app.callbacks.StringIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.firebase_auth_api.c6_2;
import com.google.android.gms.internal.firebase_auth_api.k8_2;
import com.google.android.gms.internal.firebase_auth_api.r8_2;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.model.ApplyCouponResponse;
import com.quanonix.games.model.ManualPGBankDetailsObject;
import com.quanonix.games.model.OffersResponseData;
import com.quanonix.games.model.PaymentGatewayObject;
import com.quanonix.games.util.AppApplication;

import app.api.RetrofitClients;

import app.tasks.DispatchTask;

import sorting.ListComparator;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import adapters.CouponAdapter;
import adapters.DepositHost;
import adapters.PaymentGatewayAdapter;
import adapters.ActivityHost;

import retrofit2.Call;

import session.SessionProvider;

import images.ImageLoader;

/**
 * Serves as the click listener for its own views and as the DepositHost and ActivityHost handed to
 * adapters and callbacks, which drive the screen through its public fields and methods. The
 * visible step is one of three layouts chosen by showPaymentStep: gateway selection, manual bank
 * or UPI details, and processing.
 */
public class DepositActivity extends MainActivity implements View.OnClickListener , DepositHost, ActivityHost {

    public static final int NO_FLAG = 0;

    public AppCompatTextView paytmTabText,phonePeTabText,gPayTabText;
    public AppCompatImageView upiTxnInfoIcon;
    public EditText amountInput,utrNumberInput;
    public TextView amountErrorText;
    public RecyclerView offersRecyclerView;
    public TextView invalidCouponText;
    public RecyclerView paymentMethodsRecyclerView;
    public NestedScrollView scrollView;
    public WebView paymentWebView;
    public ShimmerFrameLayout paymentShimmer;
    public ConstraintLayout shimmerContainer;
    public TextView amountChip500,amountChip2500,amountChip5000,amountChip25000,amountChip100000,minMaxText;
    public ImageView navigateBack;
    public CardView redirectionCv;
    public LinearLayout paytm_upi_ptxn_ll,phonepe_upi_ptxn_ll,gpay_upi_ptxn_ll;
    public AppCompatButton continueButton,submitUtrButton,backButton1,backButton2;
    public AppCompatButton faqButton;
    public TextView copyAccountNumberButton,copyIfscButton,copyHolderNameButton,upiTransferText,copyUpiIdButton,copyQrUpiIdButton,qrTransferText;
    public EditText accountNumberInput,ifscInput,holderNameInput,upiIdInput,qrUpiIdInput;
    public AppCompatTextView selectedPgText,paymentTimeValueText,statusTitleText,statusAmountText,utrLabelText,utrValueText,failureMessageText,timeLabelText,tryAgainText,mpsLiveCasinoText,mpsSportText,payrushLiveCasinoText,payrushSportText;

    public AppCompatImageView closePaymentStatusIcon,closePayrushStatusIcon,upiScreenshotImage,closeUpiScreenshotButton;
    public TextView transactionIdLabel;
    public LinearLayout paymentMethodStepLayout,manualDetailsLayout,processingLayout,leaner_layout_manual,leaner_layout_manual_upi,leaner_layout_manual_upi_scan;
    public ImageView upiScanImage;
    public ImageView statusIcon;
    public LinearLayout successLayout,failureLayout;
    public TextView utrErrorText;

    /**
     * Set to this in onCreate and used as the Context for resources, toasts and requests. It is
     * null until onCreate runs, so the static helpers below depend on onCreate having run first.
     */
    public DepositActivity activityContext;
    public ClipboardManager clipboardManager;
    public View paytmDivider,phonePeDivider,gPayDivider;
    public ApplyCouponResponse appliedCoupon=null;
    /**
     * Holds the last amount parsed by validateAmount and is reset to 0 when parsing throws.
     * applyCoupon sends this value, so it reflects the amount at the last validation rather than
     * the current text.
     */
    public double enteredAmount =0;
    /**
     * Guards the two-press back behaviour in onBackPressed. It is cleared by clearWebView and when
     * step 2 finds no network.
     */
    public boolean isWebViewOpen =false;
    /**
     * Holds "manual", "manual-upi" or "manual-upi-scan" as set by selectPaymentGateway, or "" for
     * any other gateway. showPaymentStep(2) uses it to choose the manual details view over an
     * online transaction.
     */
    public String paymentCode = "";
    /**
     * Filled from the "coupon_code_value" extra in onNewIntent, then sent both by applyCoupon and
     * with an online transaction.
     */
    public String couponCode = "";
    public OffersResponseData selectedOffer;

    public PaymentGatewayAdapter paymentMethodsAdapter;
    /**
     * The same list instance becomes the gateway adapter's items in onCreate, so the grid shows
     * whatever is put into it once the adapter is notified. Being final keeps that shared
     * reference fixed.
     */
    public final ArrayList<PaymentGatewayObject> paymentMethodList=new ArrayList<>();
    /**
     * Becomes the coupons of the adapter built in showOffers. Its contents change in place while
     * the reference stays the same.
     */
    public final ArrayList<OffersResponseData> offersList =new ArrayList<>();

    public CouponAdapter offersAdapter;

    public boolean isLoaded;
    /**
     * Set by every back press while the web view is open. A later press, while it is still set,
     * clears the web view.
     */
    public boolean backPressedOnce =false;
    public TextView selectOfferText,noOffersText;
    public View screenshotOverlay;
    public View rootContentView;
    /**
     * Bounds of the selected gateway, kept as strings. An empty string in either makes
     * validateAmount fall back to 500 and 1,000,000.
     */
    public String minAmount="",maxAmount="";

    /**
     * Code of the selected gateway. It is null until a gateway is selected, and the continue
     * button checks it before entering step 2.
     */
    public String gatewayCode;
    /**
     * First bank entry of the last selected gateway whose bank list was non-empty. The manual
     * details step displays it.
     */
    public ManualPGBankDetailsObject manualBankDetails;

    /**
     * Snapshot taken when the manual details step opens. The UTR submit sends these values instead
     * of the current inputs, so amount edits made after that step opened are not sent.
     */
    public String submittedAmount = "";
    public String submittedCouponCode = "";
    public String submittedGatewayCode = "";

    public DepositActivity() {
        new ArrayList<>();
        new DecimalFormat("0.00");
    }

    // Drops a trailing ".0" so whole amounts are shown without decimals
    public static String formatAmount(DepositActivity activity, Double amount) {
        // String.valueOf gives text containing a '.' for any finite Double, and the part after
        // that dot is taken as the decimal part.
        String value = String.valueOf(amount);
        // For 12.0 the text is "12.0", the substring from the dot is ".0", and dropping the dot
        // leaves "0".
        String decimals = value.substring(value.indexOf(".")).substring(1);
        // Only a decimal part of exactly "0" is reformatted with "%.0f", so 12.0 gives "12" while
        // 12.5 is returned as "12.5".
        return decimals != null && !decimals.isEmpty() && decimals.equalsIgnoreCase("0") ? String.format("%.0f", amount) : String.valueOf(amount);
    }

    // status 1 shows the success popup, status 0 the failure popup
    public static void showManualPaymentResult(DepositActivity activity, int status, String utrNumber, String amount, String message) {
        // Any status other than 1 or 0 leaves the popup untouched. Each branch hides the other
        // branch's layouts, so calling again with the other status fully switches the popup. The
        // success title is the payment_in_progress string.
        if (status == 1) {
            activity.failureLayout.setVisibility(View.GONE);
            activity.tryAgainText.setVisibility(View.GONE);
            activity.successLayout.setVisibility(View.VISIBLE);
            activity.redirectionCv.setVisibility(View.VISIBLE);
            activity.statusIcon.setImageResource(DrawableIds.payment_success_icon);
            activity.statusTitleText.setText(activity.activityContext.getResources().getString(StringIds.payment_in_progress));
            activity.statusAmountText.setText("₹" + amount);
            activity.utrLabelText.setText(activity.activityContext.getResources().getString(StringIds.utr_number));
            activity.timeLabelText.setText(activity.activityContext.getResources().getString(StringIds.payment_time));
            // The shown payment time is the device clock at the moment the popup is filled.
            activity.paymentTimeValueText.setText(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date()));
            activity.utrValueText.setText(utrNumber);
        } else if (status == 0) {
            activity.successLayout.setVisibility(View.GONE);
            activity.redirectionCv.setVisibility(View.GONE);
            activity.failureLayout.setVisibility(View.VISIBLE);
            activity.tryAgainText.setVisibility(View.VISIBLE);
            activity.statusIcon.setImageResource(DrawableIds.payment_failure_icon);
            activity.statusTitleText.setText(activity.activityContext.getResources().getString(StringIds.payment_failed));
            activity.statusAmountText.setText("₹" + amount);
            // A non-empty message is written only when it equals "UTR Number already used" (case
            // ignored), and it gets four leading spaces. Other non-empty messages leave the
            // previous text in place, and an empty message clears it.
            if (!message.isEmpty() && !message.equalsIgnoreCase("")) {
                if (message.equalsIgnoreCase("UTR Number already used")) {
                    activity.failureMessageText.setText("    ".concat(message));
                }
            } else {
                activity.failureMessageText.setText(message);
            }
        }
    }

    /**
     * Builds a sorted copy of AppApplication.offersMap only to decide which offer views are
     * visible. The adapter created here shows offersList instead.
     */
    public static void showOffers(DepositActivity activity) {
        ArrayList list = new ArrayList<>();
        AppApplication app = AppApplication.instance;
        ArrayList values = new ArrayList<>();
        values.addAll(AppApplication.offersMap.values());
        list.addAll(values);
        if (list.size() > 0) {
            try {
                // Sorts with ListComparator(9) and then reverses the order. If the comparator
                // throws, the exception is swallowed and the list keeps whatever order the failed
                // sort left.
                Collections.sort(list, new ListComparator(9));
                Collections.reverse(list);
            } catch (Exception e) {
                e.getMessage();
            }
        }
        // Each call builds a new adapter and replaces the previous one on offersRecyclerView.
        CouponAdapter adapter = new CouponAdapter();
        adapter.context = activity.activityContext;
        adapter.coupons = activity.offersList;
        activity.offersAdapter = adapter;
        activity.offersRecyclerView.setLayoutManager(new LinearLayoutManager(activity.activityContext, LinearLayoutManager.HORIZONTAL, false));
        activity.offersRecyclerView.setAdapter(activity.offersAdapter);
        activity.offersAdapter.notifyDataSetChanged();
        // With no offers, the title, the empty-state text and the list are all hidden.
        // noOffersText is hidden in both branches.
        if (list.size() > 0) {
            activity.selectOfferText.setVisibility(View.VISIBLE);
            activity.noOffersText.setVisibility(View.GONE);
            activity.offersRecyclerView.setVisibility(View.VISIBLE);
        } else {
            activity.selectOfferText.setVisibility(View.GONE);
            activity.noOffersText.setVisibility(View.GONE);
            activity.offersRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the coupon_not_valid string in the error_red colour, making the label visible if it
     * was hidden.
     */
    public static void showInvalidCoupon(DepositActivity activity) {
        activity.invalidCouponText.setVisibility(View.VISIBLE);
        activity.invalidCouponText.setTextColor(activity.getResources().getColor(ColorIds.error_red));
        activity.invalidCouponText.setText(activity.getResources().getString(StringIds.coupon_not_valid));
    }

    /**
     * Binds every view, wires the listeners and adapters, starts the balance and offers requests,
     * and finally opens step 1.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The deposit layout is handed to inflateStub before any of the view lookups below.
        inflateStub(LayoutIds.activity_deposit);
        activityContext=this;
        rootContentView = getWindow().getDecorView().findViewById(android.R.id.content);
        // Global layout events of the content root go to a KeyboardResizeListener built with this
        // activity and 0.
        rootContentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardResizeListener(this,0));



        faqButton = findViewById(ViewIds.deposit_faq);
        TextView toolbarTitle = findViewById(ViewIds.tvTitle);
        navigateBack=findViewById(ViewIds.navigateBack);

        // Used only by copyToClipboard.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        selectOfferText=findViewById(ViewIds.select_offer_tv);
        noOffersText=findViewById(ViewIds.no_offers_tv);
        screenshotOverlay=findViewById(ViewIds.upi_pay_txns_screenshot);
        upiTxnInfoIcon=findViewById(ViewIds.upi_txnid_info);
        closeUpiScreenshotButton=findViewById(ViewIds.close_upi_ptxn_btn);
        paytm_upi_ptxn_ll=findViewById(ViewIds.paytm_upi_ptxn_ll);
        phonepe_upi_ptxn_ll=findViewById(ViewIds.phonepe_upi_ptxn_ll);
        gpay_upi_ptxn_ll=findViewById(ViewIds.gpay_upi_ptxn_ll);
        paytmTabText=findViewById(ViewIds.paytm_upi_ptxn_tv);
        phonePeTabText=findViewById(ViewIds.phonepe_upi_ptxn_tv);
        gPayTabText=findViewById(ViewIds.gpay_upi_ptxn_tv);
        paytmDivider=findViewById(ViewIds.view1_upi_ptxn);
        phonePeDivider=findViewById(ViewIds.view2_upi_ptxn);
        gPayDivider=findViewById(ViewIds.view3_upi_ptxn);
        upiScreenshotImage=findViewById(ViewIds.screenshot_upi_ptxn_iv);

        LinearLayout depositPaymentLayout = findViewById(ViewIds.deposit_payment_ll);
        paymentMethodStepLayout = findViewById(ViewIds.deposit_p1_ll);
        manualDetailsLayout = findViewById(ViewIds.deposit_p3_ll);
        processingLayout = findViewById(ViewIds.deposit_p4_ll);

        leaner_layout_manual = findViewById(ViewIds.leaner_layout_manual);
        leaner_layout_manual_upi = findViewById(ViewIds.leaner_layout_manual_upi);
        leaner_layout_manual_upi_scan = findViewById(ViewIds.leaner_layout_manual_upi_scan);
        successLayout = findViewById(ViewIds.manual_payment_sucess_ll);
        failureLayout = findViewById(ViewIds.manual_payment_failure_ll);

        LinearLayout payrushLayout = findViewById(ViewIds.payrush_ll);
        selectedPgText = findViewById(ViewIds.selected_pg_tv);

        transactionIdLabel = findViewById(ViewIds.label_transactionId);
        utrNumberInput = findViewById(ViewIds.edt_utr_number);
        utrErrorText = findViewById(ViewIds.utr_empty_error_massage);


        //Manual Bank Layout
        accountNumberInput = findViewById(ViewIds.account_Number);
        copyAccountNumberButton = findViewById(ViewIds.txt_account_number);
        ifscInput = findViewById(ViewIds.edt_ifsc_code);
        copyIfscButton = findViewById(ViewIds.txt_ifsc_code);
        holderNameInput = findViewById(ViewIds.edt_account_holder_name);
        copyHolderNameButton = findViewById(ViewIds.txt_holder_name);

        //Manual UPI Layout
        upiTransferText = findViewById(ViewIds.upi_manual_txt_value);
        upiIdInput = findViewById(ViewIds.edt_upi_id);
        qrUpiIdInput = findViewById(ViewIds.edt_qr_upi_id);
        copyUpiIdButton = findViewById(ViewIds.txt_upiId);
        copyQrUpiIdButton = findViewById(ViewIds.txt_qr_upiId);
        qrTransferText = findViewById(ViewIds.upi_manual_qr_txt_value);
        upiScanImage = findViewById(ViewIds.img_manual_upi_scan);

        //Payment Status Popup
        statusIcon = findViewById(ViewIds.icon_ps_iv);
        statusTitleText = findViewById(ViewIds.text_ps_tv);
        statusAmountText = findViewById(ViewIds.amont_ps_tv);

        utrLabelText = findViewById(ViewIds.utrn_ps_tv);
        utrValueText = findViewById(ViewIds.utrn_value_ps_tv);

        tryAgainText = findViewById(ViewIds.try_again_ps_tv);

        closePaymentStatusIcon = findViewById(ViewIds.close_ps_iv);
        closePayrushStatusIcon = findViewById(ViewIds.close_pr_ps_iv);


        failureMessageText = findViewById(ViewIds.manual_payment_failure_text);
        AppCompatTextView bottomlineFailureText = findViewById(ViewIds.txt_bottomline_failure_popup);

        AppCompatTextView amountPrText = findViewById(ViewIds.amount_pr_tv);
        AppCompatTextView txnIdPrText = findViewById(ViewIds.txn_id_pr_tv);


        timeLabelText = findViewById(ViewIds.txnid_time_ps_tv);
        paymentTimeValueText = findViewById(ViewIds.txnid_time_value_ps_tv);


        continueButton = findViewById(ViewIds.deposit_btn2);

        submitUtrButton = findViewById(ViewIds.deposit_btn3);

        backButton1 = findViewById(ViewIds.deposit_back_btn1);
        backButton2 = findViewById(ViewIds.deposit_back_btn2);

        redirectionCv = findViewById(ViewIds.manual_payment_sucess_redirction_cv);

        mpsLiveCasinoText = findViewById(ViewIds.mps_live_casino_tv);
        mpsSportText = findViewById(ViewIds.mps_sport_tv);
        payrushLiveCasinoText = findViewById(ViewIds.payrush_live_casino_tv);
        payrushSportText = findViewById(ViewIds.payrush_sport_tv);


        amountInput = findViewById(ViewIds.edt_input_money);

        amountErrorText = findViewById(ViewIds.errorEditText);
        offersRecyclerView = findViewById(ViewIds.offerCard);
        invalidCouponText = findViewById(ViewIds.txt_InvalidRedeemCode);


        paymentMethodsRecyclerView = findViewById(ViewIds.paymentCard);
        scrollView = findViewById(ViewIds.scrollView);

        paymentMethodsRecyclerView=(RecyclerView) ((AppCompatActivity) activityContext).findViewById(ViewIds.paymentCard);
        // Two-column grid. The adapter starts with position 0 selected and holds this activity as
        // its listener.
        paymentMethodsRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        PaymentGatewayAdapter adapter = new PaymentGatewayAdapter();
        adapter.selectedPosition = 0;
        new DecimalFormat("##,##,###");
        LayoutInflater.from(this);
        // The adapter shares paymentMethodList, so the grid reflects what is later put into that
        // list.
        adapter.items = paymentMethodList;
        adapter.context = this;
        adapter.listener = this;
        paymentMethodsAdapter = adapter;
        paymentMethodsRecyclerView.setAdapter(adapter);

        // Touches on the scroll view and on the offers list go to HideKeyboardTouchListener
        // instances built with 0 and 1.
        scrollView.setOnTouchListener(new HideKeyboardTouchListener(this,0));
        offersRecyclerView.setOnTouchListener(new HideKeyboardTouchListener(this,1));


        paymentWebView = findViewById(ViewIds.payment_webview);
        paymentShimmer = findViewById(ViewIds.paymentShimmerLayout);

        shimmerContainer = findViewById(ViewIds.shimmer_animation);
        amountChip500 =findViewById(ViewIds.btn_500);
        amountChip2500 =findViewById(ViewIds.btn_2500);
        amountChip5000 =findViewById(ViewIds.btn_5000);
        amountChip25000 =findViewById(ViewIds.btn_25000);
        amountChip100000 =findViewById(ViewIds.btn_100000);
        minMaxText =findViewById(ViewIds.txtMinMax);

        amountChip500.setOnClickListener(this);
        amountChip2500.setOnClickListener(this);
        amountChip5000.setOnClickListener(this);
        amountChip25000.setOnClickListener(this);
        amountChip100000.setOnClickListener(this);
        // Preselects the first chip and writes its amount into amountInput. This runs before the
        // amount TextWatcher is added below, so the first write does not reach that watcher.
        selectAmountChip(0,amountChip500.getText().toString());

        faqButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        submitUtrButton.setOnClickListener(this);
        backButton1.setOnClickListener(this);
        backButton2.setOnClickListener(this);
        copyAccountNumberButton.setOnClickListener(this);
        copyIfscButton.setOnClickListener(this);
        copyHolderNameButton.setOnClickListener(this);
        copyUpiIdButton.setOnClickListener(this);
        copyQrUpiIdButton.setOnClickListener(this);
        closePaymentStatusIcon.setOnClickListener(this);
        closePayrushStatusIcon.setOnClickListener(this);

        mpsLiveCasinoText.setOnClickListener(this);
        mpsSportText.setOnClickListener(this);
        payrushLiveCasinoText.setOnClickListener(this);
        payrushSportText.setOnClickListener(this);
        tryAgainText.setOnClickListener(this);
        upiTxnInfoIcon.setOnClickListener(this);
        closeUpiScreenshotButton.setOnClickListener(this);
        paytm_upi_ptxn_ll.setOnClickListener(this);
        phonepe_upi_ptxn_ll.setOnClickListener(this);
        gpay_upi_ptxn_ll.setOnClickListener(this);

        mpsLiveCasinoText.setOnClickListener(this);
        mpsSportText.setOnClickListener(this);
        payrushLiveCasinoText.setOnClickListener(this);
        payrushSportText.setOnClickListener(this);
        tryAgainText.setOnClickListener(this);


        navigateBack.setOnClickListener(this);
        // From here on, every change to amountInput reaches this DepositAmountWatcher, including
        // setText calls from selectAmountChip and selectPaymentGateway.
        amountInput.addTextChangedListener(new DepositAmountWatcher(this,1));

        // The balance request is sent whatever the connectivity, and its reply goes to a
        // DepositBalanceCallback built with 0.
        Call call= AppApplication.getRummyBalanceCall(getResources().getString(StringIds.app_rb_server_api_key), AppApplication.getAuthTokenValue(activityContext));
        call.enqueue(new DepositBalanceCallback(this, activityContext, 0));


        // Offers are requested only when a network is connected, with the progress dialog and
        // shimmer shown first. Offline, the shimmer is hidden and a toast is shown instead.
        if (AppApplication.isNetworkConnected(activityContext)) {
            AppApplication.showProgressDialog(activityContext, activityContext.getResources().getString(StringIds.loading_coupon));
            shimmerContainer.setVisibility(View.VISIBLE);
            offersRecyclerView.setVisibility(View.GONE);

            Call call2 = RetrofitClients.getPrimaryRetrofit().create(AIOServicesInterface.class).getAllOffers( activityContext.getResources().getString(StringIds.app_rb_server_api_key), AppApplication.getAuthTokenValue(activityContext));
            call2.enqueue(new c6_2(this, 23));
        }
        else {
            shimmerContainer.setVisibility(View.GONE);
            AppApplication.showLongToast(activityContext, activityContext.getResources().getString(StringIds.no_internet_err));
        }

        // The UTR field gets its own DepositAmountWatcher, built with 0.
        utrNumberInput.addTextChangedListener(new DepositAmountWatcher(this,0));
        // Step 1 is opened last, so the gateway request starts only after all views and adapters
        // above exist.
        showPaymentStep(1);
    }

    /**
     * Highlights the chip at selectedIndex (0 to 4, in array order), resets the other four and
     * writes amount into amountInput. An index outside 0 to 4 resets all five chips and leaves the
     * input unchanged.
     */
    public final void selectAmountChip(int selectedIndex, String amount) {

        TextView[] chips = {amountChip500, amountChip2500, amountChip5000, amountChip25000, amountChip100000};
        for (int i = 0; i < chips.length; i++) {
            if (i == selectedIndex) {
                chips[i].setBackground(activityContext.getResources().getDrawable(DrawableIds.selected_chip_amount_bg));
                chips[i].setTextColor(activityContext.getResources().getColor(ColorIds.app_primary_color));
                // Keeps only letters and digits, so a label such as "₹2,500" becomes "2500".
                amountInput.setText(amount.replaceAll("[^a-zA-Z0-9]", ""));
            } else {
                chips[i].setBackground(activityContext.getResources().getDrawable(DrawableIds.amount_chip_unselected_bg));
                chips[i].setTextColor(activityContext.getResources().getColor(ColorIds.yellow_ffbe02));
            }
        }
    }

    /**
     * Puts the text on the system clipboard as plain text labelled "Copied Text" and confirms with
     * a short toast.
     */
    public final void copyToClipboard(String text) {
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboardManager.setPrimaryClip(clip);
        AppApplication.showShortToast(activityContext, "Copied");
    }

    /**
     * Step 1 shows gateway selection and reloads the list. Step 2 either opens manual details or
     * starts an online transaction. Step 3 shows processing, and any other value does nothing.
     */
    public final void showPaymentStep(int step) {
        switch (step) {
            case 1:

                paymentMethodStepLayout.setVisibility(View.VISIBLE);
                manualDetailsLayout.setVisibility(View.GONE);
                processingLayout.setVisibility(View.GONE);
                paymentShimmer.setVisibility(View.VISIBLE);
                // Shows a progress dialog and fetches "deposit" gateways from the secondary
                // Retrofit client, with the reply going to a DepositBalanceCallback built with 1.
                // The back buttons call step 1, so each return repeats this request.
                AppApplication.showProgressDialog(activityContext, activityContext.getResources().getString(StringIds.loading_payment_gateways));

                Call call=RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class)
                        .getPaymentGatewayTypes(getResources().getString(StringIds.app_rb_server_api_key), AppApplication.getAuthTokenValue(activityContext), "deposit");
                call.enqueue(new DepositBalanceCallback(this,activityContext,1));

                break;
            case 2:
                String amount = amountInput.getText().toString();
                // Each attempt gets a fresh random UUID as transaction id, except that the gateway
                // code "offline_manual_dep" is sent as the id itself. gatewayCode must be non-null
                // here, which the continue button checks before calling.
                String txnId= UUID.randomUUID().toString();
                if(gatewayCode.equalsIgnoreCase("offline_manual_dep")){
                    txnId=gatewayCode;
                }
                // Manual codes take priority over gatewayCode. With "manual", "manual-upi" or
                // "manual-upi-scan", no request is sent and only the details layout is shown.
                if ((paymentCode != null && paymentCode.equalsIgnoreCase("manual"))
                        || (paymentCode.equalsIgnoreCase("manual-upi"))
                        || (paymentCode.equalsIgnoreCase("manual-upi-scan"))
                ) {


                    paymentMethodStepLayout.setVisibility(View.GONE);
                    manualDetailsLayout.setVisibility(View.VISIBLE);
                    processingLayout.setVisibility(View.GONE);

                    // These snapshot values are what the UTR submit in onClick sends later.
                    submittedAmount = amountInput.getText().toString();
                    submittedCouponCode = couponCode;
                    submittedGatewayCode = gatewayCode;
                    ManualPGBankDetailsObject lmanualBankDetails = manualBankDetails;
                        // The detail fields are filled only when a bank entry exists; otherwise
                        // they keep their previous text. The QR image is loaded only when the
                        // entry has a QR code.
                        if (lmanualBankDetails != null && !lmanualBankDetails.equals("")) {
                            holderNameInput.setText(lmanualBankDetails.getAccountHolderName());
                            accountNumberInput.setText(lmanualBankDetails.getAccountNumber());
                            ifscInput.setText(lmanualBankDetails.getIfscCode());
                            upiIdInput.setText(lmanualBankDetails.getAccountHolderName());
                            qrUpiIdInput.setText(lmanualBankDetails.getAccountHolderName());
                            if (lmanualBankDetails.getQrCode() != null) {
                                ImageLoader.load(activityContext, upiScanImage, lmanualBankDetails.getQrCode());
                            }
                        }
                        // "manual" shows the bank account panel and asks for a UTR number, and
                        // "manual-upi" shows the UPI ID panel. The remaining code,
                        // "manual-upi-scan", shows the QR panel plus the info icon that opens the
                        // example screenshots.
                        if (paymentCode != null && paymentCode.equalsIgnoreCase("manual")) {
                            leaner_layout_manual.setVisibility(View.VISIBLE);
                            leaner_layout_manual_upi.setVisibility(View.GONE);
                            leaner_layout_manual_upi_scan.setVisibility(View.GONE);

                            transactionIdLabel.setText(activityContext.getResources().getString(StringIds.enter_utr_number));
                            utrNumberInput.setHint(activityContext.getResources().getString(StringIds.enter_utr_number).toUpperCase(Locale.ROOT));
                            upiTxnInfoIcon.setVisibility(View.GONE);

                        } else if (paymentCode != null && paymentCode.equalsIgnoreCase("manual-upi")) {

                            leaner_layout_manual.setVisibility(View.GONE);
                            leaner_layout_manual_upi.setVisibility(View.VISIBLE);
                            leaner_layout_manual_upi_scan.setVisibility(View.GONE);
                            // The instruction embeds the raw amount text, for example "Please
                            // Transfer ₹2500 Exactly To the Below UPI ID".
                            upiTransferText.setText("Please Transfer ₹" + amountInput.getText().toString() + " Exactly To the Below UPI ID");
                            transactionIdLabel.setText(activityContext.getResources().getString(StringIds.upi_transaction_id));
                            utrNumberInput.setHint("Enter UPI TRANSACTION ID");
                            upiTxnInfoIcon.setVisibility(View.GONE);

                        } else {

                            leaner_layout_manual.setVisibility(View.GONE);
                            leaner_layout_manual_upi.setVisibility(View.GONE);
                            leaner_layout_manual_upi_scan.setVisibility(View.VISIBLE);

                            qrTransferText.setText("Please Transfer ₹" + amountInput.getText().toString() + " Exactly To the Below UPI Scanner");
                            transactionIdLabel.setText(activityContext.getResources().getString(StringIds.upi_transaction_id));
                            utrNumberInput.setHint(activityContext.getResources().getString(StringIds.enter_upi_transaction_id));
                            upiTxnInfoIcon.setVisibility(View.VISIBLE);
                        }

                    }


                else if (gatewayCode != null && !gatewayCode.isEmpty()) {
                    // Non-manual gateways start an online transaction, while an empty gatewayCode
                    // does nothing. The parse only checks that the amount is numeric; on failure a
                    // toast is shown and the step stays as it was.
                    try {
                        double amountDouble = Double.valueOf(amount);
                    } catch (Exception e) {
                        AppApplication.showShortToast(activityContext, "Please Enter a Valid Amount");
                        return;
                    }

                    // The online request is sent only when a network is connected.
                    if (AppApplication.isNetworkConnected(activityContext)) {
                        if (appliedCoupon != null) {
                            appliedCoupon.getmBonus();
                            appliedCoupon.getmCash();
                        }
                        if (invalidCouponText.getVisibility() == View.VISIBLE) {
                            if (!invalidCouponText.getText().toString().isEmpty()) {
                                invalidCouponText.getText().toString().equalsIgnoreCase(getResources().getString(StringIds.invalid_coupon));
                            }

                        }

                        // Sends the amount, txnId, gatewayCode and couponCode together with the
                        // auth token and the device identifiers from AppApplication. The reply
                        // goes to r8_2, built with 16.
                        Call paytmCall = AppApplication.getInitiatePaytmTransactionCall(activityContext.getResources().getString(StringIds.app_rb_server_api_key),
                                AppApplication.getAuthTokenValue(activityContext),
                                AppApplication.getFingerprintRequestId(activityContext),
                                AppApplication.getFingerprintRequestId2(activityContext),
                                AppApplication.getUniqueAdId(activityContext),
                                Double.valueOf(amount), txnId, gatewayCode,couponCode);
                        paytmCall.enqueue(new r8_2(this, 16));
                    } else {

                        // Without a network, isWebViewOpen is cleared and any open progress dialog
                        // is dismissed before the toast.
                        isWebViewOpen = false;
                        AppApplication.dismissProgressDialog();
                        AppApplication.showShortToast(activityContext, activityContext.getResources().getString(StringIds.no_internet_err));
                    }

                }
                break;
            case 3:
                // Step 3 hides both other layouts and shows only processingLayout.
                paymentMethodStepLayout.setVisibility(View.GONE);
                manualDetailsLayout.setVisibility(View.GONE);
                processingLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Takes the chosen gateway and its display name, then updates gatewayCode, the amount bounds,
     * the bank entry and paymentCode. It ends by rewriting the amount so the amount watcher runs
     * again.
     */
    public final void selectPaymentGateway(PaymentGatewayObject object, String name) {
        // The en-IN format groups digits the Indian way, so 100000 prints as "1,00,000" and 500
        // prints as "500".
        NumberFormat localizedFormat = NumberFormat.getInstance(new Locale("en", "IN"));
        gatewayCode =object.getPgCode();
        // Bounds are used only when both are present. If either is null, both are cleared,
        // validateAmount falls back to 500 to 1,000,000, and minMaxText keeps its previous text.
        boolean b1 = (object.getMinAllowedAmount() != null);
        b1 &= (object.getMaxAllowedAmount() != null);
        if(!b1){
            minAmount="";
            maxAmount="";
            validateAmount();
        }
        else{
            minAmount =object.getMinAllowedAmount();
            maxAmount =object.getMaxAllowedAmount();
            validateAmount();
            // Integer.parseInt needs whole-number strings here, while validateAmount parses the
            // same strings as floats.
            minMaxText.setText("Min : ₹" + localizedFormat.format(Integer.parseInt(object.getMinAllowedAmount())) + " Max : ₹" + localizedFormat.format(Integer.parseInt(object.getMaxAllowedAmount())));
        }

        selectedPgText.setText("You choose to continue with " + name + " method");

        // Only the first bank entry is kept. An empty or null list leaves manualBankDetails as it
        // was.
        if (object.getBankList() != null && !object.getBankList().isEmpty()) {
            manualBankDetails = object.getBankList().get(0);
        }
        // Any code other than the three manual ones clears paymentCode, which sends step 2 down
        // the online path.
        if (object.getCode() != null && object.getCode().equalsIgnoreCase("manual")) {
            paymentCode = object.getCode();
        } else if (object.getCode() != null && object.getCode().equalsIgnoreCase("manual-upi")) {
            paymentCode = object.getCode();
        } else if (object.getCode() != null && object.getCode().equalsIgnoreCase("manual-upi-scan")) {
            paymentCode = object.getCode();
        } else {
            paymentCode = "";
        }

        // Setting the same text again fires the amount TextWatcher, so amount handling reruns
        // against the new bounds.
        String fillAmount = amountInput.getText().toString();
        amountInput.setText(fillAmount);

    }

    /**
     * Runs when the running activity is reused for a new intent. A "coupon_code_value" extra
     * becomes couponCode and is applied at once against enteredAmount.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if(intent.hasExtra("coupon_code_value")){
            Bundle bundle = intent.getExtras();
            String couponString = bundle.getString("coupon_code_value");
            couponCode = couponString;
            applyCoupon();
        }


    }

    /**
     * While the web view is open, the first back press only warns with a toast and sets
     * backPressedOnce. A press while the flag is set clears the web view instead of leaving the
     * screen. When no web view is open, back behaves normally.
     */
    @Override
    public final void onBackPressed() {
        if (isWebViewOpen) {
            if (backPressedOnce) {
                if (isWebViewOpen) {

                    isWebViewOpen = false;
                    clearWebView();
                } else {
                    super.onBackPressed();
                }
            } else {
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            }
            backPressedOnce = true;

            // Each back press while the web view is open posts DispatchTask(this, 5) to the main
            // thread after 2000 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(this,5), 2000);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Blanks the payment web view (child views, history, cache, then about:blank), hides it and
     * clears isWebViewOpen.
     */
    public final void clearWebView() {
        paymentWebView.removeAllViews();
        paymentWebView.clearHistory();
        paymentWebView.clearCache(true);
        paymentWebView.loadUrl("about:blank");
        isWebViewOpen = false;
        paymentWebView.setVisibility(View.GONE);
    }


/**
 * Checks amountInput against the gateway bounds or the defaults, updates enteredAmount and
 * amountErrorText, and returns true only when the amount lies within the bounds inclusive. It is
 * called by selectPaymentGateway and by the continue button.
 */
public final Boolean validateAmount() {
    String amountText = amountInput.getText().toString();
    try {
        // An empty string in either bound selects the defaults: a minimum of 500 and a maximum of
        // 100000 * 10 = 1,000,000.
        if ((minAmount.equalsIgnoreCase("")) || (maxAmount.equalsIgnoreCase(""))) {
            String Minimum = Integer.toString(500);
            String Maxim = Integer.toString(100000 * 10);

            // Empty input sets the minimum message and returns false without changing the error
            // view's visibility.
            if (amountText.equalsIgnoreCase("") || amountText.isEmpty()) {

                amountErrorText.setText(getString(StringIds.txn_amt_is_very_low_min_n_req, Minimum));
                return false;
            } else {
                enteredAmount = Double.parseDouble(amountText);
                // The limits are inclusive: 500 and 1,000,000 pass, while 499 and 1,000,001 fail.
                if ((enteredAmount < 500) || (enteredAmount > 100000 * 10)) {
                    // While the error view is still empty, the minimum message is used whichever
                    // side failed. Otherwise the message matches the side, so 2,000,000 gives the
                    // range message with "1000000".
                    if ((amountErrorText.getText().equals("")) || (amountErrorText.getText().length() == 0)) {
                        amountErrorText.setText(getString(StringIds.txn_amt_is_very_low_min_n_req, Minimum));
                    } else {
                        if (enteredAmount < 500) {
                            amountErrorText.setText(getString(StringIds.txn_amt_is_very_low_min_n_req, Minimum));
                        }
                        if (enteredAmount > 100000 * 10) {
                            amountErrorText.setText(getString(StringIds.txn_amt_not_in_range_n_req, Maxim));
                        }
                    }
                    amountErrorText.setVisibility(View.VISIBLE);


                    return false;
                } else {
                    amountErrorText.setVisibility(View.GONE);
                    return true;
                }
            }
        } else {
            // Gateway bounds are parsed as floats, so both "500" and "500.50" work, and the
            // messages show the raw bound strings.
            float min1 = Float.parseFloat(minAmount);
            float max1 = Float.parseFloat(maxAmount);
            if (amountText.equalsIgnoreCase("") || amountText.isEmpty()) {
                amountErrorText.setText(getString(StringIds.txn_amt_is_very_low_min_n_req, minAmount));
                return false;
            } else {
                enteredAmount = Double.parseDouble(amountText);
                if ((enteredAmount < min1) || (enteredAmount > max1)) {
                    if ((amountErrorText.getText().equals("")) || (amountErrorText.getText().length() == 0)) {
                        amountErrorText.setText(getString(StringIds.txn_amt_is_very_low_min_n_req, minAmount));
                    } else {
                        if (enteredAmount < min1) {
                            amountErrorText.setText(getString(StringIds.txn_amt_is_very_low_min_n_req, minAmount));
                        }
                        if (enteredAmount > max1) {
                            amountErrorText.setText(getString(StringIds.txn_amt_not_in_range_n_req, maxAmount));
                        }
                    }
                    amountErrorText.setVisibility(View.VISIBLE);
                    return false;
                } else {
                    amountErrorText.setVisibility(View.GONE);
                    return true;
                }
            }
        }

    } catch (Exception e) {
        // Non-numeric input or bounds end up here. enteredAmount is reset to 0, the amount counts
        // as invalid, and the error view is left as it was.
        e.printStackTrace();
        enteredAmount = 0;
        return false;
    }

}

/**
 * Dispatches on view identity. Each branch handles one control, or a pair with the same action,
 * and only one branch runs per click.
 */
@Override
public void onClick(View view) {
        // Each of the three tabs shows only its own divider, turns its own label white and the
        // others primary_light, and swaps in its example screenshot.
        if (view == paytm_upi_ptxn_ll) {
            phonePeDivider.setVisibility(View.GONE);
            gPayDivider.setVisibility(View.GONE);
            phonePeTabText.setTextColor(getResources().getColor(ColorIds.primary_light));
            gPayTabText.setTextColor(getResources().getColor(ColorIds.primary_light));
            paytmTabText.setTextColor(getResources().getColor(ColorIds.white));
            paytmDivider.setVisibility(View.VISIBLE);
            upiScreenshotImage.setImageDrawable(getResources().getDrawable(DrawableIds.paytm_txnid_screenshot));
        } else if (view == phonepe_upi_ptxn_ll) {
            paytmDivider.setVisibility(View.GONE);
            gPayDivider.setVisibility(View.GONE);
            paytmTabText.setTextColor(getResources().getColor(ColorIds.primary_light));
            gPayTabText.setTextColor(getResources().getColor(ColorIds.primary_light));
            phonePeTabText.setTextColor(getResources().getColor(ColorIds.white));
            phonePeDivider.setVisibility(View.VISIBLE);
            upiScreenshotImage.setImageDrawable(getResources().getDrawable(DrawableIds.phonpe_txnid_screenshot));
        } else if (view == gpay_upi_ptxn_ll) {
            paytmDivider.setVisibility(View.GONE);
            phonePeDivider.setVisibility(View.GONE);
            paytmTabText.setTextColor(getResources().getColor(ColorIds.primary_light));
            phonePeTabText.setTextColor(getResources().getColor(ColorIds.primary_light));
            gPayTabText.setTextColor(getResources().getColor(ColorIds.white));
            gPayDivider.setVisibility(View.VISIBLE);
            upiScreenshotImage.setImageDrawable(getResources().getDrawable(DrawableIds.gpay_txnid_screenshot));
        } else if (view == upiTxnInfoIcon) {
            // Opening the screenshot overlay always resets it to the first tab by simulating a
            // click on paytm_upi_ptxn_ll.
            screenshotOverlay.setVisibility(View.VISIBLE);
            paytm_upi_ptxn_ll.performClick();
        } else if (view == closeUpiScreenshotButton) {
            screenshotOverlay.setVisibility(View.GONE);
        } else if (view == tryAgainText) {
            // "Try again" and both close icons restart the screen by finishing and relaunching
            // with the same intent, so every field and step starts from scratch.
            finish();
            startActivity(getIntent());
        } else if (view == mpsSportText || view == payrushSportText) {
            // Both sport labels open LobbyActivity on page 2 with CLEAR_TOP, while the live casino
            // labels below open page 0 with SINGLE_TOP.
            Intent sportIntent = new Intent(activityContext, LobbyActivity.class);
            sportIntent.putExtra("lobby_navigate_to_page", 2);
            sportIntent.putExtra("to_open_pagetag", "com.quanonix.games.LobbyActivity");
            sportIntent.putExtra("is_coming_from_deeplinking", false);
            sportIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AppApplication.startActivityWithoutAnimation(activityContext, sportIntent);
        } else if (view == mpsLiveCasinoText || view == payrushLiveCasinoText) {
            Intent lcIntent = new Intent(activityContext, LobbyActivity.class);
            lcIntent.putExtra("lobby_navigate_to_page", 0);
            lcIntent.putExtra("to_open_pagetag", "com.quanonix.games.LobbyActivity");
            lcIntent.putExtra("is_coming_from_deeplinking", false);
            lcIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            AppApplication.startActivityWithoutAnimation(activityContext, lcIntent);
        } else if (view == closePaymentStatusIcon || view == closePayrushStatusIcon) {
            finish();
            startActivity(getIntent());
        } else if (view == faqButton) {
            Intent faqIntent = new Intent(activityContext, FAQActivity.class);
            faqIntent.putExtra("intent_from_activiy", "Deposit Activity");
            startActivity(faqIntent);

        } else if (view == continueButton) {
            // Continue requires non-empty text, then a valid amount from validateAmount, then a
            // selected gateway, checked in that order. The first failure either focuses the field
            // or shows a toast.
            String amount = amountInput.getText().toString();
            if (!amount.isEmpty() && amount != "") {
                if(!validateAmount()) {
                    amountInput.requestFocus();
                    return;
                }
                if (gatewayCode != null && !gatewayCode.isEmpty()) {
                    showPaymentStep(2);
                } else {
                    Toast.makeText(activityContext, "Please select payment gateway", Toast.LENGTH_SHORT).show();
                }
            } else {
                amountInput.requestFocus();
                Toast.makeText(activityContext, "Please enter amount", Toast.LENGTH_SHORT).show();
            }
        } else if (view == submitUtrButton) {
            // Requires a UTR of at least 5 characters. The button is disabled before the request
            // so repeated taps cannot send it twice, and here it is re-enabled only on the
            // no-network path.
            if (utrNumberInput != null && utrNumberInput.getText().toString().length() >= 5) {
                submitUtrButton.setEnabled(false);

                // Amount and coupon come from the snapshot taken when the manual step opened, not
                // from the current inputs.
                String amount = submittedAmount;
                String coupon = submittedCouponCode;
                if (AppApplication.isNetworkConnected(activityContext)) {
                    String utr = utrNumberInput.getText().toString();
                    Call offlineTxn = AppApplication.getInitiateManualTransactionCall(activityContext.getResources().getString(StringIds.app_rb_server_api_key),
                            AppApplication.getAuthTokenValue(activityContext),
                            AppApplication.getFingerprintRequestId(activityContext),
                            AppApplication.getFingerprintRequestId2(activityContext),
                            AppApplication.getUniqueAdId(activityContext),
                            Double.valueOf(amount), coupon, submittedGatewayCode, utr);
                    // The reply goes to a SessionProvider given the amount, the coupon and
                    // "offline_manual_dep".
                    offlineTxn.enqueue(new SessionProvider(this, amount, coupon, "offline_manual_dep"));
                } else {
                    AppApplication.showShortToast(activityContext, activityContext.getResources().getString(StringIds.no_internet_err));
                    submitUtrButton.setEnabled(true);
                }
            } else {
                Toast.makeText(activityContext, "Enter UTR Number", Toast.LENGTH_SHORT).show();
            }
        } else if (view == backButton1) {
            showPaymentStep(1);
        } else if (view == backButton2) {
            showPaymentStep(1);
        } else if (view == copyAccountNumberButton) {
            // The copy buttons copy only non-empty field text, and an empty field gives no toast.
            if (accountNumberInput != null && !accountNumberInput.getText().toString().isEmpty()) {
                copyToClipboard(accountNumberInput.getText().toString());
            }
        } else if (view == copyIfscButton) {
            if (ifscInput != null && !ifscInput.getText().toString().isEmpty()) {
                copyToClipboard(ifscInput.getText().toString());
            }
        } else if (view == copyHolderNameButton) {
            if (holderNameInput != null && !holderNameInput.getText().toString().isEmpty()) {
                copyToClipboard(holderNameInput.getText().toString());
            }
        } else if (view == copyUpiIdButton) {
            if (upiIdInput != null && !upiIdInput.getText().toString().isEmpty()) {
                copyToClipboard(upiIdInput.getText().toString());
            }
        } else if (view == copyQrUpiIdButton) {
            if (qrUpiIdInput != null && !qrUpiIdInput.getText().toString().isEmpty()) {
                copyToClipboard(qrUpiIdInput.getText().toString());
            }
        } else if (view == amountChip500) {
            selectAmountChip(0, amountChip500.getText().toString());
        } else if (view == amountChip2500) {
            selectAmountChip(1, amountChip2500.getText().toString());
        } else if (view == amountChip5000) {
            selectAmountChip(2, amountChip5000.getText().toString());
        } else if (view == amountChip25000) {
            // The two largest chips pass fixed strings instead of their label text.
            selectAmountChip(3, "25000");
        } else if (view == amountChip100000) {
            selectAmountChip(4, "100000");
        } else if(view==navigateBack){
            // The toolbar back arrow goes through onBackPressed, so the web view back rules apply
            // to it too.
            onBackPressed();
        }


    }

    /**
     * Shows a progress dialog and sends couponCode with enteredAmount to the coupon endpoint on
     * the secondary client, with the reply going to k8_2 built with 25. Offline, only a long toast
     * is shown.
     */
    public final void applyCoupon() {
        if (AppApplication.isNetworkConnected(activityContext)) {
            AppApplication.showProgressDialog(activityContext, activityContext.getResources().getString(StringIds.applying_coupon));
            Call call = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class).applyAndValidateCoupon(activityContext.getResources().getString(StringIds.app_rb_server_api_key), AppApplication.getAuthTokenValue(activityContext), couponCode, enteredAmount );
            call.enqueue(new k8_2(this, 25));
        } else {
            AppApplication.showLongToast(activityContext, activityContext.getResources().getString(StringIds.no_internet_err));
        }
    }

    /**
     * Splits the text after the first '?' into key/value pairs and URL-decodes the values as
     * UTF-8. A URL without '?' gives an empty map.
     */
    public final HashMap parseQueryParams(String url) throws UnsupportedEncodingException {
        int start = url.indexOf("?");
        HashMap query_pairs = new HashMap();
        if (start > -1) {
            String params = url.substring(url.indexOf("?") + 1);
            String pair[] = params.split("&");
            for (String param : pair) {
                // A pair without "=", or with nothing after it, is skipped. Only the text between
                // the first and second "=" is kept, so "k=a=b" stores "a".
                String pair_data[] = param.split("=");
                if (pair_data.length>1){
                    // Keys are stored undecoded, and a repeated key keeps its last value. For
                    // example, "cb?status=OK&id=a%20b" gives status "OK" and id "a b".
                    query_pairs.put(pair_data[0], URLDecoder.decode(pair_data[1], "UTF-8"));
                }
            }
        }
        return query_pairs;
    }

}
