/*
 * Caches a promotion card's title, description, two action text views and image; PromotionAdapter
 * assigns every field right after construction.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PromotionViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText, descText, playNowButton, knowMoreButton;
    public ImageView imageView;

    public PromotionViewHolder(View itemView) {
        super(itemView);
    }
}
