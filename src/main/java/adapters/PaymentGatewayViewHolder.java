/*
 * Holds the views of one payment gateway row. PaymentGatewayAdapter2 looks them up after inflating
 * the row and restyles them on each bind; the constructor itself assigns none of them.
 */
package adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for a payment gateway item view.
 */
public final class PaymentGatewayViewHolder extends RecyclerView.ViewHolder
{
    public LinearLayout textContainer;
    public AppCompatImageView bankImage;
    public AppCompatTextView nameText;
    public AppCompatTextView bonusText;
    public AppCompatTextView codeText;

    public PaymentGatewayViewHolder(View view) 
    {
        super(view);
    }
}
