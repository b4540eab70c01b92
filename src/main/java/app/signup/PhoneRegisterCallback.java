/*
 * Plays one of two roles, chosen by the constructor. Built with a RequestConfig and a Queue (kind
 * 6), it is a ResultListener: every outcome callback goes to dispatch(), which wraps the request
 * and any result values in an EventMessage and adds it to the queue. Built with a
 * VerifyPhoneActivity, token and phone number (kind 5), it is the Retrofit callback for phone
 * registration. On success it either hands off to SignUpActivity to set a password, or stores
 * credentials and starts the login call; on failure it shows an error or returns to sign-up.
 * target is cast to the queue or the activity, so each instance must only receive the callbacks of
 * its own role.
 */
package app.signup;

import android.content.Intent;
import android.view.View;

import app.account.AnalyticsEvents;
import app.api.RetrofitClients;
import app.callbacks.StringIds;
import app.callbacks2.CallbackHandler;
import app.modules.AppRegistry;
import app.parse.ErrorResponseParser;

import listeners.ResultListener;

import events.EventMessage;

import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.SignUpActivity;
import com.quanonix.games.VerifyPhoneActivity;
import com.quanonix.games.model.AIOErrorResponse;
import com.quanonix.games.model.JoshLoginRequestData;
import com.quanonix.games.model.JoshRegisterResponseData;
import com.quanonix.games.util.AppApplication;

import requests.RequestConfig;

import java.util.LinkedHashMap;
import java.util.Queue;

import logging.Logger2;

import app.prefs.Prefs;

import kotlin.jvm.internal.Intrinsics;

