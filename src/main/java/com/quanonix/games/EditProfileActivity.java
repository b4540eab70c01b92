/*
 * Profile editing screen: onCreate binds the fields, locks the mobile field, queues an
 * asynchronous profile-details request and, if a profile was passed in the intent, fills the
 * fields from it. onClick handles the date picker, back and update. Update validates the email,
 * stops when nothing differs from profileData, and otherwise sends a JoshUpdateProfileRequest
 * through the secondary Retrofit client. Both network calls report to ProfileUpdateCallback, index
 * 1 for the fetch and 0 for the update.
 */
package com.quanonix.games;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.InputTextWatcher;

import app.callbacks.BirthDatePickerClickListener;
import app.callbacks.LayoutIds;
import app.callbacks.ProfileUpdateCallback;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;

import com.google.android.material.textfield.TextInputLayout;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.model.JoshProfileDetailsResponseData;
import com.quanonix.games.model.JoshUpdateProfileRequest;
import com.quanonix.games.util.AppApplication;

import app.api.RetrofitClients;

import java.util.Calendar;

import logging.Logger2;

import retrofit2.Call;

public class EditProfileActivity extends MainActivity implements View.OnClickListener {

    public static final int defaultIntValue = 0;
    public ImageView backButton;
    public TextView titleText;
    public EditText firstNameInput, lastNameInput, emailInput, mobileInput, userNameInput, dobInput;
    public Button datePickerButton;
    public AppCompatButton updateButton;
    public TextInputLayout emailLayout;
    public final String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.+[a-zA-Z0-9-]+)+";
    /**
     * Values loaded from the intent; update compares the inputs against these, and while this is
     * null every field counts as changed.
     */
    public JoshProfileDetailsResponseData profileData;
    public EditProfileActivity self;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateStub(LayoutIds.wd_activity_profile);
        self = this;
        emailInput  = findViewById(ViewIds.edt_email);
        // emailWatcher is a field initializer, so it already exists when onCreate runs and can be
        // attached here even though it is declared further down.
        emailInput.addTextChangedListener(emailWatcher);
        datePickerButton= findViewById(ViewIds.datePickerArrow);
        emailInput = findViewById(ViewIds.edt_email);
        mobileInput = findViewById(ViewIds.edt_mobile);
        firstNameInput = findViewById(ViewIds.edt_first_name);
        lastNameInput = findViewById(ViewIds.edt_last_name);
        updateButton = findViewById(ViewIds.update_profile_details_btn);
        userNameInput = findViewById(ViewIds.edt_username);
        dobInput = findViewById(ViewIds.edtDob);
        backButton = findViewById(ViewIds.navigateBack);
        titleText = findViewById(ViewIds.tvTitle);
        emailLayout = findViewById(ViewIds.textInputEmail);
        datePickerButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);
        titleText.setText("My Profile");
        // The phone number is shown but cannot be edited, and it is not part of the update
        // request.
        mobileInput.setEnabled(false);
        // The fetch is queued asynchronously; the intent-based fill below runs right away, before
        // any response arrives.
        showLoading(self.getResources().getString(StringIds.loading_profile_details));
        Call call = AppApplication.getProfileDetailsCall(self.getResources().getString(StringIds.app_rb_server_api_key), AppApplication.getAuthTokenValue(self));
        Logger2.log("com.quanonix.games.EditProfileActivity", call.request().url().toString());
        call.enqueue(new ProfileUpdateCallback(this, self, 1));
        if (getIntent().hasExtra("user_profile")){
            profileData = getIntent().getParcelableExtra("user_profile");
            // fillFields reads profileData directly, so it is only called once that is non-null.
            if (profileData != null)
                fillFields();
        }
    }

    public final InputTextWatcher emailWatcher = new InputTextWatcher(this, 4);

    /**
     * Precondition: profileData is non-null. setText treats a null getter value as empty text.
     */
    public final void fillFields(){
        firstNameInput.setText(profileData.getmFirstName());
        lastNameInput.setText(profileData.getmLastname());
        userNameInput.setText(profileData.getmUserName());
        emailInput.setText(profileData.getmEmail());
        mobileInput.setText(profileData.getmPhoneNumber());
        dobInput.setText(profileData.getmDateOfBirth());
    }

    @Override
    public void onClick(View view) {
        // This tap puts BirthDatePickerClickListener in place of this activity as the button's
        // listener, seeded with today's date, and opens the picker; later taps go to it.
        // Calendar.MONTH is zero-based and is passed before day and year.
        if(view == datePickerButton){
            dobInput = findViewById(ViewIds.edtDob);
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            BirthDatePickerClickListener pickerListener = new BirthDatePickerClickListener(this,mMonth,mDay,mYear);
            datePickerButton.setOnClickListener(pickerListener);
            pickerListener.onClick(view);
        }
        else if (view == backButton)
            onBackPressed();
        else if (view == updateButton) {
            String emailVal = emailInput.getText().toString();
            if (!android.util.Patterns.EMAIL_ADDRESS.matcher(emailVal).matches()) {
                Toast.makeText(self, "Please enter valid email", Toast.LENGTH_SHORT).show();
                return;
            }
            String firstName = firstNameInput.getText().toString().trim();
            String lastName = lastNameInput.getText().toString().trim();
            String dob = dobInput.getText().toString().trim();
            String email = emailInput.getText().toString().trim();
            String username = userNameInput.getText().toString().trim();

            // Proceeds when profileData is null or any of the five trimmed fields differs; an
            // all-equal form shows "No Data To Update". A stored null counts as a difference
            // because "".equals(null) is false, so an empty field against a null stored value is
            // sent as an empty string.
            if (!(profileData == null || (!firstName.equals(profileData.getmFirstName())) || (!lastName.equals(profileData.getmLastname())) || (!email.equals(profileData.getmEmail())) || (!dob.equals(profileData.getmDateOfBirth())) || (!username.equals(profileData.getmUserName())))) {
                Toast.makeText(self, "No Data To Update", Toast.LENGTH_SHORT).show();
                return;
            }
            // Each field is sent as null when it equals the stored value exactly, otherwise
            // as trimmed text. Stored "Sam" and typed "sam" passes the check above and is sent as
            // "sam".
            JoshUpdateProfileRequest jcreditUpdateProfile = new JoshUpdateProfileRequest(
                    (profileData != null && profileData.getmFirstName() != null && profileData.getmFirstName().equals(firstNameInput.getText().toString().trim())) ? null : firstNameInput.getText().toString().trim(),
                    (profileData != null && profileData.getmLastname() != null && profileData.getmLastname().equals(lastNameInput.getText().toString().trim())) ? null : lastNameInput.getText().toString().trim(),
                    (profileData != null && profileData.getmUserName() != null && profileData.getmUserName().equals(userNameInput.getText().toString().trim())) ? null : userNameInput.getText().toString().trim(),
                    (profileData != null && profileData.getmEmail() != null && profileData.getmEmail().equals(emailInput.getText().toString().trim())) ? null : emailInput.getText().toString().trim(),
                    "IN",
                    "ba",
                    "IN",
                    (profileData != null && profileData.getmDateOfBirth() != null && profileData.getmDateOfBirth().equals(dobInput.getText().toString().trim())) ? null : dobInput.getText().toString().trim(),
                    "m",
                    "560068",
                    "Karnataka"
            );
            // The update uses the same API key and auth token as the fetch, on the secondary
            // Retrofit client; ProfileUpdateCallback with index 0 handles the response.
            String apiKeyValue = self.getResources().getString(StringIds.app_rb_server_api_key);
            String authTokenValue = AppApplication.getAuthTokenValue(self);
            AIOServicesInterface api = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class);
            Call call = api.updateProfile(apiKeyValue, authTokenValue, jcreditUpdateProfile);
            call.enqueue(new ProfileUpdateCallback(this, self, 0));
        }
    }
}
