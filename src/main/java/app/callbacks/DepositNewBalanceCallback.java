/*
 * Handles the responses to two requests from the newer deposit screen, chosen by mode. Mode 0
 * saves the fetched balance in AppApplication, shows the total, and copies the deposit count,
 * lifetime deposit and last deposit date into the activity. Any other mode replaces the payment
 * gateway list with a successful body. On an unsuccessful response or a failure, mode 1 only
 * dismisses the progress dialog, while other modes do nothing or defer to
 * ResponseCallback.onFailure.
 */
package app.callbacks;

import android.content.Context;

import com.quanonix.games.DepositActivityNew;
import com.quanonix.games.model.JoshFetchBalanceResponseData;
import com.quanonix.games.util.AppApplication;

import java.util.Collection;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

import app.api.ResponseCallback;

public final class DepositNewBalanceCallback extends ResponseCallback {

    public final DepositActivityNew parent_activity;
    public final int mode;

    public DepositNewBalanceCallback(DepositActivityNew activity, Context context, int mode) {
        super(context, 0);
        this.mode = mode;
        parent_activity = activity;
    }

    @Override
    public final void onSuccess(Response response)
    {
        switch (this.mode)
        {
            case 0 :
                if (response.isSuccessful()) {
                    var type = (JoshFetchBalanceResponseData) response.body();
                    // Every AppApplication setter here takes the activity's self field as its
                    // context.
                    AppApplication.setCurrentCallbreakBalance(type.getmCurrentBalanceBonusSum(), parent_activity.self);
                    String balance = type.getCurrentBalanceBonusSumAmount();
                    AppApplication.setCurrentBalanceAmount(parent_activity.self, balance);
                    AppApplication.setCurrentBonusMoney(type.getmTotalBonus(), parent_activity.self);
                    AppApplication.setCurrentCashMoney(type.getmTotalCash(), parent_activity.self);

                    parent_activity.cash.setText("" + type.getCurrentBalanceBonusSumAmount());
                    parent_activity.depositCount = type.getNumDeposits();
                    parent_activity.lifetimeDeposit = type.getLtd();

                    // A zero date leaves lastDepositDate as it was rather than setting it to the
                    // epoch start; any nonzero value is read by Date as milliseconds.
                    if (type.getLastDepositDate() != 0)
                        parent_activity.lastDepositDate = new Date(type.getLastDepositDate());
                    // depositFlag (first deposit) is only ever set true here and is never reset by this class.
                    if (type.getNumDeposits() == 0)
                        parent_activity.depositFlag = true;
                } break;

            default:
                var temp = parent_activity;

                // The dialog is dismissed before the isSuccessful check, so it closes even when
                // the gateway list stays unchanged.
                AppApplication.dismissProgressDialog();
                if (response.isSuccessful()) {
                    // The gateway list is cleared and refilled in place, and then the adapter is
                    // told the whole data set changed.
                    temp.paymentGateways.clear();
                    temp.paymentGateways.addAll((Collection) response.body());
                    temp.paymentGatewayAdapter.notifyDataSetChanged();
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
                AppApplication.dismissProgressDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {

        switch (this.mode)
        {
            case 1:
                AppApplication.dismissProgressDialog();
                break;
            default:
                super.onFailure(call, t);
        }
    }

}
