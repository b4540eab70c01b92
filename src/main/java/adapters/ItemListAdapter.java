/*
 * Fills RecyclerView rows for one of five lists picked by the constructor's viewType: bonus
 * history, coupons with an optional countdown, FAQ entries, deposit transactions and
 * payment-gateway coupons. onCreateViewHolder inflates that kind's layout and caches its child
 * views in a holder, onBindViewHolder casts the element at the row's position to the kind's model
 * and writes it into those views, and getItemCount returns the list size. Holders are recycled, so
 * each bind rewrites text, visibility and listeners and cancels any countdown a reused coupon row
 * was running.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.appcompat.widget.c_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.text.HtmlCompat;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;
import app.ui.ClickHandler;

import com.quanonix.games.model.BonusTransactionResponseData;
import com.quanonix.games.model.DepositHistoryResponseData;
import com.quanonix.games.model.FaqResponse;
import com.quanonix.games.model.OffersResponseData;
import com.quanonix.games.model.PgOffersResponseData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Elements are cast per viewType on bind (BonusTransactionResponseData, OffersResponseData,
 * FaqResponse, DepositHistoryResponseData, PgOffersResponseData), so the list must hold only the
 * kind its viewType names; only the deposit-history branch catches a wrong type.
 */
public final class ItemListAdapter extends RecyclerView.Adapter {

    // Selects the list kind: 0 bonus history, 1 coupons, 2 FAQ, 3 deposit history, otherwise payment gateway coupons
    public final int viewType;
    public final Context context;
    /**
     * Kept by reference and read on every bind and count, so it must be non-null and the adapter
     * notified after it changes.
     */
    public final List items;

    public ItemListAdapter(Context context, List items, int viewType, int unused) {
        this.viewType = viewType;
        this.context = context;
        this.items = items;
    }

    public ItemListAdapter(Context context, List items, int viewType) {
        this.viewType = viewType;
        new ArrayList<>();
        this.context = context;
        this.items = items;
    }

