/*
 * Shows offer coupons as banner rows and keeps one countdown per row for special coupons. A bind
 * loads the banner with 15-pixel rounded corners and cancels the row's old CouponTimer. For a
 * special_coupon it then starts a blink and a new mode-0 CouponTimer, which writes into the row
 * and, on expiry, removes the coupon from the host DepositActivity. Clicks go to
 * SelectionClickListener with action 1, which marks only the clicked coupon selected and rebinds,
 * so row colours follow isCouponSelected.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import com.bumptech.glide.Glide;
import com.quanonix.games.model.OffersResponseData;

import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

import java.util.List;

public final class CouponAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Elements are read as OffersResponseData, and each one's isCouponSelected flag picks its row
     * colour.
     */
    public List coupons;
    /**
     * The timer and click code cast this to DepositActivity, so it must be one.
     */
    public Context context;

    @Override
    public final int getItemCount() {
        return this.coupons.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        CouponHolder couponHolder = (CouponHolder) viewHolder;
        OffersResponseData item = (OffersResponseData) this.coupons.get(position);
        Context context = this.context;
        Glide.with(context).load(item.getCouponUrl()).transform(new GranularRoundedCorners(15.0f, 15.0f, 15.0f, 15.0f)).into(couponHolder.bannerImage);
        // Milliseconds until expiry: an expiry 90,000 ms after now gives a 90-second countdown,
        // and any expiry at or before now gives zero or less.
        long timeLeft = item.getmExpireOn() - System.currentTimeMillis();
        String type = item.getmOfferType();
        View timerLayout = couponHolder.timerLayout;
        View couponLayout = couponHolder.couponLayout;
        // A recycled row's countdown belongs to the coupon it showed before.
        if (couponHolder.timer != null) {
            couponHolder.timer.cancel();
        }
        // The type is matched case-insensitively, so SPECIAL_COUPON also counts; a null type falls
        // to the plain branch.
        if (type != null && item.getmOfferType().equalsIgnoreCase("special_coupon")) {
            // Special coupons blink and show a countdown until expiry
            timerLayout.setVisibility(View.VISIBLE);
            AlphaAnimation alphaAnim = new AlphaAnimation(0.5f, 1.0f);
            alphaAnim.setDuration(500L);
            alphaAnim.setRepeatMode(Animation.REVERSE);
            alphaAnim.setRepeatCount(Animation.INFINITE);
            couponLayout.startAnimation(alphaAnim);
            // Each bind of an unexpired special coupon starts a new timer in place of the row's
            // old one. An expired coupon only shows zeros.
            if (timeLeft > 0) {
                // Mode 0 tells the timer to treat the holder as a CouponHolder and this adapter as
                // a CouponAdapter.
                CouponTimer countDownTimer = new CouponTimer(this, timeLeft, couponHolder, item, 0);
                couponHolder.timer = countDownTimer;
                countDownTimer.start();
            } else {
                couponHolder.timerText.setText("00:00:00");
            }
        } else {
            // Stops a blink left over from a special coupon this recycled view showed before; that
            // coupon's timer was already cancelled above.
            timerLayout.setVisibility(View.GONE);
            couponLayout.clearAnimation();
        }

        // Action 1 selects this coupon, applies its code in the host activity and rebinds every
        // row.
        SelectionClickListener clickListener = new SelectionClickListener(this, position, item, 1);
        couponHolder.itemView.setOnClickListener(clickListener);
        // Both branches set a colour, so a recycled row never keeps the old selection.
        if (item.isCouponSelected) {
            couponLayout.setBackgroundColor(context.getResources().getColor(ColorIds.yellow_ffbe02));
        } else {
            couponLayout.setBackgroundColor(context.getResources().getColor(ColorIds.col_tertiary_bg));
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View container = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_coupon_adapter, parent, false);
        CouponHolder holder = new CouponHolder(container);
        holder.bannerImage = container.findViewById(ViewIds.img_banner);
        holder.couponLayout = container.findViewById(ViewIds.layout_coupon);
        TextView couponInfoText = container.findViewById(ViewIds.apply);
        holder.timerText = container.findViewById(ViewIds.txt_special_coupon_timer);
        holder.timerLayout = container.findViewById(ViewIds.layout_timer);
        return holder;
    }
}
