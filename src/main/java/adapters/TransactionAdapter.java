/*
 * Lists wallet transactions in a RecyclerView in one of two row styles picked by mode. The mode
 * fixes together the layout created in onCreateViewHolder, the holder class, and the record class
 * that onBindViewHolder casts to. So items must hold only AIOWinningsTransactionsResponseData when
 * mode is 0, and only JoshAllTransactionsResponseData otherwise. Both branches bind a "#"
 * transaction id, a formatted date, a signed and coloured amount, and a type label with the
 * description appended.
 */
package adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ItemBinder;

import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import com.quanonix.games.model.AIOWinningsTransactionsResponseData;
import com.quanonix.games.model.JoshAllTransactionsResponseData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ui.ItemViewHolder;

public final class TransactionAdapter extends RecyclerView.Adapter
{
    // 0: AIO winnings transactions, otherwise all transactions
    public final int mode;
    public final Context context;
    public final List items;
    
    /**
     * A scratch value rebuilt on every bind from the current row's description and then handed to
     * the label binder. It holds only the last bound row's suffix and means nothing between binds.
     */
    public String lastDescription;
    
    // Item count
    @Override
    public int getItemCount()
    {
        // Both modes count every element of items; no header or footer rows are added.
        switch(this.mode) {
            case 0 : {
                return this.items.size();
            }
            default: {
                return this.items.size();
            }
        }
    }
    
