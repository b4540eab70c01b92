/*
 * Handles replies for two screens, picked by mode4: mode 0 loads FAQ data for an FAQActivity, and
 * any other mode handles the sign-up request of a SignUpActivity. Every handler casts the stored
 * activity to the screen its mode expects, so a mismatched pair throws ClassCastException. On FAQ
 * success, the raw JSON body fills faqsByLanguage and the language spinner; on sign-up success,
 * the entered phone details are forwarded to VerifyPhoneActivity. Every failure path closes the
 * loader and shows a message on the screen, with showFaqError as the shared FAQ error state.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

import com.quanonix.games.AIOActivity;
import com.quanonix.games.FAQActivity;
import com.quanonix.games.SignUpActivity;
import com.quanonix.games.VerifyPhoneActivity;
import com.quanonix.games.model.AIOErrorResponse;
import com.quanonix.games.model.FAQLanguagesResponse;
import com.quanonix.games.model.SasEnabledResponse;
import com.quanonix.games.util.AppApplication;

import app.api.ResponseCallback;
import app.parse.ErrorResponseParser;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class ActivityApiCallback extends ResponseCallback {
    /**
     * 0 selects FAQ handling; every other value is treated as sign-up.
     */
    public final int mode4;
    public final AIOActivity activity;

    public ActivityApiCallback(AIOActivity activity, Context context, int mode) {
        // This class passes 1 as the base class's second argument, where AccountApiCallback passes
        // 0.
        super(context, 1);
        this.mode4 = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {
        int mode = this.mode4;
        AIOActivity activity = this.activity;
        switch (mode) {
            case 0:
                FAQActivity faqActivity = (FAQActivity) activity;
                // Loading is dismissed before parsing, so a parse error shows the error message
                // instead of languages.
                faqActivity.dismissLoading();
                try {
                    // The body is read as raw text; ResponseBody.string() consumes the stream, so
                    // it can be read only once. The expected shape is an object whose data member
                    // holds a faqs object and a languages array.
                    JSONObject extractedResponse = new JSONObject(((ResponseBody) response.body()).string());
                    try {
                        JSONObject finalJsonObject = extractedResponse.getJSONObject("data");
                        // faqsByLanguage is set before the languages are parsed, so if a later
                        // step fails, showFaqError clears it again.
                        faqActivity.faqsByLanguage = finalJsonObject.getJSONObject("faqs");
                        JSONArray languagesArray = finalJsonObject.getJSONArray("languages");
                        // The list type comes from FaqLanguagesToken.getType(), which tells Gson
                        // the element class to build.
                        Type exampleInfoType = new FaqLanguagesToken().getType();
                        faqActivity.faqList = (ArrayList<FAQLanguagesResponse>) faqActivity.gson.fromJson(languagesArray.toString(), exampleInfoType);
                        faqActivity.languageSpinner.setOnItemSelectedListener(faqActivity);
                        // Names are copied in list order, so spinner position i is the language at
                        // faqList index i; an empty languages array gives an empty spinner.
                        String[] languageSets = new String[faqActivity.faqList.size()];
                        for (int i = 0; i < faqActivity.faqList.size(); i++) {
                            languageSets[i] = ((FAQLanguagesResponse) faqActivity.faqList.get(i)).getName();
                        }
                        ArrayAdapter<String> aa = new ArrayAdapter<>(faqActivity.self, LayoutIds.category_spinner_item, languageSets);
                        aa.setDropDownViewResource(LayoutIds.category_spinner_item);
                        faqActivity.languageSpinner.setAdapter(aa);
                    } catch (JSONException e) {
                        // Read and parse errors show the error message. When
                        // BooleanDefaults.defaultFlag is set, they are also rethrown unchecked.
                        showFaqError(faqActivity);
                        if (BooleanDefaults.defaultFlag) {
                            throw new RuntimeException(e);
                        }

                    }
                } catch (JSONException e) {
                    showFaqError(faqActivity);
                    if (BooleanDefaults.defaultFlag) {
                        throw new RuntimeException(e);
                    }
                } catch (IOException e) {
                    showFaqError(faqActivity);
                    if (BooleanDefaults.defaultFlag) {
                        throw new RuntimeException(e);
                    }
                }
                break;
            default:
                SignUpActivity signUpActivity = (SignUpActivity) activity;
                signUpActivity.dismissLoading();
                // The reply's SAS flag is stored app-wide in AppApplication.flagOne before moving
                // on to phone verification.
                SasEnabledResponse response1 = (SasEnabledResponse) response.body();
                AppApplication.flagOne = response1.getSasEnable();
                Intent i1 = new Intent(signUpActivity.activity, VerifyPhoneActivity.class);
                Bundle extras = new Bundle();
                // The country code is trimmed and prefixed with a plus, so a selected code of 91
                // is passed as +91.
                extras.putString("countrycodekey", "+" + signUpActivity.countryCodePicker.getSelectedCountryCode().trim());
                extras.putString("phonenokey", signUpActivity.phoneEditText.getText().toString().trim());
                extras.putString("promocode_key", signUpActivity.promoCodeEditText.getText().toString().trim());
                extras.putString("fromscreen_key", "com.quanonix.games.SignUpActivity");
                // set_password is added only in the login flow; otherwise the extra is absent
                // rather than false.
                if (signUpActivity.isLoginFlow) {
                    extras.putBoolean("set_password", true);
                }
                i1.putExtras(extras);
                AppApplication.startActivityWithoutAnimation(signUpActivity.activity, i1);
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        int mode = this.mode4;
        AIOActivity activity = this.activity;
        switch (mode) {
            case 0:
                FAQActivity faqActivity = (FAQActivity) activity;
                faqActivity.dismissLoading();
                showFaqError(faqActivity);
                break;
            default:
                SignUpActivity signUpActivity = (SignUpActivity) activity;
                signUpActivity.dismissLoading();
                // A request with no reply shows the fixed server-not-responding text under the
                // form.
                signUpActivity.errorMessageView.setVisibility(View.VISIBLE);
                signUpActivity.errorMessageView.setText(signUpActivity.getResources().getString(StringIds.server_not_responding));
                break;
        }
    }

    @Override
    public final void onUnsuccessful(Response response) {
        int mode = this.mode4;
        AIOActivity activity = this.activity;
        switch (mode) {
            case 0:
                FAQActivity faqActivity = (FAQActivity) activity;
                faqActivity.faqsByLanguage = null;
                faqActivity.dismissLoading();
                String errorMessage = null;
                // The FAQ error text comes from the server's error field (getmError), whereas the
                // sign-up branch uses its message field.
                AIOErrorResponse errorResponse_obj = ErrorResponseParser.parseError(response);
                if (errorResponse_obj != null) {
                    errorMessage = errorResponse_obj.getmError();
                    errorResponse_obj.getmErrorCode();
                    Log.d("com.quanonix.games.MainActivity", "getRegisterLoginApiCall UnSuccessfull - " + response.errorBody());
                } else {
                    errorMessage = faqActivity.getResources().getString(StringIds.server_not_responding);
                }
                // This ends in the same state as showFaqError, except that the text can come from
                // the server.
                faqActivity.faqRecyclerView.setVisibility(View.GONE);
                faqActivity.errorMessage.setVisibility(View.VISIBLE);
                faqActivity.errorMessage.setText(errorMessage);
                break;
            default:
                SignUpActivity signUpActivity = (SignUpActivity) activity;
                signUpActivity.dismissLoading();
                // Parsing is attempted only when errorBody() is non-null. Otherwise the generic
                // server-not-responding text is shown.
                if (response.errorBody() != null) {
                    AIOErrorResponse errorResponse_obj1 = ErrorResponseParser.parseError(response);
                    signUpActivity.errorMessageView.setVisibility(View.VISIBLE);
                    signUpActivity.errorMessageView.setText(errorResponse_obj1 != null ? errorResponse_obj1.getmMessage() : signUpActivity.getResources().getString(StringIds.server_not_responding));
                } else {
                    signUpActivity.errorMessageView.setVisibility(View.VISIBLE);
                    signUpActivity.errorMessageView.setText(signUpActivity.getResources().getString(StringIds.server_not_responding));
                }
                break;
        }
    }

    /**
     * Shared FAQ error state: drops the loaded FAQs, hides the list and shows the generic
     * server-not-responding text. Every caller has already dismissed the loader before this runs.
     */
    private static void showFaqError(FAQActivity faqActivity) {
        faqActivity.faqsByLanguage = null;
        faqActivity.faqRecyclerView.setVisibility(View.GONE);
        faqActivity.errorMessage.setVisibility(View.VISIBLE);
        faqActivity.errorMessage.setText(faqActivity.getResources().getString(StringIds.server_not_responding));
    }
}
