/*
 * Chains two requests for AddBankDetailsActivity. When the mode 0 request succeeds, its body is
 * ignored, the progress dialog closes and a mode 1 request for linked payment methods starts on
 * the secondary Retrofit client. A mode 1 reply with at least one method opens
 * WithdrawCashActivity1; an empty or missing list leaves the user on the current screen.
 */
package app.callbacks;

import android.content.Intent;
import android.widget.Toast;

import com.quanonix.games.AddBankDetailsActivity;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.WithdrawCashActivity1;
import com.quanonix.games.model.AIOErrorResponse;
import com.quanonix.games.model.AIOLinkPaymentMethodRequestData;
import com.quanonix.games.util.AppApplication;

import app.api.ResponseCallback;
import app.api.RetrofitClients;
import app.parse.ErrorResponseParser;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public final class BankDetailsApiCallback extends ResponseCallback {
    public final int mode5;
    public final AddBankDetailsActivity activity;

    /**
     * Both parameters are AddBankDetailsActivity; the chained mode 1 callback passes
     * activity.aiOActivity as its context.
     */
    public BankDetailsApiCallback(AddBankDetailsActivity activity, AddBankDetailsActivity context, int mode) {
        super(context, 0);
        this.mode5 = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {
        int mode = this.mode5;
        AddBankDetailsActivity activity = this.activity;
        switch (mode) {
            case 0:
                AppApplication.dismissProgressDialog();
                String serverApiKey = activity.getResources().getString(StringIds.app_rb_server_api_key);
                String authToken = AppApplication.getAuthTokenValue(activity.aiOActivity);
                // The lookup sends the server API key string resource and the stored auth token.
                AIOServicesInterface apiService = RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class);
                Call<List<AIOLinkPaymentMethodRequestData>> call = apiService.getLinkedPaymentMethods(serverApiKey, authToken);
                call.enqueue(new BankDetailsApiCallback(activity, activity.aiOActivity, 1));
                break;
            default:
                if (response.body() != null) {
                    if (((List<?>) response.body()).size() > 0) {
                        activity.startActivity(new Intent(activity, WithdrawCashActivity1.class));
                    }
                }
                break;
        }
    }

    @Override
    public final void onUnsuccessful(Response response) {
        // Only mode 0 errors are reported. The toast prefers the server's message and falls back
        // to its error string; it shows nothing when both are null or when the reply has no error
        // body. Mode 1 errors are ignored.
        switch (this.mode5) {
            case 0:
                AppApplication.dismissProgressDialog();
                if (response.errorBody() != null) {
                    AIOErrorResponse errorResponseObj = ErrorResponseParser.parseError(response);
                    String errorMsg = null;
                    if (errorResponseObj != null && errorResponseObj.getmMessage() != null) {
                        errorMsg = errorResponseObj.getmMessage();
                    } else if (errorResponseObj != null && errorResponseObj.getmErrorString() != null) {
                        errorMsg = errorResponseObj.getmErrorString();
                    }
                    if (errorMsg != null) {
                        Toast.makeText(this.activity, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }
}
