/*
 * Runs an identity-document upload screen with two choices, the Aadhaar selection
 * (selectedDocumentType 1, front and back sides) and the PAN selection (type 2, front only). A tap
 * in onClick sets currentDocType and then opens the camera or the gallery. onActivityResult points
 * imagePath at the saved file and calls processCapturedImage, which previews that file with
 * setPreviewBitmap, sends it with uploadKycDocument2 and then calls fetchKycDetails again.
 * refreshKycViews filters approvalsList by selectedDocumentType and hands each matching record to
 * applyKycStatus, which fills the front or back slot. currentDocType and imagePath must both be
 * set before processCapturedImage runs, because the preview and the upload read only these fields.
 */
package com.quanonix.games;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import app.callbacks.ActivityClickListener2;
import app.callbacks.ColorIds;
import app.callbacks.DrawableIds;
import app.callbacks.DrawableRes;
import app.callbacks.KycCallback;
import app.callbacks.LayoutIds;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.firebase_auth_api.ImageCompressor;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.model.JoshKycResponseData;
import com.quanonix.games.model.KycResponseDetailsData;
import com.quanonix.games.model.JoshProfileDetailsResponseData;
import com.quanonix.games.util.AppApplication;

import app.api.RetrofitClients;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AlertDialog;

import logging.Logger2;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import androidx.core.app.ActivityCompat;
import images.ImageLoader;

import retrofit2.Call;

import setup.ScreenSetup;

public class KycActivity extends MainActivity implements View.OnClickListener {

    public CardView aadhaarSelectionCard, panSelectionCard, bottomScanCard, aadhaarCircleCard, panCircleCard;
    public ImageView frontImageView, navigateBackButton, aadhaarImageView, uploadFrontIcon, uploadBackIcon;
    public TextView titleText, instructionBackText, guideMessageText, backTitleText, frontApprovalStatus, backApprovalStatus;
    public LinearLayout instructionBackLayout, backImageCardLayout, frontUnuploadedLayout, backUnuploadedLayout;
    /**
     * 1 when aadhaarSelectionCard is chosen and 2 when panSelectionCard is chosen. refreshKycViews
     * compares it as text with each record's getKycDocumentType, so 2 matches "2".
     */
    public int selectedDocumentType = 1;
    /**
     * Set to this in onCreate and used as the Context for resources, toasts and the KycCallback
     * constructors.
     */
    public KycActivity self;
    /**
     * File read by loadBitmapFromPath for both the preview and the upload. onActivityResult
     * assigns it just before processCapturedImage runs.
     */
    public String imagePath;
    public JoshProfileDetailsResponseData profileDetails;
    public final ArrayList<JoshKycResponseData> approvalsList = new ArrayList<>();
    public boolean panSelected = false;
    public static final int defaultZero = 0;
    /**
     * FileProvider URIs handed to the camera as EXTRA_OUTPUT. onActivityResult reads these fields
     * because no image data comes back in the result intent.
     */
    public Uri frontCaptureUri, backCaptureUri;
    /**
     * Fixed when declared and sent unchanged as the KycType form part of every upload.
     */
    public final String documentType = "";
    /**
     * Holds "pan-card-front", "aadhaar-front" or "aadhaar-back", set by onClick before a capture
     * or pick starts. getDocumentType, getDocumentCategory and setPreviewBitmap all branch on it.
     */
    public String currentDocType = "";
    public Button uploadFrontButton, uploadBackButton;
    /**
     * These codes tag both the camera activity results and the permission requests.
     * onActivityResult uses them to choose which stored path and URI to read.
     */
    private static final int PERMISSION_REQUEST_CAMERA_FRONT = 2241;
    private static final int PERMISSION_REQUEST_CAMERA_BACK = 10001;
    /**
     * Activity-result code of a photo picked from the gallery (either side).
     */
    private static final int PICK_FROM_GALLERY = 10002;
    /**
     * Absolute paths of the files the camera writes. The matching one is copied into imagePath
     * when its result arrives.
     */
    public String frontImagePath, backImagePath;

