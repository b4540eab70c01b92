/*
 * Handles the responses to two requests from the deposit screen, told apart by mode. With mode 0
 * it saves a fetched balance in AppApplication and shows the total. With any other mode, a
 * successful body replaces the payment method list and the shimmer gives way to the list. The
 * failure handlers act only for mode 1, hiding the shimmer and dismissing the progress dialog;
 * other modes ignore an unsuccessful response and pass a failed call to
 * ResponseCallback.onFailure.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import com.quanonix.games.DepositActivity;
import com.quanonix.games.model.JoshFetchBalanceResponseData;
import com.quanonix.games.util.AppApplication;

import java.util.Collection;

import retrofit2.Call;
import retrofit2.Response;

import app.api.ResponseCallback;

public final class DepositBalanceCallback extends ResponseCallback {
    public final DepositActivity parent_activity;

    public final int mode;

    public DepositBalanceCallback(DepositActivity activity, Context context, int mode) {
        super(context, 0);
        this.mode = mode;
        parent_activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {

        switch (this.mode)
        {
            case 0:
                if (response.isSuccessful()) {
                    // The body is cast to the balance type without a check, and the
                    // bonus-plus-balance sum, the total bonus and the total cash are each saved by
                    // a separate AppApplication setter.
                    var type = (JoshFetchBalanceResponseData) response.body();
                    // The same balance is stored app-wide and also shown in the header cash text.
                    AppApplication.setCurrentCallbreakBalance(type.getmCurrentBalanceBonusSum(), parent_activity.activityContext);
                    String balance = type.getCurrentBalanceBonusSumAmount();
                    AppApplication.setCurrentBalanceAmount(parent_activity.activityContext, balance);
                    AppApplication.setCurrentBonusMoney(type.getmTotalBonus(), parent_activity.activityContext);
                    AppApplication.setCurrentCashMoney(type.getmTotalCash(), parent_activity.activityContext);
                    parent_activity.cash.setText("" + type.getCurrentBalanceBonusSumAmount());
                    // isLoaded is set only when the user has no deposits; a nonzero count leaves
                    // its earlier value.
                    if (type.getNumDeposits() == 0)
                        parent_activity.isLoaded = true;
                } break;
            default:
                var temp = parent_activity;
                // The dialog is dismissed before the isSuccessful check, so it closes even when
                // the list is left as it was.
                AppApplication.dismissProgressDialog();
                if (response.isSuccessful()) {
                    temp.paymentShimmer.setVisibility(View.GONE);
                    temp.paymentMethodsRecyclerView.setVisibility(View.VISIBLE);
                    // The list is cleared and refilled in place, and only then is the adapter told
                    // that the whole data set changed.
                    temp.paymentMethodList.clear();
                    temp.paymentMethodList.addAll((Collection) response.body());
                    temp.paymentMethodsAdapter.notifyDataSetChanged();
                }
                break;
        }

    }

    @Override
    public final void onUnsuccessful(Response response)
    {
        switch (this.mode)
        {
            case 1:
                var temp = parent_activity;
                temp.paymentShimmer.setVisibility(View.GONE);
                AppApplication.dismissProgressDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {

        var temp = parent_activity;
        switch (this.mode)
        {
            case 1:
                temp.paymentShimmer.setVisibility(View.GONE);
                AppApplication.dismissProgressDialog();
                break;
            default:
                super.onFailure(call, t);
                break;
        }
    }

}
