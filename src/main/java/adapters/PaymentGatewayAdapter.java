/*
 * Lists payment gateways as selectable rows that show a logo, a name and a shortened maximum
 * amount. selectedPosition marks the chosen row, and a click sets it through
 * SelectionClickListener action 3, then rebinds. Binding the selected row also passes its gateway
 * to the DepositActivity listener, so the activity is told again whenever that row is rebound or
 * scrolled back into view.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ColorIds;
import app.callbacks.DrawableIds;
import app.callbacks.DrawableRes;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import com.bumptech.glide.Glide;
import com.quanonix.games.DepositActivity;
import com.quanonix.games.model.PaymentGatewayObject;

import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

import java.util.List;

public final class PaymentGatewayAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Elements are read as PaymentGatewayObject, and the list must be non-null before the adapter
     * is laid out.
     */
    public List items;
    /**
     * Must equal a row index for any row to be highlighted; the first bind of that row selects its
     * gateway in the activity.
     */
    public int selectedPosition;
    /**
     * Cast to DepositActivity on bind and on click, so it must be one.
     */
    public DepositHost listener;
    public Context context;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        PaymentOfferHolder paymentOfferHolder = (PaymentOfferHolder) holder;
        PaymentGatewayObject offer = (PaymentGatewayObject) this.items.get(position);
        String imageUrl = offer.getImageUrl();
        Context context = this.context;
        // With a null or empty URL the image view is left alone, so a recycled row keeps whatever
        // image and scale type it had.
        if (imageUrl != null && !offer.getImageUrl().isEmpty()) {
            Glide.with(context).load(offer.getImageUrl())
                    .transform(new GranularRoundedCorners(15.0f, 15.0f, 0.0f, 0.0f)).placeholder(context.getResources().getDrawable(DrawableRes.offer_banner_one))
                    .into(paymentOfferHolder.bankImage);
            paymentOfferHolder.bankImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        paymentOfferHolder.nameText.setText(offer.getName());
        StringBuilder stringBuilder = new StringBuilder("Max : ");
        // Throws NumberFormatException when the maximum is null, not numeric or beyond int range.
        int maxAmount = Integer.parseInt(offer.getMaxAllowedAmount());
        // Shortens the limit to crore, lakh or thousand units
        String formatted = stringBuilder.append(maxAmount >= 10000000 ? maxAmount / 10000000 + "Cr"
                : maxAmount >= 100000 ? maxAmount / 100000 + "L"
                : maxAmount >= 1000 ? maxAmount / 1000 + "K" : String.valueOf(maxAmount)).toString();
        // Integer division truncates: 25,000,000 gives Max : 2Cr, 250,000 gives Max : 2L, 15,999
        // gives Max : 15K and 999 stays Max : 999.
        TextView limitText = paymentOfferHolder.limitText;
        limitText.setText(formatted);
        SelectionClickListener clickListener = new SelectionClickListener(this, position, offer, 3);
        paymentOfferHolder.itemView.setOnClickListener(clickListener);
        int selectedPos = this.selectedPosition;
        TextView nameText = paymentOfferHolder.nameText;
        View selectedLayout = paymentOfferHolder.layout;
        // The selected row gets the deposite_border background and primary-colour text; every
        // other row goes back to the unselected border and grey text.
        if (selectedPos == position) {
            String name = offer.getName();
            ((DepositActivity) listener).selectPaymentGateway(offer, name);
            selectedLayout.setBackground(context.getResources().getDrawable(DrawableIds.deposite_border));
            nameText.setTextColor(context.getResources().getColor(ColorIds.app_primary_color));
            limitText.setTextColor(context.getResources().getColor(ColorIds.app_primary_color));
        } else {
            selectedLayout.setBackground(context.getResources().getDrawable(DrawableIds.deposite_unselect_border));
            nameText.setTextColor(context.getResources().getColor(ColorIds.col_adacac));
            limitText.setTextColor(context.getResources().getColor(ColorIds.col_adacac));
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View container = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_offer, parent, false);
        PaymentOfferHolder holder = new PaymentOfferHolder(container);
        holder.bankImage = container.findViewById(ViewIds.img_bank);
        holder.layout = container.findViewById(ViewIds.layout_pg);
        holder.nameText = container.findViewById(ViewIds.pg_name);
        holder.limitText = container.findViewById(ViewIds.txt_min_max);
        return holder;
    }
}