    /**
     * Finds the views, points every clickable view at onClick and paints the default selection. It
     * then starts the two network fetches.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        new ScreenSetup(this);
        inflateStub(LayoutIds.activity_kyc_verification);

        frontImageView = (ImageView) findViewById(ViewIds.updated_img);
        TextView errorMsgText = (TextView) findViewById(ViewIds.txt_errormsg);
        aadhaarSelectionCard = (CardView) findViewById(ViewIds.aadharSelection);
        panSelectionCard = (CardView) findViewById(ViewIds.panCard);
        aadhaarImageView = findViewById(ViewIds.aadharImage);
        navigateBackButton = (ImageView) findViewById(ViewIds.navigateBack);
        titleText = (TextView) findViewById(ViewIds.tvTitle);
        instructionBackLayout = (LinearLayout) findViewById(ViewIds.instructionBackTv);
        instructionBackText = (TextView) findViewById(ViewIds.tvInstructionBack);
        guideMessageText = (TextView) findViewById(ViewIds.tvGuideMsgFront);
        bottomScanCard = (CardView) findViewById(ViewIds.card_bottom_scan);
        uploadFrontIcon = (ImageView) findViewById(ViewIds.uploadFI);
        aadhaarCircleCard = (CardView) findViewById(ViewIds.crd_circular_aadhaar);
        panCircleCard = (CardView) findViewById(ViewIds.card_circular_pan);
        uploadFrontButton = (Button) findViewById(ViewIds.uploadFrontImage);
        uploadBackButton = (Button) findViewById(ViewIds.uploadBackImage);
        backImageCardLayout = (LinearLayout) findViewById(ViewIds.cardUploadBackImage);
        uploadBackIcon = (ImageView) findViewById(ViewIds.uploadBI);
        LinearLayout aadharTitleLayout = (LinearLayout) findViewById(ViewIds.aadharLayout);
        LinearLayout panTitleLayout = (LinearLayout) findViewById(ViewIds.panLayout);
        TextView aadhaarTitleText = (TextView) findViewById(ViewIds.aadharTv);
        TextView panTitleText = (TextView) findViewById(ViewIds.panTv);
        backTitleText = (TextView) findViewById(ViewIds.titleBack);
        LinearLayout instructionFrontLayout = (LinearLayout) findViewById(ViewIds.titleInstructionLayout);
        frontApprovalStatus = (TextView) findViewById(ViewIds.frontImgApprovalStatus);
        backApprovalStatus = (TextView) findViewById(ViewIds.backImgApprovalStatus);
        frontUnuploadedLayout = (LinearLayout) findViewById(ViewIds.layout_unUpload);
        backUnuploadedLayout = (LinearLayout) findViewById(ViewIds.layout_unUploadBack);

        aadhaarSelectionCard.setOnClickListener(this);
        panSelectionCard.setOnClickListener(this);
        navigateBackButton.setOnClickListener(this);
        uploadFrontIcon.setOnClickListener(this);
        uploadBackIcon.setOnClickListener(this);
        uploadFrontButton.setOnClickListener(this);
        uploadBackButton.setOnClickListener(this);
        guideMessageText.setOnClickListener(this);
        bottomScanCard.setOnClickListener(this);

        // These backgrounds match the aadhaarSelectionCard branch of onClick, so the screen opens
        // with that card shown as selected, in line with the starting selectedDocumentType of 1.
        aadhaarSelectionCard.setBackgroundResource(DrawableIds.proceed_button);
        panSelectionCard.setBackgroundResource(DrawableIds.edit_txt_border);
        aadhaarCircleCard.setBackgroundResource(DrawableIds.proceed_button_border);
        panCircleCard.setBackgroundResource(DrawableIds.circular_selection_drawable);

        titleText.setText("KYC Verification");

        // Both requests are asynchronous and return through KycCallback, tagged 2 for the profile
        // and 1 for the KYC details, so they may complete in either order.
        fetchProfileDetails();
        fetchKycDetails();
    }

    /**
     * The front slot shows either the placeholder layout or frontImageView. This method and the
     * next set the two views to opposite visibilities.
     */
    public final void showFrontPlaceholder() {
        frontImageView.setVisibility(View.GONE);
        frontUnuploadedLayout.setVisibility(View.VISIBLE);
    }

