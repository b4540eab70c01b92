/*
 * Lists withdrawals in one of two modes fixed by the constructor. Mode 0 binds
 * WithdrawalHistoryResponseData into GameSectionViewHolder rows; any other mode binds
 * JoshAllWithdrawalTransactionsResponseData into CasinoViewHolder rows. The showTxnId flag splits
 * each mode again: when set, rows show their transaction id and status; when clear, only
 * in-progress or pending entries show their details with a revert control. onCreateViewHolder and
 * onBindViewHolder switch on the same field, so the holder type always matches, provided the list
 * holds that mode's model.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AnimationIds;
import app.callbacks.ColorIds;
import app.callbacks.DrawableIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;

import app.utils.DateFormatter;

import com.quanonix.games.model.JoshAllWithdrawalTransactionsResponseData;
import com.quanonix.games.model.WithdrawalHistoryResponseData;

import java.util.ArrayList;
import java.util.List;

public final class WithdrawalAdapter extends RecyclerView.Adapter {
    // 0 binds withdrawal history rows, any other value binds withdrawal transaction rows
    public final int viewType;

    public final Context context;

    /**
     * Kept by reference from the caller; each bind casts its entry to the model of the current
     * mode.
     */
    public final List items;

    /**
     * When true, rows show an id and the raw status; when false, only entries still awaiting
     * completion show their details and the revertText view.
     */
    public final boolean showTxnId;

    /**
     * The list is stored by reference; the mode value is read only later, when rows are created
     * and bound.
     */
    public WithdrawalAdapter(Context context, ArrayList arrayList, boolean showTxnId, int viewType) {
        switch (viewType) {
            case 1:
                this.viewType = viewType;
                new ArrayList();
                this.context = context;
                this.items = arrayList;
                this.showTxnId = showTxnId;
                return;
            default:
                this.viewType = viewType;
        new ArrayList();
        this.context = context;
        this.items = arrayList;
        this.showTxnId = showTxnId;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String string;
        String string2;
        switch (viewType) {
            case 0:
                GameSectionViewHolder gameSectionViewHolder = (GameSectionViewHolder) holder;
        WithdrawalHistoryResponseData withdrawalHistoryResponseData = (WithdrawalHistoryResponseData) this.items.get(position);
        // The timestamp must be non-null, because it is unboxed with longValue() before
        // formatting.
        gameSectionViewHolder.dateText.setText(DateFormatter.format(withdrawalHistoryResponseData.getTimestamp().longValue()));
        // Amounts get a rupee sign and a space, so an amount of 500 shows as "₹ 500"; the "" +
        // prefix turns commission and adjusted amount into text whatever their type.
        gameSectionViewHolder.priceText.setText("₹ " + withdrawalHistoryResponseData.getAmount());
        gameSectionViewHolder.footertext.setText("" + withdrawalHistoryResponseData.getCommission());
        gameSectionViewHolder.actionText.setText("" + withdrawalHistoryResponseData.getAdjustedAmount());

        // A rejection reason adds an info icon on the right of the status text and makes the text
        // clickable. Otherwise both the icon and the listener are cleared, so a recycled row does
        // not keep them.
        if (withdrawalHistoryResponseData.getRejectDescription() != null) {
            gameSectionViewHolder.descText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.info_img_16dp, 0);
            gameSectionViewHolder.descText.setOnClickListener(new RejectionClickListener(this, withdrawalHistoryResponseData, 0));
        } else {
            gameSectionViewHolder.descText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            gameSectionViewHolder.descText.setOnClickListener(null);
        }
        // With ids shown, the id is prefixed by "#", so id 42 shows as "#42", and the status
        // replaces the text; the text is blank when the status is missing.
        if (this.showTxnId) {
            gameSectionViewHolder.txnIdText.setVisibility(View.VISIBLE);
            TextView textView = gameSectionViewHolder.txnIdText;
            StringBuilder sb = new StringBuilder("#");
            sb.append(withdrawalHistoryResponseData.getId());
            textView.setText(sb.toString());
            if (withdrawalHistoryResponseData.getStatus() != null && !withdrawalHistoryResponseData.getStatus().isEmpty()) {
                gameSectionViewHolder.descText.setText(withdrawalHistoryResponseData.getStatus());
            } else {
                gameSectionViewHolder.descText.setText("");
            }
        } else {
            // Without ids, only a status equal to "IN-PROGRESS" (case ignored) is shown. Any other
            // or missing status hides the status, revert, date and amount views with INVISIBLE, so
            // the row keeps its height.
            if (withdrawalHistoryResponseData.getStatus() == null || !withdrawalHistoryResponseData.getStatus().equalsIgnoreCase("IN-PROGRESS")) {
                gameSectionViewHolder.descText.setVisibility(View.INVISIBLE);
                gameSectionViewHolder.revertText.setVisibility(View.INVISIBLE);
                gameSectionViewHolder.dateText.setVisibility(View.INVISIBLE);
                gameSectionViewHolder.priceText.setVisibility(View.INVISIBLE);
            } else {
                // Restores every view the other branch may have hidden on this recycled holder,
                // then rewrites the date and amount.
                gameSectionViewHolder.descText.setBackground(ContextCompat.getDrawable(this.context, DrawableIds.button_bg));
                gameSectionViewHolder.descText.setText(this.context.getResources().getString(StringIds.withdraw_txns_type_inprogress));
                gameSectionViewHolder.txnIdText.setVisibility(View.GONE);
                gameSectionViewHolder.revertText.setVisibility(View.VISIBLE);
                gameSectionViewHolder.descText.setVisibility(View.VISIBLE);
                gameSectionViewHolder.dateText.setVisibility(View.VISIBLE);
                gameSectionViewHolder.priceText.setVisibility(View.VISIBLE);
                gameSectionViewHolder.dateText.setText(DateFormatter.format(withdrawalHistoryResponseData.getTimestamp().longValue()));
                gameSectionViewHolder.priceText.setText("₹ " + withdrawalHistoryResponseData.getAmount());
            }
            // Attached in both status branches; its last argument is 1, against 0 for the
            // status-text listener above.
            gameSectionViewHolder.revertText.setOnClickListener(new RejectionClickListener(this, withdrawalHistoryResponseData, 1));
        }
                return;
            default:
                CasinoViewHolder casinoViewHolder = (CasinoViewHolder) holder;
        JoshAllWithdrawalTransactionsResponseData joshAllWithdrawalTransactionsResponseData = (JoshAllWithdrawalTransactionsResponseData) this.items.get(position);
        casinoViewHolder.dateText.setText(DateFormatter.format(joshAllWithdrawalTransactionsResponseData.getmTxnTimestamp()));
        casinoViewHolder.priceText.setText("₹ " + joshAllWithdrawalTransactionsResponseData.getmTxnAmount());
        // With ids shown, the row gets a bordered background, the "#"-prefixed id and the raw
        // status.
        if (this.showTxnId) {
            casinoViewHolder.backgroundLayout.setBackground(ContextCompat.getDrawable(this.context, DrawableIds.recycler_item_border_design));
            casinoViewHolder.txnIdText.setVisibility(View.VISIBLE);
            casinoViewHolder.txnIdText.setText("#" + joshAllWithdrawalTransactionsResponseData.getmTxnid());
            casinoViewHolder.descText.setText(joshAllWithdrawalTransactionsResponseData.getmTxnStatus());
        } else {
            // Without ids, only a status equal to "PENDING" (case ignored) is shown, with an
            // animation started on revertText. getmTxnStatus() must be non-null here, because it
            // is dereferenced directly.
            if (joshAllWithdrawalTransactionsResponseData.getmTxnStatus().equalsIgnoreCase("PENDING")) {
                casinoViewHolder.revertText.startAnimation(AnimationUtils.loadAnimation(this.context, AnimationIds.zoom_out_animation));
                string = this.context.getResources().getString(StringIds.withdraw_txns_type_inprogress);
                casinoViewHolder.descText.setText(string);
                // Restores views that a recycled holder may carry hidden, then rewrites the date
                // and amount.
                casinoViewHolder.txnIdText.setVisibility(View.GONE);
                casinoViewHolder.revertText.setVisibility(View.VISIBLE);
                casinoViewHolder.descText.setVisibility(View.VISIBLE);
                casinoViewHolder.dateText.setVisibility(View.VISIBLE);
                casinoViewHolder.priceText.setVisibility(View.VISIBLE);
                string2 = DateFormatter.format(joshAllWithdrawalTransactionsResponseData.getmTxnTimestamp());
                casinoViewHolder.dateText.setText(string2);
                casinoViewHolder.priceText.setText("₹ " + joshAllWithdrawalTransactionsResponseData.getmTxnAmount());
            } else {
                // Any other status hides the same four views as history mode does, leaving blank
                // space in the row.
                casinoViewHolder.descText.setVisibility(View.INVISIBLE);
                casinoViewHolder.revertText.setVisibility(View.INVISIBLE);
                casinoViewHolder.dateText.setVisibility(View.INVISIBLE);
                casinoViewHolder.priceText.setVisibility(View.INVISIBLE);
            }
            casinoViewHolder.revertText.setOnClickListener(new androidx.appcompat.widget.c_2(11, this, joshAllWithdrawalTransactionsResponseData));
        }
        // Runs for every transaction row after the branches above, so this colour replaces any
        // background set earlier. Odd positions get one colour and even positions the primary
        // colour; for example, rows 0, 2 and 4 use the primary colour.
        if (position % 2 == 1) {
            casinoViewHolder.backgroundLayout.setBackgroundColor(this.context.getResources().getColor(ColorIds.col_2e1b14));
        } else {
            casinoViewHolder.backgroundLayout.setBackgroundColor(this.context.getResources().getColor(ColorIds.app_primary_color));
        }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Switches on the adapter's mode rather than the type argument, so one adapter never mixes
        // row kinds.
        switch (viewType) {
            case 0:
                View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.payment_withdraw_history_item_layout, parent, false);
        GameSectionViewHolder gameSectionViewHolder = new GameSectionViewHolder(inflate);
        gameSectionViewHolder.descText = (TextView) inflate.findViewById(ViewIds.txt_txndesc);
        gameSectionViewHolder.priceText = (TextView) inflate.findViewById(ViewIds.txt_txnprice);
        gameSectionViewHolder.dateText = (TextView) inflate.findViewById(ViewIds.txt_txndate);
        gameSectionViewHolder.txnIdText = (TextView) inflate.findViewById(ViewIds.trxn_id);
        gameSectionViewHolder.revertText = (ImageView) inflate.findViewById(ViewIds.revertWithdraw);
        ConstraintLayout backgroundItemView = (ConstraintLayout) inflate.findViewById(ViewIds.background_itemView);
        gameSectionViewHolder.actionText = (TextView) inflate.findViewById(ViewIds.txt_adjustedAmt);
        gameSectionViewHolder.footertext = (TextView) inflate.findViewById(ViewIds.txt_Commission);
                return gameSectionViewHolder;
            default:
                // Transaction rows use a different layout but the same view ids, plus
                // backgroundLayout for the alternating colours; here revertText is a TextView
                // rather than an ImageView.
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.withdraw_history_item_layout, parent, false);
        CasinoViewHolder casinoViewHolder = new CasinoViewHolder(inflate2);
        casinoViewHolder.descText = (TextView) inflate2.findViewById(ViewIds.txt_txndesc);
        casinoViewHolder.priceText = (TextView) inflate2.findViewById(ViewIds.txt_txnprice);
        casinoViewHolder.dateText = (TextView) inflate2.findViewById(ViewIds.txt_txndate);
        casinoViewHolder.txnIdText = (TextView) inflate2.findViewById(ViewIds.trxn_id);
        casinoViewHolder.revertText = (TextView) inflate2.findViewById(ViewIds.revertWithdraw);
        casinoViewHolder.backgroundLayout = (ConstraintLayout) inflate2.findViewById(ViewIds.background_itemView);
                return casinoViewHolder;
        }
    }
}
