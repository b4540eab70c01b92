package navigation;

import android.content.Context;
import android.content.Intent;

import com.quanonix.games.WithdrawalTransactionsActivity;
import com.quanonix.games.util.AppApplication;

public final class WithdrawalNavigator {
    private WithdrawalNavigator() {
    }

    /** Opens the withdrawal transactions screen, where a pending withdrawal can be reverted. */
    public static void openWithdrawalDetails(Context context) {
        AppApplication.startActivityWithoutAnimation(context, new Intent(context, WithdrawalTransactionsActivity.class));
    }
}
