/*
 * Caches the logo, container, name and limit views of one payment gateway row for
 * PaymentGatewayAdapter.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class PaymentOfferHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ShapeableImageView bankImage;

    public ConstraintLayout layout;

    public TextView nameText;

    public TextView limitText;

    public PaymentOfferHolder(View view) {
        super(view);
    }
}
