/*
 * Shows payment gateways in a RecyclerView. onCreateViewHolder inflates
 * item_payment_gateway_adapter and looks up the row views, and onBindViewHolder fills them from
 * the PaymentGatewayObject at that position. selectedIndex is the state shared across rows:
 * binding the row at that index highlights it and reports its gateway to the listener. Every other
 * row is reset to the plain style, so a recycled view drops an earlier highlight. Each row's click
 * listener is built from this adapter, its position and its gateway.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ColorIds;
import app.callbacks.DrawableIds;
import app.callbacks.DrawableRes;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import com.bumptech.glide.Glide;
import com.quanonix.games.DepositActivityNew;
import com.quanonix.games.model.PaymentGatewayObject;

import java.util.List;

/**
 * Adapter listing payment gateways and highlighting the selected one.
 */
public final class PaymentGatewayAdapter2 extends RecyclerView.Adapter
{
    public Context context;
    public List items;
    
    /**
     * Compared against each bound position; only the row at this index is drawn highlighted and
     * reported.
     */
    public int selectedIndex;
    /**
     * Must be a DepositActivityNew, because binding the selected row casts it to that class.
     */
    public PaymentGatewayListener listener;
    
    // Item count
    @Override
    public int getItemCount() 
    {
        return this.items.size();
    }
    
    // Binds a gateway row
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) 
    {
        PaymentGatewayViewHolder holder = (PaymentGatewayViewHolder)viewHolder;
        PaymentGatewayObject gateway = (PaymentGatewayObject)this.items.get(position);
        
        // Only a positive bonus is shown, as a plus sign, the float value and a percent sign: a
        // bonus of 2.5 reads "+2.5%" and 5 reads "+5.0%". INVISIBLE rather than GONE keeps the
        // badge's layout space in every row.
        if(gateway.getPgBonus() > 0.0F) {
            holder.bonusText.setVisibility(View.VISIBLE);
            holder.bonusText.setText("+" + gateway.getPgBonus() + "%");
        } else {
            holder.bonusText.setVisibility(View.INVISIBLE);
        }
        
        // The image request is made only for a non-empty URL, and the placeholder drawable shows
        // until Glide finishes loading.
        if(gateway.getImageUrl() != null && !gateway.getImageUrl().isEmpty()) {
            Glide.with(this.context).load(gateway.getImageUrl())
                    .placeholder(this.context.getResources().getDrawable(DrawableRes.offer_banner_one)).into(holder.bankImage);
        }
        
        holder.nameText.setText(gateway.getName());
        holder.codeText.setText(gateway.getCode());
        
        holder.itemView.setOnClickListener(new SelectionClickListener(this, position, gateway, 4));
        
        // The selection callback runs on every bind of the selected row, so it can fire again
        // whenever that row is rebound, for example after it scrolls back into view.
        if(this.selectedIndex == position) {
            ((DepositActivityNew) this.listener).onGatewaySelected(gateway, gateway.getName());
            holder.textContainer.setBackground(this.context.getResources().getDrawable(DrawableIds.menu_background_bottom_rounded));
            holder.nameText.setTextColor(this.context.getResources().getColor(ColorIds.primary));
            holder.codeText.setTextColor(this.context.getResources().getColor(ColorIds.primary));
        } else {
            holder.textContainer.setBackground(null);
            holder.nameText.setTextColor(this.context.getResources().getColor(ColorIds.white));
            holder.codeText.setTextColor(this.context.getResources().getColor(ColorIds.white));
        }
    }
    
    // Creates a gateway row
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) 
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_payment_gateway_adapter, parent, false);
        PaymentGatewayViewHolder holder = new PaymentGatewayViewHolder(itemView);
        
        holder.bankImage = (AppCompatImageView) itemView.findViewById(ViewIds.img_bank);
        ConstraintLayout layout = (ConstraintLayout) itemView.findViewById(ViewIds.layout_pg);
        holder.bonusText = (AppCompatTextView) itemView.findViewById(ViewIds.bonus_percentage_tv);
        holder.nameText = (AppCompatTextView) itemView.findViewById(ViewIds.pg_code_tv);
        holder.codeText = (AppCompatTextView) itemView.findViewById(ViewIds.pg_name_tv);
        holder.textContainer = (LinearLayout) itemView.findViewById(ViewIds.text_ll);
        
        return holder;
    }
}
