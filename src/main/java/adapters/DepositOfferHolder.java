/*
 * Caches the views of one deposit-offer row. In its default mode a CouponTimer writes countdowns
 * into timerText and, on expiry, sets it to Expired.
 */
package adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DepositOfferHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public AppCompatTextView infoText;

    public AppCompatTextView limitText;

    public AppCompatTextView priceText;

    public ConstraintLayout root;

    public RelativeLayout timerLayout;

    public TextView timerText;

    /** The countdown writing into timerText, cancelled when the row is bound again. */
    public CouponTimer timer;

    public DepositOfferHolder(View view) {
        super(view);
    }
}