    // Binds a transaction row
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        switch(this.mode) {
            case 0 : {
                TransactionViewHolder holder = (TransactionViewHolder)viewHolder;
                
                AIOWinningsTransactionsResponseData data = (AIOWinningsTransactionsResponseData)this.items.get(position);
                holder.idText.setText("#" + String.valueOf(data.getmTxnid()));
                
                long timestamp = data.getmTxnTimestamp();
                // The timestamp is read as epoch milliseconds in the device's time zone.
                // HH runs 0-23, so five minutes past midnight reads 00:05.
                holder.dateText.setText(new SimpleDateFormat("dd MMMM yyyy, HH:mm").format(new Date(timestamp)));
                int type = data.getmTxnType();
                TextView amountView;
                Resources resources;
                
                // Sign and colour come from the type. Types 1, 4 and 20 (labelled Wager, Withdraw
                // and Credit Note Settle below) get "- Rs" in red. Types 8 and 14, and any zero
                // amount, get plain "Rs" in white. Every other type gets "+ Rs" in green. For
                // example, type 2 with 150.0 reads "+ Rs 150.0", type 3 with 0.0 reads "Rs 0.0",
                // and type 1 with 50.0 reads "- Rs 50.0". The float is appended unformatted, so
                // 150 shows as 150.0.
                if(type != 1 && data.getmTxnType() != 4 && data.getmTxnType() != 20) {
                    if(data.getmTxnType() != 8 && data.getmTxnType() != 14 && data.getmTxnAmount() != 0.0F) {
                        holder.amountText.setText("+ Rs " + data.getmTxnAmount());
                        amountView = holder.amountText;
                        resources = this.context.getResources();
                        amountView.setTextColor(resources.getColor(ColorIds.green_34BD04));
                    } else {
                        holder.amountText.setText("Rs " + data.getmTxnAmount());
                        amountView = holder.amountText;
                        resources = this.context.getResources();
                        amountView.setTextColor(resources.getColor(ColorIds.white));
                    }
                } else {
                    holder.amountText.setText("- Rs " + data.getmTxnAmount());
                    amountView = holder.amountText;
                    resources = this.context.getResources();
                    amountView.setTextColor(resources.getColor(ColorIds.red_E6214E));
                }
                // A null description gives an empty suffix; otherwise the suffix is set off from
                // the label by a spaced dash, so "Game" becomes "  -  Game".
                if(data.getmTxnDesc() != null) {
                    this.lastDescription = "  -  " + data.getmTxnDesc();
                } else {
                    this.lastDescription = "";
                }
                // Unknown type codes, including 14, fall back to the generic "Transaction" label.
                if(data.getmTxnType() == 1) {
                    ItemBinder.bindLabel(new StringBuilder("Wager"), this.lastDescription, holder.typeText);
                } else if(data.getmTxnType() == 2) {
                    ItemBinder.bindLabel(new StringBuilder("Winnings"), this.lastDescription, holder.typeText);
                } else if(data.getmTxnType() == 3) {
                    ItemBinder.bindLabel(new StringBuilder("Deposit"), this.lastDescription, holder.typeText);
                } else if(data.getmTxnType() == 4) {
                    ItemBinder.bindLabel(new StringBuilder("Withdraw"), this.lastDescription, holder.typeText);
                } else if(data.getmTxnType() == 5) {
                    ItemBinder.bindLabel(new StringBuilder("Bonus"), this.lastDescription, holder.typeText);
                } else if(data.getmTxnType() == 6) {
                    ItemBinder.bindLabel(new StringBuilder("Withdraw Reversal"), this.lastDescription, holder.typeText);
                } else if(data.getmTxnType() == 7) {
                    ItemBinder.bindLabel(new StringBuilder("Refund"), this.lastDescription, holder.typeText);
                } else if(data.getmTxnType() == 8) {
                    ItemBinder.bindLabel(new StringBuilder("Adjust Balance"), this.lastDescription, holder.typeText);
                } else if(data.getmTxnType() == 9) {
                    ItemBinder.bindLabel(new StringBuilder("Rewards"), this.lastDescription, holder.typeText);
                } else if(data.getmTxnType() == 20) {
                    ItemBinder.bindLabel(new StringBuilder("Credit Note Settle"), this.lastDescription, holder.typeText);
                } else {
                    ItemBinder.bindLabel(new StringBuilder("Transaction"), this.lastDescription, holder.typeText);
                }
                break;
            }
            default: {
                // The default-mode holder fields are named differently from what they show:
                // labelView holds the id, detailView the type label, timeView the amount and
                // actionView the date, matching the view ids looked up in onCreateViewHolder.
                ItemViewHolder holder = (ItemViewHolder)viewHolder;

                JoshAllTransactionsResponseData data = (JoshAllTransactionsResponseData)this.items.get(position);
                holder.labelView.setText("#" + String.valueOf(data.getmTxnid()));

                long timestamp = data.getmTxnTimestamp();
                // Uses the abbreviated month name from the device's default locale and ends with a
                // trailing space; the timestamp is read as epoch milliseconds, as in mode 0.
                holder.actionView.setText(new SimpleDateFormat("dd MMM yyyy HH:mm ").format(new Date(timestamp)));
                int type = data.getmTxnType();
                TextView amountView;
                Resources resources;

                // Same sign and colour rules as mode 0, written into timeView instead.
                if(type != 1 && data.getmTxnType() != 4 && data.getmTxnType() != 20) {
                    if(data.getmTxnType() != 8 && data.getmTxnType() != 14 && data.getmTxnAmount() != 0.0F) {
                        holder.timeView.setText("+ Rs " + data.getmTxnAmount());
                        amountView = holder.timeView;
                        resources = this.context.getResources();
                        amountView.setTextColor(resources.getColor(ColorIds.green_34BD04));
                    } else {
                        holder.timeView.setText("Rs " + data.getmTxnAmount());
                        amountView = holder.timeView;
                        resources = this.context.getResources();
                        amountView.setTextColor(resources.getColor(ColorIds.white));
                    }
                } else {
                    holder.timeView.setText("- Rs " + data.getmTxnAmount());
                    amountView = holder.timeView;
                    resources = this.context.getResources();
                    amountView.setTextColor(resources.getColor(ColorIds.red_E6214E));
                }
                if(data.getmTxnDesc() != null) {
                    this.lastDescription = "  -  " + data.getmTxnDesc();
                } else {
                    this.lastDescription = "";
                }
                // A non-blank title on the record overrides the type label; a title of only spaces
                // counts as blank and falls through to the type. Type 9 reads "Instant Bonus
                // Credit" here but "Rewards" in mode 0. Type 20 has no label of its own here, so
                // it shows "Transaction" while still coloured red.
                if(data.getmTxnTitle() != null && !data.getmTxnTitle().trim().equalsIgnoreCase("")) {
                    ItemBinder.bindLabel(new StringBuilder().append(data.getmTxnTitle()), this.lastDescription, holder.detailView);
                } else if(data.getmTxnType() == 1) {
                    ItemBinder.bindLabel(new StringBuilder("Wager"), this.lastDescription, holder.detailView);
                } else if(data.getmTxnType() == 2) {
                    ItemBinder.bindLabel(new StringBuilder("Winnings"), this.lastDescription, holder.detailView);
                } else if(data.getmTxnType() == 3) {
                    ItemBinder.bindLabel(new StringBuilder("Deposit"), this.lastDescription, holder.detailView);
                } else if(data.getmTxnType() == 4) {
                    ItemBinder.bindLabel(new StringBuilder("Withdraw"), this.lastDescription, holder.detailView);
                } else if(data.getmTxnType() == 5) {
                    ItemBinder.bindLabel(new StringBuilder("Bonus"), this.lastDescription, holder.detailView);
                } else if(data.getmTxnType() == 6) {
                    ItemBinder.bindLabel(new StringBuilder("Withdraw Reversal"), this.lastDescription, holder.detailView);
                } else if(data.getmTxnType() == 7) {
                    ItemBinder.bindLabel(new StringBuilder("Refund"), this.lastDescription, holder.detailView);
                } else if(data.getmTxnType() == 8) {
                    ItemBinder.bindLabel(new StringBuilder("Adjust Balance"), this.lastDescription, holder.detailView);
                } else if(data.getmTxnType() == 9) {
                    ItemBinder.bindLabel(new StringBuilder("Instant Bonus Credit"), this.lastDescription, holder.detailView);
                } else {
                    ItemBinder.bindLabel(new StringBuilder("Transaction"), this.lastDescription, holder.detailView);
                }
                break;
            }
        }
    }
    
    // Creates a transaction row
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Mode 0 inflates txns_item_layout2 into a TransactionViewHolder, and any other mode
        // inflates txns_item_layout1 into an ItemViewHolder. Both look up transactionId,
        // transactionType, amount and transactionDate, so each layout must define all four ids.
        switch(this.mode) {
            case 0: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.txns_item_layout2, parent, false);
                TransactionViewHolder holder = new TransactionViewHolder(itemView);
                holder.idText = (TextView) itemView.findViewById(ViewIds.transactionId);
                holder.typeText = (TextView) itemView.findViewById(ViewIds.transactionType);
                holder.amountText = (TextView) itemView.findViewById(ViewIds.amount);
                holder.dateText = (TextView) itemView.findViewById(ViewIds.transactionDate);
                ConstraintLayout layout = (ConstraintLayout) itemView.findViewById(ViewIds.layoutTxnsItem);
                
                return holder;
            }
            
            default:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.txns_item_layout1, parent, false);
                ItemViewHolder holder = new ItemViewHolder(itemView);
                holder.labelView = (TextView) itemView.findViewById(ViewIds.transactionId);
                holder.detailView = (TextView) itemView.findViewById(ViewIds.transactionType);
                holder.timeView = (TextView) itemView.findViewById(ViewIds.amount);
                holder.actionView = (TextView) itemView.findViewById(ViewIds.transactionDate);
                ConstraintLayout layout = (ConstraintLayout) itemView.findViewById(ViewIds.layout_txns_item);
                
                return holder;
        }
    }

    /**
     * mode is final and set once here, so an adapter instance always shows one kind of record.
     */
    public TransactionAdapter(Context context, ArrayList items, int mode)
    {
        super();
        this.mode = mode;
        // Both branches store the same context and list. The list is kept by reference, so later
        // changes to it reach the screen only after the caller notifies the adapter.
        switch(mode) {
            case 1: {
                new ArrayList();
                this.context = context;
                this.items = items;
                break;
            }
            default: {
                new ArrayList();
                this.context = context;
                this.items = items;
            }
        }
    }
    
}
