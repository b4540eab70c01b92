/*
 * Bank account linking form: the user enters the account holder name, the account number twice and
 * the IFSC code. Three BankDetailsTextWatcher instances, with modes 0, 1 and 2, watch the account
 * pair, the IFSC field and all four fields respectively. When the add button is pressed, onClick
 * checks for blanks, the IFSC pattern and matching account numbers. It then sends a
 * linkPaymentMethod request of type "bank-in" behind a progress dialog and hands the response to
 * BankDetailsApiCallback.
 */
package com.quanonix.games;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.RetrofitClients;

import app.callbacks.BankDetailsApiCallback;
import app.callbacks.BankDetailsTextWatcher;
import app.callbacks.LayoutIds;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;

import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.model.AIOLinkPaymentMethodRequestData;
import com.quanonix.games.util.AppApplication;

import java.util.regex.Pattern;

public class AddBankDetailsActivity extends AIOActivity implements View.OnClickListener {
    public TextView lblMobileNo, ifscCodeErrorLabel, accountNotTheSame;
    public EditText accountNo, confirmAccountNo, ifscCodeEdit, accountHolderNameEdit;
    public ImageView imgBack;
    /**
     * Set to this in onCreate and used as the Context for toasts, strings and the request.
     */
    public AddBankDetailsActivity aiOActivity;

    public Button addBankDetailsButton;
    public static final int ZERO_VALUE4;
    static {
        ZERO_VALUE4 = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.activity_add_bankdetails);
        this.aiOActivity = this;
        TextView textView = (TextView) findViewById(ViewIds.label_page_title);
        textView.setText("Bank Details");
        this.lblMobileNo = (TextView) findViewById(ViewIds.label_reg_mobileno);
        EditText editText = (EditText) findViewById(ViewIds.txt_ifsc_no);
        this.ifscCodeEdit = editText;
        // AllCaps upper-cases text as it enters the field, so typed lowercase letters cannot fail
        // the uppercase-only IFSC pattern checked in onClick.
        editText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        this.accountNo = (EditText) findViewById(ViewIds.txt_account_no);
        this.confirmAccountNo = (EditText) findViewById(ViewIds.txt_confirm_account_no);
        this.accountHolderNameEdit = (EditText) findViewById(ViewIds.edt_account_holder_name);
        this.accountNotTheSame = (TextView) findViewById(ViewIds.txt_account_no_not_match);
        this.ifscCodeErrorLabel = (TextView) findViewById(ViewIds.txt_ifsc_code_invalid);
        this.imgBack = (ImageView) findViewById(ViewIds.btn_back);
        this.addBankDetailsButton = (Button) findViewById(ViewIds.btn_add_bank_details);
        this.imgBack.setOnClickListener(this);
        this.addBankDetailsButton.setOnClickListener(this);
        AppApplication.getUserPhoneNo(this.aiOActivity);
        TextView textView2 = this.lblMobileNo;
        // The label is the link_bank_mobile string followed directly by the stored phone number.
        textView2.setText(this.aiOActivity.getResources().getString(StringIds.link_bank_mobile) + AppApplication.getUserPhoneNo(this.aiOActivity));
        // The watchers are field initializers, which run when the activity is constructed, so they
        // already exist here even though they are declared below onCreate.
        this.accountNo.addTextChangedListener(this.accountWatcher);
        this.confirmAccountNo.addTextChangedListener(this.accountWatcher);
        this.ifscCodeEdit.addTextChangedListener(this.ifscWatcher);
        this.accountNo.addTextChangedListener(this.formWatcher);
        this.confirmAccountNo.addTextChangedListener(this.formWatcher);
        this.ifscCodeEdit.addTextChangedListener(this.formWatcher);
        this.accountHolderNameEdit.addTextChangedListener(this.formWatcher);
    }

    public final boolean accountsMatch() {
        EditText editText = this.accountNo;
        EditText editText2 = this.confirmAccountNo;
        String obj = editText.getText().toString().trim();
        String obj2 = editText2.getText().toString().trim();

        // Both sides are trimmed before comparing, so "1234 " and "1234" match, while "1234" and
        // "12345" do not.
        return obj.length() >= obj2.length() && obj.equals(obj2);
    }

    /**
     * Each watcher gets this activity and a mode number; onCreate registers the three instances on
     * different sets of fields.
     */
    public final BankDetailsTextWatcher accountWatcher = new BankDetailsTextWatcher(this, 0);
    public final BankDetailsTextWatcher ifscWatcher = new BankDetailsTextWatcher(this, 1);
    public final BankDetailsTextWatcher formWatcher = new BankDetailsTextWatcher(this, 2);


    @Override
    public void onClick(View view) {
        // Back returns immediately, and clicks from any view other than the add button are
        // ignored.
        if (view == this.imgBack) {
            onBackPressed();
            return;
        }
        if (view != this.addBankDetailsButton) {
            return;
        }
        // Empty checks use the trimmed text, so whitespace-only input fails here.
        if (this.accountHolderNameEdit.getText().toString().trim().isEmpty() || this.accountNo.getText().toString().trim().isEmpty() || this.confirmAccountNo.getText().toString().trim().isEmpty() || this.accountNo.getText().toString().trim().isEmpty() || this.ifscCodeEdit.getText().toString().trim().isEmpty()) {
            Toast.makeText(this.aiOActivity, "Please fill all required fields..", Toast.LENGTH_SHORT).show();
        } else if (this.ifscCodeEdit.getText().toString().trim().length() <= 0 || !Pattern.matches("^[A-Z]{4}[0][A-Z0-9]{6}$", this.ifscCodeEdit.getText().toString().trim()) || !accountsMatch()) {
            Toast.makeText(this.aiOActivity, "Bank account or ifsc is incorrect..", Toast.LENGTH_SHORT).show();
        } else {
            // The request sends the trimmed field text.
            AIOLinkPaymentMethodRequestData aIOLinkPaymentMethodRequestData = new AIOLinkPaymentMethodRequestData("bank-in", this.accountHolderNameEdit.getText().toString().trim(), this.accountNo.getText().toString().trim(), this.ifscCodeEdit.getText().toString().trim(), "");
            AppCompatActivity activity = this.aiOActivity;
            // The progress dialog is shown before the request is enqueued on the secondary
            // Retrofit client, and BankDetailsApiCallback with mode 0 receives the result.
            AppApplication.showProgressDialog(activity, activity.getResources().getString(StringIds.updating_payment_method));
            String string = this.aiOActivity.getResources().getString(StringIds.app_rb_server_api_key);
            String authTokenValue = AppApplication.getAuthTokenValue(this.aiOActivity);
            AddBankDetailsActivity appCompatActivity = this.aiOActivity;
            RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class).linkPaymentMethod(string, authTokenValue,aIOLinkPaymentMethodRequestData).enqueue(new BankDetailsApiCallback(this, appCompatActivity, 0));
        }
    }

}
