/*
 * Handles the reply to a profile request made from EditProfileActivity, with mode choosing which
 * reply it expects. Mode 0 treats the body as a status-only update result: it posts a sticky
 * profile event, shows success or failure, and copies the entered names, location, birth date and
 * email to analytics user properties. Any other mode treats the body as full profile details: it
 * fills the form, stores the values in preferences and app-wide fields, then posts the same sticky
 * event. Every handler dismisses the activity's loading indicator.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.quanonix.games.EditProfileActivity;
import com.quanonix.games.model.AIOErrorResponse;
import com.quanonix.games.model.JoshGenericOnlyStatusResponseData;
import com.quanonix.games.model.JoshProfileDetailsResponseData;
import com.quanonix.games.util.AppApplication;

import retrofit2.Call;
import retrofit2.Response;

import analytics.Analytics;
import app.api.ResponseCallback;
import events.ProfileUpdateEvent;
import app.location.GeoPoint;
import app.parse.ErrorResponseParser;
import app.prefs.Prefs;

/**
 * The body is cast to the type the mode implies, so mode 0 must be paired with a request returning
 * JoshGenericOnlyStatusResponseData and other modes with JoshProfileDetailsResponseData, or the
 * cast throws ClassCastException.
 */
public final class ProfileUpdateCallback extends ResponseCallback {
    public final int mode;
    public final EditProfileActivity activity;

    public ProfileUpdateCallback(EditProfileActivity activity, Context context, int mode) {
        super(context, 0);
        this.mode = mode;
        this.activity = activity;
    }

    /** A request that never got an answer (no connection, timeout) fails like a refused one. */
    @Override
    public final void onFailure(Call call, Throwable t) {
        // The base handling runs first; then, whatever the mode, the loading indicator goes away
        // and the generic update-failed text is shown.
        super.onFailure(call, t);
        activity.dismissLoading();
        AppApplication.showShortToast(activity.self, activity.getResources().getString(StringIds.profile_update_failed));
    }

