/*
 * Routes Retrofit results for the KYC screen through a mode fixed at construction. Mode 0 covers
 * document submission and is handled entirely in onResponse. Success there calls fetchKycDetails,
 * and an error is turned into a toast from the parsed error body. Mode 1 rebuilds the activity's
 * shared approvalsList from the KYC list response. It then updates the views for entries of the
 * selected document type and finally calls fetchProfileDetails. Mode 2 stores the profile on the
 * activity, caches the loyalty values in AppApplication, and shows a pending message when the
 * profile is unverified but approvalsList holds documents.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ResponseCallback;

import com.google.gson.Gson;
import com.quanonix.games.KycActivity;
import com.quanonix.games.model.AIOErrorResponse;
import com.quanonix.games.model.JoshKycResponseData;
import com.quanonix.games.model.JoshProfileDetailsResponseData;
import com.quanonix.games.model.KycResponseDetailsData;
import com.quanonix.games.util.AppApplication;

import java.util.ArrayList;

import logging.Logger2;

import retrofit2.Call;
import retrofit2.Response;

public final class KycCallback extends ResponseCallback {
    /**
     * Uses the values 0, 1 and 2. Any other value falls to the base class or to empty defaults.
     */
    public final int activityType;
    public final KycActivity kycActivity;

    public KycCallback(KycActivity activity, Context context, int type) {
        super(context, 0);
        this.activityType = type;
        this.kycActivity = activity;
    }

    @Override
    public void onSuccess(Response response) {
        switch (activityType) {
            case 1:
                final AppCompatActivity self = kycActivity.self;
                // Loading is dismissed first so that the spinner clears whatever the body holds.
                kycActivity.dismissLoading();
                // This is the activity's own list, not a copy. Changes here are what mode 2 later
                // sees through approvalsList.
                ArrayList<JoshKycResponseData> kycListDataList = kycActivity.approvalsList;
                // The shared approvalsList is replaced only when the body holds at least one
                // entry. A missing or empty list leaves the earlier contents in place.
                if (response != null && response.body() != null && ((KycResponseDetailsData) response.body()).getKycList().size() > 0) {
                    // The list is cleared before refilling so that repeated fetches do not pile up
                    // duplicate entries.
                    kycListDataList.clear();
                    final ArrayList<JoshKycResponseData> joshKycDataUploadedLists = new ArrayList<>();
                    joshKycDataUploadedLists.addAll(((KycResponseDetailsData) response.body()).getKycList());

                    for (int j = 0; j < joshKycDataUploadedLists.size(); j++) {
                        // Each entry is rebuilt as a new object. Seven fields are copied, and
                        // kycDocumentType is derived from idType below.
                        JoshKycResponseData joshKycResponseData = new JoshKycResponseData();
                        joshKycResponseData.setIdType(joshKycDataUploadedLists.get(j).getIdType());
                        joshKycResponseData.setIdFileURL(joshKycDataUploadedLists.get(j).getIdFileURL());
                        joshKycResponseData.setIdApprovalStatus(joshKycDataUploadedLists.get(j).getIdApprovalStatus());
                        joshKycResponseData.setIdDescription(joshKycDataUploadedLists.get(j).getIdDescription());
                        joshKycResponseData.setRejectReason(joshKycDataUploadedLists.get(j).getRejectReason());
                        joshKycResponseData.setRejectDescription(joshKycDataUploadedLists.get(j).getRejectDescription());
                        joshKycResponseData.setId(joshKycDataUploadedLists.get(j).getId());
                        // idType is matched ignoring case. "PAN-CARD-FRONT" or "pan-card-back"
                        // gives type "2", and either aadhaar side gives "1". Any other idType
                        // leaves kycDocumentType unset.
                        if (joshKycDataUploadedLists.get(j).getIdType().equalsIgnoreCase("pan-card-front") || joshKycDataUploadedLists.get(j).getIdType().equalsIgnoreCase("pan-card-back")) {
                            joshKycResponseData.setKycDocumentType(String.valueOf(2));
                        } else if (joshKycDataUploadedLists.get(j).getIdType().equalsIgnoreCase("aadhaar-front") || joshKycDataUploadedLists.get(j).getIdType().equalsIgnoreCase("aadhaar-back")) {
                            joshKycResponseData.setKycDocumentType(String.valueOf(1));
                        }
                        kycListDataList.add(joshKycResponseData);
                    }
                }
                if (kycListDataList != null && kycListDataList.size() > 0) {
                    for (int i = 0; i < kycListDataList.size(); i++) {
                        // The selected type is turned into a string for the comparison. For
                        // example, selectedDocumentType 1 matches only entries marked "1", which
                        // are the aadhaar sides.
                        if (kycListDataList.get(i).getKycDocumentType().equalsIgnoreCase(String.valueOf(kycActivity.selectedDocumentType))) {
                            JoshKycResponseData joshKycData = kycListDataList.get(i);
                            JoshKycResponseData joshKycResponseData = kycListDataList.get(i);
                            // Entries with approval status 1 show their status through
                            // showKycStatus. Other statuses go to the else branch, which uses
                            // applyKycStatus and hides upload icons.
                            if (joshKycResponseData.getIdApprovalStatus() == 1) {

                                if (joshKycData.getIdType().equalsIgnoreCase("pan-card-front") || joshKycData.getIdType().equalsIgnoreCase("pan-card-back")) {
                                    // For PAN the back card, back instructions and back status are
                                    // hidden. The break then stops the loop at the first matching
                                    // PAN entry.
                                    KycActivity.showKycStatus(kycActivity, joshKycData);
                                    kycActivity.backImageCardLayout.setVisibility(View.GONE);
                                    kycActivity.instructionBackLayout.setVisibility(View.GONE);
                                    kycActivity.backApprovalStatus.setVisibility(View.GONE);
                                    break;
                                } else if (joshKycData.getIdType().equalsIgnoreCase("aadhaar-front") || joshKycData.getIdType().equalsIgnoreCase("aadhaar-back")) {
                                    // For aadhaar the back-side views are made visible. The loop
                                    // carries on, so both front and back entries are processed.
                                    KycActivity.showKycStatus(kycActivity, joshKycData);
                                    kycActivity.backImageCardLayout.setVisibility(View.VISIBLE);
                                    kycActivity.instructionBackLayout.setVisibility(View.VISIBLE);
                                    kycActivity.backApprovalStatus.setVisibility(View.VISIBLE);
                                }

                            } else if (joshKycData.getKycDocumentType().equalsIgnoreCase(String.valueOf(kycActivity.selectedDocumentType))) {
                                if (joshKycData.getIdType().equalsIgnoreCase("pan-card-front") || joshKycData.getIdType().equalsIgnoreCase("pan-card-back")) {
                                    kycActivity.backApprovalStatus.setVisibility(View.GONE);
                                    // For PAN only the front upload icon is hidden, because there
                                    // is no back side to upload.
                                    kycActivity.uploadFrontIcon.setVisibility(View.GONE);
                                    kycActivity.applyKycStatus(joshKycData);

                                } else if (joshKycData.getIdType().equalsIgnoreCase("aadhaar-front") || joshKycData.getIdType().equalsIgnoreCase("aadhaar-back")) {
                                    kycActivity.backApprovalStatus.setVisibility(View.VISIBLE);
                                    // For aadhaar the upload icon of the side this entry covers is
                                    // hidden: the front icon for "aadhaar-front", otherwise the
                                    // back icon.
                                    if (joshKycData.getIdType().equalsIgnoreCase("aadhaar-front")) {
                                        kycActivity.uploadFrontIcon.setVisibility(View.GONE);
                                    } else {
                                        kycActivity.uploadBackIcon.setVisibility(View.GONE);
                                    }
                                    kycActivity.applyKycStatus(joshKycData);

                                }
                            }

                        }
                    }
                }

                // This runs even when the list was empty or the body was missing. The check below
                // reads whatever profileDetails the activity holds at this point.
                kycActivity.fetchProfileDetails();
                if (kycActivity.profileDetails != null && !kycActivity.profileDetails.ismIsKycVerified()) {
                    // Views are refreshed only when a profile is present and not yet KYC-verified.
                    kycActivity.refreshKycViews();
                }

                break;
            case 2:
                // An empty body leaves profileDetails null and skips the checks. The loyalty values are copied to
                // AppApplication only when present, so a missing field keeps the earlier cached
                // value.
                kycActivity.profileDetails = (JoshProfileDetailsResponseData) response.body();
                if (kycActivity.profileDetails != null && kycActivity.profileDetails.getLoyaltyLevelEnabled() != null) {
                    AppApplication.cachedValue = kycActivity.profileDetails.getLoyaltyLevelEnabled();
                }
                if (kycActivity.profileDetails != null && kycActivity.profileDetails.getLoyaltyProfile() != null) {
                    AppApplication.loyaltyProfile = kycActivity.profileDetails.getLoyaltyProfile();
                }
                // The pending toast needs an unverified profile and at least one document in
                // approvalsList, as filled by mode 1.
                if (kycActivity.profileDetails != null && !kycActivity.profileDetails.ismIsKycVerified()) {
                    ArrayList<JoshKycResponseData> kycDocuments = kycActivity.approvalsList;

                    if (kycDocuments.size() > 0) {
                        AppApplication.showShortToast(kycActivity.self, kycActivity.self.getResources().getString(StringIds.kyc_approval_pending_msg));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (activityType) {
            case 0:
                // The request URL is logged with the status code before any handling.
                Logger2.log(call.request().url().toString(), "Status Code " + response.code());
                final AppCompatActivity self = kycActivity.self;
                kycActivity.dismissLoading();
                // A successful submission reloads the KYC details. No toast is shown on this path.
                if (response.isSuccessful()) {
                    kycActivity.fetchKycDetails();
                } else if (response.errorBody() != null) {
                    // The error body is read with Gson as AIOErrorResponse. The first non-null of
                    // error, message and errorString is used; if none is set, the message is "Kyc
                    // Submission Failed:Unknown Error".
                    Gson gson = new Gson();
                    AIOErrorResponse errorResponse = null;
                    try {
                        String display;
                        errorResponse = gson.fromJson(response.errorBody().charStream(), AIOErrorResponse.class);
                        if (errorResponse != null && errorResponse.getmError() != null) {
                            display = errorResponse.getmError();
                        } else if (errorResponse != null && errorResponse.getmMessage() != null) {
                            display = errorResponse.getmMessage();
                        } else if (errorResponse != null && errorResponse.getmErrorString() != null) {
                            display = errorResponse.getmErrorString();
                        } else {
                            display = "Kyc Submission Failed:" + "Unknown Error";
                        }
                        // Any message containing "kyc_already_exists" is swapped for a readable
                        // sentence asking for a new document.
                        if (display.contains("kyc_already_exists")) {
                            display = "This KYC is already in use. Please Scan a new one.";

                        }
                        AppApplication.showShortToast(kycActivity.self, display);

                    } catch (Exception e) {
                        AppApplication.showShortToast(self, self.getResources().getString(StringIds.kyc_failed_try_again));
                    }
                } else {
                    // A failing response without an error body shows the error_tryagain string.
                    AppApplication.showShortToast(self, self.getResources().getString(StringIds.error_tryagain));
                }
                break;
            default:
                // Modes other than 0 leave response dispatch to ResponseCallback.
                super.onResponse(call, response);
                break;
        }

    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (activityType) {
            // Mode 1 only clears loading on a transport failure and shows nothing. Other modes
            // defer to the base class.
            case 1:
                final AppCompatActivity self = kycActivity.self;
                kycActivity.dismissLoading();
                break;
            default:
                super.onFailure(call, t);
                break;
        }
    }

    @Override
    public void onUnsuccessful(Response response) {
        switch (activityType) {
            // Mode 0 clears loading and shows kyc_failed_try_again. Mode 1 only clears loading,
            // and mode 2 does nothing.
            case 0:
                final AppCompatActivity self = kycActivity.self;
                kycActivity.dismissLoading();
                AppApplication.showShortToast(self, self.getResources().getString(StringIds.kyc_failed_try_again));
                break;
            case 1:
                kycActivity.dismissLoading();
                break;
            default:
                break;
        }

    }

}
