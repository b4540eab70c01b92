/*
 * Handles a tap on a withdrawal history row for WithdrawalAdapter. In mode 0, the tap shows the
 * record's rejection description as a short toast. In any other mode, it opens the withdrawal
 * details screen through WithdrawalNavigator using the adapter's context. The record and mode are
 * fixed when the listener is built, so each row needs its own instance.
 */
package adapters;

import android.view.View;

import com.quanonix.games.model.WithdrawalHistoryResponseData;
import com.quanonix.games.util.AppApplication;

import navigation.WithdrawalNavigator;

public final class RejectionClickListener implements View.OnClickListener 
{

    @Override
    public void onClick(View view) 
    {
        switch(this.mode) {
            case 0 : {
                AppApplication.showShortToast(this.adapter.context, this.data.getRejectDescription());
                break;
            }
            
            default: {
                WithdrawalNavigator.openWithdrawalDetails(this.adapter.context); 
                this.data.getId();
                break;
            }
        }
    }
    
    public final int mode;

    public final WithdrawalHistoryResponseData data;

    public final WithdrawalAdapter adapter;
    
    public RejectionClickListener(WithdrawalAdapter adapter, WithdrawalHistoryResponseData data, int mode) {
        this.mode = mode;
        this.data = data;
        this.adapter = adapter;
    }
    
}