    public final void showFrontImageView() {
        frontImageView.setVisibility(View.VISIBLE);
        frontUnuploadedLayout.setVisibility(View.GONE);
    }

    /**
     * Shows a loading message and asks for the KYC records through the secondary Retrofit client,
     * using the API-key string resource and the stored auth token. KycCallback tag 1 receives the
     * reply. It runs on create and again after each processed capture.
     */
    public final void fetchKycDetails() {
        showLoading("Loading KYC Details");
        String apiKey = self.getResources().getString(StringIds.app_rb_server_api_key);
        String authToken = AppApplication.getAuthTokenValue(self);
        AIOServicesInterface service = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class);
        Call<KycResponseDetailsData> call = service.getKycDetails(apiKey, authToken);
        call.enqueue(new KycCallback(this, self, 1));
    }

    /**
     * Unlike fetchKycDetails, this shows no loading message, and it takes a ready-made call from
     * AppApplication instead of the service interface. The reply goes to KycCallback tag 2.
     */
    public final void fetchProfileDetails() {
        String apiKey = self.getResources().getString(StringIds.app_rb_server_api_key);
        String authToken = AppApplication.getAuthTokenValue(self);
        Call<JoshProfileDetailsResponseData> call = AppApplication.getProfileDetailsCall(apiKey, authToken);
        call.enqueue(new KycCallback(this, self, 2));
    }

    /**
     * Matching ignores case, but the result is always the lower-case form: "AADHAAR-BACK" returns
     * "aadhaar-back". Any other value returns "", and uploadKycDocument2 then sends that as
     * IdType.
     */
    public final String getDocumentType() {
        if (currentDocType.equalsIgnoreCase("pan-card-front")) {
            return "pan-card-front";
        } else if (currentDocType.equalsIgnoreCase("aadhaar-front")) {
            return "aadhaar-front";
        } else if (currentDocType.equalsIgnoreCase("aadhaar-back")) {
            return "aadhaar-back";
        } else {
            return "";
        }
    }

    /**
     * Both Aadhaar sides map to "ind_aadhaar" and the PAN front maps to "ind_pan". An unmatched
     * currentDocType returns "", and processCapturedImage then skips the preview and the upload.
     */
    public final String getDocumentCategory() {
        if (currentDocType.equalsIgnoreCase("pan-card-front")) {
            return "ind_pan";
        } else if (currentDocType.equalsIgnoreCase("aadhaar-front")) {
            return "ind_aadhaar";
        } else if (currentDocType.equalsIgnoreCase("aadhaar-back")) {
            return "ind_aadhaar";
        }
        return "";
    }

    /**
     * A null URI shows the generic error toast and stops before any file is read.
     */
    public final void processCapturedImage(Uri uri) {
        if (uri == null) {
            AppApplication.showShortToast(self, self.getResources().getString(StringIds.something_went_wromg));
            return;
        }
        try {
            Bitmap b;
            // try-with-resources closes the content stream even if decoding throws.
            try (java.io.InputStream in = getContentResolver().openInputStream(uri)) {
                b = BitmapFactory.decodeStream(in);
            }
            // The aspect ratio is ignored here: a 4000x3000 photo becomes 500x500.
            Bitmap bitmap = Bitmap.createScaledBitmap(b, 500, 500, false);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] imageBytes = baos.toByteArray();
            String base64Encoded = Base64.encodeToString(imageBytes, Base64.NO_WRAP);

            // Both categories take the same path. The preview and the upload re-read the file at
            // imagePath rather than using the bitmap decoded above, so imagePath must name the
            // same image as the URI.
            if (getDocumentCategory().equalsIgnoreCase("ind_aadhaar")) {
                setPreviewBitmap();
                uploadKycDocument2();
            } else if (getDocumentCategory().equalsIgnoreCase("ind_pan")) {
                setPreviewBitmap();
                uploadKycDocument2();
            }
            // This runs even when no category matched. It is enqueued right after the upload
            // request, so the two requests are in flight together and may finish in either order.
            fetchKycDetails();
        } catch (IOException e) {
            AppApplication.showShortToast(self, "File Not Found");
        }
    }

    /**
     * Both front types draw into frontImageView, while "aadhaar-back" draws into aadhaarImageView,
     * which is the back-side slot, and hides its placeholder. Comparison here is exact and
     * case-sensitive, unlike getDocumentCategory. The values set by onClick are already lower
     * case, so they match.
     */
    public final void setPreviewBitmap() {
        if (Objects.equals(currentDocType, "aadhaar-front")) {
            showFrontImageView();
            frontImageView.setImageBitmap(loadBitmapFromPath());
        } else if (Objects.equals(currentDocType, "aadhaar-back")) {
            aadhaarImageView.setImageBitmap(loadBitmapFromPath());
            aadhaarImageView.setVisibility(View.VISIBLE);
            backUnuploadedLayout.setVisibility(View.GONE);
        } else if (Objects.equals(currentDocType, "pan-card-front")) {
            showFrontImageView();
            frontImageView.setImageBitmap(loadBitmapFromPath());
        }
    }

    /**
     * Saves the capture, rotated according to its EXIF data, under a username-based name, passes
     * it through ImageCompressor, and sends it as the multipart field "idFile" with the id type. The response
     * goes to KycCallback with code 0.
     */
    public final void uploadKycDocument2() {
        showLoading(self.getResources().getString(StringIds.updating_kyc));
        // The bitmap is rotated according to the EXIF data of the file at imagePath before it is
        // saved. The file name is built from the username, so it is the same for every upload by
        // that user.
        File imageFile = AppApplication.saveBitmapToFile(self, AppApplication.rotateBitmapByExif(imagePath, loadBitmapFromPath()), AppApplication.getUsername(self) + "_" + "KycPic");
        try {
            ImageCompressor compressor = new ImageCompressor(this);
            compressor.maxSize = 1080;
            compressor.quality = 60;
            compressor.setName(AppApplication.getUsername(self) + "_" + "kyc");
            compressor.source = imageFile;
            // If ImageCompressor throws, imageFile still points to the saved file from the line above, and
            // that file is uploaded.
            imageFile = compressor.compress();
        } catch (IOException e) {
            e.printStackTrace();
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), imageFile);
        MultipartBody.Part image = MultipartBody.Part.createFormData("idFile", imageFile.getName(), requestFile);
        // Both ids travel as plain form-data text parts next to the file part.
        RequestBody IdType = RequestBody.create(MultipartBody.FORM, getDocumentType());
        RequestBody KycType = RequestBody.create(MultipartBody.FORM, documentType);
        // Logs the id type to logcat and through Logger2 under the class name, and logs
        // documentType through Logger2.
        Log.d("Testing", getDocumentType());
        Logger2.debug(KycActivity.class.getName(), getDocumentType());
        Logger2.debug(KycActivity.class.getName(), documentType);
        String apiKey = self.getResources().getString(StringIds.app_rb_server_api_key);
        String authToken = AppApplication.getAuthTokenValue(self);
        AIOServicesInterface service = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class);
        Call<JoshKycResponseData> call = service.uploadKycDocument(apiKey, authToken, IdType, KycType, image);
        // The upload reply goes to KycCallback tag 0. The loading message shown above stays up
        // until something else hides it.
        call.enqueue(new KycCallback(this, self, 0));
    }

    /**
     * Decodes the whole file at imagePath at full size, with default options, and passes the
     * result through Bitmap.createBitmap. One capture calls this twice, once for the preview and
     * once for the upload.
     */
    public final Bitmap loadBitmapFromPath() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap originalBitmap = BitmapFactory.decodeFile(imagePath, options);
        return Bitmap.createBitmap(originalBitmap);
    }

    /**
     * Does nothing unless some app can handle ACTION_IMAGE_CAPTURE. Each capture gets a new file
     * named "tez_<millis>kyc.jpg" under the app-specific Pictures/<app_name> folder. Both the PAN
     * front and the Aadhaar front use this method and the front request code, and currentDocType
     * tells them apart later.
     */
    public final void launchCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            File storageDirectory = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), getString(StringIds.app_name));
            if (!storageDirectory.exists()) {
                storageDirectory.mkdirs();
            }
            File imageFile = new File(storageDirectory, "tez_" + System.currentTimeMillis() + "kyc.jpg");
            frontImagePath = imageFile.getAbsolutePath();
            // FileProvider.getUriForFile throws IllegalArgumentException unless a provider with
            // this authority, package name plus ".GenericFileProvider", covers the folder.
            frontCaptureUri = FileProvider.getUriForFile(this, getPackageName() + ".GenericFileProvider", imageFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, frontCaptureUri);
            // Lets the camera app write into the URI it was given.
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(cameraIntent, PERMISSION_REQUEST_CAMERA_FRONT);
        }
    }

    /**
     * A cancelled or failed result (resultCode other than RESULT_OK) falls through every branch
     * and changes nothing.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // imagePath is set first because processCapturedImage's preview and upload read it instead
        // of the URI.
        if (requestCode == PERMISSION_REQUEST_CAMERA_FRONT && resultCode == RESULT_OK) {
            imagePath = frontImagePath;
            processCapturedImage(frontCaptureUri);
        } else if (requestCode == PERMISSION_REQUEST_CAMERA_BACK && resultCode == RESULT_OK) {
            imagePath = backImagePath;
            processCapturedImage(backCaptureUri);
        } else if (requestCode == PICK_FROM_GALLERY && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The preview and the upload read a file, so the picked photo is copied in first.
            imagePath = copyPickedImage(data.getData());
            if (imagePath != null) {
                processCapturedImage(data.getData());
            }
        }
    }

    /**
     * Copies a photo picked from the gallery into the same folder as the camera's, and returns its
     * path (null, with a toast, when it cannot be read).
     */
    public final String copyPickedImage(Uri uri) {
        File storageDirectory = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), getString(StringIds.app_name));
        // The result of mkdirs is ignored. If the folder already exists, the copy goes ahead.
        storageDirectory.mkdirs();
        File imageFile = new File(storageDirectory, "tez_" + System.currentTimeMillis() + "kyc.jpg");
        try (java.io.InputStream in = getContentResolver().openInputStream(uri);
             java.io.OutputStream out = new java.io.FileOutputStream(imageFile)) {
            // ContentResolver.openInputStream may return null. Throwing here sends that case to
            // the same toast as the other read failures.
            if (in == null) {
                throw new FileNotFoundException(String.valueOf(uri));
            }
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read stops returning a positive count. A 20000-byte
            // image is written as 8192, 8192 and 3616 bytes.
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            return imageFile.getAbsolutePath();
        } catch (IOException e) {
            AppApplication.showShortToast(self, "File Not Found");
            return null;
        }
    }

    /**
     * Static counterpart of applyKycStatus without a rejection branch. Status 1 shows the approved
     * text in #00FF00, and any other value shows the pending message in error_red. It hides the
     * upload icon of the side it fills whatever the status.
     */
    public static void showKycStatus(KycActivity activity, JoshKycResponseData kycItem) {
        int side = activity.getSideCode(kycItem.getIdType());
        if (side == 1) {
            activity.showFrontImageView();
            activity.uploadFrontIcon.setVisibility(View.GONE);
            loadImage(activity.self, activity.frontImageView, kycItem.getIdFileURL());
            if (1 == kycItem.getIdApprovalStatus()) {
                activity.frontApprovalStatus.setText(activity.self.getResources().getString(StringIds.kyc_approved));
                activity.frontApprovalStatus.setTextColor(Color.parseColor("#00FF00"));
            } else {
                activity.frontApprovalStatus.setText(activity.self.getResources().getString(StringIds.kyc_approval_pending_msg));
                activity.frontApprovalStatus.setTextColor(activity.self.getResources().getColor(ColorIds.error_red));
            }
        } else {
            activity.uploadBackIcon.setVisibility(View.GONE);
            loadImage(activity.self, activity.aadhaarImageView, kycItem.getIdFileURL());
            activity.aadhaarImageView.setVisibility(View.VISIBLE);
            activity.backUnuploadedLayout.setVisibility(View.GONE);
            if (1 == kycItem.getIdApprovalStatus()) {
                activity.backApprovalStatus.setText(activity.self.getResources().getString(StringIds.kyc_approved));
                activity.backApprovalStatus.setTextColor(Color.parseColor("#00FF00"));
            } else {
                activity.backApprovalStatus.setText(activity.self.getResources().getString(StringIds.kyc_approval_pending_msg));
                activity.backApprovalStatus.setTextColor(activity.self.getResources().getColor(ColorIds.error_red));
            }
        }
    }

    /**
     * Walks every record and keeps those whose getKycDocumentType matches selectedDocumentType.
     * Records with other id types are passed over. When two records fill the same side, the later
     * one in the list decides what is shown.
     */
    public final void refreshKycViews() {
        if (approvalsList.size() > defaultZero) {
            for (int i = 0; i < approvalsList.size(); i++) {
                JoshKycResponseData kycItem = approvalsList.get(i);
                if (kycItem.getKycDocumentType().equalsIgnoreCase(String.valueOf(selectedDocumentType))) {
                    // A "pan-card-back" record is accepted here, and getSideCode returns 2 for it,
                    // so applyKycStatus draws it in the back slot.
                    if (kycItem.getIdType().equalsIgnoreCase("pan-card-front") || kycItem.getIdType().equalsIgnoreCase("pan-card-back")) {
                        backApprovalStatus.setVisibility(View.GONE);
                        uploadFrontIcon.setVisibility(View.GONE);
                        applyKycStatus(kycItem);
                    } else if (kycItem.getIdType().equalsIgnoreCase("aadhaar-front") || kycItem.getIdType().equalsIgnoreCase("aadhaar-back")) {
                        backApprovalStatus.setVisibility(View.VISIBLE);
                        // Only the icon of the record's own side is hidden. applyKycStatus may
                        // show it again when the record is rejected.
                        if (kycItem.getIdType().equalsIgnoreCase("aadhaar-front")) {
                            uploadFrontIcon.setVisibility(View.GONE);
                        } else {
                            uploadBackIcon.setVisibility(View.GONE);
                        }
                        applyKycStatus(kycItem);
                    }
                }
            }
        }
    }

    /**
     * getSideCode picks the slot: 1 is the front, anything else the back. Status 1 hides the
     * upload icon and shows the approved text in #00FF00. Status -1 shows the icon again so the
     * side can be re-sent, along with the server's rejection text. Any other value, such as 0,
     * hides the icon and shows the pending message.
     */
    public final void applyKycStatus(JoshKycResponseData kycItem) {
        int side = getSideCode(kycItem.getIdType());
        if (side == 1) {
            showFrontImageView();
            loadImage(self, frontImageView, kycItem.getIdFileURL());
            if (1 == kycItem.getIdApprovalStatus()) {
                uploadFrontIcon.setVisibility(View.GONE);
                frontApprovalStatus.setText(self.getResources().getString(StringIds.kyc_approved));
                frontApprovalStatus.setTextColor(Color.parseColor("#00FF00"));
            } else {
                if(kycItem.getIdApprovalStatus() == -1){
                    uploadFrontIcon.setVisibility(View.VISIBLE);
                    frontApprovalStatus.setText(kycItem.getRejectDescription());
                    frontApprovalStatus.setTextColor(self.getResources().getColor(ColorIds.error_red));
                }else {
                    uploadFrontIcon.setVisibility(View.GONE);
                    frontApprovalStatus.setText(self.getResources().getString(StringIds.kyc_approval_pending_msg));
                    frontApprovalStatus.setTextColor(self.getResources().getColor(ColorIds.error_red));
                }
            }
        } else {
            // The back slot has no show/placeholder helper, so its two visibilities are set
            // directly.
            loadImage(self, aadhaarImageView, kycItem.getIdFileURL());
            aadhaarImageView.setVisibility(View.VISIBLE);
            backUnuploadedLayout.setVisibility(View.GONE);
            if (1 == kycItem.getIdApprovalStatus()) {
                uploadBackIcon.setVisibility(View.GONE);
                backApprovalStatus.setText(self.getResources().getString(StringIds.kyc_approved));
                backApprovalStatus.setTextColor(Color.parseColor("#00FF00"));
            } else {
                if(kycItem.getIdApprovalStatus() == -1){
                    uploadBackIcon.setVisibility(View.VISIBLE);
                    backApprovalStatus.setText(kycItem.getRejectDescription());
                    backApprovalStatus.setTextColor(self.getResources().getColor(ColorIds.error_red));
                }else {
                    uploadBackIcon.setVisibility(View.GONE);
                    backApprovalStatus.setText(self.getResources().getString(StringIds.kyc_approval_pending_msg));
                    backApprovalStatus.setTextColor(self.getResources().getColor(ColorIds.error_red));
                }
            }
        }
    }

    // 1 for front-side document types, 2 for all others
    public final int getSideCode(String idType) {
        // Matching is exact and case-sensitive: "AADHAAR-FRONT" returns 2.
        if (idType.equals("pan-card-front")
                || idType.equals("aadhaar-front")
                || idType.equals("drivers-license-front")
                || idType.equals("voter-id-front")) {
            return 1;
        }
        return 2;
    }

    /**
     * Does nothing unless ImageLoader.canLoad returns true. With both a view and a URL, Glide
     * loads the URL with offer_banner_one as the placeholder. With a null URL, the view gets the
     * red_40_E6214E resource as its drawable and stops taking clicks. A null view is skipped.
     */
    public static void loadImage(KycActivity context, ImageView imageView, String s3Url) {
        if (ImageLoader.canLoad(context)) {
            if (imageView != null && s3Url != null) {
                Glide.with(context).load(s3Url).placeholder((context).getResources().getDrawable(DrawableRes.offer_banner_one)).into(imageView);
            } else {
                if (imageView != null) {
                    (imageView).setImageDrawable(context.getResources().getDrawable(ColorIds.red_40_E6214E));
                    (imageView).setClickable(false);
                }
            }
        }
    }

    /**
     * Dispatches by comparing the clicked view's identity with the stored fields.
     */
    @Override
    public void onClick(View v) {
        // Resets the screen to the Aadhaar layout: both upload icons, the back card, its title and
        // its instructions become visible, and the front slot goes back to its placeholder.
        // refreshKycViews then redraws whatever the records of type 1 hold.
        if (v == aadhaarSelectionCard) {
            uploadFrontIcon.setVisibility(View.VISIBLE);
            uploadBackIcon.setVisibility(View.VISIBLE);
            backTitleText.setVisibility(View.VISIBLE);
            frontApprovalStatus.setText("Upload Kyc documents");
            backApprovalStatus.setVisibility(View.VISIBLE);
            frontApprovalStatus.setTextColor(self.getResources().getColor(ColorIds.error_red));
            selectedDocumentType = 1;
            aadhaarSelectionCard.setBackgroundResource(DrawableIds.proceed_button);
            panSelectionCard.setBackgroundResource(DrawableIds.edit_txt_border);
            aadhaarCircleCard.setBackgroundResource(DrawableIds.proceed_button_border);
            panCircleCard.setBackgroundResource(DrawableIds.circular_selection_drawable);

            instructionBackLayout.setVisibility(View.VISIBLE);
            instructionBackText.setVisibility(View.VISIBLE);
            backImageCardLayout.setVisibility(View.VISIBLE);
            panSelected = false;
            showFrontPlaceholder();

            // The branch that runs is the else. It runs only when a preview drawable exists and
            // approvalsList is empty, and then it clears the local preview and imagePath. Example:
            // a front photo taken but no records loaded means it is cleared; with records present
            // it is kept and refreshKycViews redraws it.
            if (!(frontImageView.getDrawable() != null || aadhaarImageView.getDrawable() != null) ||
                    approvalsList.size() != 0) {
            } else {
                imagePath = null;
                showFrontPlaceholder();
                aadhaarImageView.setVisibility(View.GONE);
                backUnuploadedLayout.setVisibility(View.VISIBLE);
            }
            refreshKycViews();
        } else if (v == panSelectionCard) {
            uploadFrontIcon.setVisibility(View.VISIBLE);
            backApprovalStatus.setVisibility(View.GONE);
            selectedDocumentType = 2;
            panSelectionCard.setBackgroundResource(DrawableIds.proceed_button);
            aadhaarSelectionCard.setBackgroundResource(DrawableIds.edit_txt_border);
            aadhaarCircleCard.setBackgroundResource(DrawableIds.circular_selection_drawable);
            panCircleCard.setBackgroundResource(DrawableIds.proceed_button_border);

            backImageCardLayout.setVisibility(View.INVISIBLE);
            backTitleText.setVisibility(View.INVISIBLE);
            instructionBackLayout.setVisibility(View.INVISIBLE);
            panSelected = true;
            showFrontPlaceholder();

            // Same clearing rule as in the Aadhaar branch: only local previews without any loaded
            // records are wiped.
            if (!(frontImageView.getDrawable() != null || aadhaarImageView.getDrawable() != null) ||
                    approvalsList.size() != 0) {
            } else {
                imagePath = null;
                showFrontPlaceholder();
                aadhaarImageView.setVisibility(View.GONE);
                backUnuploadedLayout.setVisibility(View.VISIBLE);
            }
            refreshKycViews();
        } else if (v == navigateBackButton) {
            onBackPressed();
        } else if (v == uploadFrontIcon) {
            // currentDocType is set before the camera starts or permission is asked, because the
            // result handling later reads it. Without permission, the front request code is used,
            // and a grant in onRequestPermissionsResult opens the camera through launchCamera.
            if (panSelected) {
                currentDocType = "pan-card-front";
                if (ContextCompat.checkSelfPermission(KycActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    launchCamera();
                } else {
                    ActivityCompat.requestPermissions(KycActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA_FRONT);
                }
            } else {
                currentDocType = "aadhaar-front";
                if (ContextCompat.checkSelfPermission(KycActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    launchCamera();
                } else {
                    ActivityCompat.requestPermissions(KycActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA_FRONT);
                }
            }
        } else if (v == uploadBackIcon) {
            // Builds the capture inline, the way launchCamera does, but stores into backImagePath
            // and backCaptureUri and uses the back request code. The file name ends in "_kyc.jpg".
            currentDocType = "aadhaar-back";
            if (ContextCompat.checkSelfPermission(KycActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (intent.resolveActivity(KycActivity.this.getPackageManager()) != null) {
                    File storageDirectory = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), KycActivity.this.getString(StringIds.app_name));
                    if (!storageDirectory.exists()) {
                        storageDirectory.mkdirs();
                    }
                    File imageFile = new File(storageDirectory, "tez_" + System.currentTimeMillis() + "_kyc" + ".jpg");
                    backImagePath = imageFile.getAbsolutePath();
                    Uri photoURI = FileProvider.getUriForFile(KycActivity.this, KycActivity.this.getPackageName() + ".GenericFileProvider", imageFile);
                    backCaptureUri = photoURI;
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivityForResult(intent, PERMISSION_REQUEST_CAMERA_BACK);
                }
            } else {
                ActivityCompat.requestPermissions(KycActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA_FRONT);
            }
        } else if (v == uploadFrontButton || v == uploadBackButton) {
            // The gallery buttons take an existing photo of the side instead of the camera's.
            currentDocType = v == uploadBackButton ? "aadhaar-back" : panSelected ? "pan-card-front" : "aadhaar-front";
            // Example: with panSelected true, the front button sets "pan-card-front", and the back
            // button always sets "aadhaar-back". The pick returns under PICK_FROM_GALLERY.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_FROM_GALLERY);
        }
    }

    /**
     * Only the front request code is handled, and a grant opens the camera right away. When
     * ActivityCompat reports that a rationale can still be shown, nothing happens. Otherwise
     * a dialog offers to open the app settings.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CAMERA_FRONT) {
            // An empty grantResults, as when the request is interrupted, counts as not granted and
            // falls through to the rationale check.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(KycActivity.this, Manifest.permission.CAMERA)) {
                // permission denied
            } else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(KycActivity.this);
                alertDialog.setTitle("Permission Required");
                alertDialog.setMessage("Camera permission is required. Please enable it in app settings.");
                // The positive button is handled by ActivityClickListener2 with tag 3. Cancel
                // simply dismisses the dialog.
                alertDialog.setPositiveButton("Open Settings", new ActivityClickListener2(this, 3));
                alertDialog.setNegativeButton("Cancel", null);
                alertDialog.show();
            }
        }
    }
}
