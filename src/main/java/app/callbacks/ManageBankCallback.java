/*
 * Handles two bank-screen requests, chosen by mode. For mode 0, which loads the bank account list,
 * every outcome swaps the shimmer for the list, and a non-null success body gets a new
 * BankAccountAdapter and layout manager. Any other mode calls the activity's loadPaymentMethods
 * after an unsuccessful response, after a failure, and after a success whose response reports
 * isSuccessful. The list is therefore reloaded whether or not the request worked.
 */
package app.callbacks;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quanonix.games.ManangeBankActivity;

import adapters.BankAccountAdapter;
import app.api.ResponseCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public final class ManageBankCallback extends ResponseCallback {

    public final ManangeBankActivity activity;
    public final int mode;

    public ManageBankCallback(ManangeBankActivity activity, Activity context, int mode) {
        super(context, 0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onUnsuccessful(Response response) {

        switch (this.mode)
        {
            case 0:
                activity.bankDetailsList.setVisibility(View.VISIBLE);
                activity.shimmerLayout.setVisibility(View.GONE);
                break;
            default:
                activity.loadPaymentMethods();
                break;
        }
    }

    @Override
    public final void onSuccess(Response response) {

        switch (this.mode)
        {
            case 0:
                activity.bankDetailsList.setVisibility(View.VISIBLE);
                activity.shimmerLayout.setVisibility(View.GONE);

                // A null body leaves the current adapter and its rows in place.
                if (response.body() != null) {
                    List bankAccountReponseItems = (List) response.body();

                    if (bankAccountReponseItems != null)
                    {
                        // Each load builds a new adapter from the response list and 0, stores it
                        // on the activity and attaches it, rather than updating the old adapter.
                        activity.adapter = new BankAccountAdapter(activity.self, bankAccountReponseItems, 0);
                        activity.bankDetailsList.setHasFixedSize(true);
                        // The layout manager is also replaced each time the list loads.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity.self);
                        activity.bankDetailsList.setLayoutManager(layoutManager);
                        activity.bankDetailsList.setAdapter(activity.adapter);
                        activity.adapter.notifyDataSetChanged();
                    }
                } break;
            default:
                // A success callback whose response is not isSuccessful does nothing, unlike the
                // two failure paths, which reload.
                if (response.isSuccessful()) {
                    activity.loadPaymentMethods();
                } break;
        }
    }

    @Override
    public  final void onFailure(Call call, Throwable t) {

        switch (this.mode)
        {
            case 0:
                activity.bankDetailsList.setVisibility(View.VISIBLE);
                activity.shimmerLayout.setVisibility(View.GONE);
                break;
            default:
                activity.loadPaymentMethods();
                break;
        }
    }

}
