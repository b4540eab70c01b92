/*
 * Counts down an offer's remaining time in one-second ticks, writes that time into a row's timer
 * text, and on expiry takes the offer out of the host activity's list. The mode picks the pairing.
 * Mode 0 means a CouponHolder in a CouponAdapter hosted by DepositActivity. Any other value means
 * a DepositOfferHolder in an ItemListAdapter hosted by DepositActivityNew. Holder, adapter and
 * context are all cast to match, so a wrong mode or host throws ClassCastException.
 */
package adapters;

import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.callbacks.StringIds;

import com.quanonix.games.DepositActivity;
import com.quanonix.games.DepositActivityNew;
import com.quanonix.games.model.OffersResponseData;
import com.quanonix.games.util.AppApplication;

public final class CouponTimer extends CountDownTimer {
    /**
     * Only 0 is handled on its own; every other value takes the default branch.
     */
    public final int mode;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
    public final OffersResponseData offer;
    public final androidx.recyclerview.widget.RecyclerView.Adapter adapter;

    public CouponTimer(androidx.recyclerview.widget.RecyclerView.Adapter adapter, long ms, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, OffersResponseData offer, int mode) {
        // Ticks every 1000 ms for ms milliseconds in total.
        super(ms, 1000L);
        this.mode = mode;
        this.holder = holder;
        this.offer = offer;
        this.adapter = adapter;
    }

    @Override
    public final void onFinish() {
        int mode = this.mode;
        OffersResponseData offer = this.offer;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;

        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = this.holder;
        switch (mode) {
            default:
                cancel();
                DepositOfferHolder depositOfferHolder = (DepositOfferHolder) holder;
                TextView textView = depositOfferHolder.timerText;
                textView.setText("Expired.");
                ItemListAdapter itemListAdapter = (ItemListAdapter) adapter;
                DepositActivityNew that2 = (DepositActivityNew) (OfferHost) itemListAdapter.context;
                AppCompatEditText amountEditText = that2.amountEditText;
                // Setting the field to its own text fires its TextWatchers, so any listeners run
                // again while the value stays the same.
                amountEditText.setText(amountEditText.getText().toString());
                // Drops the expired offer from the activity's coupons list, then tells
                // couponAdapter to rebind.
                that2.coupons.remove(offer);
                that2.couponAdapter.notifyDataSetChanged();
                return;
            case 0:
                cancel();
                CouponHolder couponHolder = (CouponHolder) holder;
                CouponAdapter adapter2 = (CouponAdapter) adapter;
                TextView view = couponHolder.timerText;
                // Mode 0 shows the expired string resource, while the other mode writes a fixed
                // English text.
                view.setText(adapter2.context.getResources().getString(StringIds.expired));
                DepositActivity couponText = (DepositActivity) (ActivityHost) adapter2.context;
                EditText amountInput = couponText.amountInput;
                amountInput.setText(amountInput.getText().toString());
                couponText.offersList.remove(offer);
                couponText.offersAdapter.notifyDataSetChanged();
                return;
        }

    }

    /**
     * Rewrites the row's timer text on each tick with the remaining time formatted by
     * AppApplication.formatDuration.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            default:
                ((DepositOfferHolder) this.holder).timerText.setText(String.valueOf(AppApplication.formatDuration(millisUntilFinished)));
                return;
            case 0:
                ((CouponHolder) this.holder).timerText.setText(String.valueOf(AppApplication.formatDuration(millisUntilFinished)));
                return;
        }

    }
}
