/*
 * Collects a support request (email, category, description and an optional photo) and sends it as
 * multipart parts through the contactUs call. onCreate binds the views, wires the text watchers,
 * the category spinner and click handling, and can prefill an image, description and email from a
 * transaction-report intent. updateSubmitButton enables or disables submit from the current form
 * contents. onClick either submits or runs the photo flow, which checks the storage permission,
 * asks for it and launches the gallery picker. onActivityResult resolves the picked image to a
 * file path in imagePath, which the submit branch later decodes, rotates, compresses and attaches.
 */
package com.quanonix.games;

import android.Manifest;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SpinnerSelectionListener;

import app.callbacks.ApiCallbackHandler;
import app.callbacks.BooleanDefaults;
import app.callbacks.ContactUsPermissionListener;
import app.callbacks.ContactUsTextWatcher;
import app.callbacks.LayoutIds;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;

import com.google.android.gms.internal.firebase_auth_api.ImageCompressor;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.util.AppApplication;

import app.api.RetrofitClients;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.IOException;

import adapters.CategorySpinnerAdapter;

import androidx.core.content.ContextCompat;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

import androidx.appcompat.app.AlertDialog;

public class ContactUsActivity extends AIOActivity implements View.OnClickListener {
    /**
     * Index 0, used in onRequestPermissionsResult to read the first permission and its result.
     */
    public static final int defaultIntValue = 0;
    public ImageView backButton;
    public Button submitButton,faqButton,uploadButton;
    public EditText emailInput,descriptionInput;
    public TextView mobileNumText, starText;
    /**
     * selectedCategory starts as the empty string and is sent as-is in the category part;
     * updateSubmitButton compares it only against defaultCategory.
     */
    public String mobileNumber, selectedCategory = "";

    public RelativeLayout imageContainer;
    public ImageView reportImage;
    public Spinner categorySpinner;
    public ImageButton closeButton, editImageButton;
    public TextView emailValidMsg;
    public SharedPreferences prefs;