import org.java_websocket.exceptions.InvalidDataException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PhoneRegisterCallback implements Callback, ResultListener {

    /**
     * This is the Queue in kind 6 and the VerifyPhoneActivity in kind 5; each method casts it to
     * the type its role expects.
     */
    public final Object target;
    /**
     * In kind 6 this is the request's id; in kind 5 it is the auth token that is passed on to
     * sign-up and login.
     */
    public final String token;
    /**
     * This is the RequestConfig in kind 6 and the phone-number string in kind 5; the registration
     * success path saves it as the credential.
     */
    public final Object payload;
    public final int kind;

    public PhoneRegisterCallback(RequestConfig request, Queue queue) {
        this.kind = 6;
        this.payload = request;
        this.token = request.id;
        this.target = queue;
    }

    public PhoneRegisterCallback(VerifyPhoneActivity activity, String token, String phoneNumber) {
        this.kind = 5;
        this.token = token;
        this.payload = phoneNumber;
        this.target = activity;
    }

    @Override
    public String getToken() {
        return token;
    }
    /**
     * Success becomes a two-element array of code and id. Error, throwable, cancel and
     * invalid-data outcomes all pass null, so a queue consumer sees null params for every failure.
     */
    @Override
    public void onSuccess(Integer code, Object id, String message) {
        this.dispatch(new Object[] { code, id });
    }

    @Override
    public void onError(String message) {
        this.dispatch(null);

    }
    @Override
    public void onThrowable(String message, Throwable throwable) {
        this.dispatch(null);

    }
    /**
     * A data result becomes a one-element array, so its length is 1, against 2 for onSuccess.
     */
    @Override
    public void onData(Object list, String message) {
        this.dispatch(new Object[] { list });
    }
    @Override
    public void onCancel(String message) {
        this.dispatch(null);
    }
    @Override
    public void onInvalid(String message, InvalidDataException throwable) {
        this.dispatch(null);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * Works only in kind 6, since it casts payload to RequestConfig and target to Queue; calling
     * it on a kind-5 instance throws ClassCastException.
     */
    public final void dispatch(Object[] objects) {
        EventMessage message = new EventMessage();

        long timeStamp = System.currentTimeMillis();
        String name = Thread.currentThread().getName();

        message.request = (RequestConfig) this.payload;
        message.params = objects;
        ((Queue)this.target).add(message);
    }


    /**
     * A network or conversion failure of the registration call stops the loading indicator and
     * shows the registration_failed string in the activity's error view.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        VerifyPhoneActivity activity = (VerifyPhoneActivity) target;
        VerifyPhoneActivity mContext = activity.self;
        activity.dismissLoading();
        ((VerifyPhoneActivity) target).errorMessage.setVisibility(View.VISIBLE);
        ((VerifyPhoneActivity) target).errorMessage.setText(((VerifyPhoneActivity) target).getResources().getString(StringIds.regsitration_failed));


    }

    @Override
    public void onResponse(Call call, Response response) {
        // There are three outcomes: a 2xx response with a body carries on; a 2xx with a null body
        // shows the failure message; any other status reopens SignUpActivity with the server's
        // message.
        if (response.isSuccessful()) {
            JoshRegisterResponseData mJoshRegisterResponseData = (JoshRegisterResponseData) response.body();
            if (mJoshRegisterResponseData != null) {
                // When VerifyPhoneActivity was started with a set_password extra, registration
                // only verifies the phone. The token and the user id and name go to SignUpActivity
                // so a password can be set, and no credentials are saved here.
                if (((VerifyPhoneActivity) target).getIntent().hasExtra("set_password")) {
                    Intent openSignUp = new Intent(((VerifyPhoneActivity) target).self, SignUpActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses a SignUpActivity already in the task and
                    // delivers the intent to it, instead of stacking a new copy.
                    openSignUp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    openSignUp.putExtra("set_password", true);
                    openSignUp.putExtra("set_password_token", token);
                    openSignUp.putExtra("set_password_user_id", mJoshRegisterResponseData.getmUserId());
                    openSignUp.putExtra("set_password_user_name", mJoshRegisterResponseData.getmUsername());
                    AppApplication.startActivityWithoutAnimation(((VerifyPhoneActivity) target).self, openSignUp);
                } else {
                    // Save tokens and setup app in shared preferences
                    String userIdToken = token;
                    // The token and phone number are saved as the user-id token and credential,
                    // next to the device and OAuth user ids returned by the server. Prefs.putInt
                    // takes the value first and the key second.
                    String credential = (String) payload;
                    int deviceId = mJoshRegisterResponseData.getmDeviceId();
                    int mRBUserId = mJoshRegisterResponseData.getmOAuthUserId();
                    Prefs.getInstance(((VerifyPhoneActivity) target).self).putString("app_rb_auth_result_user_id_token", userIdToken);
                    Prefs.getInstance(((VerifyPhoneActivity) target).self).putString("app_rb_auth_result_credential", credential);
                    Prefs.getInstance(((VerifyPhoneActivity) target).self).putInt(deviceId, "app_rb_device_id");
                    Prefs.getInstance(((VerifyPhoneActivity) target).self).putInt(mRBUserId, "app_rb_oauth_user_id");

                    int mJoshUserId = mJoshRegisterResponseData.getmUserId();
                    // The app-level user id comes from getmUserId, which is separate from the
                    // OAuth user id saved above.
                    AppApplication.setUserId(((VerifyPhoneActivity) target).self, mJoshUserId);

                    VerifyPhoneActivity registerContext = ((VerifyPhoneActivity) target).self;
                    String uniqueId = String.valueOf(mJoshRegisterResponseData.getmUserId());
                    Intrinsics.checkNotNullParameter(registerContext, "context");
                    Intrinsics.checkNotNullParameter(uniqueId, "uniqueId");
                    LinkedHashMap registeredApps = AppRegistry.apps;
                    ((VerifyPhoneActivity) target).errorMessage.setVisibility(View.GONE);
                    // The toast and the analytics event happen only for a first-time sign-up;
                    // returning users go straight on to login.
                    if (mJoshRegisterResponseData.isNewSignup()) {
                        AppApplication.showShortToast(((VerifyPhoneActivity) target).self, "Registered Successfully!");
                        AnalyticsEvents.logPhoneVerification(((VerifyPhoneActivity) target).self, mJoshRegisterResponseData.getmUsername(), ((VerifyPhoneActivity) target).phoneNumber);
                    }
                    ((VerifyPhoneActivity) target).showLoading(((VerifyPhoneActivity) target).getResources().getString(StringIds.logging_in_progress));

                    //finally call login
                    String serverApiKey = ((VerifyPhoneActivity) target).getResources().getString(StringIds.app_rb_server_api_key);
                    // Login sends the same token and phone-number credential together with the
                    // install key, plus the server API key, through the secondary Retrofit client.
                    String authToken = token;
                    String credToken = (String) payload;
                    String installKey = AppApplication.getInstallKey(((VerifyPhoneActivity) target).self);
                    AIOServicesInterface mSeviceInterface = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class);
                    JoshLoginRequestData mRequestData = new JoshLoginRequestData(authToken, credToken, installKey);
                    Call mCall = mSeviceInterface.sendLoginData(serverApiKey, mRequestData);
                    // The loading indicator shown above is not dismissed here; the login result
                    // goes to a CallbackHandler built with code 19, the activity and the token.
                    mCall.enqueue(new CallbackHandler(19, target, token));
                }
            } else {
                ((VerifyPhoneActivity) target).dismissLoading();
                ((VerifyPhoneActivity) target).errorMessage.setVisibility(View.VISIBLE);
                ((VerifyPhoneActivity) target).errorMessage.setText(((VerifyPhoneActivity) target).getResources().getString(StringIds.regsitration_failed));
            }
        } else {
            // The error body is parsed, and its message is passed as showerror_key only when both
            // the parsed response and its message are non-null; otherwise SignUpActivity opens
            // without it.
            AIOErrorResponse mAIOErrorResponse = ErrorResponseParser.parseError(response);
            Intent openSignUp = new Intent(((VerifyPhoneActivity) target).self, SignUpActivity.class);
            openSignUp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (mAIOErrorResponse != null && mAIOErrorResponse.getmMessage() != null) {
                openSignUp.putExtra("showerror_key", mAIOErrorResponse.getmMessage());
            }
            AppApplication.startActivityWithoutAnimation(((VerifyPhoneActivity) target).self, openSignUp);
        }
    }

    @Override
    public final String toString() {
        // Only kind 0 builds a descriptive string, and the constructors set only 5 or 6, so
        // instances fall through to Object.toString, which gives the class name and hash.
        switch (kind) {
            case 0:
                return "CampaignData(campaignId=" + token + ", campaignName=" + (String) payload + ", campaignContext="
                        + (Logger2) target + ")";
            default:
                return super.toString();
        }
    }
}