    /**
     * Switches on the field, not the viewType argument, so every row in one adapter gets the same
     * layout; each holder's views are looked up once here and reused on every later bind.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (this.viewType) {
            case 0:
                View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_bonus_history, parent, false);
                TextViewHolder vh = new TextViewHolder(v);
                vh.titleView = v.findViewById(ViewIds.transactionId);
                vh.subtitleView = v.findViewById(ViewIds.transactionType);
                vh.detailView = v.findViewById(ViewIds.current_amount);
                vh.valueView = v.findViewById(ViewIds.bonus_status);
                vh.actionView = v.findViewById(ViewIds.release_amount);
                ConstraintLayout bonusLayout = v.findViewById(ViewIds.layoutTxnsItem);
                holder = vh;
                break;
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.coupon_list_item, parent, false);
                // The holder's timer field stays null here; onBindViewHolder sets it when it
                // starts a countdown and cancels it on the next bind.
                DepositOfferHolder doh = new DepositOfferHolder(view);
                doh.root = view.findViewById(ViewIds.layout_coupon);
                doh.timerText = view.findViewById(ViewIds.txt_special_coupon_timer);
                doh.timerLayout = view.findViewById(ViewIds.layout_timer);
                doh.infoText = view.findViewById(ViewIds.coupon_desc1);
                doh.priceText = view.findViewById(ViewIds.coupon_desc2);
                doh.limitText = view.findViewById(ViewIds.coupon_apply);
                holder = doh;
                break;
            case 2:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.faq_item_layout, parent, false);
                ImageTextViewHolder vh1 = new ImageTextViewHolder(v1);
                vh1.titleText = v1.findViewById(ViewIds.txt_question);
                vh1.subtitleText = v1.findViewById(ViewIds.txt_answer);
                vh1.iconImage = v1.findViewById(ViewIds.img_arrow);
                holder = vh1;
                break;
            case 3:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.trxn_payment_adapter, parent, false);
                TextRowHolder vh2 = new TextRowHolder(v2);
                vh2.titleText = v2.findViewById(ViewIds.transactionId);
                vh2.subtitleText = v2.findViewById(ViewIds.status);
        	    vh2.priceText = v2.findViewById(ViewIds.amount);
                // statusText is bound to the date view and dateText to the gateway-code view;
                // onBindViewHolder writes the formatted timestamp and the gateway name through
                // these fields accordingly.
                vh2.statusText = v2.findViewById(ViewIds.transactionDate);
                vh2.dateText = v2.findViewById(ViewIds.pgcode);
                ConstraintLayout itemLayout = v2.findViewById(ViewIds.layoutMainItem);
                holder = vh2;
                break;
            default:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.pg_coupon_list_item, parent, false);
                CategoryTextViewHolder ctvh = new CategoryTextViewHolder(view1);
                ctvh.titleText = view1.findViewById(ViewIds.pg_coupon_desc_tv);
                ctvh.subtitleText = view1.findViewById(ViewIds.pg_coupon_apply_tv);
                ctvh.imageView = view1.findViewById(ViewIds.transparent_40_iv);
                holder = ctvh;
                break;
        }
        return holder;
    }

    /**
     * Each branch overwrites the views it owns from the element at position, since the holder may
     * still show an earlier row.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                TextViewHolder vh = (TextViewHolder) holder;
                BonusTransactionResponseData model = (BonusTransactionResponseData) this.items.get(position);
                TextView textView = vh.titleView;
                // Bonus id 42 shows as "#42"; the amount fields are shown through String.valueOf.
                textView.setText("#" + model.getBonusId());
                vh.subtitleView.setText(model.getBonusName());
                vh.detailView.setText(String.valueOf(model.getCurrentAmount()));
                vh.valueView.setText(String.valueOf(model.getBonusStatus()));
                vh.actionView.setText(String.valueOf(model.getReleaseAmount()));
                // Replaces the numeric status written just above: 1 shows ACTIVE and any other
                // value INACTIVE.
                if (model.bonusStatus == 1) {
                    vh.valueView.setText("ACTIVE");
                } else {
                    vh.valueView.setText("INACTIVE");
                }
                return;
            case 1:
                DepositOfferHolder doh = (DepositOfferHolder) holder;
                OffersResponseData model1 = (OffersResponseData) this.items.get(position);
                doh.infoText.setText(model1.getmOfferName());
                doh.priceText.setText(model1.getmOfferDesc());
                // Computed against System.currentTimeMillis, so expiry is compared as epoch
                // milliseconds: an expiry 90 minutes ahead gives 5,400,000, a past one gives zero
                // or less.
                long diff = model1.getmExpireOn() - System.currentTimeMillis();
                // A recycled row's countdown belongs to the offer it showed before.
                if (doh.timer != null) {
                    doh.timer.cancel();
                }
                // Only the offer type "special_coupon", in any case, shows the timer; a null type
                // is checked first and handled as a plain offer.
                if (model1.getmOfferType()!=null&&model1.getmOfferType().equalsIgnoreCase("special_coupon")) {
                    doh.timerLayout.setVisibility(View.VISIBLE);
                    // Opacity runs from 0.5 to 1.0 in 500 ms and back, repeating without end, so
                    // the coupon pulses in a one-second cycle until clearAnimation in the else
                    // branch.
                    Animation animation = new AlphaAnimation(0.5f, 1.0f);
                    animation.setDuration(500);
                    animation.setRepeatMode(Animation.REVERSE);
                    animation.setRepeatCount(Animation.INFINITE);
                    doh.root.startAnimation(animation);
                    if (diff > 0) {
                        // The countdown is stored on the holder before it starts, so the next bind
                        // of this holder can cancel it.
                        CouponTimer timer = new CouponTimer(this, diff, doh, model1, 1);
                        doh.timer = timer;
                        timer.start();
                    } else {
                        // An expired special offer still pulses but shows zeros and starts no
                        // countdown.
                        doh.timerText.setText("00:00:00");
                    }
                } else {
                    doh.timerLayout.setVisibility(View.GONE);
                    doh.root.clearAnimation();
                }
                // The apply view's listener is rebuilt with this row's position and offer on each
                // bind, replacing the one from the row's earlier use.
                doh.limitText.setOnClickListener(new SelectionClickListener(this, position, model1, 2));
                // The label follows the offer's isCouponSelected flag, so after that flag changes
                // the row must be rebound to show it.
                if (model1.isCouponSelected) {
                    doh.limitText.setText("Applied");
                } else {
                    doh.limitText.setText("Apply");
                }
                return;
            case 2:
                ImageTextViewHolder vh1 = (ImageTextViewHolder) holder;
                FaqResponse model2 = (FaqResponse) this.items.get(position);
                vh1.titleText.setText(model2.getQuestion());
                // A null or empty answer clears the answer view. The answer is rendered
                // as HTML, not plain text.
                if (model2.getAnswer() != null && !model2.getAnswer().isEmpty()) {
                   String htmlText=model2.getAnswer();
                    // Flag 0 is legacy mode, where block elements such as paragraphs are separated
                    // by blank lines.
                    vh1.subtitleText.setText(HtmlCompat.fromHtml(htmlText,0));
                } else {
                    vh1.subtitleText.setText("");
                }
                // The whole row gets a new click listener built from this adapter and the holder
                // on each bind.
                vh1.itemView.setOnClickListener(new c_2(7, this, vh1));
                return;
            case 3:
                TextRowHolder vh2 = (TextRowHolder) holder;
                // Any exception in this branch, such as a wrong element type or a timestamp that
                // is not a Long, is printed and swallowed; views written before the failure keep
                // the new values and the rest keep the recycled row's.
                try {
                    DepositHistoryResponseData model3 = (DepositHistoryResponseData) this.items.get(position);
                    vh2.titleText.setText("#" + model3.getId());
                    vh2.dateText.setText(String.valueOf(model3.getPgName()));
                    vh2.priceText.setText(String.valueOf(model3.getAmount()));
                    // The status first shows as its number; the chain below replaces it for five
                    // known codes, so -2 becomes ABORTED while an unlisted code such as 3 stays
                    // "3".
                    vh2.subtitleText.setText(String.valueOf(model3.getStatus()));
                    // "HH" is the 0-23 hour, so half past midnight prints as "00:30".
                    // Month names follow the default locale, and the pattern ends with a space.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy HH:mm ");
                    // The timestamp is cast to Long and used as epoch milliseconds; a null value
                    // fails the unboxing and lands in the catch.
                    vh2.statusText.setText(String.valueOf(sdf.format(new Date((Long) model3.getTimestamp()))));
                    if (model3.getStatus() == 0) {
                        vh2.subtitleText.setText("INITIALIZED");
                    } else if (model3.getStatus() == 1) {
                        vh2.subtitleText.setText("IN-PROGRESS");
                    } else if (model3.getStatus() == -2) {
                        vh2.subtitleText.setText("ABORTED");
                    } else if (model3.getStatus() == 2) {
                        vh2.subtitleText.setText("SUCCESS");
                    } else if (model3.getStatus() == -1) {
                        vh2.subtitleText.setText("FAILED");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                // The element is fetched and cast again for each field, so it must be a
                // PgOffersResponseData.
                CategoryTextViewHolder hvh = (CategoryTextViewHolder) holder;
                hvh.titleText.setText(((PgOffersResponseData) this.items.get(position)).getmPgOfferTitle());
                // A new ClickHandler with this position, the constant 3 and this adapter is set on
                // the apply text on each bind.
                hvh.subtitleText.setOnClickListener( new ClickHandler(position,3,this));
                if (((PgOffersResponseData) this.items.get(position)).isPgCouponSelected) {
                    hvh.subtitleText.setText("Applied");
                } else {
                    hvh.subtitleText.setText("Apply");
                }
                // Invalid coupons show the overlay image and disable the apply text, so its
                // listener gets no taps; valid ones hide the overlay and re-enable it, undoing a
                // recycled row's disabled state.
                if (((PgOffersResponseData) this.items.get(position)).isValidPgCoupon) {
                    hvh.imageView.setVisibility(View.GONE);
                    hvh.subtitleText.setEnabled(true);
                } else {
                    hvh.imageView.setVisibility(View.VISIBLE);
                    hvh.subtitleText.setEnabled(false);
                }
                return;
        }
    }

    /**
     * Every branch returns the list size; the switch does not change the count.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    }