    /**
     * Entry 0 equals defaultCategory and acts as the spinner's placeholder; the other seven
     * entries are the selectable categories.
     */
    public final String[] categories = {"Select category","Account Related", "Contest Related", "Deposit Related", "KYC Related", "Promotion Related", "Withdrawals Related", "Other"};
    public final String defaultCategory = "Select category";
    public final String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.+[a-zA-Z0-9-]+)+";
    /**
     * One watcher instance is shared by the email and description fields, so edits to either go
     * through the same callback.
     */
    public final ContactUsTextWatcher emailTextWatcher = new ContactUsTextWatcher(this, 0);

    public ContactUsActivity self;
    /**
     * Empty means no image is attached; the submit branch builds an image part only when this is
     * non-empty.
     */
    public String imagePath="";
    /** Picking a photo needs READ_MEDIA_IMAGES from Android 13 on, where storage permissions are never granted. */
    public final String storagePermission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_contact_us);
        // The flag selects a separate preferences file, so permission-asked flags recorded under
        // one setting are not seen under the other.
        if (!BooleanDefaults.defaultFlag) {
            prefs = getSharedPreferences("fantasy_permission_status_profile", Context.MODE_PRIVATE);
        } else {
            prefs = getSharedPreferences("fantasy_permission_status_profileQA", Context.MODE_PRIVATE);
        }
        mobileNumText = findViewById(ViewIds.mobileNum);
        backButton = findViewById(ViewIds.btn_back_bg);
        categorySpinner = findViewById(ViewIds.select_category);
        emailInput = findViewById(ViewIds.contact_email);
        descriptionInput = findViewById(ViewIds.contact_descrption);
        submitButton = findViewById(ViewIds.contact_submitbtn);
        reportImage = findViewById(ViewIds.reportImg);
        uploadButton = findViewById(ViewIds.btnUpload);
        closeButton = findViewById(ViewIds.btn_close);
        editImageButton = findViewById(ViewIds.edit_image);
        imageContainer = findViewById(ViewIds.relative_image);
        faqButton = findViewById(ViewIds.btnFaq);
        faqButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        editImageButton.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        emailValidMsg = findViewById(ViewIds.email_valid_msg);
        starText = findViewById(ViewIds.txtStar);

        // The email field gets two watchers: a dedicated one (index 1) plus the shared
        // emailTextWatcher.
        emailInput.addTextChangedListener(new ContactUsTextWatcher(this, 1));
        emailInput.addTextChangedListener(emailTextWatcher);
        descriptionInput.addTextChangedListener(emailTextWatcher);
        // Runs once at start so the submit button reflects the current field contents before any
        // watcher fires.
        updateSubmitButton();
        // self is read by the submit, picker and result code below, so it must be set before any
        // of those run; updateSubmitButton does not use it.
        self = this;

        mobileNumber = AppApplication.getUserPhoneNo(this);
        // Concatenating with an empty string logs the text "null" rather than failing when no
        // phone number is stored.
        Log.i("mobileContactus",mobileNumber+"");
        mobileNumText.setText(mobileNumber);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        CategorySpinnerAdapter categorySpinnerAdapter = new CategorySpinnerAdapter(this,
                LayoutIds.spinner_item, categories);
        categorySpinnerAdapter.context = this;
        categorySpinnerAdapter.items = categories;
        // the first entry serves as the spinner's hint
        categorySpinnerAdapter.restoreFirstItem = true;
        categorySpinnerAdapter.savedFirstItem = categories[0];
        categories[0] = defaultCategory;
        categorySpinner.setAdapter(categorySpinnerAdapter);
        categorySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 2));

        // A transaction report arrives with an image URI and a transaction id: the upload button
        // is hidden, the image shown and the description prefilled. Bundle.getInt returns 0 for a
        // missing key, so id 42 gives "Issue with Transaction 42" and a missing id gives "Issue
        // with Transaction 0".
        if(getIntent().hasExtra("report_issue_image")) {
            Uri imageUri = getIntent().getParcelableExtra("report_issue_image");
            imagePath = imageUri.getPath();
            uploadButton.setVisibility(View.GONE);
            imageContainer.setVisibility(View.VISIBLE);
            reportImage.setImageURI(imageUri);
            String description = "Issue with Transaction "+getIntent().getExtras().getInt("report_issue_txn_id")+"\n";
            descriptionInput.setText(description);
            // Email is prefilled only when a stored email exists; otherwise the field keeps its
            // layout content.
            if (AppApplication.getEmail(self) != null) {
                emailInput.setText(AppApplication.getEmail(self));
            }
        }
    }

    public final void updateSubmitButton() {
        String txtEmail = emailInput.getText().toString();
        String txtDescription = descriptionInput.getText().toString();
        if (txtEmail.trim().equals("") || txtDescription.trim().equals("") || !txtEmail.matches(emailPattern) || selectedCategory.equals(defaultCategory)) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            super.onBackPressed();
        } else if (view == submitButton) {
            // Submission proceeds only while the email error message is hidden; otherwise a toast
            // asks for a valid email and nothing is sent.
            if(emailValidMsg.getVisibility() == View.GONE){
                MultipartBody.Part body=null;
                File file =null;
                if (!imagePath.isEmpty()) {
                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                    // A path that cannot be decoded yields null; the method then shows a toast and
                    // returns before any request is built.
                    Bitmap selectedImage = BitmapFactory.decodeFile(imagePath, bmOptions);
                    if (selectedImage == null) {
                        AppApplication.showShortToast(self, "Unable to read image");
                        return;
                    }
                    // Works on a copy, applies the EXIF orientation read from imagePath, then
                    // saves it under a username-based name.
                    Bitmap photoBitmap = Bitmap.createBitmap(selectedImage);
                    photoBitmap = AppApplication.rotateBitmapByExif(imagePath, photoBitmap);
                    File currentFile = AppApplication.saveBitmapToFile(self, photoBitmap, AppApplication.getUsername(self) + "_ProfilePic");
                    file = currentFile;
                    // Compression caps size at 1080 with quality 60; if it throws IOException,
                    // file still points to the uncompressed saved bitmap and the upload goes ahead
                    // with that.
                    try {
                        ImageCompressor compressor = new ImageCompressor(this);
                        compressor.maxSize = 1080;
                        compressor.quality = 60;
                        compressor.setName(AppApplication.getUsername(self) + "_ProfilePic");
                        compressor.source = currentFile;
                        file = compressor.compress();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                     RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                     // The form field name "image" and the file's own name are what the server
                     // receives for the attachment; body stays null when no image is attached.
                     body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
                }
                // Each text value becomes a text/plain part; the leading "" + turns a null
                // mobileNumber into the text "null".
                RequestBody email = RequestBody.create(MediaType.parse("text/plain"), "" + emailInput.getText().toString());
                RequestBody description = RequestBody.create(MediaType.parse("text/plain"), "" + descriptionInput.getText().toString());
                RequestBody category = RequestBody.create(MediaType.parse("text/plain"), "" + selectedCategory);
                RequestBody phoneNumber = RequestBody.create(MediaType.parse("text/plain"), "" + mobileNumber);
                // The progress dialog is shown before the call is queued; the response is handled
                // asynchronously by ApiCallbackHandler with index 2.
                AppApplication.showProgressDialog(self, self.getResources().getString(StringIds.loading_details));
                String apiKeyValue = self.getResources().getString(StringIds.app_rb_server_api_key);
                String authTokenValue = AppApplication.getAuthTokenValue(self);
                AIOServicesInterface api = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class);
                Call call = api.contactUs(apiKeyValue,authTokenValue, email, category, description, phoneNumber, body);
                call.enqueue(new ApiCallbackHandler(this, self, 2));
            }
            else {
                AppApplication.showShortToast(self, "Please enter valid email");
            }
        } else if (view == faqButton) {
            Intent intent = new Intent(ContactUsActivity.this, FAQActivity.class);
            AppApplication.startActivityWithoutAnimation(self, intent);
        } else if (view == uploadButton) {
            // Photo flow without the permission: if the system says to show a rationale, a dialog
            // with listeners 0 and 1 appears; else if the prefs flag records an earlier ask, a
            // dialog with listeners 2 and 3; otherwise the system request is made with code 2925.
            // A first tap therefore goes straight to the system prompt.
            if (ContextCompat.checkSelfPermission(self, storagePermission) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(ContactUsActivity.this,
                        storagePermission)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(self);
                    builder.setTitle(getResources().getString(StringIds.app_name));
                    builder.setMessage(getResources().getString(StringIds.ask_storage_permission_message));
                    builder.setPositiveButton(getResources().getString(StringIds.grant), new ContactUsPermissionListener(this, 0));
                    builder.setNegativeButton(getResources().getString(StringIds.cancel), new ContactUsPermissionListener(this, 1));
                    builder.show();
                } else if (prefs.getBoolean(storagePermission, false)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(self);
                    builder.setTitle(getResources().getString(StringIds.app_name));
                    builder.setMessage(getResources().getString(StringIds.ask_storage_permission_message));
                    builder.setPositiveButton(getResources().getString(StringIds.grant), new ContactUsPermissionListener(this, 2));
                    builder.setNegativeButton(getResources().getString(StringIds.cancel), new ContactUsPermissionListener(this, 3));
                    builder.show();
                } else {
                    ActivityCompat.requestPermissions(ContactUsActivity.this, new String[] {
                            storagePermission },2925);
                }
                // Runs after whichever branch was taken, recording under the permission name that
                // the user has been asked at least once; commit writes synchronously.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(storagePermission, true);
                editor.commit();
            } else {
                // Permission already granted: open the gallery picker with the request code
                // onActivityResult checks.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 18178);
            }
        } else if (view == closeButton) {
            // Hides the preview and brings back the upload button; acts only while the preview is
            // showing.
            if (imageContainer.getVisibility() == View.VISIBLE) {
                imageContainer.setVisibility(View.GONE);
                uploadButton.setVisibility(View.VISIBLE);
            }
        } else if (view == editImageButton) {
            // Replacing the image opens the picker directly, without a permission check.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 18178);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful picks with the picker's request code are handled; every result is still
        // passed to super at the end.
        if ((requestCode == 18178) && (resultCode == RESULT_OK)) {
            Uri mImageUri = data.getData();
            String[] filePath = {MediaStore.Images.Media.DATA};
            // Calling loadInBackground directly runs the MediaStore query on the current thread
            // and returns its cursor, which is closed right after reading.
            CursorLoader loader = new CursorLoader(self, mImageUri, filePath, null, null, null);
            Cursor cursor = loader.loadInBackground();
            // getColumnIndexOrThrow throws IllegalArgumentException if the DATA column is absent;
            // an empty cursor gives a null path and a toast instead of an update.
            int column_index = cursor.getColumnIndexOrThrow(filePath[0]);
            String imgPath = cursor.moveToFirst() ? cursor.getString(column_index) : null;
            cursor.close();
            if (imgPath == null) {
                AppApplication.showShortToast(self, "Unable to read image");
            } else {
                // The preview uses the content URI, while imagePath keeps the file path that the
                // submit branch decodes.
                imagePath = imgPath;
                uploadButton.setVisibility(View.GONE);
                imageContainer.setVisibility(View.VISIBLE);
                reportImage.setImageURI(mImageUri);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission and its result are checked, and the request code is not
        // compared; a grant for storagePermission (matched case-insensitively) opens the picker.
        // An empty grantResults array is skipped by the length guard.
        if (grantResults.length > 0 && (grantResults[defaultIntValue] == PackageManager.PERMISSION_GRANTED) && (permissions[defaultIntValue].equalsIgnoreCase(storagePermission))) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 18178);
        }
    }
}
