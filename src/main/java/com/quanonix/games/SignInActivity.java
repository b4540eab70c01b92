/*
 * Collects a country calling code and phone number and forwards them to VerifyPhoneActivity.
 * onCreate fills the code label with "+" and the calling code of the SIM's country, so an unknown
 * region shows "+0", which the continue handler refuses with a toast. Tapping the label opens a
 * list dialog whose item clicks go to a DialogItemClickListener built with this activity and the
 * code array. Error text sent under "showerror_key" is shown as a toast both on creation and on a
 * new intent.
 */
package com.quanonix.games;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.InputTextWatcher;
import androidx.constraintlayout.widget.Group;

import app.callbacks.CountryIds;
import app.callbacks.DialogItemClickListener;
import app.callbacks.LayoutIds;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;

import com.quanonix.games.util.AppApplication;

import androidx.appcompat.app.AlertDialog;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

public class SignInActivity extends AIOActivity implements View.OnClickListener {
    public TextView countryCodeView;
    public EditText phoneEditText;
    public Button continueButton;
    public SignInActivity activity;

    @Override
    public void onClick(View view) {
        if (view == countryCodeView) {
            // The dialog labels and the array passed to the listener come from the same resource
            // id, so a clicked index refers to the same entry in both.
            String[] codes = getResources().getStringArray(CountryIds.country_code);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(getResources().getString(StringIds.select_country_code));
            String[] countries = getResources().getStringArray(CountryIds.country_code);
            DialogItemClickListener listener = new DialogItemClickListener(this, codes);
            builder.setItems(countries, listener);
            builder.create().show();
        } else if (view == continueButton) {
            // The exact text "+0" is what onCreate writes for an unknown SIM region; any other
            // label is accepted as it is.
            if (!countryCodeView.getText().toString().equalsIgnoreCase("+0")) {
                Intent intent = new Intent(activity, VerifyPhoneActivity.class);
                Bundle bundle = new Bundle();
                // Code and number are both trimmed; fromscreen_key marks this screen as the
                // sender.
                bundle.putString("countrycodekey", countryCodeView.getText().toString().trim());
                bundle.putString("phonenokey", phoneEditText.getText().toString().trim());
                bundle.putString("fromscreen_key", "SIGNINACTIVITY");
                intent.putExtras(bundle);
                AppApplication.startActivityWithoutAnimation(activity, intent);
            } else {
                String errorMessage = getResources().getString(StringIds.select_countrycode_errmsg);
                AppApplication.showShortToast(activity, errorMessage);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_sign_up);
        activity = this;
        // An error passed by the launching intent is shown as soon as the activity is created.
        if (getIntent().hasExtra("showerror_key")) {
            AppApplication.showShortToast(activity, getIntent().getStringExtra("showerror_key"));
        }
        countryCodeView = findViewById(ViewIds.txt_countrycode);
        phoneEditText = findViewById(ViewIds.edt_phoneno);
        phoneEditText.requestFocus();
        continueButton = findViewById(ViewIds.btn_continuesignup);
        Group group = findViewById(ViewIds.promocode_group);
        group.setVisibility(View.GONE);
        countryCodeView.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        phoneEditText.addTextChangedListener(new InputTextWatcher(this, 5));
        StringBuilder builder = new StringBuilder("+");
        Context context = activity;
        AppApplication application = AppApplication.instance;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimCountryIso gives a lowercase ISO code while libphonenumber expects uppercase
        // regions, so "gb" becomes "GB", whose calling code 44 makes the label "+44".
        String countryCodeValue = tm.getSimCountryIso().toUpperCase();
        // calling code of the SIM's region, 0 when the region is unknown
        int callingCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(countryCodeValue);
        countryCodeView.setText(builder.append(callingCode).toString());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("showerror_key")) {
            String errorMessage = intent.getStringExtra("showerror_key");
            AppApplication.showShortToast(this.activity, errorMessage);
        }
    }
}
