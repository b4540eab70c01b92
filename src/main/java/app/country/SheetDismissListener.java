package app.country;

import android.content.DialogInterface;

import com.quanonix.games.DepositActivityNew;

/**
 * Dismiss listener; kind 1 is the coupons sheet of DepositActivityNew: when it closes without a
 * coupon applied, the amount screen shows the "choose bonus" line again; the available count is
 * refreshed either way.
 */
public final class SheetDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public SheetDismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 1: {
                DepositActivityNew activity = (DepositActivityNew) this.target;
                if (!activity.couponApplied) {
                    activity.setCouponSummaryVisible(0, "");
                }
                activity.updateAvailableCoupons();
                return;
            }
            default:
                return;
        }
    }
}