    @Override
    public final void onUnsuccessful(Response response) {
        int mode = this.mode;
        EditProfileActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    EditProfileActivity activityContext = activity.self;
                    activity.dismissLoading();
                    return;
                }
            default:
                {
                    EditProfileActivity activityContext = activity.self;
                    activity.dismissLoading();
                    AIOErrorResponse errorResponse = ErrorResponseParser.parseError(response);
                    String message = errorResponse != null ? errorResponse.getmMessage()
                            : activity.getResources().getString(StringIds.profile_update_failed);
                    AppApplication.showShortToast(activity.self, message);
                    return;
                }
        }
    }

    @Override
    public final void onSuccess(Response response) {
        int mode = this.mode;
        EditProfileActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    EditProfileActivity activityContext = activity.self;
                    activity.dismissLoading();
                    int defaultIntValue = EditProfileActivity.defaultIntValue;
                    // The sticky event is posted before the response is checked, so it goes out
                    // even for a non-2xx reply; EventBus keeps the latest sticky event of this
                    // type and hands it to subscribers that register later.
                    ProfileUpdateEvent event = new ProfileUpdateEvent("UPDATE_PROFILE_DETAILS", "com.quanonix.games.EditProfileActivity");
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(event);
                    if (response.isSuccessful()) {
                        JoshGenericOnlyStatusResponseData data = (JoshGenericOnlyStatusResponseData) response.body();
                        // Success text is shown only when the body's status equals ok, ignoring
                        // case; a null body or a null or other status shows the generic error
                        // text, yet the analytics updates below still run.
                        if (data != null && data.getmStatus() != null && data.getmStatus().equalsIgnoreCase("ok")) {
                            AppCompatActivity appCompatActivity = activity.self;
                            AppApplication.showShortToast(appCompatActivity, appCompatActivity.getResources().getString(StringIds.profile_update_success));
                        } else {
                            AppCompatActivity appCompatActivity = activity.self;
                            AppApplication.showShortToast(appCompatActivity, appCompatActivity.getResources().getString(StringIds.something_went_wromg));
                        }
                        // A missing or blank stored coordinate becomes 0.0; otherwise the string
                        // is parsed, so "12.97" gives 12.97, and non-numeric text would throw
                        // NumberFormatException out of this callback.
                        double latitude = AppApplication.getCurrentLatitude(activity.self) != null && !AppApplication.getCurrentLatitude(activity.self).trim().isEmpty()
                                ? Double.parseDouble(AppApplication.getCurrentLatitude(activity.self)) : 0.0;
                        double longitude = AppApplication.getCurrentLongitude(activity.self) != null && !AppApplication.getCurrentLongitude(activity.self).trim().isEmpty()
                                ? Double.parseDouble(AppApplication.getCurrentLongitude(activity.self)) : 0.0;
                        EditProfileActivity userNameContext = activity.self;
                        String userName = activity.userNameInput.getText().toString();
                        // Kotlin's checkNotNullParameter throws if the context or value is null;
                        // the values are read from the input fields when the reply arrives, not
                        // taken from the request.
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userNameContext, "context");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userName, "value");
                        Analytics.setUserProperty(userNameContext, userName, "USER_ATTRIBUTE_USER_NAME");
                        EditProfileActivity firstNameContext = activity.self;
                        String firstName = activity.firstNameInput.getText().toString();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstNameContext, "context");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstName, "value");
                        Analytics.setUserProperty(firstNameContext, firstName, "USER_ATTRIBUTE_USER_FIRST_NAME");
                        EditProfileActivity lastNameContext = activity.self;
                        String lastName = activity.lastNameInput.getText().toString();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastNameContext, "context");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastName, "value");
                        Analytics.setUserProperty(lastNameContext, lastName, "USER_ATTRIBUTE_USER_LAST_NAME");
                        EditProfileActivity locationContext = activity.self;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationContext, "context");
                        // Location goes as a GeoPoint, with 0.0 in place of any coordinate that
                        // was not stored.
                        Analytics.setUserProperty(locationContext, new GeoPoint(latitude, longitude), "last_known_location");
                        Analytics.setUserDob(activity.self, activity.dobInput.getText().toString());
                        Analytics.setUserEmail(activity.self, activity.emailInput.getText().toString());
                    }
                    return;
                }
            default:
                {
                    EditProfileActivity activityContext = activity.self;
                    activity.dismissLoading();
                    JoshProfileDetailsResponseData data = (JoshProfileDetailsResponseData) response.body();
                    // profileData is overwritten even with a null body, and fillFields reads it,
                    // so the assignment must come first; on a null body nothing else changes.
                    activity.profileData = data;
                    if (data != null) {
                        // Username editing stays on unless getUsernameIsupdated returns 1; 0 or
                        // any other value leaves the field enabled.
                        activity.userNameInput.setEnabled(data.getUsernameIsupdated() != 1);
                        activity.fillFields();
                        String firstName = activity.profileData.getmFirstName();
                        EditProfileActivity profileContext = activity.self;
                        AppApplication appInstance = AppApplication.instance;
                        // Prefs.getInstance runs before each write and its result is discarded;
                        // the write itself goes through the static Prefs.putString or
                        // Prefs.preferences.
                        Prefs.getInstance(profileContext).getClass();
                        Prefs.putString("app_rb_firstname", firstName);
                        String userName = activity.profileData.getmUserName();
                        AppApplication.setUsername(activity.self, userName);
                        String phoneNo = activity.profileData.getmPhoneNumber();
                        AppApplication.setUserPhoneNo(activity.self, phoneNo);
                        String email = activity.profileData.getmEmail();
                        Prefs.getInstance(activity.self).getClass();
                        Prefs.putString("app_rb_email", email);
                        String profilePicUrl = activity.profileData.getmProfilePicUrl();
                        Prefs.getInstance(activity.self).getClass();
                        Prefs.putString("app_rb_userprofileurl", profilePicUrl);
                        boolean isBankAccountVerified = activity.profileData.ismIsBankAcctVerified();
                        Prefs.getInstance(activity.self).getClass();
                        // commit writes synchronously on the current thread, and its boolean
                        // result is not checked.
                        SharedPreferences.Editor editor = Prefs.preferences.edit();
                        editor.putBoolean("app_rb_isbankaccount_verified", isBankAccountVerified);
                        editor.commit();
                        boolean isKycVerified = activity.profileData.ismIsKycVerified();
                        Prefs.getInstance(activity.self).getClass();
                        SharedPreferences.Editor editor2 = Prefs.preferences.edit();
                        editor2.putBoolean("app_rb_iskyc_verified", isKycVerified);
                        editor2.commit();
                        // Loyalty fields are replaced only when the reply carries them, so a null
                        // leaves the previous app-wide value in place.
                        if (activity.profileData.getLoyaltyLevelEnabled() != null) {
                            AppApplication.cachedValue = activity.profileData.getLoyaltyLevelEnabled();
                        }
                        if (activity.profileData.getLoyaltyProfile() != null) {
                            AppApplication.loyaltyProfile = activity.profileData.getLoyaltyProfile();
                        }
                        int defaultIntValue = EditProfileActivity.defaultIntValue;
                        // In this mode the sticky event is posted only for a non-null body and
                        // after preferences are written, so subscribers reading them see the new
                        // values.
                        ProfileUpdateEvent event = new ProfileUpdateEvent("UPDATE_PROFILE_DETAILS", "com.quanonix.games.EditProfileActivity");
                        org.greenrobot.eventbus.EventBus.getDefault().postSticky(event);
                    }
                    return;
                }
        }
    }
}
